/*
 * Abstract binding for R.layout.fragment_recommendation_pic. It holds five views: a back image, a
 * ConstraintLayout, a RecyclerView inside a SmartRefreshLayout, and a title TextView. Static
 * inflate and bind methods create or attach the binding, and each route ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass must pass the views to
 * the protected constructor in its alphabetical parameter order.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendationPicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ConstraintLayout llBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recCommon;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout recRefreshLayout;
    @NonNull
    public final TextView textTitle;

    /**
     * Each view is stored by position, so two arguments of the same type swapped in a subclass
     * would compile but point at the wrong widget. _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected FragmentRecommendationPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBack, ConstraintLayout llBg, RecyclerView recCommon,
            SmartRefreshLayout recRefreshLayout, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.llBg = llBg;
        this.recCommon = recCommon;
        this.recRefreshLayout = recRefreshLayout;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned binding's root view itself.
     */
    @NonNull
    public static FragmentRecommendationPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendationPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRecommendationPicBinding>inflateInternal(inflater, R.layout.fragment_recommendation_pic, root, attachToRoot, component);
    }
    /**
     * With no parent, the root element's layout parameters are not resolved against a container.
     */
    @NonNull
    public static FragmentRecommendationPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendationPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Marked deprecated, like the other overload that takes a component; the non-deprecated
        // overloads reach these with the default component.
        return androidx.databinding.ViewDataBinding.<FragmentRecommendationPicBinding>inflateInternal(inflater, R.layout.fragment_recommendation_pic, null, false, component);
    }

    /**
     * Works only on a view tree inflated from fragment_recommendation_pic, since the result is
     * cast to this class.
     */
    public static FragmentRecommendationPicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecommendationPicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecommendationPicBinding)bind(component, view, R.layout.fragment_recommendation_pic);
    }

}
