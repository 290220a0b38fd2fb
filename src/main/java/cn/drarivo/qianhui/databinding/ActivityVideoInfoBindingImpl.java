/*
 * Concrete binding for activity_video_info: it locates the layout's views once, passes them to the
 * abstract parent, and runs the dirty-flag cycle that ViewDataBinding drives. Construction goes
 * through mapBindings, which fills an array of views by index. The private constructor then casts
 * each slot to its field type, tags the root and schedules a first binding pass. The layout
 * declares no variables or observable fields, so each pass only clears the flag.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class ActivityVideoInfoBindingImpl extends ActivityVideoInfoBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 30 come from here, and slot
     * 0 is the layout's top-level LinearLayout.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.imageTopLayout, 4);
        sViewsWithIds.put(R.id.cardview, 5);
        sViewsWithIds.put(R.id.layout_image_root, 6);
        sViewsWithIds.put(R.id.image_loading, 7);
        sViewsWithIds.put(R.id.tv_loading, 8);
        sViewsWithIds.put(R.id.tv_loading2, 9);
        sViewsWithIds.put(R.id.detail_player, 10);
        sViewsWithIds.put(R.id.base_image_root, 11);
        sViewsWithIds.put(R.id.base_image_root_trans, 12);
        sViewsWithIds.put(R.id.image_player_top, 13);
        sViewsWithIds.put(R.id.image_player_top_btn, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.image_full_player, 16);
        sViewsWithIds.put(R.id.image_change_link, 17);
        sViewsWithIds.put(R.id.image_download, 18);
        sViewsWithIds.put(R.id.count_number, 19);
        sViewsWithIds.put(R.id.tv_linggan, 20);
        sViewsWithIds.put(R.id.text_context, 21);
        sViewsWithIds.put(R.id.layout_model, 22);
        sViewsWithIds.put(R.id.text_0, 23);
        sViewsWithIds.put(R.id.text_model, 24);
        sViewsWithIds.put(R.id.text_1, 25);
        sViewsWithIds.put(R.id.text_ratio, 26);
        sViewsWithIds.put(R.id.text_3, 27);
        sViewsWithIds.put(R.id.text_fidelity, 28);
        sViewsWithIds.put(R.id.btn_recreate_to_video, 29);
        sViewsWithIds.put(R.id.btn_recreate, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 31 is the array size: the 30 id slots plus slot 0 for the root. mapBindings walks the view
     * tree under root and stores each view whose id appears in sViewsWithIds at its mapped index.
     */
    public ActivityVideoInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityVideoInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 11, registered for R.id.base_image_root, becomes baseImageRoot, and slot 30 becomes
        // btnRecreate. The 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (com.william.gradient.GradientTextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.drarivo.qianhui.utils.CustomNestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top-level LinearLayout once the bindings array has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass. The mDirtyFlags initializer has
        // already run, because field initializers execute right after the super call, so this
        // moves the flag from all ones to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding so that flag writes here and reads in hasPendingBindings and
        // executeBindings do not interleave across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings keeps reporting
        // true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: all ones before the constructor body runs, 1 after
            // invalidateAll, and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is no case, and
        // returning false triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; there are no expressions to evaluate, so the views keep
        // whatever the caller set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
