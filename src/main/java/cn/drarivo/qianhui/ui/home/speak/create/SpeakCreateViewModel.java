/*
 * Runs the read-aloud creation flow: getCreateInfo fetches the creation settings, and
 * preUploadCreate then uploadCreate submit a creation request built from a caller-supplied
 * parameter map. Results go back to observers through inherited postValue calls, tagged with the
 * 30xx flag codes. A successful creation is the exception: it is broadcast on the default EventBus
 * instead. When the map's "customUrl" holds a value that is not an http address, it is first
 * passed to getOssPolicy, and the string returned by that step replaces it before the create
 * request is sent.
 */
package cn.drarivo.qianhui.ui.home.speak.create;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.music.lyric.LyricCreateViewModel;
import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SpeakCreateViewModel extends LyricCreateViewModel {

    /**
     * Codes passed to postValue: getCreateInfo reports with 3011 or 3012, and creation failures
     * use 3014.
     */
    public static final int FLAG_GET_CREATE_SUCC = 3011;
    public static final int FLAG_GET_CREATE_FAIL = 3012;
    public static final int FLAG_CREATE_NEW_SUCC = 3013;
    public static final int FLAG_CREATE_NEW_FAIL = 3014;

    public static final int FLAG_RANDOM_SPELL_SUCC = 3015;
    public static final int FLAG_RANDOM_SPELL_FAIL = 3016;

    public SpeakCreateViewModel(Application application) {
        super(application);
    }

    /**
     * 获取创建配置信息
     */
    public void getCreateInfo() {
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().
                get(DUrl.AI_MUSIC_GET_ALOUD_CONFIG, params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        // A successful response with a null body is still treated as a failure, so
                        // observers always get either data or a message.
                        if (data != null) {
                            postValue(FLAG_GET_CREATE_SUCC, data);
                        } else {
                            postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // An empty or null server message is replaced by a fixed fallback text, so
                        // the failure value is never blank.
                        postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
                    }

                    @Override
                    public void onFinally() {
                        // onFinally runs after either outcome, so the loading state is cleared
                        // whether the request succeeded or failed; this method does not start
                        // loading itself.
                        endLoading();
                    }
                });
    }


    /**
     * 上传自定义音频后创建
     */
    public void preUploadCreate(final Map<String, Object> params) {
        // Loading starts here and is ended either by the upload failure branch or by
        // uploadCreate's onFinally, so it covers both the upload and the create request.
        showLoading();
        if (params.containsKey("customUrl") && params.get("customUrl") != null && !params.get("customUrl").toString().startsWith("http")) {
            TakePhotoViewModel.MyUploadListener uploadListener = new TakePhotoViewModel.MyUploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    // The same map is mutated in place, so the create request carries the returned
                    // address instead of the local value.
                    params.put("customUrl", imgUrl);
                    uploadCreate(params);
                }

                @Override
                public void onFail(String msg) {
                    // uploadCreate is never reached on this path, so its onFinally cannot clear
                    // the loading state, and it must be ended here.
                    endLoading();
                    postValue(FLAG_CREATE_NEW_FAIL, msg);
                }
            };
            getOssPolicy("LX_ASSET_MUSIC", params.get("customUrl").toString(), uploadListener);
        } else {
            uploadCreate(params);
        }
    }

    public void uploadCreate(Map<String, Object> params) {
        RetrofitManager.getInstance()
                .json(DUrl.AI_MUSIC_GET_MUSIC_AI_GENERATE_ALOUD, JsonUtil.toJson(params),
                        new BaseComObserver<String>(mDisposables, new ResultCom()) {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    // Success is not posted through postValue; it goes out as an
                                    // EventCommon with code 1012 and the response text, so
                                    // observers of this view model only see the failure flag.
                                    EventBus.getDefault().post(new EventCommon(1012, data.toString()));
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
