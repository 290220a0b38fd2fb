/*
 * Supplies the concrete binding for fragment_create_from_children, a layout that has view
 * references but no data expressions. Its static table gives each of 31 view ids a slot, and
 * mapBindings fills a 32-slot array from the inflated tree. The private constructor passes slots 1
 * to 31 up to FragmentCreateFromChildrenBinding in that class's alphabetical field order and keeps
 * the root LinearLayout from slot 0. A single dirty-flag word drives rebinding, and
 * executeBindings only resets it.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentCreateFromChildrenBindingImpl extends FragmentCreateFromChildrenBinding  {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the ids in this table, not the constructor's argument order.
        // Every slot must stay below the 32 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.imageTopLayout, 3);
        sViewsWithIds.put(R.id.cardview, 4);
        sViewsWithIds.put(R.id.layout_image_root, 5);
        sViewsWithIds.put(R.id.imageOldCover, 6);
        sViewsWithIds.put(R.id.imageNewCover, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.tvColor, 9);
        sViewsWithIds.put(R.id.tv_points, 10);
        sViewsWithIds.put(R.id.recColor, 11);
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
        sViewsWithIds.put(R.id.layout_choose_pic_bg2, 24);
        sViewsWithIds.put(R.id.image_choose2, 25);
        sViewsWithIds.put(R.id.image_pic_toast2, 26);
        sViewsWithIds.put(R.id.tv_pic_toast2, 27);
        sViewsWithIds.put(R.id.image_pic_delete2, 28);
        sViewsWithIds.put(R.id.btn_create, 29);
        sViewsWithIds.put(R.id.btn_create_toast, 30);
        sViewsWithIds.put(R.id.tv_toast, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings visits the tree once and stores each registered view in its slot, with slot 0
     * taken by the root.
     */
    public FragmentCreateFromChildrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFromChildrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order comes from the parent constructor, so the slots look shuffled. The
        // first argument, btnCreate, is bindings[29] (R.id.btn_create), and recRefreshLayout is
        // bindings[1]. A cast to the wrong widget type throws ClassCastException when the binding
        // is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.SeekBar) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.william.gradient.GradientTextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            );
        // The root LinearLayout from slot 0 is kept privately. Its tag is cleared, and setRootTag
        // then links the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending so that executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending, so setting bit 0 alone is enough.
                mDirtyFlags = 0x1L;
        }
        // Leaves the timing of executeBindings to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass has to do, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
