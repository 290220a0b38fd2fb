/*
 * Binds the fragment_my_preview2 views; it has no variables and no observables. An id table lets
 * mapBindings fill a 10-entry array. The constructor casts each slot into a superclass field,
 * clears the root's tag, attaches itself to the root and marks a rebind pending. executeBindings
 * only resets that flag.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentMyPreview2BindingImpl extends FragmentMyPreview2Binding  {

    /**
     * No included layouts, so mapping creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 1 through 9, with slot 0 for the root. For example, R.id.tv_fail maps to 9
     * and is cast to TextView as tvFail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magical, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.bottom_nar_bar, 3);
        sViewsWithIds.put(R.id.ps_tv_selected, 4);
        sViewsWithIds.put(R.id.ps_tv_selected_word, 5);
        sViewsWithIds.put(R.id.select_click_area, 6);
        sViewsWithIds.put(R.id.ps_complete_select, 7);
        sViewsWithIds.put(R.id.image_download, 8);
        sViewsWithIds.put(R.id.tv_fail, 9);
    }

    public FragmentMyPreview2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine id entries plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyPreview2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes straight into layoutFragment, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.widget.PreviewBottomNavBar) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.luck.picture.lib.magical.MagicalView) bindings[1]
            , (com.luck.picture.lib.widget.CompleteSelectView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.luck.picture.lib.widget.PreviewTitleBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The root's tag is cleared through layoutFragment, since that field already holds slot 0.
        this.layoutFragment.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, leaving the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit used. The flag field starts as all ones before this
                // call narrows it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables to apply, so this only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
