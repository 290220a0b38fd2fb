/*
 * Holds the pay-score screen's view references and runs a binding cycle that has nothing to bind.
 * The public constructor has mapBindings fill a 24-slot array from the root view using the static
 * id table. The private constructor then casts those slots into the parent's fields. One
 * dirty-flag long, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class ActivityPayScoreBindingImpl extends ActivityPayScoreBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 to 23. For example, cb_login_check goes to 17, and bindings[17] becomes the CheckBox
        // passed first to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_top_bg, 1);
        sViewsWithIds.put(R.id.image_top_bg_bottom, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_title2, 5);
        sViewsWithIds.put(R.id.text_1, 6);
        sViewsWithIds.put(R.id.rec, 7);
        sViewsWithIds.put(R.id.text_2, 8);
        sViewsWithIds.put(R.id.layout_wechat_pay, 9);
        sViewsWithIds.put(R.id.image_btn_wechat, 10);
        sViewsWithIds.put(R.id.layout_ali_pay, 11);
        sViewsWithIds.put(R.id.image_btn_ali, 12);
        sViewsWithIds.put(R.id.layout_pay_btn, 13);
        sViewsWithIds.put(R.id.text_pay_price_tip, 14);
        sViewsWithIds.put(R.id.text_pay_price, 15);
        sViewsWithIds.put(R.id.rl_login_agree, 16);
        sViewsWithIds.put(R.id.cb_login_check, 17);
        sViewsWithIds.put(R.id.tv_login_xy, 18);
        sViewsWithIds.put(R.id.tv_privacy, 19);
        sViewsWithIds.put(R.id.tv_payment, 20);
        sViewsWithIds.put(R.id.text_3, 21);
        sViewsWithIds.put(R.id.text_toast, 22);
        sViewsWithIds.put(R.id.image_back, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPayScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: the root plus 23 ids. An id given a higher slot needs this
        // raised, or it falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPayScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position, so each cast slot must match the parent parameter at that
        // place. A swapped pair of same-typed views compiles but lands in the wrong fields. The 0
        // is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.william.gradient.GradientTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that the root has been mapped. setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, standing for the whole layout, since no variables are bound.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start does not last. Field initializers run right after the super call, and the
     * constructor's invalidateAll then sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
