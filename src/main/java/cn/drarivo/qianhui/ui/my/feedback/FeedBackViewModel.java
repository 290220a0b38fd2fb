/*
 * Sends a feedback message and a contact value to the complaint endpoint as a JSON body, and
 * reports the outcome through postValue under FLAG_POST_SUCC or FLAG_POST_FAIL. The loading
 * indicator is raised before the request and lowered in the observer's onFinally.
 */
package cn.drarivo.qianhui.ui.my.feedback;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：用户反馈
 */
public class FeedBackViewModel extends BaseModel {
    public static final int FLAG_POST_SUCC = 1001;
    public static final int FLAG_POST_FAIL = 1002;

    public FeedBackViewModel(Application application) {
        super(application);
    }

    /**
     * content and concat go into the body under exactly those keys. A null response body counts as
     * a failure with a fixed message. An empty or null server message is replaced by a default
     * text, so the failure value is never empty.
     */
    public void postQuestion(String content, String concat) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("concat", concat);
        RetrofitManager.getInstance().<String>json("https://api.service.example/user/complaint"
                , JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            postValue(FLAG_POST_SUCC, data);
                        } else {
                            postValue(FLAG_POST_FAIL, "获取失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int result, String errorMsg) {
                        postValue(FLAG_POST_FAIL, TextUtils.isEmpty(errorMsg) ? "获取数据失败，请稍后重试" : errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        endLoading();
                    }
                });
    }
}
