/*
 * Fetches the merge configuration and submits a merge of up to two images. Results reach observers
 * through postValue with one of four flag codes, carrying the server result or a message. Creation
 * runs as a chain: preUploadCreateOne, then preUploadCreateTwo, then uploadCreate. Each step
 * mutates the same caller-supplied map, so local paths are replaced by uploaded URLs before the
 * map is serialized and sent.
 */
package cn.drarivo.qianhui.ui.home.merge;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class MergeViewModel extends TakePhotoViewModel {

    /**
     * Observers tell outcomes apart by these codes, and CreateFromOnePicViewModel defines the same
     * four values.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;

    public MergeViewModel(Application application) {
        super(application);
    }

    public void getCreateInfo() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty query map. A non-null result becomes the success payload, while a null
        // result or a failure posts FLAG_GET_CREATE_FAIL with the server's message when it is
        // non-empty.
        RetrofitManager.getInstance().get("https://api.service.example/ai_image/get_merge_config", map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_GET_CREATE_SUCC, result);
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

    //预发布创建
    public void preUploadCreateOne(final Map<String, Object> map) {
        showLoading();
        if (map.containsKey("imageUrl1") && map.get("imageUrl1") != null && !map.get("imageUrl1").toString().startsWith("http")) {
            MyUploadListener onUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    // Overwrites the local path in the shared map so the final JSON carries the
                    // uploaded URL.
                    map.put("imageUrl1", url);
                    //温馨提示，不需要结束，在这里，后面动作没执行完前，loading只显示一次
                    preUploadCreateTwo(map);
                }

                @Override
                public void onFail(String msg) {
                    // The chain stops here, so loading is ended now because no later step will
                    // run.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl1").toString(), onUploadListener);
        } else {
            preUploadCreateTwo(map);
        }
    }

    public void preUploadCreateTwo(final Map<String, Object> map) {
        showLoading();
        if (map.containsKey("imageUrl2") && map.get("imageUrl2") != null && !map.get("imageUrl2").toString().startsWith("http")) {
            MyUploadListener onUploadListener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    map.put("imageUrl2", url);
                    //温馨提示，不需要结束，在这里，后面动作没执行完前，loading只显示一次
                    uploadCreate(map);
                }

                @Override
                public void onFail(String msg) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl2").toString(), onUploadListener);
        } else {
            uploadCreate(map);
        }
    }

    //正式发布创建
    public void uploadCreate(Map<String, Object> map) {
        // The map, now holding remote URLs for whichever image keys were set, is sent as the JSON
        // body.
        RetrofitManager.getInstance().json("https://api.service.example/ai_image/generate_merge", JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, result);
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
