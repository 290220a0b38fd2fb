/*
 * Typed view holder for the com_top_fragment_layout resource, exposing its LinearLayout
 * contentContainer and FrameLayout fl as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. A concrete subclass supplies the located views through the protected
 * constructor.
 */
package com.lx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lx.common.R;

public abstract class ComTopFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout fl;

  /**
   * Subclasses pass views they have already found in the inflated hierarchy, and _localFieldCount
   * is the number of observable fields they track.
   */
  protected ComTopFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.fl = fl;
  }

  @NonNull
  public static ComTopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComTopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComTopFragmentLayoutBinding>inflateInternal(inflater, R.layout.com_top_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ComTopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComTopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ComTopFragmentLayoutBinding>inflateInternal(inflater, R.layout.com_top_fragment_layout, null, false, component);
  }

  public static ComTopFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComTopFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from com_top_fragment_layout.
    return (ComTopFragmentLayoutBinding)bind(component, view, R.layout.com_top_fragment_layout);
  }
}
