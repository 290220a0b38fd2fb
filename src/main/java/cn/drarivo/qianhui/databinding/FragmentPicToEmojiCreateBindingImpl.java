/*
 * Builds the emoji-creation fragment binding. A static table maps 34 view ids to slots 1 to 34,
 * mapBindings fills a 35-slot array with the root LinearLayout in slot 0, and the private
 * constructor casts each slot into the parent's view fields. The binding holds no variables or
 * expressions, so its update cycle is just a dirty-flag long. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it, all under this object's
 * lock.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentPicToEmojiCreateBindingImpl extends FragmentPicToEmojiCreateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices the constructor reads; changing one without the
        // other would hand the wrong view to a field or fail the cast.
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
        sViewsWithIds.put(R.id.layoutToast, 22);
        sViewsWithIds.put(R.id.imageClose, 23);
        sViewsWithIds.put(R.id.tv1, 24);
        sViewsWithIds.put(R.id.pic1, 25);
        sViewsWithIds.put(R.id.pic2, 26);
        sViewsWithIds.put(R.id.tv2, 27);
        sViewsWithIds.put(R.id.card1, 28);
        sViewsWithIds.put(R.id.tv3, 29);
        sViewsWithIds.put(R.id.btnChoosePic, 30);
        sViewsWithIds.put(R.id.layoutTip, 31);
        sViewsWithIds.put(R.id.imageTipNo, 32);
        sViewsWithIds.put(R.id.imageTipYes, 33);
        sViewsWithIds.put(R.id.tv_toast, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPicToEmojiCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 is the root slot plus the 34 mapped ids, the highest being R.id.tv_toast at 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPicToEmojiCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters, not slot order: R.id.btnChoosePic
        // is slot 30 and comes first, and slot 1, the SmartRefreshLayout, is passed as
        // recRefreshLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (cn.drarivo.qianhui.utils.video.EmptyControlVideo) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.VideoView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapping reads; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending construction here leaves the flag at 1, so a first rebind is pending before the
        // caller uses the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses; setting it under the lock keeps it from
                // interleaving with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll until the next executeBindings, and false
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id is accepted, the value is dropped and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields tracked, no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views because there are no expressions; only the pending
            // state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
