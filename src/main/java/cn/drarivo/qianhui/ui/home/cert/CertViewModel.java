/*
 * Drives the certificate photo screen: getCreateInfo fetches its configuration, and
 * preUploadCreate then uploadCreate submit a generation request. preUploadCreate shows loading,
 * and when the map's imageUrl is a non-http value it first hands that value to the inherited
 * getOssPolicy, whose listener writes the returned string back into the map before submitting.
 * uploadCreate serializes the whole map to JSON and posts it, and its final callback ends loading.
 */
package cn.drarivo.qianhui.ui.home.cert;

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

public class CertViewModel extends TakePhotoViewModel {

    public CertViewModel(Application application) {
        super(application);
    }

    /**
     * The GET_CREATE pair tags the config fetch and the CREATE_NEW pair tags the image step and
     * the submission.
     */
    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;
    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;

    public void getCreateInfo() {
        Map<String, Object> httpMap = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_CERT_PHOTO_CONFIG, httpMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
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

    /**
     * Needs a non-null map, and changes the caller's map in place when an image is uploaded.
     */
    public void preUploadCreate(Map<String, Object> map) {
        showLoading();
        // Only a present, non-null imageUrl not starting with "http" counts as local; a file path
        // is uploaded first, while a value beginning with "http" or a map without the key goes
        // straight to uploadCreate.
        if (map.containsKey("imageUrl") && map.get("imageUrl") != null && !map.get("imageUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String info) {
                    map.put("imageUrl", info);
                    uploadCreate(map);
                }

                @Override
                public void onFail(String info) {
                    // Loading is ended here because uploadCreate, whose onFinally would end it, is
                    // not reached on this path.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, info);
                }
            };
            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl").toString(), listener);

        } else {
            uploadCreate(map);
        }

    }

    public void uploadCreate(Map<String, Object> map) {
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_CERT_PHOTO, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
                endLoading();
            }
        });
    }


}
