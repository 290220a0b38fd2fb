/*
 * Runs the photo-shape feature: fetches its config, works out the points a request will cost, and
 * submits generation. Submitting is a chain: preUploadCreateOne uploads a local "audioUrl" through
 * the inherited getOssPolicy, preUploadCreateTwo then does the same for "videoUrl", and the
 * isCreate flag picks whether the chain ends in uploadCreate or in getCreatePoints.
 * getCreatePoints shows the cost in a confirm dialog, and confirming restarts the chain with
 * isCreate set to true. Uploaded URLs are written back into the shared params map, and results
 * reach observers through postValue flags.
 */
package cn.drarivo.qianhui.ui.home.shape;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;
import cn.drarivo.qianhui.utils.DialogUtil;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ShapeViewModel extends TakePhotoViewModel {

    public ShapeViewModel(@NonNull Application application) {
        super(application);
    }


    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;

    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;

    /**
     * Points flags carry the cost returned by getCreatePoints, or an error text when it cannot be
     * computed.
     */
    public final static int FLAG_CREATE_POINTS_SUCC = 1015;
    public final static int FLAG_CREATE_POINTS_FAIL = 1016;

    /**
     * Posted with the uploaded URL after each media upload, so observers learn the remote address
     * even if a later step fails.
     */
    public final static int FLAG_UPDATE_AUDIO_SUCC = 1017;
    public final static int FLAG_UPDATE_VIDEO_SUCC = 1018;


    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_PHOTO_SHAPE_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    postValue(FLAG_GET_CREATE_SUCC, o);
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
                endLoading();//回调隐藏loading动画
            }
        });
    }

    /**
     * Call this with isCreate false to get a cost quote first, or true to submit directly; on an
     * upload failure the failure flag is FLAG_CREATE_NEW_FAIL in either mode.
     */
    public void preUploadCreateOne(Map<String, Object> params, boolean isCreate) {
        showLoading();
        if (params.containsKey("audioUrl") && params.get("audioUrl") != null && !params.get("audioUrl").toString().startsWith("http")) {
            //第一步 首先拿到上传的oss用的凭证
            getOssPolicy("LX_ASSET_MUSIC", params.get("audioUrl").toString(), new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    //上传结束后得到的地址放入参数
                    params.put("audioUrl", url);
                    postValue(FLAG_UPDATE_AUDIO_SUCC, url);
                    // The video step runs only after the audio URL is back, so the two uploads
                    // never run at the same time.
                    preUploadCreateTwo(params, isCreate);
                }

                @Override
                public void onFail(String msg) {
                    endLoading();//回调隐藏loading动画
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            });
        } else {
            //如果存在的是网络文件则跳过上传
            preUploadCreateTwo(params, isCreate);
        }
    }

    public void preUploadCreateTwo(Map<String, Object> params, boolean isCreate) {
        // showLoading runs here as well, because this method is also reached directly from
        // preUploadCreateOne's success callback.
        showLoading();
        if (params.containsKey("videoUrl") && params.get("videoUrl") != null && !params.get("videoUrl").toString().startsWith("http")) {
            //第一步 首先拿到上传的oss用的凭证
            getOssPolicy("LX_ASSET_VIDEO", params.get("videoUrl").toString(), new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    //上传结束后得到的地址放入参数
                    params.put("videoUrl", url);
                    postValue(FLAG_UPDATE_VIDEO_SUCC, url);
                    // The same isCreate value passed into preUploadCreateOne decides here whether
                    // to quote the cost or submit.
                    if (isCreate)
                        uploadCreate(params);
                    else
                        getCreatePoints(params);
                }

                @Override
                public void onFail(String msg) {
                    endLoading();//回调隐藏loading动画
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            });
        } else {
            //如果存在的是网络文件则跳过上传
            if (isCreate)
                uploadCreate(params);
            else
                getCreatePoints(params);
        }
    }
    public void getCreatePoints(Map<String, Object> params) {
        // The params sent here already hold remote URLs for any media uploaded in the earlier
        // steps.
        RetrofitManager.getInstance().get(DUrl.AI_HOME_POST_GENERATE_SHAPE_USE_POINTS, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {

                    // The returned value is shown as the cost, e.g. a body of "20" gives "
                    // 本次消耗20积分".
                    DialogUtil.DialogTwoBtnBlue(mContext, "提示", " 本次消耗" + o.toString() + "积分", new DialogUtil.ConfirmationListener() {
                        @Override
                        public void confirmationYes(String tag, int type) {
                            // Because the map now holds http URLs, rerunning the chain skips both
                            // uploads and goes straight to uploadCreate with isCreate true.
                            preUploadCreateOne(params,true);
                        }

                        @Override
                        public void confirmationNo(String tag, int type) {

                        }
                    });

                    // This is posted as soon as the dialog is shown, before the user chooses, so
                    // it does not mean the user confirmed.
                    postValue(FLAG_CREATE_POINTS_SUCC, o);
                } else {
                    postValue(FLAG_CREATE_POINTS_FAIL, "计算积分失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A null or empty server message falls back to a fixed text.
                postValue(FLAG_CREATE_POINTS_FAIL, TextUtils.isEmpty(msg) ? "计算积分，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();//回调隐藏loading动画
            }
        });
    }


    /**
     * The final step of the chain, reached only with isCreate true; the whole map, including the
     * uploaded URLs, is sent as a JSON body.
     */
    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_SHAPE, JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, o);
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
                endLoading();//回调隐藏loading动画
            }
        });
    }


}
