/*
 * Resolves the views of the merge-creation layout in one traversal and passes them to its
 * superclass's typed fields. The static table gives each view ID a slot from 1 to 22 in the array
 * that mapBindings fills; slot 0 is the LinearLayout root, which is kept here. A dirty-flag word
 * under the instance lock tracks whether a rebind is pending, and because no variables or
 * observable fields take part, executeBindings only clears it.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentCreateFromMergeBindingImpl extends FragmentCreateFromMergeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.btn_create gets slot 20, and the constructor passes bindings[20]
        // first, where the superclass stores it as btnCreate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.imageTopLayout, 3);
        sViewsWithIds.put(R.id.cardview, 4);
        sViewsWithIds.put(R.id.layout_image_root, 5);
        sViewsWithIds.put(R.id.imageOldCover, 6);
        sViewsWithIds.put(R.id.imageNewCover, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.tv_pic, 9);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 10);
        sViewsWithIds.put(R.id.image_choose, 11);
        sViewsWithIds.put(R.id.image_pic_toast, 12);
        sViewsWithIds.put(R.id.tv_pic_toast, 13);
        sViewsWithIds.put(R.id.image_pic_delete, 14);
        sViewsWithIds.put(R.id.layout_choose_pic_bg2, 15);
        sViewsWithIds.put(R.id.image_choose2, 16);
        sViewsWithIds.put(R.id.image_pic_toast2, 17);
        sViewsWithIds.put(R.id.tv_pic_toast2, 18);
        sViewsWithIds.put(R.id.image_pic_delete2, 19);
        sViewsWithIds.put(R.id.btn_create, 20);
        sViewsWithIds.put(R.id.btn_create_toast, 21);
        sViewsWithIds.put(R.id.tv_toast, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateFromMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFromMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, so this list must change together
        // with that constructor. If the view at an ID has another type, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later lookup for that view returns this instance.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 replaces the all-ones starting value; any nonzero value counts as pending.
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
        // Every ID is accepted and the value is dropped, since no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
