/*
 * Sends an SMS verification code and logs the user in, either with a mobile number and code or
 * with a SIM token, reporting each outcome to observers through postValue keyed by one of the
 * FLAG_ constants. Two seconds after a code is sent successfully, a 60-second countdown starts
 * that posts one tick per second and then a finish flag. A successful login copies token, login
 * state, user code and points into the static Config fields and into preferences, then resets the
 * shared HTTP headers. onCleared drops pending handler callbacks and cancels the countdown.
 */
package cn.drarivo.qianhui.ui.login;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.Config;
import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.bean.UserBean;
import cn.drarivo.qianhui.utils.KotlinUtils;

import com.lx.common.ComConfig;
import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;
import com.lx.common.utils.PerferencesUtil;
import com.lx.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登陆
 */

public class LoginModel extends BaseModel {

    /**
     * Observers switch on these keys to tell events apart; 1001 to 1006 are distinct within this
     * model.
     */
    public static final int FLAG_TIME_TICK = 1001;
    public static final int FLAG_TIME_FINISH = 1002;
    public static final int FLAG_SEND_MSG_SUCC = 1003;
    public static final int FLAG_SEND_MSG_FAIL = 1004;
    public static final int FLAG_LOGIN_SUCCESS = 1005;
    public static final int FLAG_LOGIN_FAIL = 1006;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the model; it only
     * delays the countdown start.
     */
    private Handler handler = new Handler();

    private ADTimeCount adTimeCount;

    PerferencesUtil perferencesUtil;

    public LoginModel(Application application) {
        super(application);
        perferencesUtil = PerferencesUtil.getinstance(mContext);
        // 60000 ms in total with a 1000 ms interval gives about one tick per second, so
        // millisUntilFinished runs near 59000, 58000 and so on down to the finish callback.
        adTimeCount = new ADTimeCount(60000, 1000);
    }

    public void startTime() {
        if (adTimeCount != null) {
            adTimeCount.start();
        }
    }

    /**
     * The mobile number goes into the URL path and the map stays empty; on failure endLoading runs
     * in both onFail and onFinally.
     */
    public void sendMobileCode(String mobile) {

        Map<String, Object> map = new HashMap<>();
        startLoading("正在获取验证码...");
        RetrofitManager.getInstance().post(DUrl.API_SMS_LOGIN + mobile, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                postValue(FLAG_SEND_MSG_SUCC, result);
                ToastUtils.showToast(mContext, "发送验证码成功！");
                // The countdown starts two seconds after the success callback, not when the
                // request is sent; onCleared removes this runnable if it has not run yet.
                handler.postDelayed(() -> startTime(), 2000);
            }

            @Override
            public void onFail(int code, String error) {
                endLoading();
                // Empty error text is replaced by a default message, so observers of the fail flag
                // get readable text.
                postValue(FLAG_SEND_MSG_FAIL, TextUtils.isEmpty(error) ? "发送短信失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * The JSON body holds mobile, code, oaId and imei; identifiers not yet stored are sent as
     * empty strings.
     */
    public void login(String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("oaId", perferencesUtil.getString("oaid", ""));
        map.put("imei", perferencesUtil.getString("imei", ""));
        startLoading("正在登录...");
        RetrofitManager.getInstance().json(DUrl.API_MOBILE_CODE, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                // With no onFinally override here, loading is ended separately in onSuccess and in
                // onFail.
                endLoading();
                if (result != null) {
                    UserBean userBean = JsonUtil.toBean(result.toString(), UserBean.class);
                    // Config fields are filled first and then persisted under matching preference
                    // keys; setHttpHead runs only after both are updated.
                    Config.token = userBean.getToken();
                    Config.isLogin = true;
                    Config.userCode = userBean.getUserCode();
                    Config.points = userBean.getPoints();
                    perferencesUtil.saveString("token", Config.token);
                    perferencesUtil.saveBoolean("isLogin", Config.isLogin);
                    perferencesUtil.saveString("userCode", Config.userCode);
                    perferencesUtil.saveLong("points", Config.points);
                    ComConfig.setHttpHead(KotlinUtils.INSTANCE.getHeaderMap(mContext));
                    postValue(FLAG_LOGIN_SUCCESS, result);
                } else {
                    // A null result is reported as a failure with an empty message, unlike onFail,
                    // which substitutes default text.
                    postValue(FLAG_LOGIN_FAIL, "");
                }
            }

            @Override
            public void onFail(int code, String error) {
                endLoading();
                postValue(FLAG_LOGIN_FAIL, TextUtils.isEmpty(error) ? "请求失败，请稍后重试" : error);
            }
        });
    }

    /**
     * Follows the same steps as login but posts the SIM token to a different endpoint; both paths
     * report through the same success and fail flags, so observers cannot tell which path ran.
     */
    public void simLogin(String simToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", simToken);
        map.put("oaId", perferencesUtil.getString("oaid", ""));
        map.put("imei", perferencesUtil.getString("imei", ""));
        startLoading("正在登录...");
        RetrofitManager.getInstance().json(DUrl.API_MOBILE_TOKEN, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                endLoading();
                if (result != null) {
                    UserBean userBean = JsonUtil.toBean(result.toString(), UserBean.class);
                    Config.token = userBean.getToken();
                    Config.isLogin = true;
                    Config.userCode = userBean.getUserCode();
                    Config.points = userBean.getPoints();
                    perferencesUtil.saveString("token", Config.token);
                    perferencesUtil.saveBoolean("isLogin", Config.isLogin);
                    perferencesUtil.saveString("userCode", Config.userCode);
                    perferencesUtil.saveLong("points", Config.points);
                    ComConfig.setHttpHead(KotlinUtils.INSTANCE.getHeaderMap(mContext));
                    postValue(FLAG_LOGIN_SUCCESS, result);
                } else {
                    postValue(FLAG_LOGIN_FAIL, "");
                }
            }

            @Override
            public void onFail(int code, String error) {
                endLoading();
                postValue(FLAG_LOGIN_FAIL, TextUtils.isEmpty(error) ? "请求失败，请稍后重试" : error);
            }
        });
    }

    /**
     * Declared as an inner class so its callbacks can reach the model's postValue; ticks post the
     * remaining milliseconds as a long, and finish posts an empty string.
     */
    class ADTimeCount extends CountDownTimer {

        public ADTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms )
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程

            postValue(FLAG_TIME_TICK, millisUntilFinished);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            postValue(FLAG_TIME_FINISH, "");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Passing null removes every pending callback and message, including the delayed
        // startTime, so the countdown cannot begin after the model is cleared.
        handler.removeCallbacksAndMessages(null);
        if (adTimeCount != null) {
            adTimeCount.cancel();
        }
    }
}
