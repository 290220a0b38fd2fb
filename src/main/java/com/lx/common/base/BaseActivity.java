/*
 * Gives every screen a shared startup order: apply the theme, inflate the data-binding layout, let
 * the subclass set itself up, register for EventBus, then observe the view model's two LiveData
 * streams and route each result to setView. The view model exists only if the subclass calls
 * VMProviders inside initParams, because initData runs right after it and returns at once when
 * mViewModel is still null. A DefaultStateView swaps the content area between content, empty,
 * loading and network-error states once initStateView has given it a root. Resume and pause are
 * also reported to Umeng analytics.
 */
package com.lx.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.lx.common.R;
import com.lx.common.module.EventCommon;
import com.lx.common.module.LifeObserverT;
import com.lx.common.utils.AppStatusManager;
import com.lx.common.utils.LogUtils;
import com.lx.common.view.dialog.CommonDialog;
import com.lx.common.view.stateviewzb.DefaultStateView;
import com.lx.common.view.stateviewzb.StateCodes;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<M extends BaseModel, T extends ViewDataBinding> extends AppCompatActivity {
    public DefaultStateView mStateView;
    public T mBinding;
    public M mViewModel;
    protected Context mContext;

    /**
     * Layout resource that initBinding inflates as the activity's content view.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after binding and before the observers are attached, so this is where VMProviders must
     * be called for initData to find a view model.
     */
    protected abstract void initParams();

    /**
     * Overridable; a subclass that does not use DataBindingUtil here leaves mBinding null.
     */
    protected void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    /**
     * The isRegistered check stops a second register call from throwing if a subclass already
     * registered this activity.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.start(this);
        // The theme is set before initBinding inflates the layout, so the inflated views pick up
        // the style from getStyleId.
        int themeId = getStyleId();
        setTheme(themeId);
        mContext = this;
        initBinding();
        initParams();
        initEventBus();
        initData();
    }

    protected int getStyleId() {
        return R.style.BaseAPPTheme;
    }

    /**
     * 初始化MVVM所需的VM  如果要覆写,可以在开头就调用super.
     *
     * @param vmClass
     */
    @SuppressWarnings("unchecked")
    protected void VMProviders(Class<M> vmClass) {
        if (vmClass == null) {
            return;
        }
        // ViewModelProviders scopes the instance to this activity, so it is the same object across
        // configuration changes; setContext then hands it the current activity.
        mViewModel = ViewModelProviders.of(this).get(vmClass);
        mViewModel.setContext(this);
    }

    @Override
    protected synchronized void onDestroy() {
        // The view model is torn down before super.onDestroy, and the EventBus registration is
        // dropped afterwards, so no event reaches a destroyed screen.
        if (mViewModel != null) {
            mViewModel.onDestroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned, not here.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }


    public void startLoading(String message) {
        if (mViewModel != null) {
            mViewModel.startLoading(message);
        }
    }

    public void endLoading() {

        if (mViewModel != null) {
            mViewModel.endLoading();
        }
    }

    @Subscribe
    public void onEventMainThread(EventCommon flag) {
        // Every activity built on this base receives the same event, so a flag of 111 finishes all
        // of them that are still registered.
        Log.e("TAGTAGTAG", "onEventMainThread" + flag.flag);
        if (flag.flag == 111) {
            finish();
        }
    }

    /**
     * Must be called before any show method below; until then mStateView is null and those calls
     * throw.
     */
    public void initStateView(ViewGroup view) {
        mStateView = new DefaultStateView(this);
        mStateView.setRootView(view);
    }

    public void showContent() {
        mStateView.showContent();
    }

    public void showEmpty(int message) {
        mStateView.showDataEmpty(message);
    }

    public void showEmpty() {
        showEmpty("啊哦，这里还没有数据哦");
    }

    public void showEmpty(String message) {
        showEmpty(message, R.drawable.no_data);
    }

    public void setEmpty(String message) {
        showEmpty(message, R.drawable.no_data);
    }

    /**
     * The empty state is shown first, then its view is looked up and given the image and text; any
     * failure in that lookup is swallowed, so the default empty layout still shows.
     */
    public void showEmpty(String message, int imageId) {

        mStateView.showDataEmpty();
        try {
            View emptyView = getStateViewByCode(StateCodes.DATA_EMPTY);
            TextView mTvData = emptyView.findViewById(R.id.tv_view_no_data);
            ImageView mIvData = emptyView.findViewById(R.id.iv_no_data);
            mIvData.setBackgroundResource(imageId);
            mTvData.setText(message);
        } catch (Exception e) {
        }
    }

    public void showNetError() {
        mStateView.shownNetError();
    }

    public void showLoading() {
        mStateView.showLoading();
    }

    public void showLoading(String message) {
        // The text is set before the state switch; if the loading view cannot be found, the error
        // is only logged and the default loading view still appears.
        try {
            View loadingView = getStateViewByCode(StateCodes.LOADING);
            TextView mTvData = loadingView.findViewById(R.id.loading_text);
            mTvData.setText(message);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        mStateView.showLoading();
    }

    public void showLoading(int id) {
        mStateView.showLoading(id);
    }

    public View getStateViewByCode(StateCodes code) {

        return mStateView.getStateViewByCode(code);
    }

    private void initData() {
        if (mViewModel == null) {
            return;
        }
        // Results from this stream are removed from the view model before dispatch; both streams
        // expect a map whose "type" entry is an Integer, and a missing entry throws
        // NullPointerException on unboxing.
        mViewModel.getModelDataMore().observe(this, new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                mViewModel.remove(data);
                int type = (int) data.get("type");
                setView(type, data.get("data"));
            }
        });
        mViewModel.getModelData().observe(this, new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                int type = (int) data.get("type");
                setView(type, data.get("data"));
            }
        });
    }

    /**
     * Empty hook that subclasses override to handle each (type, data) result from either stream.
     */
    public void setView(int type, Object data) {

    }

    public void showMessage(String message) {
        new CommonDialog.Builder(mContext).setTitle("温馨提示").setMessage(message).setDismissAfterClickBtn(
                true).setCancelable(false).onlyShowOk().create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
