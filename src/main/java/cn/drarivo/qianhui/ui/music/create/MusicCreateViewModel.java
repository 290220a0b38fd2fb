/*
 * Extends the lyric creation view model with three requests for AI music: loading the creation
 * configuration, submitting a generation request, and fetching a random prompt. Results reach
 * observers through postValue with flags 3011 to 3016. The one exception is a successful
 * generation, which is broadcast on the default EventBus as an EventCommon with code 1012 carrying
 * the result string. Every request ends loading in onFinally, but none calls startLoading itself,
 * so callers show the indicator.
 */
package cn.drarivo.qianhui.ui.music.create;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;
import cn.drarivo.qianhui.ui.music.lyric.LyricCreateViewModel;

import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MusicCreateViewModel extends LyricCreateViewModel {

    public static final int FLAG_GET_CREATE_SUCC = 3011;

    public static final int FLAG_GET_CREATE_FAIL = 3012;

    public static final int FLAG_CREATE_NEW_SUCC = 3013;

    public static final int FLAG_CREATE_NEW_FAIL = 3014;

    public static final int FLAG_RANDOM_SPELL_SUCC = 3015;

    public static final int FLAG_RANDOM_SPELL_FAIL = 3016;

    public MusicCreateViewModel(Application application) {
        super(application);
    }

    public void getCreateInfo() {
        Map<String, Object> map = new HashMap<>();
        // An empty map means the GET carries no query parameters.
        RetrofitManager.getInstance().get(DUrl.AI_MUSIC_GET_CONFIG, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    // The raw result object is passed through unparsed, so observers of
                    // FLAG_GET_CREATE_SUCC do the decoding.
                    postValue(FLAG_GET_CREATE_SUCC, result);
                } else {
                    postValue(FLAG_GET_CREATE_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    public void uploadCreate(Map<String, Object> map) {
        // The caller's map is serialized as the JSON body as it stands; no keys are added or
        // checked here.
        RetrofitManager.getInstance().json(DUrl.AI_MUSIC_POST_GENERATE, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    // Success is broadcast with code 1012 instead of through postValue, so this
                    // class never posts FLAG_CREATE_NEW_SUCC, and a receiver must subscribe on the
                    // EventBus.
                    EventBus.getDefault().post(new EventCommon(1012, result.toString()));
                } else {
                    postValue(FLAG_CREATE_NEW_FAIL, "创建失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                postValue(FLAG_CREATE_NEW_FAIL, TextUtils.isEmpty(error) ? "创建数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }


    /**
     * Reads from the image prompt endpoint, and the result is posted unparsed under
     * FLAG_RANDOM_SPELL_SUCC.
     */
    public void geRandomSpell() {
        Map<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_IMAGE_GET_RANDOM_PROMPT, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_RANDOM_SPELL_SUCC, result);
                } else {
                    postValue(FLAG_RANDOM_SPELL_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                postValue(FLAG_RANDOM_SPELL_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
