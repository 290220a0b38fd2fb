/*
 * Builds the concrete binding for fragment_speeck_create. It walks the inflated view tree once,
 * collects the views into an array indexed by a fixed id table, and hands them to the abstract
 * base constructor. The layout declares no variables and no observed fields, so the rebind
 * machinery inherited from ViewDataBinding shrinks to one dirty flag. That flag is set when the
 * binding is built and cleared when executeBindings runs. The public constructor maps the views,
 * the private one unpacks them, and then the root is tagged and a first rebind is requested.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentSpeeckCreateBindingImpl extends FragmentSpeeckCreateBinding  {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array, using slots 1 through 42,
        // while slot 0 belongs to the root. For example, R.id.btn_create maps to 32, so the
        // private constructor reads btnCreate from bindings[32].
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_points, 11);
        sViewsWithIds.put(R.id.recColor, 12);
        sViewsWithIds.put(R.id.layoutRatio, 13);
        sViewsWithIds.put(R.id.tvRatio, 14);
        sViewsWithIds.put(R.id.recRatio, 15);
        sViewsWithIds.put(R.id.textJumpSpeak, 16);
        sViewsWithIds.put(R.id.layoutCustomer, 17);
        sViewsWithIds.put(R.id.layoutCustomerSetup, 18);
        sViewsWithIds.put(R.id.textCustomer, 19);
        sViewsWithIds.put(R.id.layoutCustomerUrl, 20);
        sViewsWithIds.put(R.id.layoutCustomerPlay, 21);
        sViewsWithIds.put(R.id.layoutCustomerPause, 22);
        sViewsWithIds.put(R.id.layoutCustomerDelete, 23);
        sViewsWithIds.put(R.id.layout_content, 24);
        sViewsWithIds.put(R.id.tv_pic, 25);
        sViewsWithIds.put(R.id.tv_pic1, 26);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 27);
        sViewsWithIds.put(R.id.image_choose, 28);
        sViewsWithIds.put(R.id.image_pic_toast, 29);
        sViewsWithIds.put(R.id.tv_pic_toast, 30);
        sViewsWithIds.put(R.id.image_pic_delete, 31);
        sViewsWithIds.put(R.id.btn_create, 32);
        sViewsWithIds.put(R.id.btn_create_toast, 33);
        sViewsWithIds.put(R.id.layoutSoundRecording, 34);
        sViewsWithIds.put(R.id.recordingClose, 35);
        sViewsWithIds.put(R.id.recordingBottomBg, 36);
        sViewsWithIds.put(R.id.mRecognizerResultText, 37);
        sViewsWithIds.put(R.id.tvTime, 38);
        sViewsWithIds.put(R.id.recordingStart, 39);
        sViewsWithIds.put(R.id.recordingStop, 40);
        sViewsWithIds.put(R.id.tvHint, 41);
        sViewsWithIds.put(R.id.tv_toast, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 43 passed to mapBindings is the array size: one slot for the root plus the 42 ids in
     * sViewsWithIds. It must stay one above the highest index in that table.
     */
    public FragmentSpeeckCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each array entry is cast to the type of the base-constructor parameter at the same position.
     * The 0 reports that there are no observed fields.
     */
    private FragmentSpeeckCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (cn.drarivo.qianhui.utils.video.EmptyControlVideo) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.VideoView) bindings[6]
            );
        // bindings[0] is the layout's root LinearLayout. Its tag is cleared because mapBindings
        // used that tag only to find the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil lookups on that view can find
        // this instance instead of building another.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock that executeBindings and hasPendingBindings also use, then
     * schedules the rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set. This holds from construction, because the flag
     * starts at all ones, until executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so nothing is stored, and the method reports true for any
     * variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields there is nothing whose change should trigger a rebind, so the answer
     * is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate, so a rebind only clears the flag and thereby
     * ends hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
