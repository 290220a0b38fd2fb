/*
 * Binds the create-from-one-picture fragment layout. A static table gives each view ID a slot,
 * mapBindings fills a 47-slot array from the inflated tree, and the private constructor casts each
 * slot and hands it to the superclass in a fixed order. Slot 0 holds the root ConstraintLayout,
 * kept here as mboundView0. Invalidation, the pending-binding check and rebinding all read or
 * write one dirty-flag field under the object's lock. The class holds no variables or observable
 * fields, so executeBindings only clears that flag.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentCreateFromOnePicBindingImpl extends FragmentCreateFromOnePicBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array. Indexes run from 1 to 46 with no
        // gaps, and index 0 is left for the root view, which has no entry here. Adding a view
        // needs a new index here, a matching slot count in the mapBindings call and a matching
        // cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.imageTopLayout, 3);
        sViewsWithIds.put(R.id.cardview, 4);
        sViewsWithIds.put(R.id.layout_image_root, 5);
        sViewsWithIds.put(R.id.imageOldCover, 6);
        sViewsWithIds.put(R.id.imageNewCover, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.layout_picker, 9);
        sViewsWithIds.put(R.id.tvPick, 10);
        sViewsWithIds.put(R.id.recPick, 11);
        sViewsWithIds.put(R.id.layout_picker_age, 12);
        sViewsWithIds.put(R.id.tv_fidelity, 13);
        sViewsWithIds.put(R.id.tv_fidelity_num, 14);
        sViewsWithIds.put(R.id.seekbar_fidelity_bg, 15);
        sViewsWithIds.put(R.id.seekbar_fidelity, 16);
        sViewsWithIds.put(R.id.tv_pic, 17);
        sViewsWithIds.put(R.id.tv_pic1, 18);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 19);
        sViewsWithIds.put(R.id.image_choose, 20);
        sViewsWithIds.put(R.id.image_pic_toast, 21);
        sViewsWithIds.put(R.id.tv_pic_toast, 22);
        sViewsWithIds.put(R.id.image_pic_delete, 23);
        sViewsWithIds.put(R.id.tv_linggan, 24);
        sViewsWithIds.put(R.id.layout_edit_bg, 25);
        sViewsWithIds.put(R.id.editText, 26);
        sViewsWithIds.put(R.id.text_edit_random, 27);
        sViewsWithIds.put(R.id.text_edit_num, 28);
        sViewsWithIds.put(R.id.image_edit_delete, 29);
        sViewsWithIds.put(R.id.text_edit_delete, 30);
        sViewsWithIds.put(R.id.btn_create, 31);
        sViewsWithIds.put(R.id.btn_create_toast, 32);
        sViewsWithIds.put(R.id.tv_toast, 33);
        sViewsWithIds.put(R.id.layoutDialogPartSet, 34);
        sViewsWithIds.put(R.id.ll_bg, 35);
        sViewsWithIds.put(R.id.image_back, 36);
        sViewsWithIds.put(R.id.image_view_logo, 37);
        sViewsWithIds.put(R.id.text_title, 38);
        sViewsWithIds.put(R.id.text_history, 39);
        sViewsWithIds.put(R.id.layoutDrawBoardView, 40);
        sViewsWithIds.put(R.id.drawBoardView, 41);
        sViewsWithIds.put(R.id.tv_eraser, 42);
        sViewsWithIds.put(R.id.tv_eraser_num, 43);
        sViewsWithIds.put(R.id.seekbar_eraser_bg, 44);
        sViewsWithIds.put(R.id.seekbar_eraser, 45);
        sViewsWithIds.put(R.id.btn_commit_pic, 46);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateFromOnePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the highest index in sViewsWithIds (46) plus one for the root in slot 0. A smaller
        // count would leave no slot for index 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFromOnePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Each cast must
        // match the view class in the layout or the constructor throws ClassCastException. The
        // argument order must follow the superclass constructor's parameter order; for example,
        // the first view passed is slot 46, the view whose ID is btn_commit_pic.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.king.drawboard.view.DrawBoardView) bindings[41]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.SeekBar) bindings[45]
            , (android.view.View) bindings[44]
            , (android.widget.SeekBar) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (com.william.gradient.GradientTextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (com.william.gradient.GradientTextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (com.william.gradient.GradientTextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            );
        // Slot 0 holds the root view, which sViewsWithIds does not list.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag; setRootTag then attaches this binding to the root so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value the field initializer stored with 1 and requests the first
        // rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    /**
     * Sets the flags to 1 rather than OR-ing into them, because bit 0 is the only flag in use with
     * no variables. requestRebind then schedules executeBindings, which clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll. The lock keeps this read consistent with writes made on other threads.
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

    /**
     * Accepts any variable ID and object and reports it as set without storing anything, since the
     * class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0, no observable is registered, so no field change ever asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; there are no expressions to evaluate, so no view is updated
     * here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
