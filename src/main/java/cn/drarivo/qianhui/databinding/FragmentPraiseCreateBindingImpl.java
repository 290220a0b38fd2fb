/*
 * Concrete binding for the praise-creation layout, whose root is a LinearLayout. A static table
 * gives each of 19 view ids a slot, and mapBindings fills a 20-element array from the root. The
 * private constructor casts each slot and passes it to FragmentPraiseCreateBinding in that class's
 * parameter order. No variables or observed fields exist, so binding work only toggles the one
 * dirty bit between invalidateAll and executeBindings.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentPraiseCreateBindingImpl extends FragmentPraiseCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at first, so hasPendingBindings is true even before invalidateAll lowers the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Keys are view ids and values are array slots, with slot 0 kept for the root. Here
        // imageNewCoverBg takes slot 5 and imageNewCover slot 6, yet the super call passes
        // bindings[6] before bindings[5] because its parameters are alphabetical.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.imageTopLayout, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.layout_image_root, 4);
        sViewsWithIds.put(R.id.imageNewCoverBg, 5);
        sViewsWithIds.put(R.id.imageNewCover, 6);
        sViewsWithIds.put(R.id.layout_list, 7);
        sViewsWithIds.put(R.id.tvColor, 8);
        sViewsWithIds.put(R.id.recColor, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.tv_pic, 11);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 12);
        sViewsWithIds.put(R.id.image_choose, 13);
        sViewsWithIds.put(R.id.image_pic_toast, 14);
        sViewsWithIds.put(R.id.tv_pic_toast, 15);
        sViewsWithIds.put(R.id.image_pic_delete, 16);
        sViewsWithIds.put(R.id.btn_create, 17);
        sViewsWithIds.put(R.id.btn_create_toast, 18);
        sViewsWithIds.put(R.id.tv_toast, 19);
    }

    public FragmentPraiseCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 covers the root at index 0 plus id slots 1 to 19; a new id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentPraiseCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the superclass parameter type at its position. For example,
        // bindings[12] is the CardView for layoutChoosePicBg, not a ConstraintLayout. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, because no expressions exist; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
