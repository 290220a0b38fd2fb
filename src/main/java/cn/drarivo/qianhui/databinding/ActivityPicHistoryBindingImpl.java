/*
 * Fills in the picture-history binding's views from an inflated layout. There are no variables, so
 * a rebind only clears the dirty flags. The id table gives each view a slot, and mapBindings walks
 * the root into a 14-slot array. The private constructor passes the cast slots to the parent in
 * its parameter order, then schedules the first rebind.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class ActivityPicHistoryBindingImpl extends ActivityPicHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the 13 ids use 1 to 13. For example, ll_bg at 1
        // becomes the ConstraintLayout passed as llBg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.image_view_logo, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_top_btn_delete_all, 5);
        sViewsWithIds.put(R.id.text_top_btn, 6);
        sViewsWithIds.put(R.id.linearLayoutTop, 7);
        sViewsWithIds.put(R.id.lin_view_video, 8);
        sViewsWithIds.put(R.id.text_image_pic, 9);
        sViewsWithIds.put(R.id.text_image_video, 10);
        sViewsWithIds.put(R.id.text_image_music, 11);
        sViewsWithIds.put(R.id.tv_pic1, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPicHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus the 13 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPicHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not slot numbers. image_back's slot 2 comes
        // first, and root slot 0 is not passed at all.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.william.gradient.GradientTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that it is mapped. setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind, whose executeBindings only zeroes the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll replaces this with 0x1 during construction. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
