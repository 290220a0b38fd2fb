/*
 * Connects an inflated video-creation layout to the fields declared by FragmentVideoCreateBinding.
 * The static table maps each view ID to a slot number. The public constructor has mapBindings scan
 * the view tree into a 62-slot array, and the private constructor casts each slot to the type its
 * superclass parameter expects and passes them up in that order. No variables or observable fields
 * exist, so the rebind cycle does no view work and only tracks whether a pass is pending:
 * invalidateAll sets mDirtyFlags, requestRebind schedules a pass, and executeBindings clears it.
 * mDirtyFlags is the one piece of state these methods share, and it is read and written under the
 * instance lock.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentVideoCreateBindingImpl extends FragmentVideoCreateBinding  {

    /**
     * Null tells mapBindings there are no included layouts to turn into nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource IDs and values are slot indices in the bindings array, and
     * mapBindings stores each matching view at its slot. Slot 0 is absent because it holds the
     * root view. Renumbering an entry here needs the same change in the matching bindings[...]
     * cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: the view with ID ll_bg lands in bindings[1], which the private constructor
        // casts to ConstraintLayout and passes as the matching superclass argument.
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.image_view_logo, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_history, 4);
        sViewsWithIds.put(R.id.rec_refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.linearLayoutTop, 7);
        sViewsWithIds.put(R.id.lin_view_video, 8);
        sViewsWithIds.put(R.id.text_image_one, 9);
        sViewsWithIds.put(R.id.text_image_two, 10);
        sViewsWithIds.put(R.id.text_image_none, 11);
        sViewsWithIds.put(R.id.text_video_continue, 12);
        sViewsWithIds.put(R.id.videoView, 13);
        sViewsWithIds.put(R.id.layout_picker, 14);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 15);
        sViewsWithIds.put(R.id.image_choose, 16);
        sViewsWithIds.put(R.id.image_pic_toast, 17);
        sViewsWithIds.put(R.id.tv_pic_toast, 18);
        sViewsWithIds.put(R.id.image_pic_delete, 19);
        sViewsWithIds.put(R.id.layout_choose_pic_bg2, 20);
        sViewsWithIds.put(R.id.image_choose2, 21);
        sViewsWithIds.put(R.id.image_pic_toast2, 22);
        sViewsWithIds.put(R.id.tv_pic_toast2, 23);
        sViewsWithIds.put(R.id.image_pic_delete2, 24);
        sViewsWithIds.put(R.id.layout_choose_pic_bg3, 25);
        sViewsWithIds.put(R.id.detail_player, 26);
        sViewsWithIds.put(R.id.image_choose3, 27);
        sViewsWithIds.put(R.id.image_player_top_btn, 28);
        sViewsWithIds.put(R.id.image_pic_toast3, 29);
        sViewsWithIds.put(R.id.tv_pic_toast3, 30);
        sViewsWithIds.put(R.id.image_pic_delete3, 31);
        sViewsWithIds.put(R.id.tv_linggan, 32);
        sViewsWithIds.put(R.id.image_magic, 33);
        sViewsWithIds.put(R.id.layout_edit_bg, 34);
        sViewsWithIds.put(R.id.editText, 35);
        sViewsWithIds.put(R.id.text_edit_random, 36);
        sViewsWithIds.put(R.id.text_edit_num, 37);
        sViewsWithIds.put(R.id.image_edit_delete, 38);
        sViewsWithIds.put(R.id.text_edit_delete, 39);
        sViewsWithIds.put(R.id.layout_model, 40);
        sViewsWithIds.put(R.id.layout_model_inner, 41);
        sViewsWithIds.put(R.id.tv_text_model, 42);
        sViewsWithIds.put(R.id.rec_model_list, 43);
        sViewsWithIds.put(R.id.layout_bottom_content, 44);
        sViewsWithIds.put(R.id.tv_text_list, 45);
        sViewsWithIds.put(R.id.rec_text_layout, 46);
        sViewsWithIds.put(R.id.rec_text_list, 47);
        sViewsWithIds.put(R.id.rec_text_list_one_pic, 48);
        sViewsWithIds.put(R.id.rec_text_list_two_pic, 49);
        sViewsWithIds.put(R.id.tv_ratio, 50);
        sViewsWithIds.put(R.id.rec_ratios, 51);
        sViewsWithIds.put(R.id.tv_recommend, 52);
        sViewsWithIds.put(R.id.tv_recommend_more, 53);
        sViewsWithIds.put(R.id.rec_recommend_list, 54);
        sViewsWithIds.put(R.id.tv_fidelity, 55);
        sViewsWithIds.put(R.id.tv_fidelity_num, 56);
        sViewsWithIds.put(R.id.seekbar_fidelity_bg, 57);
        sViewsWithIds.put(R.id.seekbar_fidelity, 58);
        // btn_create goes to slot 59, and bindings[59] is the first TextView argument handed to
        // the superclass constructor.
        sViewsWithIds.put(R.id.btn_create, 59);
        sViewsWithIds.put(R.id.btn_create_toast, 60);
        sViewsWithIds.put(R.id.tv_toast, 61);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The root view is scanned once here, so later access to any view is a plain field read rather
     * than a lookup by ID.
     */
    public FragmentVideoCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is the array length: slots 1 to 61 from the ID table plus slot 0 for the root. It
        // must be at least one more than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match both the view's real class in the layout and the superclass parameter
     * at that position. A class mismatch throws ClassCastException during construction, while two
     * swapped indices of the same class wire the wrong views to fields without any error. The
     * leading 0 is the count of observable local fields, which is why onFieldChange has nothing to
     * handle.
     */
    private FragmentVideoCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[26]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (com.william.gradient.GradientTextView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.SeekBar) bindings[58]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.william.gradient.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[55]
            , (com.william.gradient.GradientTextView) bindings[56]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (com.william.gradient.GradientTextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[61]
            , (android.widget.VideoView) bindings[13]
            );
        // The root has no entry in the ID table, so it is reachable only through slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the layout file put on the root; the binding itself is attached
        // under a separate keyed tag by setRootTag.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flag; with no variables, the single bit only means that a
        // rebind is pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline, so repeated invalidations before
        // the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction the flags hold 1, so this reports true until the first
        // executeBindings has reset them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and the call reports true whatever
        // variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
