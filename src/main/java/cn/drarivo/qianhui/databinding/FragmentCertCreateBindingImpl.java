/*
 * Concrete binding for fragment_cert_create: mapBindings collects the layout's views into an
 * indexed array, and the private constructor casts each slot to the parent's field types. It then
 * tags the root and schedules a first pass. With no variables or observable fields, each binding
 * pass just clears the dirty flag.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentCertCreateBindingImpl extends FragmentCertCreateBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids fill slots 1 to 18; slot 0 is the top-level LinearLayout.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_pic, 3);
        sViewsWithIds.put(R.id.tv_pic1, 4);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 5);
        sViewsWithIds.put(R.id.image_choose, 6);
        sViewsWithIds.put(R.id.image_pic_toast, 7);
        sViewsWithIds.put(R.id.tv_pic_toast, 8);
        sViewsWithIds.put(R.id.image_pic_delete, 9);
        sViewsWithIds.put(R.id.tvGender, 10);
        sViewsWithIds.put(R.id.recGender, 11);
        sViewsWithIds.put(R.id.tvColor, 12);
        sViewsWithIds.put(R.id.recColor, 13);
        sViewsWithIds.put(R.id.tvModule, 14);
        sViewsWithIds.put(R.id.recModule, 15);
        sViewsWithIds.put(R.id.btn_create, 16);
        sViewsWithIds.put(R.id.btn_create_toast, 17);
        sViewsWithIds.put(R.id.tv_toast, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 19 is the array size: the 18 id slots plus slot 0 for the root.
     */
    public FragmentCertCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCertCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 13
        // (R.id.recColor) comes before slot 11 (R.id.recGender) because recColor precedes
        // recGender in the parent constructor. The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top-level LinearLayout after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on it finds the existing instance.
        setRootTag(root);
        // Field initializers have already set every bit; this moves the flag to 1 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so flag updates and reads from other methods do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is pending: all ones before the constructor body runs, 1 after
            // invalidateAll, 0 after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the switch has no case and false triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work of a pass is clearing the flag, as there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
