/*
 * Abstract binding for R.layout.fragment_shape_create. It exposes 31 named views as public final
 * fields, among them two playback views of different classes, a group of views named
 * layoutCustomer, and a ratio RecyclerView inside a SmartRefreshLayout. A concrete subclass hands
 * the views to the protected constructor, whose parameters are alphabetical by field name. The
 * static inflate overloads end in ViewDataBinding.inflateInternal, using the default component
 * unless one is passed. bind attaches to a view tree already inflated from this layout.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShapeCreateBinding extends ViewDataBinding {
    /**
     * Fields appear alphabetically by name, not in layout order, and the constructor parameters
     * use the same order.
     */
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnCreateToast;
    @NonNull
    public final CardView cardview;
    /**
     * detailPlayer is the custom EmptyControlVideo, while videoView further down is the platform
     * VideoView. Code driving playback has to use the field whose class offers the calls it makes.
     */
    @NonNull
    public final EmptyControlVideo detailPlayer;
    @NonNull
    public final ImageView imageChoose;
    @NonNull
    public final ImageView imageNewCover;
    @NonNull
    public final ImageView imagePicDelete;
    @NonNull
    public final ImageView imagePicToast;
    @NonNull
    public final ConstraintLayout imageTopLayout;
    @NonNull
    public final CardView layoutChoosePicBg;
    @NonNull
    public final ConstraintLayout layoutContent;
    /**
     * The layoutCustomer fields are a LinearLayout container, delete, pause and play ImageViews,
     * and two more LinearLayouts; the pause and play images are distinct views.
     */
    @NonNull
    public final LinearLayout layoutCustomer;
    @NonNull
    public final ImageView layoutCustomerDelete;
    @NonNull
    public final ImageView layoutCustomerPause;
    @NonNull
    public final ImageView layoutCustomerPlay;
    @NonNull
    public final LinearLayout layoutCustomerSetup;
    @NonNull
    public final LinearLayout layoutCustomerUrl;
    @NonNull
    public final ConstraintLayout layoutImageRoot;
    @NonNull
    public final LinearLayout layoutRatio;
    /**
     * A RecyclerView, declared with its full package name, which is the same class as the imported
     * RecyclerView in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recRatio;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout recRefreshLayout;
    @NonNull
    public final TextView textChange;
    @NonNull
    public final TextView textCustomer;
    @NonNull
    public final TextView textJumpSpeak;
    @NonNull
    public final TextView tvPic;
    /**
     * tvPic1 comes right after tvPic and before tvPicToast, because '1' sorts before 'T'.
     */
    @NonNull
    public final TextView tvPic1;
    @NonNull
    public final TextView tvPicToast;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvToast;
    @NonNull
    public final VideoView videoView;

    /**
     * Takes the root, the observable-field count and then 31 views in field order, and assigns
     * each to the field of the same name. Because the match is positional, swapping two arguments
     * of the same type in a subclass, such as tvPoints and tvRatio, would compile but bind the
     * wrong widgets.
     */
    protected FragmentShapeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCreate, TextView btnCreateToast, CardView cardview, EmptyControlVideo detailPlayer,
            ImageView imageChoose, ImageView imageNewCover, ImageView imagePicDelete, ImageView imagePicToast,
            ConstraintLayout imageTopLayout, CardView layoutChoosePicBg, ConstraintLayout layoutContent,
            LinearLayout layoutCustomer, ImageView layoutCustomerDelete, ImageView layoutCustomerPause,
            ImageView layoutCustomerPlay, LinearLayout layoutCustomerSetup, LinearLayout layoutCustomerUrl,
            ConstraintLayout layoutImageRoot, LinearLayout layoutRatio, RecyclerView recRatio,
            SmartRefreshLayout recRefreshLayout, TextView textChange, TextView textCustomer, TextView textJumpSpeak,
            TextView tvPic, TextView tvPic1, TextView tvPicToast, TextView tvPoints, TextView tvRatio, TextView tvToast,
            VideoView videoView) {
        // Must come first; ViewDataBinding keeps the root and component and sizes its field
        // tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.btnCreateToast = btnCreateToast;
        this.cardview = cardview;
        this.detailPlayer = detailPlayer;
        this.imageChoose = imageChoose;
        this.imageNewCover = imageNewCover;
        this.imagePicDelete = imagePicDelete;
        this.imagePicToast = imagePicToast;
        this.imageTopLayout = imageTopLayout;
        this.layoutChoosePicBg = layoutChoosePicBg;
        this.layoutContent = layoutContent;
        this.layoutCustomer = layoutCustomer;
        this.layoutCustomerDelete = layoutCustomerDelete;
        this.layoutCustomerPause = layoutCustomerPause;
        this.layoutCustomerPlay = layoutCustomerPlay;
        this.layoutCustomerSetup = layoutCustomerSetup;
        this.layoutCustomerUrl = layoutCustomerUrl;
        this.layoutImageRoot = layoutImageRoot;
        this.layoutRatio = layoutRatio;
        this.recRatio = recRatio;
        this.recRefreshLayout = recRefreshLayout;
        this.textChange = textChange;
        this.textCustomer = textCustomer;
        this.textJumpSpeak = textJumpSpeak;
        this.tvPic = tvPic;
        this.tvPic1 = tvPic1;
        this.tvPicToast = tvPicToast;
        this.tvPoints = tvPoints;
        this.tvRatio = tvRatio;
        this.tvToast = tvToast;
        this.videoView = videoView;
    }

    /**
     * With attachToRoot true the layout is added to root at once; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentShapeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated like the other component overload; the non-deprecated callers pass
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static FragmentShapeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for that tree as
        // this type.
        return androidx.databinding.ViewDataBinding.<FragmentShapeCreateBinding>inflateInternal(inflater, R.layout.fragment_shape_create, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShapeCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShapeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentShapeCreateBinding>inflateInternal(inflater, R.layout.fragment_shape_create, null, false, component);
    }

    /**
     * Binds to an existing tree; it must have been inflated from fragment_shape_create for the
     * cast in the overload below to hold.
     */
    public static FragmentShapeCreateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShapeCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind mapping this layout id to a subclass of
        // FragmentShapeCreateBinding.
        return (FragmentShapeCreateBinding)bind(component, view, R.layout.fragment_shape_create);
    }

}
