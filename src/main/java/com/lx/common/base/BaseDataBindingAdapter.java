/*
 * Lets BaseQuickAdapter rows use data binding. getItemView inflates each row through
 * DataBindingUtil and stores the binding as a tag on the row root, and BaseBindingViewHolder reads
 * it back. convert binds the item to mVariableId and, where configured, binds a shared extra
 * object and the row position. It also registers child click and long-click ids, then flushes the
 * bindings at once. The constructors only choose which optional fields are set, and convert skips
 * those left null.
 */
package com.lx.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 自定义databinding的adapter
 */
public class BaseDataBindingAdapter<T> extends BaseQuickAdapter<T, BaseDataBindingAdapter.BaseBindingViewHolder> {
    /**
     * Binding variable id that receives each row's item.
     */
    private int mVariableId;
    /**
     * mPId and mPObj give one variable id and value bound identically on every row; both must be
     * non-null to be applied.
     */
    private Integer mPId;
    private Object mPObj;
    /**
     * Variable id that receives the row's adapter position.
     */
    private Integer mPositionId;

    /**
     * Child view ids handed to the holder for item-child click and long-click callbacks.
     */
    private int[] mOnClick;
    private int[] mOnLongClick;

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, Integer pId, Object pObj) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mPId = pId;
        this.mPObj = pObj;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, int[] onClick) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mOnClick = onClick;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, int[] onClick, int[] onLongClick) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mOnClick = onClick;
        this.mOnLongClick = onLongClick;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, Integer pId, Object pObj, int[] onclick) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mPId = pId;
        this.mPObj = pObj;
        this.mOnLongClick = onclick;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, Integer pId, Object pObj, Integer pPositionId) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mPId = pId;
        this.mPObj = pObj;
        this.mPositionId = pPositionId;
    }

    public BaseDataBindingAdapter(int layoutResId, int mVariableId, List<T> data, Integer pId, Object pObj, Integer pPositionId, int[] onclick) {
        super(layoutResId, data);
        this.mVariableId = mVariableId;
        this.mPId = pId;
        this.mPObj = pObj;
        this.mPositionId = pPositionId;
        this.mOnLongClick = onclick;
    }

    @Override
    protected void convert(BaseBindingViewHolder baseBindingViewHolder, T data) {
        ViewDataBinding viewDataBinding = baseBindingViewHolder.getBinding();
        viewDataBinding.setVariable(mVariableId, data);
        if (mPId != null && mPObj != null) {
            viewDataBinding.setVariable(mPId, mPObj);
        }
        if (mPositionId != null) {
            // This is the RecyclerView position, so with header views it is offset from the item's
            // index in the data list.
            viewDataBinding.setVariable(mPositionId, baseBindingViewHolder.getAdapterPosition());
        }
        if (mOnClick != null && mOnClick.length > 0)
            baseBindingViewHolder.addOnClickListener(mOnClick);
        if (mOnLongClick != null && mOnLongClick.length > 0)
            baseBindingViewHolder.addOnLongClickListener(mOnLongClick);
        // Applies the new values immediately rather than on the next frame, so a recycled row does
        // not briefly show its previous item.
        baseBindingViewHolder.getBinding().executePendingBindings();

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        ViewDataBinding binding = DataBindingUtil
                .inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil.inflate returns null for a layout without a data-binding root, so such
        // rows fall back to plain inflation.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // The tag key is the library's own id, the same one getBinding reads.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);

        return view;
    }

    public static class BaseBindingViewHolder extends BaseViewHolder {

        public BaseBindingViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
