/*
 * Loads the signed-in user's profile and a customer-service value from the server, publishing
 * results through postValue flags. On a profile response it copies fields into static Config
 * fields, which are shared process-wide, and saves the same values to preferences under matching
 * keys; then it posts the raw payload. The customer-service call only forwards its payload.
 * DeleteAccountViewModel extends this class, so it inherits these requests, their flags and the
 * preferences helper.
 */
package cn.drarivo.qianhui.ui.my;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.Config;
import cn.drarivo.qianhui.bean.UserInfoBean;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class MyViewModel extends BaseModel {

    public static final int FLAG_GET_USERINFO_SUCC=1035;
    public static final int FLAG_GET_USERINFO_FAIL=1036;
    public static final int FLAG_GET_KEFU_SUCC=1037;

    /**
     * Java runs field initialisers after super() returns, so this reads mContext as left by the
     * BaseModel constructor.
     */
    PerferencesUtil perferencesUtil=PerferencesUtil.getinstance(mContext);

    public MyViewModel(Application application) {
        super(application);
    }

    /**
     * 个人信息
     */
    public void getUserInfo(){
        Map<String, Object> params = new HashMap();
        RetrofitManager.getInstance().get("https://api.service.example/user/get_info",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){
                    // The payload's string form is parsed as JSON into UserInfoBean before any
                    // field is copied.
                    UserInfoBean bean=JsonUtil.toBean(data.toString(),UserInfoBean.class);
                    Config.nickName=bean.getNickName();
                    Config.vipExpireTime=bean.getVipExpireTime();
                    Config.status=bean.getStatus();
                    Config.isVip=bean.isVip();
                    // The server's int flag becomes true only when it equals 1; 0, 2 or any other
                    // value yields false.
                    Config.showBuyVip=bean.getShowBuyVip()==1;
                    Config.points=bean.getPoints();

                    // Each Config field is saved under a preference key of the same name, so after
                    // a successful fetch the preferences mirror the in-memory values.
                    perferencesUtil.saveString("nickName",Config.nickName);
                    perferencesUtil.saveString("vipExpireTime",Config.vipExpireTime);
                    perferencesUtil.saveString("status",Config.status);
                    perferencesUtil.saveBoolean("isVip",Config.isVip);
                    perferencesUtil.saveBoolean("showBuyVip",Config.showBuyVip);
                    perferencesUtil.saveLong("points",Config.points);

                    // Only VIP users clear needShowVipPage; a non-VIP response leaves whatever
                    // value is already stored.
                    if (Config.isVip){
                        perferencesUtil.saveBoolean("needShowVipPage",false);
                    }

                    // The unparsed payload is posted rather than the bean, so observers that need
                    // fields must parse it themselves.
                    postValue(FLAG_GET_USERINFO_SUCC,data);
                }else {
                    postValue(FLAG_GET_USERINFO_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                postValue(FLAG_GET_USERINFO_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * 获取客服
     */
    public void getCustomerServiceChat(){
        Map<String, Object> params = new HashMap();
        RetrofitManager.getInstance().get("https://api.service.example/user/kefu",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){
                    postValue(FLAG_GET_KEFU_SUCC,data);
                }else {
                    // Failures here are posted under FLAG_GET_USERINFO_FAIL, the same flag
                    // getUserInfo uses; this class has no separate customer-service fail flag.
                    postValue(FLAG_GET_USERINFO_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                postValue(FLAG_GET_USERINFO_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

}
