/*
 * Declares typed fields for every view with an id in the home-back fragment layout, plus static
 * factories. The views include a BGABanner, a ViewPager, two GradientTextView titles and ten
 * LinearLayout fields. A subclass passes the views to the protected constructor, which stores them
 * once in final fields. The inflate overloads create a fresh tree from
 * R.layout.fragment_home_back, and the bind overloads wrap a tree already inflated; the shorter
 * forms supply DataBindingUtil's default component.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

/**
 * Fields are sorted by name, which is also the constructor's parameter order; the root
 * LinearLayout has no field here.
 */
public abstract class FragmentHomeBackBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewVip;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutCert;

  @NonNull
  public final LinearLayout layoutClothing;

  @NonNull
  public final LinearLayout layoutDoll;

  @NonNull
  public final LinearLayout layoutHair;

  @NonNull
  public final LinearLayout layoutMusic;

  @NonNull
  public final LinearLayout layoutNewYear;

  @NonNull
  public final LinearLayout layoutOldPic;

  @NonNull
  public final LinearLayout layoutSeason;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final GradientTextView textTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final GradientTextView tvRecommendMore;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtLeftB;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtRightB;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in the same alphabetical order as the fields, so a subclass must pass each view
   * in that order, not in layout order; the 25 views are stored as given.
   */
  protected FragmentHomeBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, ImageView imageLeft, ImageView imageRight, ImageView imageViewLogo,
      ImageView imageViewVip, LinearLayout layoutBar, LinearLayout layoutCert,
      LinearLayout layoutClothing, LinearLayout layoutDoll, LinearLayout layoutHair,
      LinearLayout layoutMusic, LinearLayout layoutNewYear, LinearLayout layoutOldPic,
      LinearLayout layoutSeason, LinearLayout llBg, ConstraintLayout llTop,
      GradientTextView textTitle, View topView, TextView tvRecommend,
      GradientTextView tvRecommendMore, TextView txtLeft, TextView txtLeftB, TextView txtRight,
      TextView txtRightB, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageViewLogo = imageViewLogo;
    this.imageViewVip = imageViewVip;
    this.layoutBar = layoutBar;
    this.layoutCert = layoutCert;
    this.layoutClothing = layoutClothing;
    this.layoutDoll = layoutDoll;
    this.layoutHair = layoutHair;
    this.layoutMusic = layoutMusic;
    this.layoutNewYear = layoutNewYear;
    this.layoutOldPic = layoutOldPic;
    this.layoutSeason = layoutSeason;
    this.llBg = llBg;
    this.llTop = llTop;
    this.textTitle = textTitle;
    this.topView = topView;
    this.tvRecommend = tvRecommend;
    this.tvRecommendMore = tvRecommendMore;
    this.txtLeft = txtLeft;
    this.txtLeftB = txtLeftB;
    this.txtRight = txtRight;
    this.txtRightB = txtRightB;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home_back and returns the binding created for it, cast to
    // this class by the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params of the layout's root element are not applied during
    // inflation.
    return ViewDataBinding.<FragmentHomeBackBinding>inflateInternal(inflater, R.layout.fragment_home_back, null, false, component);
  }

  public static FragmentHomeBackBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the result is cast to this class.
    return (FragmentHomeBackBinding)bind(component, view, R.layout.fragment_home_back);
  }
}
