/*
 * Gives typed, non-null access to the views of the activity_pay_score layout. It follows the same
 * pattern as the member pay binding, but has fewer views and no dialog copies. Inflate overloads
 * route through ViewDataBinding.inflateInternal with R.layout.activity_pay_score, bind wraps an
 * already-inflated tree, and the protected constructor assigns each final field once from the
 * views a subclass passes in.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

/**
 * Holds references only. A subclass finds the views and calls the protected constructor.
 */
public abstract class ActivityPayScoreBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLoginCheck;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBtnAli;

  @NonNull
  public final ImageView imageBtnWechat;

  /**
   * imageTopBg and imageTopBgBottom are two separate ImageViews, so each needs its own image.
   */
  @NonNull
  public final ImageView imageTopBg;

  @NonNull
  public final ImageView imageTopBgBottom;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final ConstraintLayout layoutPayBtn;

  @NonNull
  public final LinearLayout layoutWechatPay;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final LinearLayout rlLoginAgree;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView textPayPriceTip;

  /**
   * textTitle is a GradientTextView, while textTitle2 next to it is a plain TextView.
   */
  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textToast;

  @NonNull
  public final TextView tvLoginXy;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Arguments are bound by position. text1, text2 and text3 share a type, so swapping them still
   * compiles but mixes up which view each field holds.
   */
  protected ActivityPayScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLoginCheck, LinearLayout contentView, ImageView imageBack, ImageView imageBtnAli,
      ImageView imageBtnWechat, ImageView imageTopBg, ImageView imageTopBgBottom,
      LinearLayout layoutAliPay, ConstraintLayout layoutPayBtn, LinearLayout layoutWechatPay,
      RecyclerView rec, LinearLayout rlLoginAgree, TextView text1, TextView text2, TextView text3,
      TextView textPayPrice, TextView textPayPriceTip, GradientTextView textTitle,
      TextView textTitle2, TextView textToast, TextView tvLoginXy, TextView tvPayment,
      TextView tvPrivacy) {
    // The base class keeps the component and root, and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLoginCheck = cbLoginCheck;
    this.contentView = contentView;
    this.imageBack = imageBack;
    this.imageBtnAli = imageBtnAli;
    this.imageBtnWechat = imageBtnWechat;
    this.imageTopBg = imageTopBg;
    this.imageTopBgBottom = imageTopBgBottom;
    this.layoutAliPay = layoutAliPay;
    this.layoutPayBtn = layoutPayBtn;
    this.layoutWechatPay = layoutWechatPay;
    this.rec = rec;
    this.rlLoginAgree = rlLoginAgree;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textPayPrice = textPayPrice;
    this.textPayPriceTip = textPayPriceTip;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.textToast = textToast;
    this.tvLoginXy = tvLoginXy;
    this.tvPayment = tvPayment;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Takes the default component from DataBindingUtil and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityPayScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ActivityPayScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pay_score under root when it is given, and attaches the result only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityPayScoreBinding>inflateInternal(inflater, R.layout.activity_pay_score, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent layout parameters, and the caller must attach
   * getRoot().
   */
  @NonNull
  public static ActivityPayScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ActivityPayScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false makes this the detached form of the four-argument overload.
    return ViewDataBinding.<ActivityPayScoreBinding>inflateInternal(inflater, R.layout.activity_pay_score, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pay_score instead of inflating a new tree.
   */
  public static ActivityPayScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityPayScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (ActivityPayScoreBinding)bind(component, view, R.layout.activity_pay_score);
  }
}
