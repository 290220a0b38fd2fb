/*
 * Fills the hair-create binding's view fields from the inflated tree and keeps the rebind
 * bookkeeping for a layout with no variables or expressions. mapBindings places each view with an
 * id in the slot the static table names. The private constructor then casts those slots into the
 * superclass fields. A dirty flag under this object's lock tracks whether a rebind is pending.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHairCreateBindingImpl extends FragmentHairCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the 18 ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_refresh_layout, 1);
        sViewsWithIds.put(R.id.imageTopLayout, 2);
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.layout_image_root, 4);
        sViewsWithIds.put(R.id.imageNewCover, 5);
        sViewsWithIds.put(R.id.layout_list, 6);
        sViewsWithIds.put(R.id.tvColor, 7);
        sViewsWithIds.put(R.id.recColor, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.tv_pic, 10);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 11);
        sViewsWithIds.put(R.id.image_choose, 12);
        sViewsWithIds.put(R.id.image_pic_toast, 13);
        sViewsWithIds.put(R.id.tv_pic_toast, 14);
        sViewsWithIds.put(R.id.image_pic_delete, 15);
        sViewsWithIds.put(R.id.btn_create, 16);
        sViewsWithIds.put(R.id.btn_create_toast, 17);
        sViewsWithIds.put(R.id.tv_toast, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHairCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the 18 ids plus the root, so index 18 (R.id.tv_toast) is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHairCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: the fifteenth argument, tvColor, reads slot
        // 7 from R.id.tvColor, and recRefreshLayout reads slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (CardView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once slot 0 has been read from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag rather than ORing into it: 1 is the only bit, so a second call
                // before the rebind changes nothing.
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
        boolean variableSet = true;
            // Accepts any id without storing the value, because the layout declares nothing to
            // bind.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions run, so clearing the flag is the whole rebind; the flag held all ones
            // only until the constructor set it to 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
