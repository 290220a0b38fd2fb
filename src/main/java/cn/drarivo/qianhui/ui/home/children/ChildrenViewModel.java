/*
 * Drives the children photo screen: getCreateInfo fetches its configuration, and a two-stage chain
 * prepares up to two images before uploadCreate posts the map as JSON. preUploadCreateOne handles
 * imageUrl1 and then calls preUploadCreateTwo for imageUrl2, which then calls uploadCreate; each
 * stage either passes a non-http value to the inherited getOssPolicy and continues from its
 * listener, or moves straight on. The caller's map carries state through the chain and is updated
 * in place with each returned string.
 */
package cn.drarivo.qianhui.ui.home.children;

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

public class ChildrenViewModel extends TakePhotoViewModel {

    public ChildrenViewModel(Application application) {
        super(application);
    }

    /**
     * The config fetch and the submission each report through their own success and failure pair.
     */
    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;
    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;

    public void getCreateInfo() {
        Map<String, Object> httpMap = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_CHILDREN_CONFIG, httpMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object returnInfo) {
                if (returnInfo != null) {
                    postValue(FLAG_GET_CREATE_SUCC, returnInfo);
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

    public void preUploadCreateOne(Map<String, Object> map) {
        showLoading();
        // Skips the upload when imageUrl1 is missing, null or starts with "http"; for example,
        // with only imageUrl2 a local path, stage one passes through and stage two uploads it.
        if (map.containsKey("imageUrl1") && map.get("imageUrl1") != null && !map.get("imageUrl1").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String info) {
                    map.put("imageUrl1", info);
                    // Continuing from the listener keeps the stages in order: imageUrl2 is only
                    // looked at once imageUrl1 has been replaced.
                    preUploadCreateTwo(map);
                }

                @Override
                public void onFail(String info) {
                    // A failure in either stage ends loading and stops the chain, so the
                    // generation request is not sent.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, info);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl1").toString(), listener);

        } else {
            preUploadCreateTwo(map);
        }
    }

    public void preUploadCreateTwo(Map<String, Object> map) {
        // Also called directly from stage one, so loading is shown again before the second image
        // is checked.
        showLoading();
        if (map.containsKey("imageUrl2") && map.get("imageUrl2") != null && !map.get("imageUrl2").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String info) {
                    map.put("imageUrl2", info);
                    uploadCreate(map);
                }

                @Override
                public void onFail(String info) {
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, info);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl2").toString(), listener);

        } else {
            uploadCreate(map);
        }
    }

    public void uploadCreate(Map<String, Object> map) {
        // By now both image entries hold either their original value or the string given to the
        // upload listener.
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_CHILDREN, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object returnInfo) {
                if (returnInfo != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, returnInfo);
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
                // Ends the loading shown by the upload stages.
                endLoading();
            }
        });
    }

}
