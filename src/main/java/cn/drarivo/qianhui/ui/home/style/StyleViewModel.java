/*
 * Handles style-reset image creation: getCreateInfo loads its configuration, then preUploadCreate
 * and uploadCreate submit a caller's parameter map as JSON. A local "imageUrl" is first passed to
 * getOssPolicy, and the returned string replaces it in the same map. Outcomes reach observers
 * through postValue, using the 1011–1014 flags.
 */
package cn.drarivo.qianhui.ui.home.style;

import cn.drarivo.qianhui.api.DUrl;
import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class StyleViewModel extends TakePhotoViewModel {

    /**
     * These values are the same as SpeechViewModel's flags, so observers distinguish them only by
     * their source view model.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;


    public StyleViewModel(Application application) {
        super(application);
    }

    /**
     * 获取创建配置信息
     */
    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().
                get(DUrl.AI_HOME_GET_STYLE_RESET_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_CREATE_SUCC, data);
                        } else {
                            postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }


    /**
     * 上传图片作画
     */
    public void preUploadCreate(final Map<String, Object> params) {
        // Loading spans the optional upload and the create request. It is cleared by the upload
        // failure branch or by uploadCreate's onFinally.
        showLoading();
        // An "imageUrl" value starting with "http" is treated as already remote and sent as is. A
        // missing or null value also skips the upload.
        if (params.containsKey("imageUrl") && params.get("imageUrl") != null && !params.get("imageUrl").toString().startsWith("http")) {
            TakePhotoViewModel.MyUploadListener uploadListener = new TakePhotoViewModel.MyUploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    params.put("imageUrl", imgUrl);
                    // The map is mutated in place, so uploadCreate serializes the returned address
                    // instead of the local value.
                    uploadCreate(params);
                }

                @Override
                public void onFail(String msg) {
                    // The create request never runs on this path, so loading has to be ended here.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            // Images use the "LX_ASSET_IMAGE" tag when handed to getOssPolicy.
            getOssPolicy("LX_ASSET_IMAGE", params.get("imageUrl").toString(), uploadListener);
        } else {
            uploadCreate(params);
        }
    }

    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance()
                .json(DUrl.AI_HOME_POST_GENERATE_STYLE_RESET_IMAGE, JsonUtil.toJson(params),
                        new BaseComObserver<String>(mDisposables, new ResultCom()) {
                            @Override
                            public void onSuccess(Object data) {
                                // A null body counts as a failure, so FLAG_CREATE_NEW_SUCC always
                                // carries data.
                                if (data != null) {
                                    postValue(FLAG_CREATE_NEW_SUCC, data);
                                } else {
                                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // An empty server message falls back to a fixed text, so the
                                // failure value is never blank.
                                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
                            }

                            @Override
                            public void onFinally() {
                                endLoading();
                            }
                        });
    }

}
