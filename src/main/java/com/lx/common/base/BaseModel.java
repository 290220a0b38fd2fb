/*
 * Base ViewModel that gives screens shared UI helpers and two LiveData channels, each carrying a
 * map with an int "type" and a "data" value. Loading and message dialogs are built from mContext,
 * so setContext must run before them. The content, empty and error page helpers go through
 * mStateView, which initStateView must create first. modelData carries only the newest map, while
 * modelDataMore works as a queue over mapList: postValueMore appends and publishes only the head,
 * and the observer calls remove with the map it handled to publish the next one.
 */
package com.lx.common.base;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lx.common.R;
import com.lx.common.utils.LogUtils;
import com.lx.common.view.CommonLoadDialog;
import com.lx.common.view.dialog.CommonDialog;
import com.lx.common.view.stateviewzb.DefaultStateView;
import com.lx.common.view.stateviewzb.StateCodes;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description ViewModel基类
 */
public class BaseModel extends AndroidViewModel {

    /**
     * Subscriptions added here are released in onCleared.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    public Context mContext;
    /**
     * Pending maps for modelDataMore; index 0 is the one currently published and waiting for
     * remove.
     */
    public List<Map<String, Object>> mapList = new ArrayList<>();
    /**
     * 缺省页管理
     */
    public DefaultStateView mStateView;


    public BaseModel(Application application) {
        super(application);

    }

    public void setContext(Context _context) {
        this.mContext = _context;
    }

    /**
     * 开启网络加载框
     */
    public void startLoading() {
        try {
            // Cancelable, with no message; any exception from building or showing the dialog is
            // swallowed, so a failure just means no indicator appears.
            CommonLoadDialog.Companion.create(mContext, true, null).showLoading();
        } catch (Exception ignored) {

        }
    }


    /**
     * 开启网络加载框
     */
    public void startLoading(String msg) {
        try {
            CommonLoadDialog.Companion.create(mContext, true, msg).showLoading();
        } catch (Exception ignored) {

        }
    }

    /**
     * 开启网络加载框
     */
    public void startLoading(Boolean cancel) {
        try {
            // cancel decides whether the user can dismiss the dialog.
            CommonLoadDialog.Companion.create(mContext, cancel, null).showLoading();
        } catch (Exception ignored) {

        }
    }


    /**
     * 关闭网络加载框
     */
    public void endLoading() {
        try {
            // Only the dialog held by CommonLoadDialog's companion is hidden; when there is none
            // this does nothing.
            if (CommonLoadDialog.Companion.getLoadDialog() != null) {
                CommonLoadDialog.Companion.getLoadDialog().hideLoading();
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * 取消网络加载框
     */
    public void onDestroy() {
        endLoading();
    }

    public void showMessage(String msg) {
        // Not cancelable, with a single OK button that closes it and no callback.
        new CommonDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setCancelable(false)
                .setDismissAfterClickBtn(true)
                .onlyShowOk() // 显示单个按钮
                .create().show();
    }

    /**
     * 带按钮点击的弹框提示
     */
    public void showMessage(String msg, DialogInterface.OnClickListener confirmCB) {
        new CommonDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setDismissAfterClickBtn(true)
                .setCallBack((dialog, which) -> {
                    if (confirmCB == null) {
                        return;
                    }
                    // Only the button reported as 1 reaches confirmCB, passed on as
                    // DialogInterface.BUTTON_POSITIVE. Other buttons and a null confirmCB do
                    // nothing.
                    if (which == 1) { // 点击确定按钮
                        confirmCB.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                })
                .create().show();
    }


    protected void onCleared() {
        super.onCleared();
        // clear() disposes every tracked subscription but leaves the container usable for new
        // ones.
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    public synchronized void postValueMore(int type, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("data", o);
        mapList.add(map);
        // A later entry waits because the head is still with the observer. Example: posting A
        // gives [A] and publishes A; posting B gives [A, B] and returns here; remove(A) leaves [B]
        // and publishes B.
        if (mapList.size() > 1) {
            return;
        }
        modelDataMore.postValue(mapList.get(0));
    }

    private final MutableLiveData<Map<String, Object>> modelDataMore = new MutableLiveData<>();

    public MutableLiveData<Map<String, Object>> getModelDataMore() {
        return modelDataMore;
    }

    /**
     * Removes the first equal map, then publishes the new head if one is left. A map that is not
     * in the list changes nothing, but the same head is published again.
     */
    public synchronized void remove(Map<String, Object> map) {
        mapList.remove(map);
        if (mapList.size() == 0) return;
        modelDataMore.postValue(mapList.get(0));
    }

    private final MutableLiveData<Map<String, Object>> modelData = new MutableLiveData<>();

    public MutableLiveData<Map<String, Object>> getModelData() {
        return modelData;
    }

    public void postValue(int type, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("data", o);
        // postValue can be called from any thread and delivers on the main thread; several calls
        // before delivery collapse into the last map.
        modelData.postValue(map);
    }

    public void setValue(int type, Object o) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("data", o);
        // setValue delivers at once and must be called on the main thread.
        modelData.setValue(map);
    }

    /**
     * 初始化缺省页管理
     *
     * @param _view 根布局
     */
    public void initStateView(FrameLayout _view) {
        // Uses mContext, so setContext must already have run; any earlier state view is replaced.
        mStateView = new DefaultStateView(mContext);
        mStateView.setRootView(_view);
    }

    /**
     * 初始化缺省页管理
     *
     * @param _view 根布局
     */
    public void initStateView(LinearLayout _view) {
        mStateView = new DefaultStateView(mContext);
        mStateView.setRootView(_view);
    }


    /**
     * 显示内容
     */
    public void showContent() {
        // Like the other page helpers, this needs initStateView to have run first; otherwise
        // mStateView is null.
        mStateView.showContent();
    }

    /**
     * 显示空页面
     */
    public void showEmpty() {
        mStateView.showDataEmpty();
    }

    public void setEmpty(String string) {
        // The empty page is shown before its text view is looked up; if the lookup fails, the
        // error is logged and the default text stays.
        showEmpty();
        try {
            TextView tv = getStateViewByCode(StateCodes.DATA_EMPTY).findViewById(R.id.tv_view_no_data);
            tv.setText(string);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    /**
     * 通过code获取view
     */
    public View getStateViewByCode(StateCodes code) {
        return mStateView.getStateViewByCode(code);
    }

    /**
     * 显示网络错误
     */
    public void showNetError() {
        mStateView.shownNetError();
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Shows the loading dialog, not a state page.
        startLoading();
    }

    public void showLoading(String msg) {
        startLoading(msg);
    }

}
