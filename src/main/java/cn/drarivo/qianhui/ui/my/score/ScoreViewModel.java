/*
 * Requests the user's points records starting from a caller-supplied lastIndex, and posts the
 * result under FLAG_GET_LIST_SUCC or FLAG_GET_LIST_FAIL.
 */
package cn.drarivo.qianhui.ui.my.score;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ScoreViewModel extends BaseModel {
    public static final int FLAG_GET_LIST_SUCC = 1051;
    public static final int FLAG_GET_LIST_FAIL = 1052;

    public ScoreViewModel(Application application) {
        super(application);
    }

    /**
     * index is sent as the query parameter lastIndex. No loading is raised here, though onFinally
     * still calls endLoading. A null body becomes a failure with a fixed message, and an empty
     * server message is replaced by a default one.
     */
    public void getList(long index) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastIndex", index);
        RetrofitManager.getInstance().<String>get("https://api.service.example/user/points_record"
                , params,
                new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_GET_LIST_SUCC, data);
                        } else {
                            postValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }
}
