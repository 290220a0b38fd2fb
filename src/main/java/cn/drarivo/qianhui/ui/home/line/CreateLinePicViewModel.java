/*
 * Builds line-drawing generation requests. getCreateInfo loads configuration, and creation runs as
 * a chain: preUploadCreateOne settles imageUrl, preUploadCreateTwo settles referImageUrl, then
 * uploadCreate sends the map as JSON. Each step uploads its image through getOssPolicy only when
 * the value does not start with "http", writes the returned address back into the shared map, and
 * continues in the listener. So the two uploads run one after another, never together. Results
 * reach observers through postValue with the four flags.
 */
package cn.drarivo.qianhui.ui.home.line;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 线稿
 */
public class CreateLinePicViewModel extends TakePhotoViewModel {
    /**
     * Observers separate the configuration outcome (1011/1012) from the creation outcome
     * (1013/1014) by these tags.
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;

    public CreateLinePicViewModel(Application application) {
        super(application);
    }

    public void getCreateInfo() {

        HashMap<String, Object> map = new HashMap<>();
        // Requests with no parameters. A non-null response is passed through unchanged, and null
        // is reported as failure.
        RetrofitManager.getInstance().get("https://api.service.example/ai_image/get_line_config", map, new BaseComObserver<String>(mDisposables, new ResultCom()) {


            @Override
            public void onSuccess(Object t) {
                if (t != null) {
                    postValue(FLAG_GET_CREATE_SUCC, t);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The server's message is preferred, and a fixed text is used when it is empty or
                // null.
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * First step of the chain: start here, not at preUploadCreateTwo, or a local imageUrl is sent
     * unuploaded. The map is non-null and is rewritten in place.
     */
    public void preUploadCreateOne(Map<String, Object> map) {
        showLoading();

        if (map.containsKey("imageUrl")
                && map.get("imageUrl") != null
                && !map.get("imageUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    map.put("imageUrl", url);
                    preUploadCreateTwo(map);
                }

                @Override
                public void onFail(String msg) {
                    // A failed first upload ends the chain, so referImageUrl is never handled and
                    // no request is sent.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };

            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl").toString(), listener);
        } else {
            preUploadCreateTwo(map);
        }
    }

    /**
     * Runs only after imageUrl has been settled, either from the first listener or directly. It
     * applies the same "http" test to referImageUrl.
     */
    public void preUploadCreateTwo(Map<String, Object> map) {
        showLoading();

        if (map.containsKey("referImageUrl")
                && map.get("referImageUrl") != null
                && !map.get("referImageUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    map.put("referImageUrl", url);
                    uploadCreate(map);
                }

                @Override
                public void onFail(String msg) {
                    // Ends loading and reports the failure, because uploadCreate, whose onFinally
                    // would otherwise end it, is not reached.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };

            getOssPolicy("LX_ASSET_IMAGE", map.get("referImageUrl").toString(), listener);
        } else {
            uploadCreate(map);
        }
    }

    public void uploadCreate(Map<String, Object> map) {

        // By this point both image entries, when present and non-null, start with "http" or were
        // replaced by uploaded addresses.
        RetrofitManager.getInstance().json("https://api.service.example/ai_image/generate_line_image", JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {

            @Override
            public void onSuccess(Object t) {
                if (t != null) {
                    postValue(FLAG_CREATE_NEW_SUCC, t);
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
