/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_home_recommendation_pic as typed
 * final fields. Its static factories inflate or bind that layout. The component-free inflate and
 * bind overloads fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal, or bind, with
 * R.layout.fragment_home_recommendation_pic.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_home_recommendation_pic. */
public abstract class FragmentHomeRecommendationPicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recCommon;

  /**
   * The refresh container from the SmartRefresh library; its type fixes which cast the subclass
   * performs on slot 2.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * The subclass passes slot 1 as recCommon and slot 2 as recRefreshLayout. These types must match
   * the elements in the layout, or the casts fail at construction.
   */
  protected FragmentHomeRecommendationPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recCommon,
      SmartRefreshLayout recRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recCommon = recCommon;
    this.recRefreshLayout = recRefreshLayout;
  }

  /**
   * With attachToRoot true the tree is attached to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeRecommendationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRecommendationPicBinding>inflateInternal(inflater, R.layout.fragment_home_recommendation_pic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static FragmentHomeRecommendationPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeRecommendationPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRecommendationPicBinding>inflateInternal(inflater, R.layout.fragment_home_recommendation_pic, null, false, component);
  }

  /**
   * Binds an existing view tree from fragment_home_recommendation_pic instead of inflating a new
   * one.
   */
  public static FragmentHomeRecommendationPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRecommendationPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeRecommendationPicBinding)bind(component, view, R.layout.fragment_home_recommendation_pic);
  }
}
