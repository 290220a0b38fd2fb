/*
 * Concrete binding for fragment_my_abilitys. The static table gives each of the 12 view ids a
 * slot. mapBindings fills a 13-slot array from the view tree, and the private constructor casts
 * each slot into the parent's fields. A dirty flag, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. Nothing is bound from
 * variables.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentMyAbilitysBindingImpl extends FragmentMyAbilitysBinding {

    /**
     * Null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so ids take 1 to 12. For example, text_version maps to 12
        // and becomes textVersion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ability_list, 1);
        sViewsWithIds.put(R.id.layout_core_info, 2);
        sViewsWithIds.put(R.id.layout_feedback, 3);
        sViewsWithIds.put(R.id.layout_privacy, 4);
        sViewsWithIds.put(R.id.layout_agreement, 5);
        sViewsWithIds.put(R.id.layout_about_us, 6);
        sViewsWithIds.put(R.id.layout_publicity, 7);
        sViewsWithIds.put(R.id.layout_permission, 8);
        sViewsWithIds.put(R.id.layout_delete_account, 9);
        sViewsWithIds.put(R.id.layout_restart, 10);
        sViewsWithIds.put(R.id.layout_logout, 11);
        sViewsWithIds.put(R.id.text_version, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMyAbilitysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root slot plus 12 id slots. Adding an id to the table without raising this
        // overflows the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the slot's view type, or construction throws ClassCastException.
     * Slot 6 (about_us) and slot 5 (agreement) go to the parent in alphabetical field order, not
     * slot order.
     */
    private FragmentMyAbilitysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // The root at slot 0 is a NestedScrollView and has no public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial dirty value with bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block. The rebind is scheduled, not executed inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read, so it cannot observe a torn write of the 64-bit flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and discards any variable, returning true regardless of variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work on rebind is clearing the flag, which ends the pending state reported
            // by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
