/*
 * Exposes the ImageView and TextView of the fragment_home_icon layout as typed fields, with
 * factories that inflate that layout or bind to an existing view from it. Each overload without a
 * component supplies DataBindingUtil's default component and delegates to its counterpart.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_home_icon. */
public abstract class FragmentHomeIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Stores the two views found by the subclass in their final fields once.
   */
  protected FragmentHomeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentHomeIconBinding>inflateInternal(inflater, R.layout.fragment_home_icon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentHomeIconBinding>inflateInternal(inflater, R.layout.fragment_home_icon, null, false, component);
  }

  public static FragmentHomeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_icon.
    return (FragmentHomeIconBinding)bind(component, view, R.layout.fragment_home_icon);
  }
}
