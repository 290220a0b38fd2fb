/*
 * Binds a layout that declares no variables to typed view fields. The static table gives each of
 * 31 views with an id its own slot from 1 to 31. mapBindings walks the view tree and fills a
 * 32-slot array with the root at slot 0, and the private constructor casts each slot and hands it
 * to the superclass. The dirty-flag cycle runs only once: the constructor calls invalidateAll,
 * which sets a flag and asks for a rebind, and executeBindings later clears the flag without
 * touching any view.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentShapeCreateBindingImpl extends FragmentShapeCreateBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its array slot, so each slot must be unique and below the 32
        // passed to mapBindings. For example, R.id.btn_create maps to 29, so that view lands in
        // bindings[29], which the constructor passes as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.imageTopLayout, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.layout_image_root, 4);
        sViewsWithIds.put(R.id.imageNewCover, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.detail_player, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.layoutRatio, 9);
        sViewsWithIds.put(R.id.tvRatio, 10);
        sViewsWithIds.put(R.id.tv_points, 11);
        sViewsWithIds.put(R.id.recRatio, 12);
        sViewsWithIds.put(R.id.textJumpSpeak, 13);
        sViewsWithIds.put(R.id.layoutCustomer, 14);
        sViewsWithIds.put(R.id.layoutCustomerSetup, 15);
        sViewsWithIds.put(R.id.textCustomer, 16);
        sViewsWithIds.put(R.id.layoutCustomerUrl, 17);
        sViewsWithIds.put(R.id.layoutCustomerPlay, 18);
        sViewsWithIds.put(R.id.layoutCustomerPause, 19);
        sViewsWithIds.put(R.id.layoutCustomerDelete, 20);
        sViewsWithIds.put(R.id.layout_content, 21);
        sViewsWithIds.put(R.id.tv_pic, 22);
        sViewsWithIds.put(R.id.tv_pic1, 23);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 24);
        sViewsWithIds.put(R.id.image_choose, 25);
        sViewsWithIds.put(R.id.image_pic_toast, 26);
        sViewsWithIds.put(R.id.tv_pic_toast, 27);
        sViewsWithIds.put(R.id.image_pic_delete, 28);
        sViewsWithIds.put(R.id.btn_create, 29);
        sViewsWithIds.put(R.id.btn_create_toast, 30);
        sViewsWithIds.put(R.id.tv_toast, 31);
    }
    /**
     * Root view taken from slot 0. It is kept only so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShapeCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 is the 31 slots in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentShapeCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed, which matches onFieldChange
        // returning false. The arguments follow the superclass parameter order, not slot order. A
        // view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (cn.drarivo.qianhui.utils.video.EmptyControlVideo) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.VideoView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or getBinding calls on the same
        // view return it instead of mapping the tree again.
        setRootTag(root);
        // Schedules the single initial pass, and hasPendingBindings reports true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them, since only one bit is ever used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable ids, so every id and value is accepted, nothing is
        // stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll writes them under. There are
            // no bound expressions, so there is nothing else to do.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
