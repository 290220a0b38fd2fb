/*
 * Concrete binding that resolves the views of a layout whose root is a LinearLayout into the typed
 * fields of FragmentPicToSongCreateBinding. A static table gives each of 22 view ids a slot in a
 * 23-element array, and the public constructor fills that array from the root view via
 * mapBindings. The private constructor then casts each slot and passes it to the superclass. The
 * binding has no variables or expressions, so the dirty-flag cycle only sets one bit in
 * invalidateAll and clears it in executeBindings, always under the instance lock.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

public class FragmentPicToSongCreateBindingImpl extends FragmentPicToSongCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the object reads as dirty until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers index the array returned by mapBindings, and slot 0 is the root, so ids
        // start at 1. For example, R.id.btn_create lands in bindings[20], which becomes the first
        // view argument of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.imageTopLayout, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.layout_image_root, 4);
        sViewsWithIds.put(R.id.imageNewCover, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.detail_player, 7);
        sViewsWithIds.put(R.id.textChange, 8);
        sViewsWithIds.put(R.id.layout_list, 9);
        sViewsWithIds.put(R.id.tvColor, 10);
        sViewsWithIds.put(R.id.recColor, 11);
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.tv_pic, 13);
        sViewsWithIds.put(R.id.tv_pic1, 14);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 15);
        sViewsWithIds.put(R.id.image_choose, 16);
        sViewsWithIds.put(R.id.image_pic_toast, 17);
        sViewsWithIds.put(R.id.tv_pic_toast, 18);
        sViewsWithIds.put(R.id.image_pic_delete, 19);
        sViewsWithIds.put(R.id.btn_create, 20);
        sViewsWithIds.put(R.id.btn_create_toast, 21);
        sViewsWithIds.put(R.id.tv_toast, 22);
    }

    public FragmentPicToSongCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root at index 0 plus id slots 1 to 22. It has to grow with
        // any id added to the table, or the highest slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentPicToSongCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name,
        // not slot order, so each cast must match the type declared at that position. The 0 is the
        // count of observed local fields, because nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (EmptyControlVideo) bindings[7]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.VideoView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, which
        // lets the binding be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it schedules sees a fully built
        // object.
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
            // Any nonzero flag means a rebind is pending; after construction only 0 and 0x1 occur.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is ever registered, so a change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the flags, which
            // ends the pending state set by invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
