/*
 * Requests lyric-generation settings and generated lyrics from a remote service and hands each
 * outcome to observers as a flagged value through postValue. Each request builds a parameter map,
 * issues a GET through the shared RetrofitManager, and registers its observer with the
 * mDisposables it inherits through TakePhotoViewModel. A non-null payload is posted under a
 * success flag; a null payload or a failure is posted as a message under the paired fail flag, so
 * observers must check the flag before treating the value as data.
 */
package cn.drarivo.qianhui.ui.music.lyric;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.pic.create.TakePhotoViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class LyricCreateViewModel extends TakePhotoViewModel {

    /**
     * Flags come in success/fail pairs numbered consecutively from 2011.
     */
    public static final int FLAG_GET_CREATE_SUCC=2011;
    public static final int FLAG_GET_CREATE_FAIL=2012;
    public static final int FLAG_CREATE_NEW_SUCC=2013;
    public static final int FLAG_CREATE_NEW_FAIL=2014;
    public static final int FLAG_RANDOM_SPELL_SUCC=2015;
    public static final int FLAG_RANDOM_SPELL_FAIL=2016;


    public LyricCreateViewModel(Application application) {
        super(application);
    }

    /**
     * 获取配置
     */
    public void getCreateLyricInfo(){
        // No query parameters are sent; the map is passed empty.
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().get("https://api.service.example/ai_music/ai_prompt_config",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    postValue(FLAG_GET_CREATE_SUCC,o);
                }else {
                    postValue(FLAG_GET_CREATE_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                // Falls back to a fixed retry message when the server gives no text, so the posted
                // value is never an empty string.
                postValue(FLAG_GET_CREATE_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    //生成歌词
    public void geMusicLyric(String prompt) {
        // Loading is shown before the call and ended in onFinally.
        showLoading();
        Map<String,Object> params=new HashMap<>();
        // The prompt is sent unchanged as the only query parameter.
        params.put("prompt",prompt);
        RetrofitManager.getInstance().get("https://api.service.example/ai_music/lyric",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    // Results are reported under the FLAG_RANDOM_SPELL pair, so observers of lyric
                    // output must listen for 2015 and 2016.
                    postValue(FLAG_RANDOM_SPELL_SUCC,o);
                }else {
                    postValue(FLAG_RANDOM_SPELL_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                postValue(FLAG_RANDOM_SPELL_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
