/*
 * Binds the two-picture fragment layout. A static table gives each view ID a slot, mapBindings
 * fills a 24-slot array, and a private constructor casts each slot into the superclass
 * constructor. Slot 0 holds the root, here a LinearLayout. All binding state is one dirty-flag
 * field guarded by the object's lock. With no variables or observable fields, executeBindings only
 * clears that flag.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentCreateFromTwoPicBindingImpl extends FragmentCreateFromTwoPicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 23 cover every view with an ID. Index 0 is reserved for the root, which has
        // no entry here.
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
        sViewsWithIds.put(R.id.tv_pic2, 15);
        sViewsWithIds.put(R.id.layout_choose_pic_bg2, 16);
        sViewsWithIds.put(R.id.image_choose2, 17);
        sViewsWithIds.put(R.id.image_pic_toast2, 18);
        sViewsWithIds.put(R.id.tv_pic_toast2, 19);
        sViewsWithIds.put(R.id.image_pic_delete2, 20);
        sViewsWithIds.put(R.id.btn_create, 21);
        sViewsWithIds.put(R.id.btn_create_toast, 22);
        sViewsWithIds.put(R.id.tv_toast, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateFromTwoPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest index (23) plus one for the root slot; a smaller count would leave no
        // slot for tv_toast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFromTwoPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Casts must match the layout's view classes, and the order
        // must match the parameters of FragmentCreateFromTwoPicBinding's constructor; for example,
        // slot 21 (btn_create) goes to btnCreate and slot 17 (image_choose2) goes to imageChoose2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag attaches this binding to the root view so it
        // can be looked up later.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind, replacing the all-ones value the
        // field initializer stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flag, and again after any invalidateAll.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and updates no views, because there are no binding expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
