/*
 * Builds the picture-detail binding from an inflated layout. The id table gives each of 33 views a
 * slot, and mapBindings fills a 34-slot array from the root. The private constructor hands the
 * cast slots to the parent in its parameter order. Nothing is bound to data, so the dirty-flag
 * long, guarded by this object's lock, only goes from 0x1 after invalidateAll to 0 in
 * executeBindings.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class ActivityPicInfoBindingImpl extends ActivityPicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 33 follow this table, and slot 0 is the root LinearLayout. For example,
        // rec_refresh_layout at 1 becomes the SmartRefreshLayout in recRefreshLayout, and
        // btn_recreate at 33 is the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        // The view with id root gets slot 3 and the field named root. The binding's own root is
        // the LinearLayout in slot 0, stored as mboundView0.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.imageTopLayout, 4);
        sViewsWithIds.put(R.id.cardview, 5);
        sViewsWithIds.put(R.id.layout_image_root, 6);
        sViewsWithIds.put(R.id.image_loading, 7);
        sViewsWithIds.put(R.id.tv_loading, 8);
        sViewsWithIds.put(R.id.tv_loading2, 9);
        sViewsWithIds.put(R.id.banner_guide_content, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.image_change_link, 12);
        sViewsWithIds.put(R.id.image_download, 13);
        sViewsWithIds.put(R.id.count_number, 14);
        sViewsWithIds.put(R.id.tv_linggan, 15);
        sViewsWithIds.put(R.id.text_context, 16);
        sViewsWithIds.put(R.id.textOtherInfo, 17);
        sViewsWithIds.put(R.id.layoutOtherInfo, 18);
        sViewsWithIds.put(R.id.layout_pic_more_info, 19);
        sViewsWithIds.put(R.id.layout_pic_model, 20);
        sViewsWithIds.put(R.id.text_5, 21);
        sViewsWithIds.put(R.id.text_model, 22);
        sViewsWithIds.put(R.id.text_1, 23);
        sViewsWithIds.put(R.id.text_2, 24);
        sViewsWithIds.put(R.id.text_3, 25);
        sViewsWithIds.put(R.id.text_ratio, 26);
        sViewsWithIds.put(R.id.text_number, 27);
        sViewsWithIds.put(R.id.text_fidelity, 28);
        sViewsWithIds.put(R.id.layout_pic_time, 29);
        sViewsWithIds.put(R.id.text_4, 30);
        sViewsWithIds.put(R.id.text_time, 31);
        sViewsWithIds.put(R.id.btn_recreate_to_video, 32);
        sViewsWithIds.put(R.id.btn_recreate, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length: the root plus 33 ids. A slot at or past 34 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the layout inflates at that slot. If a view's type changes in
        // the layout, this cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (com.william.gradient.GradientTextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.drarivo.qianhui.utils.CustomNestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that it is mapped. setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind just clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs right after the super call, and the constructor's invalidateAll
     * then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
