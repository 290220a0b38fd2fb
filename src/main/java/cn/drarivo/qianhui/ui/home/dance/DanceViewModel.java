/*
 * Drives the photo dancing screen: getCreateInfo fetches its configuration, and preUploadCreate
 * followed by uploadCreate sends a generation request. When imageUrl holds a non-http value,
 * preUploadCreate passes it to the inherited getOssPolicy and the listener swaps the returned
 * string into the map before uploadCreate posts the map as JSON. Outcomes are reported through
 * postValue with the codes below, and loading is ended on the image step's failure path or in
 * uploadCreate's final callback.
 */
package cn.drarivo.qianhui.ui.home.dance;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class DanceViewModel extends TakePhotoViewModel {

    public DanceViewModel(Application application) {
        super(application);
    }

    /**
     * GET_CREATE codes tag the config fetch; CREATE_NEW codes tag the image step and the
     * generation request.
     */
    public final static int FLAG_GET_CREATE_SUCC = 1011;
    public final static int FLAG_GET_CREATE_FAIL = 1012;
    public final static int FLAG_CREATE_NEW_SUCC = 1013;
    public final static int FLAG_CREATE_NEW_FAIL = 1014;

    public void getCreateInfo() {
        Map<String, Object> httpMap = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_PHOTOS_DANCING_CONFIG, httpMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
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

    public void preUploadCreate(Map<String, Object> map) {
        showLoading();
        // For example, imageUrl set to a file path is uploaded first; a value starting with
        // "http", a null, or a missing key is sent unchanged.
        if (map.containsKey("imageUrl") && map.get("imageUrl") != null && !map.get("imageUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String info) {
                    // Overwrites the caller's map entry, so the serialized request carries the
                    // returned string instead of the local value.
                    map.put("imageUrl", info);
                    uploadCreate(map);
                }

                @Override
                public void onFail(String info) {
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
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_PHOTO_DANCING, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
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
                // An empty or null server message is replaced by the fixed retry text.
                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(msg) ? "创建数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

}
