/*
 * Base for the app's fragments. onCreateView runs initBinding, then the subclass's initParams,
 * then initData and EventBus registration, and returns mView. initData only wires observers if
 * mViewModel already exists, so a subclass must call VMProviders inside initParams. ViewModel
 * results arrive as maps with "type" and "data" entries and are routed to setView, which
 * subclasses override. The state-view helpers all go through mStateView, which initStateView or a
 * subclass must create first. Resume and pause are reported to MobclickAgent.
 */
package com.lx.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.Fragment;

import com.lx.common.R;
import com.lx.common.module.LifeObserverT;
import com.lx.common.utils.LogUtils;
import com.lx.common.view.stateviewzb.DefaultStateView;
import com.lx.common.view.stateviewzb.StateCodes;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 项目中用到的所有Fragment的基类
 */
public abstract class BaseFragment<M extends BaseModel, T extends ViewDataBinding> extends Fragment {
    public View mView;
    public M mViewModel;
    public T mBinding;
    public Context mContext;

    ProgressDialog dialog;

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        // Host activity kept for ViewModel, state view and analytics calls; it is set before
        // onCreateView.
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist for initParams, and initParams must create the
        // ViewModel before initData looks for it.
        initBinding(inflater, container);
        initParams();
        initData();
        initEventBus();
        return mView;
    }


    protected void initBinding(LayoutInflater inflater,
                               ViewGroup container) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mBinding = DataBindingUtil.bind(mView);
    }

    /**
     * 初始化相关的数据
     */
    protected abstract void initParams();


    private void initEventBus() {
        // EventBus throws if the same subscriber registers twice, so the check covers a view
        // recreated on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering with the view means events reach the fragment only while its view exists,
        // matching registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mViewModel != null) mViewModel.onDestroy();
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(Object object) {

    }

    /**
     * 添加vm
     *
     * @param clz
     */
    protected void VMProviders(Class<M> clz) {
        if (clz == null) return;
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes.
        mViewModel = ViewModelProviders.of(this).get(clz);
        mViewModel.setContext(mContext);
    }


    /**
     * Find the corresponding view through {@link #mView the parent ViewGroup}
     * {@link View#findViewById(int)}
     *
     * @param id R.id.xxxx
     */
    protected <T extends View> T $(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller, and an
        // absent id yields null.
        return (T) mView.findViewById(id);
    }

    /**
     * 设置获取数据后的viewdata数据
     *
     * @param type
     * @param data
     */
    public void setView(int type, Object data) {

    }


    public void startLoading(String msg) {
        // Delegates to the ViewModel, so with no ViewModel nothing is shown.
        if (mViewModel != null)
            mViewModel.startLoading(msg);
    }


    public void endLoading() {
        if (mViewModel != null)
            mViewModel.endLoading();
    }


    private void initData() {
        if (mViewModel == null) {
            return;
        }
        // Both observers use the view lifecycle owner, so they stop with the view and are added
        // again on the next onCreateView. Maps from getModelDataMore are first passed to
        // mViewModel.remove; getModelData maps are only read.
        mViewModel.getModelDataMore().observe(getViewLifecycleOwner(), new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                mViewModel.remove(stringObjectMap);
                // The cast and unboxing mean a map without a "type" entry throws
                // NullPointerException here.
                setView((Integer) stringObjectMap.get("type"),
                        stringObjectMap.get("data"));
            }
        });
        mViewModel.getModelData().observe(getViewLifecycleOwner(), new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                setView((Integer) stringObjectMap.get("type"),
                        stringObjectMap.get("data"));
            }
        });
    }

    /**
     * 设置布局
     *
     * @return 返回布局的id
     */
    protected abstract int getLayoutId();


    public DefaultStateView mStateView;

    public void initStateView(FrameLayout fl) {
        mStateView = new DefaultStateView(getContext());
        mStateView.setRootView(fl);
    }

    public void showContent() {
        // These helpers dereference mStateView directly and need it created beforehand.
        mStateView.showContent();
    }

    public void showEmpty() {
        mStateView.showDataEmpty();
    }

    public void setEmpty(String msg) {
        showEmpty();
        // Any failure, such as the empty view lacking tv_view_no_data, is logged rather than
        // thrown, so the empty state still shows with its default text.
        try {
            TextView textView = getStateViewByCode(StateCodes.DATA_EMPTY).findViewById(R.id.tv_view_no_data);
            textView.setText(msg);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    public View getStateViewByCode(StateCodes policyNotFound) {
        return mStateView.getStateViewByCode(policyNotFound);
    }

    public void showNetError() {
        mStateView.shownNetError();
    }

    public void showLoading() {
        mStateView.showLoading();
    }

    public void showLoading(int type) {
        mStateView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page session, which onPause closes.
        MobclickAgent.onResume(mContext);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);

    }
}
