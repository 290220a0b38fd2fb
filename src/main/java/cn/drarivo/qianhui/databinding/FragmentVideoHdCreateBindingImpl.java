/*
 * Builds the FragmentVideoHdCreateBinding fields from an inflated fragment_video_hd_create view
 * tree. mapBindings walks the tree using the ID-to-slot table and fills a 28-element array. The
 * private constructor then casts slots 1 to 27 into the superclass's parameter order and keeps
 * slot 0, the root LinearLayout, for itself. No variables or observable fields are handled, so
 * rebinding only toggles mDirtyFlags: invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentVideoHdCreateBindingImpl extends FragmentVideoHdCreateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the bindings[...] indices below. For example, textChange
     * is put in slot 8, and bindings[8] becomes the textChange argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.imageTopLayout, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.layout_image_root, 4);
        sViewsWithIds.put(R.id.imageNewCover, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        // Slot 7 is cast to EmptyControlVideo, so the view with that ID must be of that class or
        // construction throws ClassCastException.
        sViewsWithIds.put(R.id.detail_player, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.tv_pic, 10);
        sViewsWithIds.put(R.id.tv_pic1, 11);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 12);
        sViewsWithIds.put(R.id.image_choose, 13);
        sViewsWithIds.put(R.id.image_pic_toast, 14);
        sViewsWithIds.put(R.id.tv_pic_toast, 15);
        sViewsWithIds.put(R.id.image_pic_delete, 16);
        sViewsWithIds.put(R.id.tv_linggan, 17);
        sViewsWithIds.put(R.id.image_magic, 18);
        sViewsWithIds.put(R.id.layout_edit_bg, 19);
        sViewsWithIds.put(R.id.editText, 20);
        sViewsWithIds.put(R.id.text_edit_random, 21);
        sViewsWithIds.put(R.id.text_edit_num, 22);
        sViewsWithIds.put(R.id.image_edit_delete, 23);
        sViewsWithIds.put(R.id.text_edit_delete, 24);
        sViewsWithIds.put(R.id.btn_create, 25);
        sViewsWithIds.put(R.id.btn_create_toast, 26);
        sViewsWithIds.put(R.id.tv_toast, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoHdCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is 27 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentVideoHdCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (cn.drarivo.qianhui.utils.video.EmptyControlVideo) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (com.william.gradient.GradientTextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.VideoView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout file's plain tag on the root; setRootTag then attaches this binding
        // under its own keyed tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings is true until the first scheduled pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with a single bit, which is enough to mark that a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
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
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no expressions update the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
