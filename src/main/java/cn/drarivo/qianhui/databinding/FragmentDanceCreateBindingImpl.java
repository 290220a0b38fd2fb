/*
 * Connects the views of the dance-create layout to typed fields, for a layout that has no
 * variables or binding expressions. The static table gives each view with an id a slot in the
 * array that mapBindings fills from the inflated tree. The private constructor casts each slot to
 * the type its superclass expects and then marks the binding dirty. A dirty flag, read and written
 * under this object's lock, is the only state that invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentDanceCreateBindingImpl extends FragmentDanceCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the views with ids take slots 1 to 22; an
        // id added here needs its own slot and a larger count in the constructor.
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
        sViewsWithIds.put(R.id.recColor, 11);
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.tv_pic, 13);
        sViewsWithIds.put(R.id.tv_pic1, 14);
        sViewsWithIds.put(R.id.layout_choose_pic_bg, 15);
        sViewsWithIds.put(R.id.image_choose, 16);
        sViewsWithIds.put(R.id.image_pic_toast, 17);
        sViewsWithIds.put(R.id.tv_pic_toast, 18);
        sViewsWithIds.put(R.id.image_pic_delete, 19);
        sViewsWithIds.put(R.id.btn_create, 20);
        sViewsWithIds.put(R.id.btn_create_toast, 21);
        sViewsWithIds.put(R.id.tv_toast, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDanceCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the 22 id slots plus the root slot, so the array covers index 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDanceCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must read
        // the slot the table gives that view: the first argument reads slot 20, which belongs to
        // R.id.btn_create, and slot 7, R.id.detail_player, is cast to EmptyControlVideo.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (CardView) bindings[3]
            , (EmptyControlVideo) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[19]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (CardView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (VideoView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once slot 0 has been read from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit this layout uses; any nonzero value makes
                // hasPendingBindings report pending work.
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
            // Every variable id is reported as accepted and nothing is stored, since
            // executeBindings reads no variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag, which starts with
            // every bit set until the constructor's invalidateAll sets it to 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
