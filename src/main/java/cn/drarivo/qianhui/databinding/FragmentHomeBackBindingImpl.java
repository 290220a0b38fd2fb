/*
 * Fills the home-back binding's 25 view fields from the inflated tree for a layout with no
 * variables or expressions. mapBindings puts each view with an id into the slot the static table
 * gives it. The private constructor casts those slots in the superclass parameter order and keeps
 * the root LinearLayout from slot 0. A dirty flag under this object's lock is the only state
 * shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package cn.drarivo.qianhui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

public class FragmentHomeBackBindingImpl extends FragmentHomeBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, leaving 1 to 25 for the ids; slot numbers follow this table, not the
        // order of the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.image_view_vip, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.image_view_logo, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.image_left, 7);
        sViewsWithIds.put(R.id.txt_left, 8);
        sViewsWithIds.put(R.id.txt_left_b, 9);
        sViewsWithIds.put(R.id.image_right, 10);
        sViewsWithIds.put(R.id.txt_right, 11);
        sViewsWithIds.put(R.id.txt_right_b, 12);
        sViewsWithIds.put(R.id.layout_bar, 13);
        sViewsWithIds.put(R.id.layout_music, 14);
        sViewsWithIds.put(R.id.layout_old_pic, 15);
        sViewsWithIds.put(R.id.layout_new_year, 16);
        sViewsWithIds.put(R.id.layout_cert, 17);
        sViewsWithIds.put(R.id.layout_hair, 18);
        sViewsWithIds.put(R.id.layout_doll, 19);
        sViewsWithIds.put(R.id.layout_clothing, 20);
        sViewsWithIds.put(R.id.layout_season, 21);
        sViewsWithIds.put(R.id.tv_recommend, 22);
        sViewsWithIds.put(R.id.tv_recommend_more, 23);
        sViewsWithIds.put(R.id.ll_bg, 24);
        sViewsWithIds.put(R.id.viewpager, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 id slots plus the root slot, so index 25 (R.id.viewpager) is the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gives that view: banner, the first argument, reads
        // slot 2; topView stays a plain View from slot 1; and viewpager, the last, reads slot 25.
        super(bindingComponent, root, 0
            , (BGABanner) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[4]
            , (GradientTextView) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[22]
            , (GradientTextView) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ViewPager) bindings[25]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once slot 0 has been read from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the sole dirty bit, and it replaces the all-ones value the flag starts
                // with.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so this object's own flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
