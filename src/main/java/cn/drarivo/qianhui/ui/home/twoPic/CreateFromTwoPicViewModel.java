/*
 * Drives a two-image creation flow for a banner type. getCreateInfo fetches a configuration.
 * preUploadCreateOne, preUploadCreateTwo and uploadCreate form a chain that uploads the first
 * image, then the second, then posts the creation request. Each stage passes the same
 * caller-supplied map to the next, rewriting "imageUrl" and "twoImageUrl" with the uploaded
 * addresses and adding "mode" before the map is serialized to JSON. Results reach observers
 * through postValue with the FLAG_* codes, and endLoading clears the loading state either on
 * upload failure or in each request's onFinally.
 */
package cn.drarivo.qianhui.ui.home.twoPic;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CreateFromTwoPicViewModel extends TakePhotoViewModel {
    public CreateFromTwoPicViewModel(Application application) { super(application); }
    /**
     * Result codes passed to postValue, in success and failure pairs for fetching the
     * configuration and for submitting a creation.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;

    /*
     * 获取创建配置数据，未知类型时请求地址为空*/
    public void getCreateInfo(String bannerType) {
        Map<String, Object> map = new HashMap<>();
        String urlStr = "";
        // Switching on a String throws NullPointerException if bannerType is null, and only
        // CLOTHING_IMAGE sets an address.
        switch (bannerType) {
            case "CLOTHING_IMAGE":
                urlStr = "https://api.service.example/ai_image/get_clothing_config";
                break;
        }
        RetrofitManager.getInstance()
                .get(urlStr, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
                        // endLoading runs here whether the request succeeded or failed, although
                        // this method does not call showLoading itself.
                        endLoading();
                    }
                });
    }

    /*
     * 上传创建
     * 1.上传第一张图（本地路径时）
     * 2.上传第二张图（本地路径时）
     * 3.提交创建*/
    public void preUploadCreateOne(final Map<String, Object> map, final String bannerType) {
        showLoading();
        if (!map.containsKey("imageUrl")
                || map.get("imageUrl") == null
                || map.get("imageUrl").toString().startsWith("http")) {
            preUploadCreateTwo(map, bannerType);
        } else {
            MyUploadListener myUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String localUrl) {
                    // Overwrites the caller's map in place, so after the chain the map holds the
                    // uploaded address instead of the local path.
                    map.put("imageUrl", localUrl);
                    preUploadCreateTwo(map, bannerType);
                }

                @Override
                public void onFail(String errorMsg) {
                    // On upload failure the chain stops here: the second image and the creation
                    // request are never attempted.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, errorMsg);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl").toString(), myUploadListener);
        }
    }

    public void preUploadCreateTwo(final Map<String, Object> map, final String bannerType) {
        // showLoading runs again when this is entered from preUploadCreateOne, and the same
        // absent, null or http test decides whether twoImageUrl is uploaded.
        showLoading();
        if (!map.containsKey("twoImageUrl")
                || map.get("twoImageUrl") == null
                || map.get("twoImageUrl").toString().startsWith("http")) {
            uploadCreate(map, bannerType);
        } else {
            MyUploadListener myUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String localUrl) {
                    map.put("twoImageUrl", localUrl);
                    uploadCreate(map, bannerType);
                }

                @Override
                public void onFail(String errorMsg) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, errorMsg);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("twoImageUrl").toString(), myUploadListener);
        }
    }

    public void uploadCreate(final Map<String, Object> map, final String bannerType) {
        String urlStr = "";
        switch (bannerType) {
            case "CLOTHING_IMAGE":
                urlStr = "https://api.service.example/ai_image/generate_clothing_image";
                // mode is added to the shared map before serialization, so it also stays in the
                // caller's map afterward. For any other banner type urlStr stays empty and no mode
                // is added.
                map.put("mode", "newYearImage");
                break;
        }
        RetrofitManager.getInstance()
                .json(urlStr,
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
                                // On the path where every upload succeeds, the loading state
                                // raised in preUploadCreateOne ends here.
                                endLoading();
                            }
                        });
    }
}
