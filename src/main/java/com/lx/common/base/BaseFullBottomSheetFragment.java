/*
 * Bottom-sheet dialog base that opens expanded at nearly full screen height. Its onCreateView
 * follows the same sequence as the other bases: binding, initParams, ViewModel observation and
 * EventBus registration. onCreateDialog supplies a themed BottomSheetDialog. The first onStart
 * sizes the sheet container to display height minus topOffset, expands it and keeps its behavior
 * for getBehavior. mIsCreate limits that sizing to once per instance, so setTopOffset only takes
 * effect if called before the first onStart.
 */
package com.lx.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lx.common.R;
import com.lx.common.module.LifeObserverT;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFullBottomSheetFragment<M extends BaseModel, T extends ViewDataBinding> extends BottomSheetDialogFragment {
    public View mView;
    public M mViewModel;
    public T mBinding;
    public Context mContext;
    /**
     * Pixels subtracted from the display height; for example, a 2340-pixel-tall display with
     * topOffset 200 gives a 2140-pixel sheet.
     */
    private int topOffset = 0;//距离顶部的offset=0就不用说了,正常上滑到接近屏幕顶部
    /**
     * True until the first onStart, so reopening or resuming does not resize or re-expand the
     * sheet.
     */
    private boolean mIsCreate = true;

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mBinding = DataBindingUtil.bind(mView);
        initParams();
        initData();
        initEventBus();
        return mView;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both branches give a BottomSheetDialog, which onStart relies on when it casts
        // getDialog().
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);
        else
            return new BottomSheetDialog(getContext(), R.style.BaseBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsCreate) {
            // Keeps the soft keyboard hidden when the sheet first appears.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Looks up the Material library's sheet container inside the dialog.
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).
                    getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                lp.height = getHeight();
                behavior = BottomSheetBehavior.from(bottomSheet);
                // Expanding directly stops the sheet resting at its peek height, which would hide
                // the lower part of the tall layout.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        mIsCreate = false;
    }


    private int getHeight() {
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);
                return point.y - getTopOffset();
            }
        }
        // Fallback height when there is no context or window manager.
        return 1920;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Stays null until the first onStart finds the sheet container.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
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
        // Unregisters with the view, pairing with registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (mViewModel != null) mViewModel.onDestroy();
        super.onDestroy();
    }

    /**
     * Keeps EventBus registration valid for subclasses that declare no subscriber of their own.
     */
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
    }


    /**
     * Find the corresponding view through {@link #mView the parent ViewGroup}
     * {@link View#findViewById(int)}
     *
     * @param id R.id.xxxx
     */
    protected <T extends View> T $(int id) {
        // Unchecked cast; the caller gets ClassCastException on a wrong type and null for an
        // absent id.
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


    protected abstract int getLayoutId();

    private void initData() {
        if (mViewModel == null) {
            return;
        }
        // The fragment is the owner, so the observer lives until onDestroy rather than
        // onDestroyView.
        mViewModel.getModelData().observe(this, new LifeObserverT<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                setView((Integer) stringObjectMap.get("type"),
                        stringObjectMap.get("data"));
            }
        });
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
