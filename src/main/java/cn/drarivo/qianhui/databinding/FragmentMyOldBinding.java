/*
 * Declares the public view references for the fragment_my_old layout and the static methods that
 * create a binding for it. The inflate overloads and bind all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_my_old. The shorter overloads fill in
 * DataBindingUtil's default component, and the single-argument inflate also passes a null parent
 * and does not attach. The protected constructor only stores the views handed to it, so a subclass
 * decides which inflated view lands in which field.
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

import cn.drarivo.qianhui.R;

import com.lx.common.view.NoScrollViewPager;
import com.william.gradient.GradientTextView;

/**
 * Abstract, so an instance comes from a subclass such as FragmentMyOldBindingImpl. Its 32 view
 * fields are public and final, set once in the constructor and never reassigned.
 */
public abstract class FragmentMyOldBinding extends ViewDataBinding {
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

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutAbility;

  /**
   * layoutAbilityList, like the other layout fields, is bound by id from the inflated tree.
   */
  @NonNull
  public final LinearLayout layoutAbilityList;

  /**
   * The CardView fields (about us, agreement, core info, delete account, feedback, logout,
   * privacy) require their views to be CardViews. The subclass casts each one.
   */
  @NonNull
  public final CardView layoutAboutUs;

  @NonNull
  public final CardView layoutAgreement;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final CardView layoutCoreInfo;

  @NonNull
  public final CardView layoutDeleteAccount;

  @NonNull
  public final CardView layoutFeedback;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final CardView layoutLogout;

  @NonNull
  public final CardView layoutPrivacy;

  /**
   * Both ll fields are typed ConstraintLayout here, so the views at those ids must be
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView textAbility;

  /**
   * The three GradientTextView fields (textAbilityPress, textHistoryPress, textTitle) need views
   * of that type. A plain TextView at those ids would fail the subclass's cast.
   */
  @NonNull
  public final GradientTextView textAbilityPress;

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
  public final TextView textVersion;

  /**
   * Typed NoScrollViewPager, so the view with id viewpager must be that class.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Parameters run in field-name order. A subclass must pass its casts in this same order.
   * Swapping two arguments of the same type still compiles but puts the wrong view in a field.
   */
  protected FragmentMyOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAbilityPress, ImageView imageBuy, ImageView imageCard, ImageView imageCoreTap,
      ImageView imageCustomerService, ImageView imageHead, ImageView imageHistoryPress,
      ImageView imageViewLogo, LinearLayout layoutAbility, LinearLayout layoutAbilityList,
      CardView layoutAboutUs, CardView layoutAgreement, LinearLayout layoutBar,
      CardView layoutCoreInfo, CardView layoutDeleteAccount, CardView layoutFeedback,
      LinearLayout layoutHistory, CardView layoutLogout, CardView layoutPrivacy,
      ConstraintLayout llBg, ConstraintLayout llTop, TextView textAbility,
      GradientTextView textAbilityPress, TextView textCore, TextView textCoreTap,
      TextView textHistory, GradientTextView textHistoryPress, TextView textName,
      TextView textNameTap, GradientTextView textTitle, TextView textVersion,
      NoScrollViewPager viewpager) {
    // The local field count tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAbilityPress = imageAbilityPress;
    this.imageBuy = imageBuy;
    this.imageCard = imageCard;
    this.imageCoreTap = imageCoreTap;
    this.imageCustomerService = imageCustomerService;
    this.imageHead = imageHead;
    this.imageHistoryPress = imageHistoryPress;
    this.imageViewLogo = imageViewLogo;
    this.layoutAbility = layoutAbility;
    this.layoutAbilityList = layoutAbilityList;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAgreement = layoutAgreement;
    this.layoutBar = layoutBar;
    this.layoutCoreInfo = layoutCoreInfo;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutFeedback = layoutFeedback;
    this.layoutHistory = layoutHistory;
    this.layoutLogout = layoutLogout;
    this.layoutPrivacy = layoutPrivacy;
    this.llBg = llBg;
    this.llTop = llTop;
    this.textAbility = textAbility;
    this.textAbilityPress = textAbilityPress;
    this.textCore = textCore;
    this.textCoreTap = textCoreTap;
    this.textHistory = textHistory;
    this.textHistoryPress = textHistoryPress;
    this.textName = textName;
    this.textNameTap = textNameTap;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.viewpager = viewpager;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static FragmentMyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated root to root, following LayoutInflater's rules for
   * the parent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOldBinding>inflateInternal(inflater, R.layout.fragment_my_old, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the root view is not attached, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentMyOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is returned unattached.
    return ViewDataBinding.<FragmentMyOldBinding>inflateInternal(inflater, R.layout.fragment_my_old, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_old, using the default component.
   */
  @NonNull
  public static FragmentMyOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a FragmentMyOldBinding.
    return (FragmentMyOldBinding)bind(component, view, R.layout.fragment_my_old);
  }
}
