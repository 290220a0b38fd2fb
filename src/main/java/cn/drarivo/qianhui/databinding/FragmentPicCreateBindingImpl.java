/*
 * Builds the concrete binding for the picture-creation layout. It walks the inflated tree once to
 * collect 38 id'd views plus the root, casts each to its field type, and passes them to the parent
 * constructor. No variables or observable fields exist, so the binding pass only clears a dirty
 * flag that invalidateAll sets and hasPendingBindings reads under the instance lock.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentPicCreateBindingImpl extends FragmentPicCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_history, 4);
        sViewsWithIds.put(R.id.rec_refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_linggan, 7);
        sViewsWithIds.put(R.id.image_magic, 8);
        sViewsWithIds.put(R.id.layout_edit_bg, 9);
        // Ids here mix naming styles (editText, tvModule, recModule next to snake_case). Each must
        // match its R.id name exactly, or that slot stays null and the @NonNull field gets null.
        sViewsWithIds.put(R.id.editText, 10);
        sViewsWithIds.put(R.id.text_edit_random, 11);
        sViewsWithIds.put(R.id.text_edit_num, 12);
        sViewsWithIds.put(R.id.image_edit_delete, 13);
        sViewsWithIds.put(R.id.text_edit_delete, 14);
        sViewsWithIds.put(R.id.tv_ratio, 15);
        sViewsWithIds.put(R.id.rec_ratios, 16);
        sViewsWithIds.put(R.id.tvModule, 17);
        sViewsWithIds.put(R.id.recModule, 18);
        sViewsWithIds.put(R.id.tv_recommend, 19);
        sViewsWithIds.put(R.id.tv_recommend_more, 20);
        sViewsWithIds.put(R.id.rec_recommend_list, 21);
        sViewsWithIds.put(R.id.tv_pic, 22);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 23);
        sViewsWithIds.put(R.id.image_choose, 24);
        sViewsWithIds.put(R.id.image_pic_toast, 25);
        sViewsWithIds.put(R.id.tv_pic_toast, 26);
        sViewsWithIds.put(R.id.image_pic_delete, 27);
        sViewsWithIds.put(R.id.tv_fidelity, 28);
        sViewsWithIds.put(R.id.tv_fidelity_num, 29);
        sViewsWithIds.put(R.id.seekbar_fidelity_bg, 30);
        sViewsWithIds.put(R.id.seekbar_fidelity, 31);
        sViewsWithIds.put(R.id.tv_count, 32);
        sViewsWithIds.put(R.id.tv_count_num, 33);
        sViewsWithIds.put(R.id.seekbar_count_bg, 34);
        sViewsWithIds.put(R.id.seekbar_count, 35);
        sViewsWithIds.put(R.id.btn_create, 36);
        sViewsWithIds.put(R.id.btn_create_toast, 37);
        sViewsWithIds.put(R.id.tv_toast, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPicCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length: 38 id slots plus the root at slot 0. mapBindings fills the array
        // in one walk of the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentPicCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding there are no observable fields to track. Each cast picks
        // a slot by id-table number while the argument order is alphabetical, so for example
        // bindings[10] (editText) comes third and bindings[38] (tvToast) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (com.william.gradient.GradientTextView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.SeekBar) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.SeekBar) bindings[31]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.william.gradient.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (com.william.gradient.GradientTextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (com.william.gradient.GradientTextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.william.gradient.GradientTextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            );
        // The root is cast to LinearLayout, so the layout's outermost element must be one, or
        // construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding or a later bind on the
        // same root returns this instance instead of a new one.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because this binding has no variables that need their
                // own flag bits.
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
        // No variable ids are held, so the value is discarded and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
