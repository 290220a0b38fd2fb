/*
 * Abstract binding for R.layout.fragment_praise_create. It exposes the layout's named views as
 * public final fields and provides static factories to get an instance. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, using DataBindingUtil's default
 * component unless one is passed. bind instead attaches to a view tree that is already inflated. A
 * concrete subclass supplies the view instances through the protected constructor, in its declared
 * parameter order.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are declared alphabetically by name, and the constructor takes them in the same order.
 */
public abstract class FragmentPraiseCreateBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnCreateToast;
    @NonNull
    public final CardView cardview;
    @NonNull
    public final ImageView imageChoose;
    @NonNull
    public final ImageView imageNewCover;
    /**
     * A separate ImageView from imageNewCover; in the subclass they come from adjacent slots 5 and
     * 6, passed in swapped order.
     */
    @NonNull
    public final ImageView imageNewCoverBg;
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
    @NonNull
    public final ConstraintLayout layoutImageRoot;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recColor;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout recRefreshLayout;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvPic;
    @NonNull
    public final TextView tvPicToast;
    @NonNull
    public final TextView tvToast;

    /**
     * The constructor assigns its arguments to fields purely by position. A subclass that swaps
     * two arguments of the same type, such as tvPic and tvPicToast, would still compile but would
     * bind the wrong widgets. _localFieldCount is handed to ViewDataBinding as the number of
     * observable fields to track; the subclass passes 0.
     */
    protected FragmentPraiseCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCreate, TextView btnCreateToast, CardView cardview, ImageView imageChoose,
            ImageView imageNewCover, ImageView imageNewCoverBg, ImageView imagePicDelete, ImageView imagePicToast,
            ConstraintLayout imageTopLayout, CardView layoutChoosePicBg, ConstraintLayout layoutContent,
            ConstraintLayout layoutImageRoot, LinearLayout layoutList, RecyclerView recColor,
            SmartRefreshLayout recRefreshLayout, TextView tvColor, TextView tvPic, TextView tvPicToast,
            TextView tvToast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.btnCreateToast = btnCreateToast;
        this.cardview = cardview;
        this.imageChoose = imageChoose;
        this.imageNewCover = imageNewCover;
        this.imageNewCoverBg = imageNewCoverBg;
        this.imagePicDelete = imagePicDelete;
        this.imagePicToast = imagePicToast;
        this.imageTopLayout = imageTopLayout;
        this.layoutChoosePicBg = layoutChoosePicBg;
        this.layoutContent = layoutContent;
        this.layoutImageRoot = layoutImageRoot;
        this.layoutList = layoutList;
        this.recColor = recColor;
        this.recRefreshLayout = recRefreshLayout;
        this.tvColor = tvColor;
        this.tvPic = tvPic;
        this.tvPicToast = tvPicToast;
        this.tvToast = tvToast;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters, and the caller must add the view.
     */
    @NonNull
    public static FragmentPraiseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the overload above reaches it with the default component.
     */
    @NonNull
    @Deprecated
    public static FragmentPraiseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the inflated fragment_praise_create tree; its root is
        // available from the binding.
        return androidx.databinding.ViewDataBinding.<FragmentPraiseCreateBinding>inflateInternal(inflater, R.layout.fragment_praise_create, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPraiseCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against any container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPraiseCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPraiseCreateBinding>inflateInternal(inflater, R.layout.fragment_praise_create, null, false, component);
    }

    /**
     * Binds to a view tree that already exists, which must have been inflated from
     * fragment_praise_create for the cast below to hold.
     */
    public static FragmentPraiseCreateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPraiseCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind resolving this layout id to a
        // FragmentPraiseCreateBinding subclass.
        return (FragmentPraiseCreateBinding)bind(component, view, R.layout.fragment_praise_create);
    }

}
