/*
 * Binds the views of a layout whose root is a ScrollView; it has no variables and no observable
 * data. A static id table assigns each of 32 ids a slot in a 33-entry array that mapBindings
 * fills. The private constructor casts those slots into the superclass fields in parameter order.
 * After that it clears the root's tag, stores this binding on the root and marks it dirty.
 * executeBindings only clears that dirty flag.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentMyOldBindingImpl extends FragmentMyOldBinding  {

    /**
     * No included layouts, so no nested bindings are created during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 through 32, with slot 0 reserved for the root. Each index must
     * match its cast: R.id.text_version maps to 32, which is cast to TextView as the textVersion
     * argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.image_view_logo, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.image_customer_service, 5);
        sViewsWithIds.put(R.id.image_head, 6);
        sViewsWithIds.put(R.id.text_name, 7);
        sViewsWithIds.put(R.id.text_name_tap, 8);
        sViewsWithIds.put(R.id.text_core, 9);
        sViewsWithIds.put(R.id.image_buy, 10);
        sViewsWithIds.put(R.id.text_core_tap, 11);
        sViewsWithIds.put(R.id.image_core_tap, 12);
        sViewsWithIds.put(R.id.image_card, 13);
        sViewsWithIds.put(R.id.layout_bar, 14);
        sViewsWithIds.put(R.id.layout_history, 15);
        sViewsWithIds.put(R.id.text_history, 16);
        sViewsWithIds.put(R.id.text_history_press, 17);
        sViewsWithIds.put(R.id.image_history_press, 18);
        sViewsWithIds.put(R.id.layout_ability, 19);
        sViewsWithIds.put(R.id.text_ability, 20);
        sViewsWithIds.put(R.id.text_ability_press, 21);
        sViewsWithIds.put(R.id.image_ability_press, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
        sViewsWithIds.put(R.id.layout_ability_list, 24);
        sViewsWithIds.put(R.id.layout_core_info, 25);
        sViewsWithIds.put(R.id.layout_feedback, 26);
        sViewsWithIds.put(R.id.layout_privacy, 27);
        sViewsWithIds.put(R.id.layout_agreement, 28);
        sViewsWithIds.put(R.id.layout_about_us, 29);
        sViewsWithIds.put(R.id.layout_delete_account, 30);
        sViewsWithIds.put(R.id.layout_logout, 31);
        sViewsWithIds.put(R.id.text_version, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 33 is the 32 id entries plus the root slot. Adding an id needs both a new entry and a larger
     * count.
     */
    public FragmentMyOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass's name-ordered parameters, not slot order. layoutAboutUs takes
     * bindings[29] and comes just before layoutAgreement with bindings[28].
     */
    private FragmentMyOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (com.william.gradient.GradientTextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.william.gradient.GradientTextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.william.gradient.GradientTextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (com.lx.common.view.NoScrollViewPager) bindings[23]
            );
        // Slot 0 is the root ScrollView. After mapping its tag is cleared, and setRootTag attaches
        // this binding to it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, leaving one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the only dirty bit in use. The flag field starts as all ones before
                // this narrows it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings next resets the flag.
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
        // No observables are registered (count 0), so field changes never trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so a rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
