/*
 * Binds the login layout. The public constructor walks the inflated view tree once, and the
 * private one passes each view it found to the superclass and schedules a first binding pass. The
 * only bound expression is the text of tvLoginXy, taken from the login_agree_text string resource.
 * All state is one dirty bit in mDirtyFlags: invalidateAll sets it, hasPendingBindings reports it,
 * and executeBindings clears it and applies the text.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings, so R.id.login_button
        // goes to 9 and bindings[9] is cast to TextView for the superclass. Slot 0 is the root
        // view. Slot 1 holds tvLoginXy, which is not in this table; mapBindings finds it by its
        // binding tag, which is why that tag is cleared later.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.ll_phone_login, 4);
        sViewsWithIds.put(R.id.login_phone, 5);
        sViewsWithIds.put(R.id.et_login_phone_code, 6);
        sViewsWithIds.put(R.id.tv_login_get_code, 7);
        sViewsWithIds.put(R.id.tv_login_get_code_num, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.rl_login_agree, 10);
        sViewsWithIds.put(R.id.cb_login_check, 11);
        sViewsWithIds.put(R.id.tv_login_user, 12);
        sViewsWithIds.put(R.id.tv_login_privacy, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
        sViewsWithIds.put(R.id.tv_other_way, 15);
        sViewsWithIds.put(R.id.iv_login_wechat, 16);
        sViewsWithIds.put(R.id.tv_login_wechat, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 to 17, and 17 is the highest index used in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not in slot order. The 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.drarivo.qianhui.view.CustomEditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (cn.drarivo.qianhui.view.CustomEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.william.gradient.GradientTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise this view once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.tvLoginXy.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, so the agreement text is applied on
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so setting it marks every binding stale. During
                // construction this replaces the all-ones initial value of mDirtyFlags.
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
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidateAll that arrives
            // while views are being updated is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each invalidateAll. With the bit
        // clear, the pass changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginXy, tvLoginXy.getResources().getString(R.string.login_agree_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
