/*
 * Exposes final, typed references to the views of the fragment_my layout, including a ViewPager,
 * several GradientTextViews and a plain View, and provides static factories to obtain a binding.
 * Component-free inflate and bind overloads read DataBindingUtil's default component and forward
 * to overloads that take one explicitly. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_my. The protected constructor just stores each view, so instances come from
 * the factories.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

/**
 * Abstract, so the factories return whatever concrete subtype the binding machinery constructs.
 * The references are final and do not change after construction.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAbilityPress;

  @NonNull
  public final ImageView imageBuy;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageCoreTap;

  @NonNull
  public final ImageView imageCustomerService;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageHistoryPress;

  /**
   * Typed as a TextView despite sitting among ImageView fields, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView imageLogout;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutAbility;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView textAbility;

  @NonNull
  public final GradientTextView textAbilityPress;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textCore;

  @NonNull
  public final TextView textCoreTap;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final GradientTextView textHistoryPress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameTap;

  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final GradientTextView textVipBtn;

  @NonNull
  public final TextView textVipToast;

  /**
   * Typed as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Argument order must match the field order. Several runs of same-typed parameters, such as the
   * seven ImageViews at the start, would compile even if swapped.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAbilityPress, ImageView imageBuy, ImageView imageCard, ImageView imageCoreTap,
      ImageView imageCustomerService, ImageView imageHead, ImageView imageHistoryPress,
      TextView imageLogout, ImageView imageViewLogo, LinearLayout layoutAbility,
      LinearLayout layoutBar, LinearLayout layoutHistory, LinearLayout llBg, ConstraintLayout llTop,
      TextView textAbility, GradientTextView textAbilityPress, TextView textAll, TextView textCore,
      TextView textCoreTap, TextView textHistory, GradientTextView textHistoryPress,
      TextView textName, TextView textNameTap, GradientTextView textTitle,
      GradientTextView textVipBtn, TextView textVipToast, View topView, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAbilityPress = imageAbilityPress;
    this.imageBuy = imageBuy;
    this.imageCard = imageCard;
    this.imageCoreTap = imageCoreTap;
    this.imageCustomerService = imageCustomerService;
    this.imageHead = imageHead;
    this.imageHistoryPress = imageHistoryPress;
    this.imageLogout = imageLogout;
    this.imageViewLogo = imageViewLogo;
    this.layoutAbility = layoutAbility;
    this.layoutBar = layoutBar;
    this.layoutHistory = layoutHistory;
    this.llBg = llBg;
    this.llTop = llTop;
    this.textAbility = textAbility;
    this.textAbilityPress = textAbilityPress;
    this.textAll = textAll;
    this.textCore = textCore;
    this.textCoreTap = textCoreTap;
    this.textHistory = textHistory;
    this.textHistoryPress = textHistoryPress;
    this.textName = textName;
    this.textNameTap = textNameTap;
    this.textTitle = textTitle;
    this.textVipBtn = textVipBtn;
    this.textVipToast = textVipToast;
    this.topView = topView;
    this.viewpager = viewpager;
  }

  /**
   * root supplies layout params for the inflated top view; it is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's current default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my and returns the binding built for it.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a call with a null parent and attachToRoot false, so the caller must place the
    // returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // For wrapping a view already inflated elsewhere rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view is expected to come from before the
    // result is cast to this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
