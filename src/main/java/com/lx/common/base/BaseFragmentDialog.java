/*
 * Full-screen DialogFragment base with the same setup sequence as BaseFragment. onCreate applies a
 * full-screen style, and onCreateView removes the title, sets the window animation, then binds
 * getLayoutId as the root. After that it runs initParams, initData and EventBus registration.
 * Unlike the fragment base, loading uses its own ProgressDialog instead of the ViewModel. Only
 * getModelData is observed, with the fragment itself as owner.
 */
package com.lx.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.DialogFragment;

import com.lx.common.R;
import com.lx.common.module.LifeObserverT;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 项目中用到的全屏DialogFragment的基类
 */
public abstract class BaseFragmentDialog<M extends BaseModel, T extends ViewDataBinding> extends DialogFragment {
    public View mView;
    public M mViewModel;
    public T mBinding;
    public Context mContext;
    ProgressDialog dialog;

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, since DialogFragment builds it before asking
        // for the content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getAnimatId can be overridden to change the enter and exit animation.
        getDialog().getWindow().setWindowAnimations(getAnimatId());
        mView = inflater.inflate(getLayoutId(), container, false);
        mBinding = DataBindingUtil.bind(mView);
        // Subclasses create the ViewModel in initParams so that initData finds it.
        initParams();
        initData();
        initEventBus();
        return mView;
    }

    /**
     * 初始化相关的数据
     */
    protected abstract void initParams();


    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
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
        // The ProgressDialog is created once and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
        }
        if (msg != null) {
            // A null msg keeps the previous title, while an empty string falls back to the default
            // loading text.
            dialog.setTitle(TextUtils.isEmpty(msg) ? "正在加载中..." : msg);
        }
        // The loading dialog can't be dismissed by back or outside touches; only endLoading closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        dialog.show();
    }

    public void endLoading() {
        // Does nothing if loading was never started or the dialog is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected int getAnimatId() {
        return R.style.animate_dialog_common;
    }

    protected abstract int getLayoutId();

    private void initData() {
        if (mViewModel == null) {
            return;
        }
        // The owner is the fragment, not its view, so this observer stays active until onDestroy.
        mViewModel.getModelData().observe(this, new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                // A map without a "type" entry fails on unboxing here.
                setView((Integer) stringObjectMap.get("type"),
                        stringObjectMap.get("data"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);

    }

}
