/*
 * Binds the chat fragment's layout to typed view references and carries no data variables or
 * expressions. A static table gives each view id a slot. mapBindings fills a 42-slot array from
 * the inflated tree, with slot 0 holding the root. The constructor hands slots 1 to 41 to the
 * parent binding and keeps the root itself. Rebinding is tracked by one dirty-flag word:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * only clears it because nothing is bound to data.
 */
package cn.drarivo.qianhui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    /**
     * Null because the layout has no included layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slots run from 1 to 41
        // and slot 0 is kept for the root, which is why 42 is passed below. Moving an id to
        // another slot means changing the matching bindings[...] index in the constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.image_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.imageClear, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layoutSoundRecording, 6);
        sViewsWithIds.put(R.id.recordingClose, 7);
        sViewsWithIds.put(R.id.recordingBottomBg, 8);
        sViewsWithIds.put(R.id.layoutRecordingVoice, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view6, 15);
        sViewsWithIds.put(R.id.view7, 16);
        sViewsWithIds.put(R.id.view8, 17);
        sViewsWithIds.put(R.id.view9, 18);
        sViewsWithIds.put(R.id.view10, 19);
        sViewsWithIds.put(R.id.view11, 20);
        sViewsWithIds.put(R.id.view12, 21);
        sViewsWithIds.put(R.id.view13, 22);
        sViewsWithIds.put(R.id.view14, 23);
        sViewsWithIds.put(R.id.view15, 24);
        sViewsWithIds.put(R.id.view16, 25);
        sViewsWithIds.put(R.id.view17, 26);
        sViewsWithIds.put(R.id.view18, 27);
        sViewsWithIds.put(R.id.view19, 28);
        sViewsWithIds.put(R.id.view20, 29);
        sViewsWithIds.put(R.id.recordingVoice, 30);
        sViewsWithIds.put(R.id.mStatusTextView, 31);
        sViewsWithIds.put(R.id.textViewCancle, 32);
        sViewsWithIds.put(R.id.mRecognizerResultText, 33);
        sViewsWithIds.put(R.id.bottom_view, 34);
        sViewsWithIds.put(R.id.voiceButton, 35);
        sViewsWithIds.put(R.id.editTextBg, 36);
        sViewsWithIds.put(R.id.editText, 37);
        sViewsWithIds.put(R.id.layoutVoice, 38);
        sViewsWithIds.put(R.id.text_all, 39);
        sViewsWithIds.put(R.id.sendButton, 40);
        sViewsWithIds.put(R.id.tv_toast, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the root's tree once, puts each registered view into
     * its slot, and the filled array goes to the private constructor.
     */
    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 1 to 41 is passed exactly once, cast to its widget type. The arguments
        // follow the alphabetical order of the ids' names, not slot order, so view1 (slot 10) is
        // followed by view10 (slot 19), and view2 (slot 11) only comes after view19 (slot 28). The
        // 0 is the count of observed local fields, which fits onFieldChange having none to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.william.gradient.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[35]
            );
        // Slot 0 holds the root ConstraintLayout, kept here rather than passed up. Its tag is
        // cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is enough because hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so both arguments are ignored and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change
        // notification can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
