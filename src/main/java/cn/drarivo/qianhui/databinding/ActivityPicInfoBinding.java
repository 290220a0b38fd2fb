/*
 * Declares the typed view fields for the picture-detail layout, plus static factories that inflate
 * or bind it with R.layout.activity_pic_info. The protected constructor takes 33 views in a fixed
 * order and stores each in the field of the same name. A subclass supplies those views from the
 * inflated layout. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that do the work.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityPicInfoBinding extends ViewDataBinding {
  /**
   * Banner view from the bgabanner library. Its declared type must match the view in the layout
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final cn.bingoogolapple.bgabanner.BGABanner bannerGuideContent;
  @NonNull
  public final android.widget.TextView btnRecreate;
  /**
   * Typed as GradientTextView, unlike the sibling btnRecreate, which is a plain TextView.
   */
  @NonNull
  public final com.william.gradient.GradientTextView btnRecreateToVideo;
  @NonNull
  public final androidx.cardview.widget.CardView cardview;
  @NonNull
  public final android.widget.TextView countNumber;
  @NonNull
  public final android.widget.ImageView imageChangeLink;
  @NonNull
  public final android.widget.ImageView imageDownload;
  @NonNull
  public final android.widget.ImageView imageLoading;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imageTopLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutImageRoot;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutOtherInfo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPicModel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPicMoreInfo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPicTime;
  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recRefreshLayout;
  /**
   * A view whose id is root, not the binding's root view. getRoot() returns the layout's top view,
   * which is a different object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  /**
   * The app's own scroll view subclass from its utils package.
   */
  @NonNull
  public final cn.drarivo.qianhui.utils.CustomNestedScrollView scrollView;
  @NonNull
  public final android.widget.TextView text1;
  @NonNull
  public final android.widget.TextView text2;
  @NonNull
  public final android.widget.TextView text3;
  @NonNull
  public final android.widget.TextView text4;
  @NonNull
  public final android.widget.TextView text5;
  @NonNull
  public final android.widget.TextView textContext;
  @NonNull
  public final android.widget.TextView textFidelity;
  @NonNull
  public final android.widget.TextView textModel;
  @NonNull
  public final android.widget.TextView textNumber;
  @NonNull
  public final android.widget.TextView textOtherInfo;
  @NonNull
  public final android.widget.TextView textRatio;
  @NonNull
  public final android.widget.TextView textTime;
  @NonNull
  public final android.widget.TextView tvLinggan;
  @NonNull
  public final android.widget.TextView tvLoading;
  @NonNull
  public final android.widget.TextView tvLoading2;
  /**
   * A ViewPager2, unlike the ViewPager held by the picture-history binding.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;
  /**
   * Several parameters share a type, such as the seven ConstraintLayouts and the many TextViews. A
   * wrong argument order therefore compiles and only shows up as the wrong view in a field.
   */
  protected ActivityPicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , cn.bingoogolapple.bgabanner.BGABanner bannerGuideContent
      , android.widget.TextView btnRecreate
      , com.william.gradient.GradientTextView btnRecreateToVideo
      , androidx.cardview.widget.CardView cardview
      , android.widget.TextView countNumber
      , android.widget.ImageView imageChangeLink
      , android.widget.ImageView imageDownload
      , android.widget.ImageView imageLoading
      , androidx.constraintlayout.widget.ConstraintLayout imageTopLayout
      , androidx.constraintlayout.widget.ConstraintLayout layoutImageRoot
      , androidx.constraintlayout.widget.ConstraintLayout layoutOtherInfo
      , androidx.constraintlayout.widget.ConstraintLayout layoutPicModel
      , androidx.constraintlayout.widget.ConstraintLayout layoutPicMoreInfo
      , androidx.constraintlayout.widget.ConstraintLayout layoutPicTime
      , com.scwang.smart.refresh.layout.SmartRefreshLayout recRefreshLayout
      , androidx.constraintlayout.widget.ConstraintLayout root
      , cn.drarivo.qianhui.utils.CustomNestedScrollView scrollView
      , android.widget.TextView text1
      , android.widget.TextView text2
      , android.widget.TextView text3
      , android.widget.TextView text4
      , android.widget.TextView text5
      , android.widget.TextView textContext
      , android.widget.TextView textFidelity
      , android.widget.TextView textModel
      , android.widget.TextView textNumber
      , android.widget.TextView textOtherInfo
      , android.widget.TextView textRatio
      , android.widget.TextView textTime
      , android.widget.TextView tvLinggan
      , android.widget.TextView tvLoading
      , android.widget.TextView tvLoading2
      , androidx.viewpager2.widget.ViewPager2 viewpager
      ) {
    // _localFieldCount sizes the base class's store of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideContent = bannerGuideContent;
    this.btnRecreate = btnRecreate;
    this.btnRecreateToVideo = btnRecreateToVideo;
    this.cardview = cardview;
    this.countNumber = countNumber;
    this.imageChangeLink = imageChangeLink;
    this.imageDownload = imageDownload;
    this.imageLoading = imageLoading;
    this.imageTopLayout = imageTopLayout;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutOtherInfo = layoutOtherInfo;
    this.layoutPicModel = layoutPicModel;
    this.layoutPicMoreInfo = layoutPicMoreInfo;
    this.layoutPicTime = layoutPicTime;
    this.recRefreshLayout = recRefreshLayout;
    this.root = root;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.textContext = textContext;
    this.textFidelity = textFidelity;
    this.textModel = textModel;
    this.textNumber = textNumber;
    this.textOtherInfo = textOtherInfo;
    this.textRatio = textRatio;
    this.textTime = textTime;
    this.tvLinggan = tvLinggan;
    this.tvLoading = tvLoading;
    this.tvLoading2 = tvLoading2;
    this.viewpager = viewpager;
  }
  @NonNull
  public static ActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attaching overloads end here, and inflateInternal inflates activity_pic_info with the
    // given component.
    return ViewDataBinding.<ActivityPicInfoBinding>inflateInternal(inflater, R.layout.activity_pic_info, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPicInfoBinding>inflateInternal(inflater, R.layout.activity_pic_info, null, false, component);
  }
  @NonNull
  public static ActivityPicInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pic_info, so the binding found for it
    // has this type.
    return (ActivityPicInfoBinding)bind(component, view, R.layout.activity_pic_info);
  }
}
