/*
 * Drives a creation flow built on AI_HOME_GET_VIDEO_WATERMARK_CONFIG and
 * AI_HOME_POST_GENERATE_VIDEO_WATERMARK, with every outcome posted to observers as a flag code and
 * payload. getCreateInfo loads setup data. preUploadCreateOne and preUploadCreateTwo run in
 * sequence, each uploading its media path only if it is not yet remote. The final step is then a
 * points quote (isCreate false) or the generation request (isCreate true). The caller's params map
 * is shared by every step and updated in place, and a confirmed points dialog re-enters the chain
 * to submit.
 */
package cn.drarivo.qianhui.ui.home.videowater;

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

public class VideoWaterViewModel extends TakePhotoViewModel {

    /**
     * Values passed to postValue to label which call completed. Failure codes always carry a
     * message string, while success codes carry the response object or the new upload path.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;
    public static final int FLAG_CREATE_POINTS_SUCC = 1015;
    public static final int FLAG_CREATE_POINTS_FAIL = 1016;
    public static final int FLAG_UPDATE_AUDIO_SUCC = 1017;
    public static final int FLAG_UPDATE_VIDEO_SUCC = 1018;

    public VideoWaterViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches setup data with no parameters. A null response body and a server or network error
     * both post FLAG_GET_CREATE_FAIL, and errMsg is used when it is non-empty.
     */
    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();

        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_VIDEO_WATERMARK_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    postValue(FLAG_GET_CREATE_SUCC, object);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(errMsg) ? "获取数据失败，请稍后重试" : errMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * Only an audioUrl that is present, non-null and not starting with "http" is uploaded, as type
     * "LX_ASSET_MUSIC". For example, a device path is uploaded, while "http…" is left as is.
     * Upper-case "HTTP" does not match and would be uploaded. Otherwise the call goes straight on
     * to the video step.
     */
    public void preUploadCreateOne(Map<String, Object> params, boolean isCreate) {
        showLoading();
        if (params.containsKey("audioUrl") && params.get("audioUrl") != null && !params.get("audioUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String path) {
                    // Writing the upload result back into params is what makes the next steps and
                    // the JSON body use the remote path. The path is also posted so the screen can
                    // show or keep it.
                    params.put("audioUrl", path);
                    postValue(FLAG_UPDATE_AUDIO_SUCC, path);
                    preUploadCreateTwo(params, isCreate);
                }

                @Override
                public void onFail(String error) {
                    // Upload failure stops here. The loader is ended and FLAG_CREATE_NEW_FAIL is
                    // posted, so neither the video step nor a server call runs.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, error);
                }
            };
            getOssPolicy("LX_ASSET_MUSIC", params.get("audioUrl").toString(), listener);
        } else {
            preUploadCreateTwo(params, isCreate);
        }
    }

    /**
     * Same rule as for audio, applied to videoUrl with type "LX_ASSET_VIDEO". After it, isCreate
     * decides whether the job is submitted via uploadCreate or priced first via getCreatePoints.
     */
    public void preUploadCreateTwo(Map<String, Object> params, boolean isCreate) {
        showLoading();
        if (params.containsKey("videoUrl") && params.get("videoUrl") != null && !params.get("videoUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String path) {
                    params.put("videoUrl", path);
                    postValue(FLAG_UPDATE_VIDEO_SUCC, path);
                    if (isCreate) {
                        uploadCreate(params);
                    } else {
                        getCreatePoints(params);
                    }
                }

                @Override
                public void onFail(String error) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, error);
                }
            };
            getOssPolicy("LX_ASSET_VIDEO", params.get("videoUrl").toString(), listener);
        } else {
            if (isCreate) {
                uploadCreate(params);
            } else {
                getCreatePoints(params);
            }
        }
    }

    /**
     * Queries the points cost using params as query values. The cost is shown in a confirmation
     * dialog and also posted as FLAG_CREATE_POINTS_SUCC.
     */
    public void getCreatePoints(Map<String, Object> params) {
        RetrofitManager.getInstance().get(DUrl.AI_HOME_POST_GENERATE_SHAPE_USE_POINTS, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    DialogUtil.DialogTwoBtnBlue(mContext, "提示", " 本次消耗" + object.toString() + "积分", new DialogUtil.ConfirmationListener() {
                        @Override
                        public void confirmationYes(String tag, int position) {
                            // Re-runs the chain with isCreate true. URLs already replaced by
                            // upload paths beginning with "http" are not uploaded again, so this
                            // normally leads straight to uploadCreate.
                            preUploadCreateOne(params, true);
                        }

                        @Override
                        public void confirmationNo(String tag, int position) {

                        }
                    });
                    postValue(FLAG_CREATE_POINTS_SUCC, object);
                } else {
                    postValue(FLAG_CREATE_POINTS_FAIL, "计算积分失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                postValue(FLAG_CREATE_POINTS_FAIL, TextUtils.isEmpty(errMsg) ? "计算积分，请稍后重试" : errMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * Posts params as a JSON body, so every key in the map is sent. A non-null response is
     * reported as success, and anything else as FLAG_CREATE_NEW_FAIL with a message.
     */
    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_VIDEO_WATERMARK, JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, object);
                } else {
                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(errMsg) ? "创建数据失败，请稍后重试" : errMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
