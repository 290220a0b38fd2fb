/*
 * Submits account-deletion and deletion-cancel requests and reads the current deletion status,
 * reporting each result to observers through postValue under its own success/fail flag pair.
 * Deletion and restore send a JSON body through RetrofitManager.json and show loading for the
 * call, while the status check is a plain GET. Because it extends MyViewModel, it also carries the
 * user-info and customer-service requests, their flags and the preferences helper.
 */
package cn.drarivo.qianhui.ui.my.delete;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.ui.my.MyViewModel;

import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class DeleteAccountViewModel extends MyViewModel{

    public static final int FLAG_POST_DELETE_SUCC=1031;
    public static final int FLAG_POST_DELETE_FAIL=1032;
    public static final int FLAG_POST_RESTORE_SUCC=1033;
    public static final int FLAG_POST_RESTORE_FAIL=1034;
    public static final int FLAG_GET_LOGOFF_STATUS_SUCC=1037;
    public static final int FLAG_GET_LOGOFF_STATUS_FAIL=1038;

    public DeleteAccountViewModel(Application application) {
        super(application);
    }

    /**
     * 提交删除账号申请
     */
    public void delete(){
        showLoading();
        // No fields are sent; the empty map is still serialised with JsonUtil.toJson and passed as
        // the request body.
        HashMap<String,Object> params =new HashMap<>();
        RetrofitManager.getInstance().json("https://api.service.example/user/log_off", JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    // Any non-null response counts as an accepted request; its content is not
                    // inspected here.
                    postValue(FLAG_POST_DELETE_SUCC,o);
                }else {
                    postValue(FLAG_POST_DELETE_FAIL,"请求失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                // TextUtils.isEmpty treats null and "" alike, so either is replaced by a fixed
                // prompt and the fail value is always a non-empty string.
                postValue(FLAG_POST_DELETE_FAIL, TextUtils.isEmpty(errorMsg)?"请求数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * 提交恢复账号申请
     */
    public void restore(){
        showLoading();
        HashMap<String,Object> params =new HashMap<>();
        // Uses the same empty JSON body as delete; only the endpoint and the result flags differ.
        RetrofitManager.getInstance().json("https://api.service.example/user/log_off_cancel", JsonUtil.toJson(params), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    postValue(FLAG_POST_RESTORE_SUCC,o);
                }else {
                    postValue(FLAG_POST_RESTORE_FAIL,"请求失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                postValue(FLAG_POST_RESTORE_FAIL, TextUtils.isEmpty(errorMsg)?"请求数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * 注销状态
     */
    public void getLogOffStatus(){
        // No showLoading call precedes this status query, though onFinally still calls endLoading.
        Map<String, Object> params = new HashMap<>();
        RetrofitManager.getInstance().get("https://api.service.example/user/get_log_off_status",params, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object o) {
                if (o!=null){
                    // The raw status payload is forwarded as-is; interpreting it is left to the
                    // observer.
                    postValue(FLAG_GET_LOGOFF_STATUS_SUCC,o);
                }else {
                    postValue(FLAG_GET_LOGOFF_STATUS_FAIL,"获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int error, String errorMsg) {
                postValue(FLAG_GET_LOGOFF_STATUS_FAIL, TextUtils.isEmpty(errorMsg)?"获取数据失败，请稍后重试":errorMsg);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }
}
