/*
 * Provides typed, final references to the ten views with ids in fragment_home_new, plus static
 * factories that build them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_new. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that is already
 * inflated. The constructor is protected, so instances come from a subclass that collects the
 * views and passes them in a fixed order.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_home_new. */
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageCreate;

  /**
   * This field and the five View fields after it are typed only as View. Widget-specific calls on
   * them need a cast that matches the element in the layout.
   */
  @NonNull
  public final View imageLeft;

  @NonNull
  public final View imageRight;

  @NonNull
  public final View imageViewText;

  @NonNull
  public final View imageViewVip;

  @NonNull
  public final View layoutCreate;

  @NonNull
  public final View llTop;

  @NonNull
  public final RecyclerView recIcons;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The argument order must match the order of the casts in the subclass constructor. Several
   * parameters share the View type, so swapping two of them would still compile but would bind the
   * wrong views. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      ImageView imageCreate,
      View imageLeft,
      View imageRight,
      View imageViewText,
      View imageViewVip,
      View layoutCreate,
      View llTop,
      RecyclerView recIcons,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageCreate = imageCreate;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageViewText = imageViewText;
    this.imageViewVip = imageViewVip;
    this.layoutCreate = layoutCreate;
    this.llTop = llTop;
    this.recIcons = recIcons;
    this.viewpager = viewpager;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules. With true, the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_home_new instead of inflating a new one.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
