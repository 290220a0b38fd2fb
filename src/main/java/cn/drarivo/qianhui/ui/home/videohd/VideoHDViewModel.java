/*
 * Drives an audio-plus-video HD creation flow with a points check before submission.
 * preUploadCreateOne uploads a local audio file and preUploadCreateTwo a local video file. Each
 * writes the returned address back into the shared map and announces it with
 * FLAG_UPDATE_AUDIO_SUCC or FLAG_UPDATE_VIDEO_SUCC. With isCreate false the chain ends in
 * getCreatePoints, which shows the points cost in a two-button dialog. Confirming that dialog
 * restarts the chain with isCreate true, which now skips both uploads and reaches uploadCreate.
 * getCreateInfo separately fetches the configuration, and all outcomes reach observers through
 * postValue.
 */
package cn.drarivo.qianhui.ui.home.videohd;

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

public class VideoHDViewModel extends TakePhotoViewModel {
    public VideoHDViewModel(Application application) { super(application); }
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;
    /**
     * Codes 1015 and 1016 report the points estimate, while 1017 and 1018 carry each newly
     * uploaded address as the chain continues.
     */
    public static final int FLAG_CREATE_POINTS_SUCC = 1015;
    public static final int FLAG_CREATE_POINTS_FAIL = 1016;
    public static final int FLAG_UPDATE_AUDIO_SUCC = 1017;
    public static final int FLAG_UPDATE_VIDEO_SUCC = 1018;

    /*
     * 获取创建配置数据*/
    public void getCreateInfo() {
        Map<String, Object> map = new HashMap<>();
        // The request is sent with an empty parameter map, and null data counts as failure.
        RetrofitManager.getInstance()
                .get(DUrl.AI_HOME_GET_VIDEO_VOICE,
                        map,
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
                            public void onFail(int code, String msg) {
                                postValue(FLAG_GET_CREATE_FAIL,
                                        TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
                            }

                            @Override
                            public void onFinally() {
                                endLoading();
                            }
                        });
    }

    /*
     * 上传创建
     * 1.上传音频（本地路径时）
     * 2.上传视频（本地路径时）
     * 3.isCreate 为 true 时提交创建，否则计算消耗积分*/
    public void preUploadCreateOne(final Map<String, Object> map, final boolean isCreate) {
        showLoading();
        // Audio is uploaded under the LX_ASSET_MUSIC tag only when audioUrl holds a non-null value
        // that does not start with "http". A missing, null or http-prefixed value skips to the
        // video step.
        if (!map.containsKey("audioUrl")
                || map.get("audioUrl") == null
                || map.get("audioUrl").toString().startsWith("http")) {
            preUploadCreateTwo(map, isCreate);
        } else {
            MyUploadListener myUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String localUrl) {
                    map.put("audioUrl", localUrl);
                    // The new address is posted before the video step starts, so observers receive
                    // it even if the video upload or the later request fails.
                    postValue(FLAG_UPDATE_AUDIO_SUCC, localUrl);
                    preUploadCreateTwo(map, isCreate);
                }

                @Override
                public void onFail(String errorMsg) {
                    // A failed audio upload ends the chain and is reported as a creation failure
                    // even when isCreate is false.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, errorMsg);
                }
            };
            getOssPolicy("LX_ASSET_MUSIC", map.get("audioUrl").toString(), myUploadListener);
        }
    }

    public void preUploadCreateTwo(final Map<String, Object> map, final boolean isCreate) {
        showLoading();
        if (!map.containsKey("videoUrl")
                || map.get("videoUrl") == null
                || map.get("videoUrl").toString().startsWith("http")) {
            // The same branch is repeated in the upload listener below, so both paths end in the
            // same request.
            if (isCreate) {
                uploadCreate(map);
            } else {
                getCreatePoints(map);
            }
        } else {
            MyUploadListener myUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String localUrl) {
                    map.put("videoUrl", localUrl);
                    postValue(FLAG_UPDATE_VIDEO_SUCC, localUrl);
                    if (isCreate) {
                        uploadCreate(map);
                    } else {
                        getCreatePoints(map);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, errorMsg);
                }
            };
            // Video uses the LX_ASSET_VIDEO tag. As with audio, a failure here posts
            // FLAG_CREATE_NEW_FAIL rather than a points failure.
            getOssPolicy("LX_ASSET_VIDEO", map.get("videoUrl").toString(), myUploadListener);
        }
    }

    public void getCreatePoints(final Map<String, Object> map) {
        // The map, now holding the remote audio and video addresses, is sent with the points
        // request.
        RetrofitManager.getInstance()
                .get(DUrl.AI_HOME_POST_GENERATE_SHAPE_USE_POINTS,
                        map,
                        new BaseComObserver<String>(mDisposables, new ResultCom()) {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    // For example, data 30 gives the message " 本次消耗30积分",
                                    // including the leading space.
                                    String msg = " 本次消耗" + data.toString() + "积分";
                                    DialogUtil.DialogTwoBtnBlue(mContext,
                                            "提示",
                                            msg,
                                            new DialogUtil.ConfirmationListener() {
                                                @Override
                                                public void confirmationYes(String tag, int position) {
                                                    // Re-entering preUploadCreateOne with the same map
                                                    // finds both addresses already starting with http,
                                                    // so no upload repeats and the chain goes straight
                                                    // to uploadCreate.
                                                    preUploadCreateOne(map, true);
                                                }

                                                @Override
                                                public void confirmationNo(String tag, int position) {}
                                            });
                                    // FLAG_CREATE_POINTS_SUCC is posted right after the dialog is
                                    // shown, whichever choice the user later makes.
                                    postValue(FLAG_CREATE_POINTS_SUCC, data);
                                } else {
                                    postValue(FLAG_CREATE_POINTS_FAIL, "计算积分失败,请稍后重试");
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                postValue(
                                        FLAG_CREATE_POINTS_FAIL,
                                        TextUtils.isEmpty(msg) ? "计算积分，请稍后重试" : msg);
                            }

                            @Override
                            public void onFinally() {
                                // endLoading runs before the user answers the dialog, and
                                // confirming raises the loading state again in preUploadCreateOne.
                                endLoading();
                            }
                        });
    }

    public void uploadCreate(final Map<String, Object> map) {
        // The whole map, including both addresses and any other caller keys, is serialized to JSON
        // as the request body.
        RetrofitManager.getInstance()
                .json(DUrl.AI_HOME_POST_GENERATE_VIDEO_HD,
                        JsonUtil.toJson(map),
                        new BaseComObserver<String>(mDisposables, new ResultCom()) {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    postValue(FLAG_CREATE_NEW_SUCC, data);
                                } else {
                                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                postValue(FLAG_CREATE_NEW_FAIL,
                                        TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
                            }

                            @Override
                            public void onFinally() {
                                endLoading();
                            }
                        });
    }
}
