/*
 * Fetches the details of one AI music task by appending the task id to the endpoint path. It posts
 * the raw result under FLAG_GET_INFO_SUCC, or a message under FLAG_GET_INFO_FAIL, and ends loading
 * when the request finishes.
 */
package cn.drarivo.qianhui.ui.music.info;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;

public class MusicInfoModel extends BaseModel {

    public static final int FLAG_GET_INFO_SUCC = 1061;

    public static final int FLAG_GET_INFO_FAIL = 1062;

    PerferencesUtil perferencesUtil;

    public MusicInfoModel(Application application) {
        super(application);
        perferencesUtil = PerferencesUtil.getinstance(mContext);

    }

    public void getInfo(String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        RetrofitManager.getInstance().get(DUrl.AI_MUSIC_GET_TASK + taskId, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    postValue(FLAG_GET_INFO_SUCC, result);
                } else {
                    // A null result gets a fixed message, while onFail forwards the server's error
                    // text or falls back to a default when that text is empty.
                    postValue(FLAG_GET_INFO_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                postValue(FLAG_GET_INFO_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
