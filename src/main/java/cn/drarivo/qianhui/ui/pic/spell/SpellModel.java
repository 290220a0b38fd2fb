/*
 * Fetches the spell tag groups and reports them to observers through postValue, tagged with
 * FLAG_GET_WORDS_SUCC or FLAG_GET_WORDS_FAIL. A loading indicator is shown before the request and
 * cleared in onFinally. SpellListActivity calls getWords and parses the payload in its setView.
 */
package cn.drarivo.qianhui.ui.pic.spell;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;

public class SpellModel extends BaseModel {
    public static final int FLAG_GET_WORDS_SUCC = 1001;
    public static final int FLAG_GET_WORDS_FAIL = 1002;
    /**
     * Built during construction, using the mContext that BaseModel holds at that point.
     */
    PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(mContext);


    public SpellModel(Application application) {
        super(application);
    }


    //获取标签列表
    public void getWords() {
        // No query parameters are needed; the endpoint returns the whole tag set.
        HashMap<String, Object> objectMap = new HashMap<>();
        // Started before the request is sent, so the indicator covers the full round trip.
        startLoading("正在获取咒语...");
        RetrofitManager.getInstance().get("https://api.service.example/ai_image/generate_prompt", objectMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object data) {
                // Any non-null payload is forwarded unparsed; a null payload becomes a failure
                // with a retry message.
                if (data != null) {
                    postValue(FLAG_GET_WORDS_SUCC, data);
                } else {
                    postValue(FLAG_GET_WORDS_FAIL, "获取失败,请稍后重试");
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // An empty or null server message falls back to a generic retry prompt.
                postValue(FLAG_GET_WORDS_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                // Loading is ended in this single place, not separately in onSuccess and onFail.
                endLoading();
            }
        });
    }

}
