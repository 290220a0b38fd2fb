/*
 * Connects the activity_music_info layout to ActivityMusicInfoBinding. The public constructor
 * walks the inflated view tree into a 35-slot array, and the private constructor casts each slot
 * to its view type and passes it to the superclass. The binding keeps one dirty bit, which
 * invalidateAll sets and executeBindings clears without touching any view, because the layout has
 * no bound expressions. setVariable and onFieldChange do nothing, since no variables or observable
 * fields exist.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class ActivityMusicInfoBindingImpl extends ActivityMusicInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. For example, R.id.btn_lyric_copy maps to
        // 34, so bindings[34] becomes the first superclass argument, btnLyricCopy. Slot 0 is kept
        // for the layout's outermost view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.image_root, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.image_view_back, 6);
        sViewsWithIds.put(R.id.text_title, 7);
        sViewsWithIds.put(R.id.image_player_back_image, 8);
        sViewsWithIds.put(R.id.imageTopLayout, 9);
        sViewsWithIds.put(R.id.layout_image_root, 10);
        sViewsWithIds.put(R.id.cardview, 11);
        sViewsWithIds.put(R.id.image_player_top, 12);
        sViewsWithIds.put(R.id.image_loading, 13);
        sViewsWithIds.put(R.id.tv_loading, 14);
        sViewsWithIds.put(R.id.tv_loading2, 15);
        sViewsWithIds.put(R.id.scrollViewText, 16);
        sViewsWithIds.put(R.id.text_song, 17);
        sViewsWithIds.put(R.id.text_song_title, 18);
        sViewsWithIds.put(R.id.detail_player, 19);
        sViewsWithIds.put(R.id.layout_fail, 20);
        sViewsWithIds.put(R.id.progress, 21);
        sViewsWithIds.put(R.id.image_player_last, 22);
        sViewsWithIds.put(R.id.image_player_btn, 23);
        sViewsWithIds.put(R.id.image_player_next, 24);
        sViewsWithIds.put(R.id.layout_recreate, 25);
        sViewsWithIds.put(R.id.layout_lyric, 26);
        sViewsWithIds.put(R.id.layout_download, 27);
        sViewsWithIds.put(R.id.layout_shared, 28);
        sViewsWithIds.put(R.id.layout_dialog_lyric, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.text_dialog_title, 31);
        sViewsWithIds.put(R.id.text_lyric_type, 32);
        sViewsWithIds.put(R.id.text_lyric_all, 33);
        sViewsWithIds.put(R.id.btn_lyric_copy, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMusicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots cover index 0 for the outermost view plus indexes 1 to 34 from the table
        // above, so the count must exceed the largest table index, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMusicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For instance,
        // recRefreshLayout comes from bindings[1] and root from bindings[2], although both sit far
        // down the list. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (cn.drarivo.qianhui.ui.music.info.MyPlayer) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.SeekBar) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (cn.drarivo.qianhui.utils.CustomNestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the outermost LinearLayout, which is separate from the ConstraintLayout with
        // id root in bindings[2]. It is kept private and not exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the layout's top view, now that the
        // view has been captured.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Sets the dirty bit and queues a rebind. Because there is nothing to bind, that pass only
        // clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single defined flag, so
                // hasPendingBindings stays true until executeBindings has run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value present before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is dropped and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no field change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. This layout binds no expressions, so there is no view to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
