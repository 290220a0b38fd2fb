/*
 * Loads one page of recommended images, using lastId as the paging cursor, and reports the result
 * to observers via postValue. The flag values 1001/1002 are scoped to this model; SpellModel uses
 * the same numbers.
 */
package cn.drarivo.qianhui.ui.pic.recommend;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class PicRecommendationViewModel extends BaseModel {
    public static final int FLAG_GET_LIST_SUCC = 1001;
    public static final int FLAG_GET_LIST_FAIL = 1002;

    public PicRecommendationViewModel(Application application) {
        super(application);
    }

    //推荐列表列表
    public void getList(long lastId) {
        Map<String, Object> objectMap = new HashMap<>();
        // The caller's lastId is sent as "lastIndex", which marks where the next page starts.
        objectMap.put("lastIndex", lastId);
        RetrofitManager.getInstance().get("https://api.service.example/ai_image/recommends_page", objectMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object data) {
                // Any non-null payload is passed on as is; parsing is left to the observer.
                if (data != null) {
                    postValue(FLAG_GET_LIST_SUCC, data);
                } else {
                    postValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // endLoading is called only on this failure path; the success path does not call
                // it.
                endLoading();
                postValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }
        });
    }

}
