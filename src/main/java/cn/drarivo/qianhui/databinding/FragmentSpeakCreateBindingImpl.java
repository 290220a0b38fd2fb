/*
 * Binds a layout that declares no variables to the 47 view fields of its abstract base. The static
 * table assigns slots 1 to 47, mapBindings fills a 48-slot array with the root ConstraintLayout at
 * slot 0, and the private constructor casts each slot into the base constructor's positional
 * parameters. The only state is a dirty flag guarded by this object's lock. invalidateAll sets the
 * flag and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, so the
 * one pass scheduled by the constructor changes no view.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drarivo.qianhui.R;

public class FragmentSpeakCreateBindingImpl extends FragmentSpeakCreateBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs a unique slot below 48. For example, R.id.editText maps to 4 and
        // R.id.seekbar_fidelity maps to 35, and the constructor later casts those same slots to
        // EditText and SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recRefreshLayout, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.layoutEditBg, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.textEditNum, 5);
        sViewsWithIds.put(R.id.imageEditDelete, 6);
        sViewsWithIds.put(R.id.textEditDelete, 7);
        sViewsWithIds.put(R.id.linearLayoutTop, 8);
        sViewsWithIds.put(R.id.linViewVideo, 9);
        sViewsWithIds.put(R.id.textImageNormal, 10);
        sViewsWithIds.put(R.id.textImagePureCustomer, 11);
        sViewsWithIds.put(R.id.layoutSystem, 12);
        sViewsWithIds.put(R.id.layoutBar, 13);
        sViewsWithIds.put(R.id.tvTextGender, 14);
        sViewsWithIds.put(R.id.layoutMan, 15);
        sViewsWithIds.put(R.id.textMan, 16);
        sViewsWithIds.put(R.id.textManPress, 17);
        sViewsWithIds.put(R.id.imageManPress, 18);
        sViewsWithIds.put(R.id.layoutFemale, 19);
        sViewsWithIds.put(R.id.textFemale, 20);
        sViewsWithIds.put(R.id.textFemalePress, 21);
        sViewsWithIds.put(R.id.imageFemalePress, 22);
        sViewsWithIds.put(R.id.recManList, 23);
        sViewsWithIds.put(R.id.recFemaleList, 24);
        sViewsWithIds.put(R.id.layoutCustomer, 25);
        sViewsWithIds.put(R.id.layoutCustomerSetup, 26);
        sViewsWithIds.put(R.id.textCustomer, 27);
        sViewsWithIds.put(R.id.layoutCustomerUrl, 28);
        sViewsWithIds.put(R.id.layoutCustomerPlay, 29);
        sViewsWithIds.put(R.id.layoutCustomerPause, 30);
        sViewsWithIds.put(R.id.layoutCustomerDelete, 31);
        sViewsWithIds.put(R.id.tvFidelity, 32);
        sViewsWithIds.put(R.id.tvFidelityNum, 33);
        sViewsWithIds.put(R.id.seekbarFidelityBg, 34);
        sViewsWithIds.put(R.id.seekbar_fidelity, 35);
        sViewsWithIds.put(R.id.btnCreate, 36);
        sViewsWithIds.put(R.id.btnCreateToast, 37);
        sViewsWithIds.put(R.id.tvToast, 38);
        sViewsWithIds.put(R.id.layoutSoundRecording, 39);
        sViewsWithIds.put(R.id.recordingClose, 40);
        sViewsWithIds.put(R.id.recordingBottomBg, 41);
        sViewsWithIds.put(R.id.mStatusTextView, 42);
        sViewsWithIds.put(R.id.mRecognizerResultText, 43);
        sViewsWithIds.put(R.id.tvTime, 44);
        sViewsWithIds.put(R.id.recordingStart, 45);
        sViewsWithIds.put(R.id.recordingStop, 46);
        sViewsWithIds.put(R.id.tvHint, 47);
    }
    /**
     * Root view from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeakCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 48 is the 47 slots in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentSpeakCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's field order, not in slot order. For example,
        // bindings[36] comes first and becomes btnCreate, and bindings[4] comes third and becomes
        // editText. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.SeekBar) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (com.william.gradient.GradientTextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.william.gradient.GradientTextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (com.william.gradient.GradientTextView) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            );
        // The cast must match the root element of the layout, a ConstraintLayout here, or
        // construction throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later bind calls on it return this
        // instance.
        setRootTag(root);
        // Queues the single initial pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, replacing whatever value was there, including the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are declared, so every call succeeds without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock used by invalidateAll and hasPendingBindings.
            // There are no expressions to evaluate, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
