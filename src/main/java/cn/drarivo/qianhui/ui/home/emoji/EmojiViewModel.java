/*
 * Drives a screen that asks a server to generate an emoji image. getCreateInfo fetches its
 * configuration, and preUploadCreate then uploadCreate submit a generation request. Each outcome
 * goes to observers through postValue, tagged with one of the four flags and carrying either the
 * response or an error message. If imageUrl is not yet a web address, the image is uploaded first
 * via getOssPolicy, and the returned address replaces it before the request is sent.
 */
package cn.drarivo.qianhui.ui.home.emoji;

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

public class EmojiViewModel extends TakePhotoViewModel {
    /**
     * Observers use these tags to tell configuration results (1011/1012) from generation results
     * (1013/1014).
     */
    public static final int FLAG_GET_CREATE_SUCC = 1011;
    public static final int FLAG_GET_CREATE_FAIL = 1012;
    public static final int FLAG_CREATE_NEW_SUCC = 1013;
    public static final int FLAG_CREATE_NEW_FAIL = 1014;

    public EmojiViewModel(Application application) {
        super(application);
    }

    public void getCreateInfo() {

        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. A non-null response is posted as-is, and a null one is
        // posted as a failure.
        RetrofitManager.getInstance().get(DUrl.AI_HOME_GET_EMOJI_CONFIG, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {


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
                // Falls back to a fixed message when msg is null or empty.
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * The map must be non-null and is changed in place, so after an upload the caller's map holds
     * the returned address.
     */
    public void preUploadCreate(Map<String, Object> map) {
        showLoading();

        if (map.containsKey("imageUrl")
                && map.get("imageUrl") != null
                && !map.get("imageUrl").toString().startsWith("http")) {
            MyUploadListener listener = new MyUploadListener() {
                @Override
                public void onSuccess(String url) {
                    map.put("imageUrl", url);
                    uploadCreate(map);
                }

                @Override
                public void onFail(String msg) {
                    // The chain stops before uploadCreate, so loading must be ended here and the
                    // listener's message posted as a create failure.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };

            getOssPolicy("LX_ASSET_IMAGE", map.get("imageUrl").toString(), listener);
        } else {
            uploadCreate(map);
        }
    }

    public void uploadCreate(Map<String, Object> map) {

        // The whole map, with any replaced imageUrl, becomes the JSON body.
        RetrofitManager.getInstance().json(DUrl.AI_HOME_POST_GENERATE_EMOJI, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {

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
