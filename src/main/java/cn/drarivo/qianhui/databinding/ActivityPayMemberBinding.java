/*
 * Gives typed, non-null access to the views of the activity_pay_member layout, so screen code can
 * reach them without a view lookup by id. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_pay_member, and the bind overloads wrap a
 * view tree that already exists. This abstract class only holds the references.
 * ActivityPayMemberBindingImpl finds each view and passes it to the protected constructor, which
 * assigns every final field once. Controls for the main page and copies of them with a dialog
 * prefix sit side by side as separate fields.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

/**
 * Every field is final and set only in the constructor, so a binding always points at the views of
 * the one tree it was built from.
 */
public abstract class ActivityPayMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final CheckBox cbLoginCheck;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Fields with the dialog prefix repeat the main page's pay controls: buttons, checkbox, the
   * wechat and ali rows and the agreement texts. Each one is a separate view, so state set on one
   * does not reach its partner.
   */
  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnCreate;

  @NonNull
  public final CheckBox dialogCbLoginCheck;

  @NonNull
  public final ImageView dialogImageBtnAli;

  @NonNull
  public final ImageView dialogImageBtnWechat;

  @NonNull
  public final LinearLayout dialogLayoutAliPay;

  @NonNull
  public final LinearLayout dialogLayoutPay;

  @NonNull
  public final LinearLayout dialogLayoutWechatPay;

  @NonNull
  public final LinearLayout dialogRlLoginAgree;

  @NonNull
  public final TextView dialogTextOriginalPrice;

  /**
   * Typed as GradientTextView rather than TextView, so methods only that class has can be called
   * here without a cast.
   */
  @NonNull
  public final GradientTextView dialogTextPrice;

  @NonNull
  public final TextView dialogTextPriceAvg;

  @NonNull
  public final TextView dialogTvLoginXy;

  @NonNull
  public final TextView dialogTvPayment;

  @NonNull
  public final TextView dialogTvPrivacy;

  /**
   * A ConstraintLayout Guideline draws nothing and serves only as an anchor that constrains its
   * sibling views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBtnAli;

  @NonNull
  public final ImageView imageBtnWechat;

  @NonNull
  public final ImageView imageCoupon;

  /**
   * Despite its name, this field is a ConstraintLayout, not an ImageView, so image setters are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout imageCouponLarge;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutDialogCoupon;

  @NonNull
  public final ConstraintLayout layoutDialogLarge;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final ConstraintLayout layoutPayBtn;

  @NonNull
  public final LinearLayout layoutTop0;

  @NonNull
  public final LinearLayout layoutTop1;

  @NonNull
  public final LinearLayout layoutTop2;

  @NonNull
  public final LinearLayout layoutWechatPay;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView, so screen code must
   * supply both before items can appear.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView recIcons;

  @NonNull
  public final LinearLayout rlLoginAgree;

  /**
   * The second field of the GradientTextView type, next to dialogTextPrice.
   */
  @NonNull
  public final GradientTextView text2;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textCouponLarge;

  @NonNull
  public final TextView textHour;

  /**
   * textMS is kept apart from textHour, textMinute and textSecond and must be updated on its own.
   */
  @NonNull
  public final TextView textMS;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textPayPrice;

  @NonNull
  public final TextView textPriceIcon;

  @NonNull
  public final TextView textPriceLine;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textTop0;

  @NonNull
  public final TextView textTop1;

  @NonNull
  public final TextView textTop2;

  @NonNull
  public final TextView tvLoginXy;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * A VideoView plays nothing until code gives it a source and starts it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are matched by position, not by name. Many neighbours share a type, such as the
   * TextView runs, so swapping two of them in a caller compiles but wires the wrong view to a
   * field.
   */
  protected ActivityPayMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, CheckBox cbLoginCheck, LinearLayout contentView, TextView dialogBtnCancel,
      TextView dialogBtnCreate, CheckBox dialogCbLoginCheck, ImageView dialogImageBtnAli,
      ImageView dialogImageBtnWechat, LinearLayout dialogLayoutAliPay, LinearLayout dialogLayoutPay,
      LinearLayout dialogLayoutWechatPay, LinearLayout dialogRlLoginAgree,
      TextView dialogTextOriginalPrice, GradientTextView dialogTextPrice,
      TextView dialogTextPriceAvg, TextView dialogTvLoginXy, TextView dialogTvPayment,
      TextView dialogTvPrivacy, Guideline guideline, ImageView image, ImageView imageBack,
      ImageView imageBtnAli, ImageView imageBtnWechat, ImageView imageCoupon,
      ConstraintLayout imageCouponLarge, LinearLayout layoutAliPay, LinearLayout layoutBar,
      ConstraintLayout layoutDialog, ConstraintLayout layoutDialogCoupon,
      ConstraintLayout layoutDialogLarge, LinearLayout layoutPay, ConstraintLayout layoutPayBtn,
      LinearLayout layoutTop0, LinearLayout layoutTop1, LinearLayout layoutTop2,
      LinearLayout layoutWechatPay, RecyclerView rec, RecyclerView recIcons,
      LinearLayout rlLoginAgree, GradientTextView text2, TextView textChange,
      TextView textCouponLarge, TextView textHour, TextView textMS, TextView textMinute,
      TextView textPayPrice, TextView textPriceIcon, TextView textPriceLine, TextView textSecond,
      TextView textTop0, TextView textTop1, TextView textTop2, TextView tvLoginXy, TextView tvPayment,
      TextView tvPic1, TextView tvPrivacy, VideoView videoView) {
    // The base class keeps the component and root and uses _localFieldCount to size its list of
    // observed fields. ActivityPayMemberBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.cbLoginCheck = cbLoginCheck;
    this.contentView = contentView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnCreate = dialogBtnCreate;
    this.dialogCbLoginCheck = dialogCbLoginCheck;
    this.dialogImageBtnAli = dialogImageBtnAli;
    this.dialogImageBtnWechat = dialogImageBtnWechat;
    this.dialogLayoutAliPay = dialogLayoutAliPay;
    this.dialogLayoutPay = dialogLayoutPay;
    this.dialogLayoutWechatPay = dialogLayoutWechatPay;
    this.dialogRlLoginAgree = dialogRlLoginAgree;
    this.dialogTextOriginalPrice = dialogTextOriginalPrice;
    this.dialogTextPrice = dialogTextPrice;
    this.dialogTextPriceAvg = dialogTextPriceAvg;
    this.dialogTvLoginXy = dialogTvLoginXy;
    this.dialogTvPayment = dialogTvPayment;
    this.dialogTvPrivacy = dialogTvPrivacy;
    this.guideline = guideline;
    this.image = image;
    this.imageBack = imageBack;
    this.imageBtnAli = imageBtnAli;
    this.imageBtnWechat = imageBtnWechat;
    this.imageCoupon = imageCoupon;
    this.imageCouponLarge = imageCouponLarge;
    this.layoutAliPay = layoutAliPay;
    this.layoutBar = layoutBar;
    this.layoutDialog = layoutDialog;
    this.layoutDialogCoupon = layoutDialogCoupon;
    this.layoutDialogLarge = layoutDialogLarge;
    this.layoutPay = layoutPay;
    this.layoutPayBtn = layoutPayBtn;
    this.layoutTop0 = layoutTop0;
    this.layoutTop1 = layoutTop1;
    this.layoutTop2 = layoutTop2;
    this.layoutWechatPay = layoutWechatPay;
    this.rec = rec;
    this.recIcons = recIcons;
    this.rlLoginAgree = rlLoginAgree;
    this.text2 = text2;
    this.textChange = textChange;
    this.textCouponLarge = textCouponLarge;
    this.textHour = textHour;
    this.textMS = textMS;
    this.textMinute = textMinute;
    this.textPayPrice = textPayPrice;
    this.textPriceIcon = textPriceIcon;
    this.textPriceLine = textPriceLine;
    this.textSecond = textSecond;
    this.textTop0 = textTop0;
    this.textTop1 = textTop1;
    this.textTop2 = textTop2;
    this.tvLoginXy = tvLoginXy;
    this.tvPayment = tvPayment;
    this.tvPic1 = tvPic1;
    this.tvPrivacy = tvPrivacy;
    this.videoView = videoView;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil and then takes the same path as
   * the four-argument overload.
   */
  @NonNull
  public static ActivityPayMemberBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityPayMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, taking layout parameters from root when root is given,
    // attaching the tree to root only if attachToRoot is true, and returning the binding of the
    // new tree.
    return ViewDataBinding.<ActivityPayMemberBinding>inflateInternal(inflater, R.layout.activity_pay_member, root, attachToRoot, component);
  }

  /**
   * With no parent, the new tree is not attached, and its root gets no layout parameters from a
   * parent. The caller must place getRoot() itself, for example as the activity's content view.
   */
  @NonNull
  public static ActivityPayMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static ActivityPayMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so this is the detached case of the four-argument
    // overload.
    return ViewDataBinding.<ActivityPayMemberBinding>inflateInternal(inflater, R.layout.activity_pay_member, null, false, component);
  }

  /**
   * For a view already inflated from activity_pay_member, for example by setContentView, this
   * returns a binding over that view without inflating again.
   */
  public static ActivityPayMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityPayMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (ActivityPayMemberBinding)bind(component, view, R.layout.activity_pay_member);
  }
}
