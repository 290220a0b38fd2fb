/*
 * Concrete binding for fragment_music_create that finds the layout's views and hands them to the
 * abstract parent. The static table assigns each view id a slot number. The public constructor has
 * mapBindings walk the inflated tree into a 33-slot array, and the private constructor casts each
 * slot into the parent's fields. Dirty-flag bookkeeping is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. No expressions or variables are
 * bound, so a rebind only clears the flags.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentMusicCreateBindingImpl extends FragmentMusicCreateBinding {

    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the layout root, so the id slots start at 1. For example,
        // R.id.btn_create gets 30, and bindings[30] later becomes btnCreate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_history, 4);
        sViewsWithIds.put(R.id.rec_refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.linearLayoutTop, 7);
        sViewsWithIds.put(R.id.lin_view_video, 8);
        sViewsWithIds.put(R.id.text_image_normal, 9);
        sViewsWithIds.put(R.id.text_image_pure_music, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.image_magic, 12);
        sViewsWithIds.put(R.id.layout_edit_title_bg, 13);
        sViewsWithIds.put(R.id.editTitleText, 14);
        sViewsWithIds.put(R.id.layout_edit_bg, 15);
        sViewsWithIds.put(R.id.editText, 16);
        sViewsWithIds.put(R.id.text_edit_num, 17);
        sViewsWithIds.put(R.id.image_edit_delete, 18);
        sViewsWithIds.put(R.id.text_edit_delete, 19);
        sViewsWithIds.put(R.id.layout_model, 20);
        sViewsWithIds.put(R.id.tv_text_model, 21);
        sViewsWithIds.put(R.id.rec_model_list, 22);
        sViewsWithIds.put(R.id.layout_gender, 23);
        sViewsWithIds.put(R.id.tv_text_gender, 24);
        sViewsWithIds.put(R.id.rec_gender_list, 25);
        sViewsWithIds.put(R.id.rec_emotion_list, 26);
        sViewsWithIds.put(R.id.rec_sect_list, 27);
        sViewsWithIds.put(R.id.rec_instrument_list, 28);
        sViewsWithIds.put(R.id.rec_rhythm_list, 29);
        sViewsWithIds.put(R.id.btn_create, 30);
        sViewsWithIds.put(R.id.btn_create_toast, 31);
        sViewsWithIds.put(R.id.tv_toast, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 33 is the array length: the root in slot 0 plus 32 id slots, the highest being 32 for
     * tv_toast. It must grow whenever an id is added to the table.
     */
    public FragmentMusicCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching parent parameter, with zero local fields. A
     * wrong index or type fails with ClassCastException here at construction, not later during
     * use.
     */
    private FragmentMusicCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.william.gradient.GradientTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.william.gradient.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 0 is the root LinearLayout. It has no id, so it is kept in a private field instead
        // of a public one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view so it
        // can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts with all bits set and its initializer runs before this point.
        // This call narrows it to bit 0 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than
        // guaranteeing it runs immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the long under the same lock that invalidateAll and executeBindings write it
        // under, so it never sees a half-written value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable and reports true for any id. The return value therefore cannot tell
        // a caller whether the id is meaningful for this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the parent, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
