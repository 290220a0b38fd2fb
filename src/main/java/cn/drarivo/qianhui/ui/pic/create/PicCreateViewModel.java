/*
 * Drives image generation: it loads the generation config, a random prompt and the trial status,
 * and submits generation requests. Calls are chained from onFinally, not onSuccess. getCreateInfo
 * continues with geRandomSpell, and uploadCreate continues with goCheckNeedRefreshTask.
 * preUploadCreate runs before uploadCreate and first uploads a local image through the inherited
 * getOssPolicy, then swaps in the returned path. Most results reach observers through postValue,
 * but a successful generation is sent on the default EventBus.
 */
package cn.drarivo.qianhui.ui.pic.create;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Four consecutive success/failure pairs, 1011 to 1018, one pair per endpoint. The create pair
 * also covers a failed image upload in preUploadCreate.
 */
public class PicCreateViewModel extends TakePhotoViewModel {
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;
    public static final int FLAG_RANDOM_SPELL_SUCC = 1015;
    public static final int FLAG_RANDOM_SPELL_FAIL = 1016;
    public static final int FLAG_GET_CREATE_REFRESH_SUCC = 1017;
    public static final int FLAG_GET_CREATE_REFRESH_FAIL = 1018;

    public PicCreateViewModel(Application application) {
        super(application);
    }

    /**
     * Sends no parameters. Because geRandomSpell is started from onFinally, the prompt request
     * does not depend on this one succeeding.
     */
    public void getCreateInfo() {
        final Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().<String>get("https://api.service.example/ai_image/get_config"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_CREATE_SUCC, data);
                        } else {
                            postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                        geRandomSpell();//拉取随机提示词
                    }
                });
    }

    /**
     * Asks for the image trial status with no parameters. It is started from uploadCreate's
     * onFinally after each generation request.
     */
    public void goCheckNeedRefreshTask() {
        final Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().<String>get("https://api.service.example/ai_image/get_image_trial"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_CREATE_REFRESH_SUCC, data);
                        } else {
                            postValue(FLAG_GET_CREATE_REFRESH_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_CREATE_REFRESH_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }

    /**
     * Loading is raised once here and cleared either by the upload failure branch or by
     * uploadCreate's onFinally. The caller's map is changed in place: its imageUrl is overwritten
     * with the uploaded path.
     */
    public void preUploadCreate(Map<String, Object> params) {
        showLoading();
        if (params.containsKey("imageUrl") && params.get("imageUrl") != null && !params.get("imageUrl").toString().startsWith("http")) {
            getOssPolicy("LX_ASSET_IMAGE", params.get("imageUrl").toString(), new MyUploadListener() {
                @Override
                public void onSuccess(String uploadPaths) {
                    params.put("imageUrl", uploadPaths);
                    uploadCreate(params);
                }

                @Override
                public void onFail(String result) {
                    // This branch never reaches uploadCreate, so its onFinally will not end the
                    // loading; it has to be ended here.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, result);
                }
            });
        } else {
            uploadCreate(params);
        }
    }

    /**
     * Posts the whole params map as a JSON body. On success, the response string is sent inside an
     * EventCommon with code 1006 instead of through postValue. Only failures use
     * FLAG_CREATE_NEW_FAIL.
     */
    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance().<String>json("https://api.service.example/ai_image/generate"
                , JsonUtil.toJson(params)
                , new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            EventBus.getDefault().post(new EventCommon(1006, data.toString()));//通过 EventBus 发送生成结果
                        } else {
                            postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(errorMsg) ? "创建数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                        goCheckNeedRefreshTask();
                    }
                });
    }

    /**
     * Fetches a random prompt with no parameters. It is reached from getCreateInfo's onFinally,
     * and its results use the RANDOM_SPELL pair of codes.
     */
    public void geRandomSpell() {
        final Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().<String>get("https://api.service.example/ai_image/random_prompt"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_RANDOM_SPELL_SUCC, data);
                        } else {
                            postValue(FLAG_RANDOM_SPELL_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_RANDOM_SPELL_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }
}
