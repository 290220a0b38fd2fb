/*
 * Holds typed references to the views of the activity_video_info layout, so callers reach them as
 * fields instead of looking them up by id. Callers get an instance through one of the static
 * inflate or bind methods. Each of these ends in a ViewDataBinding helper keyed by
 * R.layout.activity_video_info. The concrete subclass then hands the located views to the
 * protected constructor, which stores each one once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.CustomNestedScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.william.gradient.GradientTextView;

@SuppressWarnings("unchecked")
public abstract class ActivityVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseImageRoot;

  @NonNull
  public final ImageView baseImageRootTrans;

  @NonNull
  public final TextView btnRecreate;

  @NonNull
  public final GradientTextView btnRecreateToVideo;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView countNumber;

  /**
   * Video player widget from the GSYVideoPlayer library, exposed like the other views; this class
   * only holds the reference and configures nothing on it.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final ImageView imageChangeLink;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageFullPlayer;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ImageView imagePlayerTop;

  @NonNull
  public final ImageView imagePlayerTopBtn;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * A ConstraintLayout that is merely named root. It is a child view with its own id (slot 3 in
   * the subclass's map), not the layout's top-level LinearLayout, which the subclass keeps
   * separately in slot 0.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textContext;

  @NonNull
  public final TextView textFidelity;

  @NonNull
  public final TextView textModel;

  @NonNull
  public final TextView textRatio;

  @NonNull
  public final TextView tvLinggan;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoading2;

  /**
   * Paged container; its adapter and pages must be supplied by the caller, since nothing here sets
   * them.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes every view already found in the inflated layout, in a fixed parameter order that the
   * subclass must match argument by argument. Swapping two same-typed parameters, such as text0
   * and text1, would still compile but would bind the wrong views. _localFieldCount is the number
   * of observable fields the base class tracks for this binding.
   */
  protected ActivityVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseImageRoot, ImageView baseImageRootTrans, TextView btnRecreate,
      GradientTextView btnRecreateToVideo, CardView cardview, TextView countNumber,
      StandardGSYVideoPlayer detailPlayer, ImageView imageChangeLink, ImageView imageDownload,
      ImageView imageFullPlayer, ImageView imageLoading, ImageView imagePlayerTop,
      ImageView imagePlayerTopBtn, ConstraintLayout imageTopLayout,
      ConstraintLayout layoutImageRoot, LinearLayout layoutModel,
      SmartRefreshLayout recRefreshLayout, ConstraintLayout root, CustomNestedScrollView scrollView,
      TextView text0, TextView text1, TextView text3, TextView textContext, TextView textFidelity,
      TextView textModel, TextView textRatio, TextView tvLinggan, TextView tvLoading,
      TextView tvLoading2, ViewPager2 viewpager) {
    // The base constructor must run first; it records the component and the root view before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImageRoot = baseImageRoot;
    this.baseImageRootTrans = baseImageRootTrans;
    this.btnRecreate = btnRecreate;
    this.btnRecreateToVideo = btnRecreateToVideo;
    this.cardview = cardview;
    this.countNumber = countNumber;
    this.detailPlayer = detailPlayer;
    this.imageChangeLink = imageChangeLink;
    this.imageDownload = imageDownload;
    this.imageFullPlayer = imageFullPlayer;
    this.imageLoading = imageLoading;
    this.imagePlayerTop = imagePlayerTop;
    this.imagePlayerTopBtn = imagePlayerTopBtn;
    this.imageTopLayout = imageTopLayout;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutModel = layoutModel;
    this.recRefreshLayout = recRefreshLayout;
    this.root = root;
    this.scrollView = scrollView;
    this.text0 = text0;
    this.text1 = text1;
    this.text3 = text3;
    this.textContext = textContext;
    this.textFidelity = textFidelity;
    this.textModel = textModel;
    this.textRatio = textRatio;
    this.tvLinggan = tvLinggan;
    this.tvLoading = tvLoading;
    this.tvLoading2 = tvLoading2;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null. With attachToRoot
   * true, the inflated layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_info and returns the binding built for it,
    // typed as this class through the explicit type argument.
    return ViewDataBinding.<ActivityVideoInfoBinding>inflateInternal(inflater, R.layout.activity_video_info, root, attachToRoot, component);
  }

  /**
   * For a layout that has no parent yet; delegates to the overload below with the default
   * component.
   */
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the returned root carries no parent-derived layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityVideoInfoBinding>inflateInternal(inflater, R.layout.activity_video_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_video_info instead of inflating a new
   * one.
   */
  public static ActivityVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for the view using the layout id; the cast
    // assumes the view really came from this layout.
    return (ActivityVideoInfoBinding)bind(component, view, R.layout.activity_video_info);
  }
}
