/*
 * Holds typed references to the nine views of fragment_home: a banner, four ImageViews, two
 * RecyclerViews, a plain View and a gradient text view. It also offers static factories that
 * inflate that layout or bind to a view already inflated from it. Factories without a component
 * argument fetch DataBindingUtil's default component and forward to the overload that takes one.
 * That overload then calls ViewDataBinding.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.william.gradient.GradientTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_home. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView imageLayoutBottom;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageViewVip;

  @NonNull
  public final RecyclerView recCommon;

  @NonNull
  public final RecyclerView recIcons;

  /**
   * Typed as View, so any view type with this id fits.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final GradientTextView tvRecommendMore;

  /**
   * Each argument is stored once in its final field, in the same order the subclass casts them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner,
      ImageView imageLayoutBottom,
      ImageView imageLeft,
      ImageView imageRight,
      ImageView imageViewVip,
      RecyclerView recCommon,
      RecyclerView recIcons,
      View topView,
      GradientTextView tvRecommendMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imageLayoutBottom = imageLayoutBottom;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageViewVip = imageViewVip;
    this.recCommon = recCommon;
    this.recIcons = recIcons;
    this.topView = topView;
    this.tvRecommendMore = tvRecommendMore;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root gets no parent layout parameters and is returned unattached, so the caller
    // must add it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
