/*
 * Builds the concrete binding for activity_pay_member. A static table gives each view with an id a
 * slot number, mapBindings fills an array of 58 slots by walking the inflated tree, and the
 * private constructor casts each slot to the type its field needs. This layout declares no
 * variables and no observed fields, so the binding cycle is only bookkeeping. invalidateAll sets a
 * single dirty bit and asks for a rebind, hasPendingBindings reports that bit, and executeBindings
 * clears it without touching a view. mDirtyFlags is shared by these three methods and is guarded
 * by synchronized blocks on this instance.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/**
 * Nothing here writes to a view after construction, so all view state is set by screen code
 * through the inherited fields.
 */
public class ActivityPayMemberBindingImpl extends ActivityPayMemberBinding {

    /**
     * Null in the static block, meaning no included layouts are mapped separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are mapped, so mapBindings treats every view as part of this layout.
        sIncludes = null;
        // Slot 0 is the root, so id'd views start at slot 1. The highest slot is 57, which is why
        // the array size passed to mapBindings is 58 (slots 0 to 57).
        sViewsWithIds = new android.util.SparseIntArray();
        // As an example of how a slot reaches its field, R.id.videoView gets slot 1, which becomes
        // bindings[1], the last argument cast to VideoView in the private constructor.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.textChange, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.layout_top_2, 5);
        sViewsWithIds.put(R.id.text_top_2, 6);
        sViewsWithIds.put(R.id.layout_top_1, 7);
        sViewsWithIds.put(R.id.text_top_1, 8);
        sViewsWithIds.put(R.id.layout_top_0, 9);
        sViewsWithIds.put(R.id.text_top_0, 10);
        sViewsWithIds.put(R.id.rec, 11);
        sViewsWithIds.put(R.id.layout_bar, 12);
        sViewsWithIds.put(R.id.text_2, 13);
        sViewsWithIds.put(R.id.tv_pic1, 14);
        sViewsWithIds.put(R.id.rec_icons, 15);
        sViewsWithIds.put(R.id.layout_pay, 16);
        sViewsWithIds.put(R.id.layout_wechat_pay, 17);
        sViewsWithIds.put(R.id.image_btn_wechat, 18);
        sViewsWithIds.put(R.id.layout_ali_pay, 19);
        sViewsWithIds.put(R.id.image_btn_ali, 20);
        sViewsWithIds.put(R.id.layout_pay_btn, 21);
        // btn_create is slot 22, so bindings[22] is the first argument of the super call and
        // becomes btnCreate.
        sViewsWithIds.put(R.id.btn_create, 22);
        sViewsWithIds.put(R.id.textPayPrice, 23);
        sViewsWithIds.put(R.id.rl_login_agree, 24);
        sViewsWithIds.put(R.id.cb_login_check, 25);
        sViewsWithIds.put(R.id.tv_login_xy, 26);
        sViewsWithIds.put(R.id.tv_privacy, 27);
        sViewsWithIds.put(R.id.tv_payment, 28);
        sViewsWithIds.put(R.id.image_back, 29);
        sViewsWithIds.put(R.id.layoutDialog, 30);
        sViewsWithIds.put(R.id.text_price_icon, 31);
        sViewsWithIds.put(R.id.dialog_text_price, 32);
        sViewsWithIds.put(R.id.text_price_line, 33);
        sViewsWithIds.put(R.id.dialog_text_price_avg, 34);
        sViewsWithIds.put(R.id.dialog_text_originalPrice, 35);
        sViewsWithIds.put(R.id.textHour, 36);
        sViewsWithIds.put(R.id.textMinute, 37);
        sViewsWithIds.put(R.id.textSecond, 38);
        sViewsWithIds.put(R.id.textMS, 39);
        sViewsWithIds.put(R.id.dialog_layout_pay, 40);
        sViewsWithIds.put(R.id.dialog_layout_wechat_pay, 41);
        sViewsWithIds.put(R.id.dialog_image_btn_wechat, 42);
        sViewsWithIds.put(R.id.dialog_layout_ali_pay, 43);
        sViewsWithIds.put(R.id.dialog_image_btn_ali, 44);
        sViewsWithIds.put(R.id.dialog_rl_login_agree, 45);
        sViewsWithIds.put(R.id.dialog_cb_login_check, 46);
        sViewsWithIds.put(R.id.dialog_tv_login_xy, 47);
        sViewsWithIds.put(R.id.dialog_tv_privacy, 48);
        sViewsWithIds.put(R.id.dialog_tv_payment, 49);
        sViewsWithIds.put(R.id.dialog_btn_create, 50);
        sViewsWithIds.put(R.id.dialog_btn_cancel, 51);
        sViewsWithIds.put(R.id.layoutDialogCoupon, 52);
        sViewsWithIds.put(R.id.imageCoupon, 53);
        sViewsWithIds.put(R.id.layoutDialogLarge, 54);
        sViewsWithIds.put(R.id.imageCouponLarge, 55);
        sViewsWithIds.put(R.id.guideline, 56);
        sViewsWithIds.put(R.id.textCouponLarge, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns the filled Object array. The count 58 must stay above the highest slot
     * in sViewsWithIds, or that view has no place to land.
     */
    public ActivityPayMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast uses the slot from sViewsWithIds. If an id's slot or a view's type changes in the
     * layout, the matching cast here must change too, or construction fails with a
     * ClassCastException.
     */
    private ActivityPayMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable objects are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[22]
                , (android.widget.CheckBox) bindings[25]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[50]
                , (android.widget.CheckBox) bindings[46]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[35]
                , (com.william.gradient.GradientTextView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[48]
                , (androidx.constraintlayout.widget.Guideline) bindings[56]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[24]
                , (com.william.gradient.GradientTextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.VideoView) bindings[1]
        );
        // The root ConstraintLayout has no id in the table and is reached through slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings relies on to recognise the root, so it is no
        // longer left on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs executeBindings once and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which hasPendingBindings and executeBindings also read or write
        // under the same lock.
        synchronized (this) {
            // 0x1L is the only bit in the flag map below, and setting it invalidates everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until executeBindings runs and sets the flags to
            // zero.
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
        // No fields are observed, so a change can never trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the only effect, because no expression writes to a view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
