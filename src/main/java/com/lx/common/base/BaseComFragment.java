/*
 * Fragment version of the top-bar wrapper. initBinding inflates the shared top layout as mView and
 * binds it to mBaseBinding. It then adds the page layout to its content container, binds mBinding
 * to that inner view and creates the state view over the base layout's frame. Because the base
 * onCreateView returns mView, the fragment's root is the wrapper, not the page layout.
 */
package com.lx.common.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lx.common.R;
import com.lx.common.databinding.ComTopFragmentLayoutBinding;
import com.lx.common.view.stateviewzb.DefaultStateView;

/**
 * 带顶部布局的Fragment基类
 */
public abstract class BaseComFragment<M extends BaseModel, T extends ViewDataBinding> extends BaseFragment<M, T> {
    public ComTopFragmentLayoutBinding mBaseBinding;

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void initBinding(LayoutInflater inflater,
                               ViewGroup container) {
        mView = inflater.inflate(R.layout.com_top_fragment_layout, container, false);
        mBaseBinding = DataBindingUtil.bind(mView);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), null, false);
        // Passing container with attach false lets the page root get layout params without being
        // attached to the fragment's container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mBaseBinding.contentContainer.addView(view);
        mBinding = DataBindingUtil.bind(view);
        // Needs mContext, which onAttach sets before onCreateView runs.
        initStateView();
    }

    public void initStateView() {
        mStateView = new DefaultStateView(mContext);
        mStateView.setRootView(mBaseBinding.fl);
    }


}
