/*
 * Gives typed access to the two TextViews of fragment_home_new_tab_item and supplies static
 * factories for them. The inflate overloads delegate to ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_new_tab_item. They use DataBindingUtil.getDefaultComponent() when the
 * caller passes no component. bind wraps a view tree that is already inflated.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_home_new_tab_item. */
public abstract class FragmentHomeNewTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textPress;

  /**
   * text comes before textPress in the argument list, and the subclass passes slot 1 and then slot
   * 2 in that order. Both arguments are TextViews, so swapping them would compile but bind the
   * wrong views.
   */
  protected FragmentHomeNewTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text,
      TextView textPress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.textPress = textPress;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeNewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewTabItemBinding>inflateInternal(inflater, R.layout.fragment_home_new_tab_item, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentHomeNewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewTabItemBinding>inflateInternal(inflater, R.layout.fragment_home_new_tab_item, null, false, component);
  }

  /**
   * For views already inflated from fragment_home_new_tab_item; nothing new is inflated.
   */
  public static FragmentHomeNewTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeNewTabItemBinding)bind(component, view, R.layout.fragment_home_new_tab_item);
  }
}
