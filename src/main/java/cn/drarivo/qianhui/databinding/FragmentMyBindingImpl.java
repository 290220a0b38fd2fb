/*
 * Binds the views of one layout to typed fields; it has no variables and no observable data. A
 * static id table tells the library's mapBindings which slot of a 29-entry array each view fills.
 * The private constructor then casts those slots into the superclass fields. After that it clears
 * the root's tag, stores this binding on the root and marks the binding dirty. The dirty flag only
 * records whether a rebind is pending, and executeBindings clears it without writing to any view.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 through 28. Slot 0 is
     * left for the root view, which has no entry here. Each index must agree with the cast that
     * reads it: R.id.viewpager maps to 28, and bindings[28] is cast to ViewPager as the last
     * superclass argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogout, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.image_view_logo, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.image_customer_service, 6);
        sViewsWithIds.put(R.id.image_head, 7);
        sViewsWithIds.put(R.id.text_name, 8);
        sViewsWithIds.put(R.id.text_name_tap, 9);
        sViewsWithIds.put(R.id.text_core, 10);
        sViewsWithIds.put(R.id.image_buy, 11);
        sViewsWithIds.put(R.id.text_core_tap, 12);
        sViewsWithIds.put(R.id.image_core_tap, 13);
        sViewsWithIds.put(R.id.image_card, 14);
        sViewsWithIds.put(R.id.text_vip_toast, 15);
        sViewsWithIds.put(R.id.text_vip_btn, 16);
        sViewsWithIds.put(R.id.ll_bg, 17);
        sViewsWithIds.put(R.id.layout_bar, 18);
        sViewsWithIds.put(R.id.layout_history, 19);
        sViewsWithIds.put(R.id.text_history, 20);
        sViewsWithIds.put(R.id.text_history_press, 21);
        sViewsWithIds.put(R.id.image_history_press, 22);
        sViewsWithIds.put(R.id.layout_ability, 23);
        sViewsWithIds.put(R.id.text_ability, 24);
        sViewsWithIds.put(R.id.text_ability_press, 25);
        sViewsWithIds.put(R.id.image_ability_press, 26);
        sViewsWithIds.put(R.id.text_all, 27);
        sViewsWithIds.put(R.id.viewpager, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 29 is the 28 id entries plus root slot 0. A new id entry with index 29 would
     * also need this count raised, or the array would be too short.
     */
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass constructor's parameter order, not slot order. For example, the
     * first argument is bindings[26], the view with id image_ability_press. The count 0 means no
     * observable fields are tracked.
     */
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (com.william.gradient.GradientTextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (com.william.gradient.GradientTextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.william.gradient.GradientTextView) bindings[5]
            , (com.william.gradient.GradientTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared once mapping is done, and
        // setRootTag then attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the binding starts dirty with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's monitor, like in hasPendingBindings and
        // executeBindings. The field starts as all ones, and this call narrows it to bit 1, the
        // only bit these methods use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to push into views, so a rebind only clears the
        // pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
