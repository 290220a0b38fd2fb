/*
 * Drives a photo-speech creation in two confirmed stages. getCreateInfo loads the configuration.
 * preUploadCreateOne optionally passes a local "audioUrl" through getOssPolicy, then
 * getCreatePoints asks the server for the point cost and shows a confirmation dialog. Only when
 * the user confirms does preUploadCreateTwo handle "imageUrl" the same way, and uploadCreate then
 * posts the whole map as JSON. A single mutable parameter map travels through every stage,
 * collecting the returned addresses. Each stage reports to observers through postValue with the
 * 10xx flags.
 */
package cn.drarivo.qianhui.ui.home.speech;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;
import cn.drarivo.qianhui.utils.DialogUtil;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SpeechViewModel extends TakePhotoViewModel {

    /**
     * These values are the same numbers that StyleViewModel uses, so an observer can only tell the
     * two apart by which view model it is watching.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;
    public static final int FLAG_CREATE_POINTS_SUCC = 1015;
    public static final int FLAG_CREATE_POINTS_FAIL = 1016;
    /**
     * Posted with the address that replaced a local "audioUrl", before the point cost is
     * requested.
     */
    public static final int FLAG_UPDATE_AUDIO_SUCC = 1017;

    public SpeechViewModel(Application application) {
        super(application);
    }

    /**
     * 获取创建配置信息
     */
    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().
                get(DUrl.AI_HOME_GET_PHOTO_SPEECH_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
     * Stage one: settles the audio address, then hands the map to getCreatePoints. It does not
     * create anything by itself.
     */
    public void preUploadCreateOne(final Map<String, Object> params) {
        showLoading();
        // The audio is uploaded only when the value is present, non-null and not already an "http"
        // address. Otherwise the map goes straight to the points query unchanged.
        if (params.containsKey("audioUrl") && params.get("audioUrl") != null && !params.get("audioUrl").toString().startsWith("http")) {
            TakePhotoViewModel.MyUploadListener uploadListener = new TakePhotoViewModel.MyUploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    params.put("audioUrl", imgUrl);
                    postValue(FLAG_UPDATE_AUDIO_SUCC, imgUrl);
                    // The points query is sent with the map that now holds the returned audio
                    // address.
                    getCreatePoints(params);
                }

                @Override
                public void onFail(String msg) {
                    // The points query is skipped on this path, so loading must be ended here
                    // rather than in its onFinally.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            getOssPolicy("LX_ASSET_MUSIC", params.get("audioUrl").toString(), uploadListener);
        } else {
            getCreatePoints(params);
        }
    }

    /**
     * 获取本次消耗积分
     */
    public void getCreatePoints(final Map<String, Object> params) {
        // The whole map is sent as query parameters, including "imageUrl" when it is still a local
        // value, because images are only handled in stage two.
        RetrofitManager.getInstance().
                get(DUrl.AI_HOME_POST_GENERATE_SPEECH_USE_POINTS, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            // The dialog shows the server's cost text, for example data "20" gives
                            // " 本次消耗20积分". Only confirmationYes continues to stage two, and
                            // cancelling simply ends the flow.
                            DialogUtil.DialogTwoBtnBlue(mContext, "提示", " 本次消耗" + data.toString() + "积分", new DialogUtil.ConfirmationListener() {
                                @Override
                                public void confirmationYes(String tag, int positions) {
                                    preUploadCreateTwo(params);
                                }

                                @Override
                                public void confirmationNo(String tag, int positions) {

                                }
                            });
                            // This is posted right after the dialog is opened, whatever the user
                            // later chooses, so observers cannot read it as confirmation.
                            postValue(FLAG_CREATE_POINTS_SUCC, data);
                        } else {
                            postValue(FLAG_CREATE_POINTS_FAIL, "计算积分失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        postValue(FLAG_CREATE_POINTS_FAIL, TextUtils.isEmpty(msg) ? "计算积分，请稍后重试" : msg);
                    }

                    @Override
                    public void onFinally() {
                        // Loading ends when the points query finishes, while the dialog is still
                        // open.
                        endLoading();
                    }
                });
    }

    public void preUploadCreateTwo(final Map<String, Object> params) {
        // Loading is started again because getCreatePoints already ended it before the user
        // confirmed.
        showLoading();
        if (params.containsKey("imageUrl") && params.get("imageUrl") != null && !params.get("imageUrl").toString().startsWith("http")) {
            TakePhotoViewModel.MyUploadListener uploadListener = new TakePhotoViewModel.MyUploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    params.put("imageUrl", imgUrl);
                    uploadCreate(params);
                }

                @Override
                public void onFail(String msg) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            // Images are passed with the "LX_ASSET_IMAGE" tag, whereas audio uses
            // "LX_ASSET_MUSIC".
            getOssPolicy("LX_ASSET_IMAGE", params.get("imageUrl").toString(), uploadListener);
        } else {
            uploadCreate(params);
        }
    }

    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance()
                .json(DUrl.AI_HOME_POST_GENERATE_SPEECH, JsonUtil.toJson(params),
                        new BaseComObserver<String>(mDisposables, new ResultCom()) {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    // Only this stage posts FLAG_CREATE_NEW_SUCC, carrying the
                                    // creation response.
                                    postValue(FLAG_CREATE_NEW_SUCC, data);
                                } else {
                                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
                            }

                            @Override
                            public void onFinally() {
                                endLoading();
                            }
                        });
    }
}
