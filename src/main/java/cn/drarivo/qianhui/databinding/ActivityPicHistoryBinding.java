/*
 * Declares the public, typed view fields for the picture-history layout and the static ways to
 * obtain a binding. Each inflate overload ends in inflateInternal with
 * R.layout.activity_pic_history, and bind ends in ViewDataBinding.bind with the same layout id.
 * The overloads without a component fill in DataBindingUtil's default one before delegating. A
 * subclass supplies the views through the protected constructor.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityPicHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageBack;
  @NonNull
  public final android.widget.ImageView imageViewLogo;
  @NonNull
  public final android.widget.LinearLayout linViewVideo;
  @NonNull
  public final android.widget.LinearLayout linearLayoutTop;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llBg;
  @NonNull
  public final android.widget.TextView textImageMusic;
  @NonNull
  public final android.widget.TextView textImagePic;
  @NonNull
  public final android.widget.TextView textImageVideo;
  @NonNull
  public final com.william.gradient.GradientTextView textTitle;
  @NonNull
  public final android.widget.TextView textTopBtn;
  @NonNull
  public final android.widget.TextView textTopBtnDeleteAll;
  @NonNull
  public final android.widget.TextView tvPic1;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;
  /**
   * Takes the views in a fixed order and stores each in the field of the same name. Callers must
   * keep this order, since two views of the same type would be accepted swapped.
   */
  protected ActivityPicHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imageBack
      , android.widget.ImageView imageViewLogo
      , android.widget.LinearLayout linViewVideo
      , android.widget.LinearLayout linearLayoutTop
      , androidx.constraintlayout.widget.ConstraintLayout llBg
      , android.widget.TextView textImageMusic
      , android.widget.TextView textImagePic
      , android.widget.TextView textImageVideo
      , com.william.gradient.GradientTextView textTitle
      , android.widget.TextView textTopBtn
      , android.widget.TextView textTopBtnDeleteAll
      , android.widget.TextView tvPic1
      , androidx.viewpager.widget.ViewPager viewpager
      ) {
    // _localFieldCount sizes the base class's store of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageViewLogo = imageViewLogo;
    this.linViewVideo = linViewVideo;
    this.linearLayoutTop = linearLayoutTop;
    this.llBg = llBg;
    this.textImageMusic = textImageMusic;
    this.textImagePic = textImagePic;
    this.textImageVideo = textImageVideo;
    this.textTitle = textTitle;
    this.textTopBtn = textTopBtn;
    this.textTopBtnDeleteAll = textTopBtnDeleteAll;
    this.tvPic1 = tvPic1;
    this.viewpager = viewpager;
  }
  @NonNull
  public static ActivityPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attaching overloads end here, and inflateInternal inflates activity_pic_history with the
    // given component.
    return ViewDataBinding.<ActivityPicHistoryBinding>inflateInternal(inflater, R.layout.activity_pic_history, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPicHistoryBinding>inflateInternal(inflater, R.layout.activity_pic_history, null, false, component);
  }
  @NonNull
  public static ActivityPicHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pic_history, so the binding found for
    // it is of this type.
    return (ActivityPicHistoryBinding)bind(component, view, R.layout.activity_pic_history);
  }
}
