/*
 * Binds the views of a layout whose root is a LinearLayout to the fields declared by
 * FragmentVideoHistoryBinding. A static table gives eleven view ids the slots 1 to 11. The public
 * constructor has mapBindings fill a twelve-slot array from the view tree, and the private
 * constructor casts each slot into a superclass field. Nothing else is bound, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings only clears that flag.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentVideoHistoryBindingImpl extends FragmentVideoHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the bindings array and must match the index the private
        // constructor reads. For example, btn_bottom_layout goes to slot 9, which becomes the
        // first view argument passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.image_view_logo, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_top_btn_delete_all, 5);
        sViewsWithIds.put(R.id.text_top_btn, 6);
        sViewsWithIds.put(R.id.rec_refresh_layout, 7);
        sViewsWithIds.put(R.id.rec_common, 8);
        sViewsWithIds.put(R.id.btn_bottom_layout, 9);
        sViewsWithIds.put(R.id.btn_download, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is slot 0 for the root plus the eleven id slots 1 to 11 above; a smaller count
        // would leave the higher slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentVideoHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order. Each cast
        // throws ClassCastException if the view under that id is of a different class.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (com.william.gradient.GradientTextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on bindings[0], the LinearLayout root, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer runs before the constructor body, so mDirtyFlags holds all
            // ones until this sets it to 0x1. Both values are nonzero, so hasPendingBindings
            // reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The rebind it schedules reaches executeBindings,
        // which here only zeroes the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // concurrent reset is never seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
