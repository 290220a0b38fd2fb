/*
 * Binds the main screen's layout for code that needs its views but has nothing to bind. The static
 * table gives each view id a slot, and mapBindings fills those slots by walking the inflated tree.
 * The private constructor passes slots 1–22 to the superclass as typed views and keeps slot 0, the
 * root FrameLayout. mDirtyFlags starts with all bits set and is read and written only under the
 * instance lock. invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it,
 * applying nothing.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills; the indices run
     * 1 to 22, with 0 left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_view_me, 1);
        sViewsWithIds.put(R.id.img_view_music, 2);
        sViewsWithIds.put(R.id.img_view_pic, 3);
        sViewsWithIds.put(R.id.img_view_recommend, 4);
        sViewsWithIds.put(R.id.img_view_video, 5);
        sViewsWithIds.put(R.id.lin_view_me, 6);
        sViewsWithIds.put(R.id.lin_view_music, 7);
        sViewsWithIds.put(R.id.lin_view_pic, 8);
        sViewsWithIds.put(R.id.lin_view_recommend, 9);
        sViewsWithIds.put(R.id.linViewVideo, 10);
        sViewsWithIds.put(R.id.txt_view_me, 11);
        sViewsWithIds.put(R.id.txt_view_me_press, 12);
        sViewsWithIds.put(R.id.txt_view_music, 13);
        sViewsWithIds.put(R.id.txt_view_music_press, 14);
        sViewsWithIds.put(R.id.txt_view_pic, 15);
        sViewsWithIds.put(R.id.txt_view_pic_press, 16);
        sViewsWithIds.put(R.id.txt_view_recommend, 17);
        sViewsWithIds.put(R.id.txt_view_recommend_press, 18);
        sViewsWithIds.put(R.id.txt_view_video, 19);
        sViewsWithIds.put(R.id.txt_view_video_press, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
        sViewsWithIds.put(R.id.viewpagerPicRecommendation, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must be one more than the highest index in sViewsWithIds, because the root
        // takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange never reporting a
        // change. The casts must follow the superclass constructor's parameter order, or a view
        // lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (com.lx.common.view.NoScrollViewPager) bindings[21]
            , (com.lx.common.view.NoScrollViewPager) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is kept through mboundView0, so its tag is cleared; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id as handled and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
