/*
 * Each request builds a parameter map and sends it through the shared RetrofitManager, using an
 * observer registered in mDisposables. Paging and refresh call the same image history endpoint and
 * differ only in the lastIndex sent and the flags set. Deletion reports back through its own flag
 * pair. Batch download reports success only through an EventBus event, not a flag. Every request
 * ends loading in onFinally.
 */
package cn.drarivo.qianhui.ui.history;

import android.app.Application;
import android.text.TextUtils;

import cn.drarivo.qianhui.api.DUrl;

import cn.drarivo.qianhui.api.EventFlag;
import com.lx.common.base.BaseModel;
import com.lx.common.module.EventCommon;
import com.lx.common.module.ResultCom;
import com.lx.common.net.BaseComObserver;
import com.lx.common.net.RetrofitManager;
import com.lx.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged history, refresh, delete and batch download for image tasks. Results reach observers
 * through setValue under the FLAG_ codes below: the answers arrive on the main thread, and
 * postValue would drop all but the last of answers that land together (a page and a refresh).
 */
public class PicHistoryViewModel extends BaseModel {
    public static final int FLAG_GET_LIST_SUCC = 1021;//翻页获取列表成功
    public static final int FLAG_GET_LIST_FAIL = 1022;//翻页获取列表失败
    public static final int FLAG_DELETE_SUCC = 1023;//删除成功
    public static final int FLAG_DELETE_FAIL = 1026;//删除失败
    public static final int FLAG_REFRESH_LIST_SUCC = 1024;//刷新列表成功
    public static final int FLAG_REFRESH_LIST_FAIL = 1025;//刷新列表失败;

    public PicHistoryViewModel(Application application) {
        super(application);

    }

    /**
     * 获取翻页历史列表
     */
    public void getList(long lastId) {
        Map<String, Object> map = new HashMap<>();
        // The caller's lastId is sent as lastIndex, while refreshList sends 0.
        map.put("lastIndex", lastId);
        RetrofitManager.getInstance().get(DUrl.AI_IMAGE_GET_HISTORY, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object bean) {
                // A null body is routed to the fail flag with a fixed message.
                if (bean != null) {
                    setValue(FLAG_GET_LIST_SUCC, bean);
                } else {
                    setValue(FLAG_GET_LIST_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                // A null or empty error text is replaced by a fixed message.
                setValue(FLAG_GET_LIST_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * 刷新
     */
    public void refreshList() {
        Map<String, Object> map = new HashMap<>();
        // With 0 as lastIndex the answer is reported under the REFRESH flags, so the observer can
        // tell it from a next page.
        map.put("lastIndex", 0);
        RetrofitManager.getInstance().get(DUrl.AI_IMAGE_GET_HISTORY, map, new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    setValue(FLAG_REFRESH_LIST_SUCC, bean);
                } else {
                    setValue(FLAG_REFRESH_LIST_FAIL, "获取失败,请稍后重试");
                }
            }

            @Override
            public void onFail(int code, String error) {
                setValue(FLAG_REFRESH_LIST_FAIL, TextUtils.isEmpty(error) ? "获取数据失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });
    }

    /**
     * 任务删除
     */
    public void deleteTasks(String[] taskIds, boolean deleteAll) {
        // Loading is shown for delete and download, but the list calls only end it.
        showLoading();
        Map map = new HashMap();
        // The ids go out under the key "taskIds", beside the deleteAll switch, in one JSON body.
        map.put("taskIds", taskIds);
        map.put("deleteAll", deleteAll);
        RetrofitManager.getInstance().json(DUrl.AI_IMAGE_POST_DELETE, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object bean) {
                // Success returns the caller's taskIds array, not the server body, so the observer
                // knows which items to drop.
                setValue(FLAG_DELETE_SUCC, taskIds);

            }

            @Override
            public void onFail(int code, String error) {
                setValue(FLAG_DELETE_FAIL, TextUtils.isEmpty(error) ? "删除失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });

    }

    /**
     * 批量下载
     */
    public void DownLoadTasks(String[] taskIds) {
        showLoading();
        Map map = new HashMap();
        map.put("taskIds", taskIds);
        // The JSON body holds only the id list.
        RetrofitManager.getInstance().json(DUrl.AI_IMAGE_GET_DOWNLOADS, JsonUtil.toJson(map), new BaseComObserver<String>(mDisposables, new ResultCom()) {
            @Override
            public void onSuccess(Object bean) {
                try {
                    // The body's string form goes out as a sticky event, so a subscriber that
                    // registers later still receives the last one. No flag is set on success.
                    EventBus.getDefault().postSticky(new EventCommon(EventFlag.MainDownLoad, bean.toString()));
                } catch (Exception e) {
                    // A null body throws on toString and lands here. Download failures share
                    // FLAG_DELETE_FAIL with deletes, so the observer can tell them apart only by
                    // the message.
                    setValue(FLAG_DELETE_FAIL, "下载地址解析失败，请稍后重试");
                }

            }

            @Override
            public void onFail(int code, String error) {
                // This also uses the delete failure flag, with its own fallback text when error is
                // empty.
                setValue(FLAG_DELETE_FAIL, TextUtils.isEmpty(error) ? "获取下载地址失败，请稍后重试" : error);
            }

            @Override
            public void onFinally() {
                endLoading();
            }
        });

    }
}
