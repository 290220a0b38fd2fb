/*
 * Binds the line-picture creation layout to its superclass's typed view fields by locating every
 * view by ID once, at construction. The static table gives each view ID a slot in an array that
 * mapBindings fills from the inflated hierarchy, and the private constructor casts each slot and
 * hands it to the superclass. A single dirty-flag word, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentCreateFromLinePicBindingImpl extends FragmentCreateFromLinePicBinding {

    /**
     * Always null, so mapBindings resolves no included layouts for this view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 1 to 40 are taken here and
        // slot 0 holds the root, which is why 41 is the array size passed to mapBindings.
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
        sViewsWithIds.put(R.id.tv_pic, 12);
        sViewsWithIds.put(R.id.tv_pic1, 13);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 14);
        sViewsWithIds.put(R.id.image_choose, 15);
        sViewsWithIds.put(R.id.image_pic_toast, 16);
        sViewsWithIds.put(R.id.tv_pic_toast, 17);
        sViewsWithIds.put(R.id.image_pic_delete, 18);
        sViewsWithIds.put(R.id.layoutSecondPic, 19);
        sViewsWithIds.put(R.id.layout_choose_pic_bg2, 20);
        sViewsWithIds.put(R.id.image_choose2, 21);
        sViewsWithIds.put(R.id.image_pic_toast2, 22);
        sViewsWithIds.put(R.id.tv_pic_toast2, 23);
        sViewsWithIds.put(R.id.image_pic_delete2, 24);
        sViewsWithIds.put(R.id.btn_create, 25);
        sViewsWithIds.put(R.id.btn_create_toast, 26);
        sViewsWithIds.put(R.id.tv_toast, 27);
        sViewsWithIds.put(R.id.layoutDialogPartSet, 28);
        sViewsWithIds.put(R.id.ll_bg, 29);
        sViewsWithIds.put(R.id.image_back, 30);
        sViewsWithIds.put(R.id.image_view_logo, 31);
        sViewsWithIds.put(R.id.text_title, 32);
        sViewsWithIds.put(R.id.text_history, 33);
        sViewsWithIds.put(R.id.layoutDrawBoardView, 34);
        sViewsWithIds.put(R.id.drawBoardView, 35);
        sViewsWithIds.put(R.id.tv_eraser, 36);
        sViewsWithIds.put(R.id.tv_eraser_num, 37);
        sViewsWithIds.put(R.id.seekbar_eraser_bg, 38);
        sViewsWithIds.put(R.id.seekbar_eraser, 39);
        sViewsWithIds.put(R.id.btn_commit_pic, 40);
    }
    /**
     * Slot 0 of the bindings array; unlike slots 1 to 40, it is not passed to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateFromLinePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 must be at least the largest slot plus one so that slot 40 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFromLinePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the first is
        // bindings[40], the view with ID btn_commit_pic, and the second is bindings[25],
        // btn_create. A cast throws ClassCastException if the view at that ID has another type.
        // The 0 is the count of observable local fields, which matches onFieldChange handling
        // none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.king.drawboard.view.DrawBoardView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.SeekBar) bindings[39]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (com.william.gradient.GradientTextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (com.william.gradient.GradientTextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root view before setRootTag records this binding on root, so a
        // later lookup for that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value means a rebind is pending; 1 replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later pass ending in executeBindings
        // instead of running it inline.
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
        // Accepts any variable ID and drops the value, because this binding stores no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written, since nothing is bound to
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
