/*
 * Fetches the details of one image task by its uuid and reports the outcome to observers through
 * postValue, tagged with FLAG_GET_INFO_SUCC or FLAG_GET_INFO_FAIL. The request is asynchronous, so
 * callers call getInfo and then watch for one of these two flags. Any non-null payload counts as
 * success.
 */
package cn.drarivo.qianhui.ui.pic.info;

import android.app.Application;
import android.text.TextUtils;

import com.lx.common.base.BaseModel;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.PerferencesUtil;

import java.util.HashMap;

public class PicInfoModel extends BaseModel {
    public static final int FLAG_GET_INFO_SUCC = 1061;
    public static final int FLAG_GET_INFO_FAIL = 1062;
    /**
     * Built while the object is being constructed, so it uses whatever mContext BaseModel holds at
     * that point.
     */
    PerferencesUtil perferencesUtil = PerferencesUtil.getinstance(mContext);


    public PicInfoModel(Application application) {
        super(application);
    }


    //获取任务详情
    public void getInfo(String task_uuid) {
        // Sent empty: the task uuid goes into the URL path, not into the query parameters.
        HashMap<String, Object> objectMap = new HashMap<>();
        RetrofitManager.getInstance().get("https://api.service.example/ai_image/task/" + task_uuid, objectMap, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    postValue(FLAG_GET_INFO_SUCC, data);
                } else {
                    postValue(FLAG_GET_INFO_FAIL, "获取失败,请稍后重试");
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // An empty or null server message is replaced by a generic retry message, so
                // observers always get displayable text.
                postValue(FLAG_GET_INFO_FAIL, TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            }

            @Override
            public void onFinally() {
                // Loading is ended here instead of in onSuccess or onFail. This method never
                // starts it, so it ends loading begun elsewhere.
                endLoading();
            }
        });
    }

}
