/*
 * Typed view holder for com_top_view_layout, exposing twelve views as final fields: a Toolbar,
 * three TextViews, two ImageViews, two LinearLayouts, two FrameLayouts and two plain Views. The
 * static inflate and bind factories resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id. They use DataBindingUtil's default component unless one is passed to the deprecated
 * overloads. The subclass constructor assigns each view once, so the fields never change after
 * construction.
 */
package com.lx.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lx.common.R;

public abstract class ComTopViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final ImageView mIvRight;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final TextView mTvRight;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLlRight;

  @NonNull
  public final View vLine;

  /**
   * Arguments follow the field order. A subclass that swapped two views of the same type, such as
   * mTitle and mTvRight, would still compile but would fill the wrong fields.
   */
  protected ComTopViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout fl, LinearLayout llCom, LinearLayout llRight,
      ImageView mIv, ImageView mIvRight, TextView mTitle, Toolbar mToolbar, TextView mTvRight,
      View topView, TextView tvLlRight, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.fl = fl;
    this.llCom = llCom;
    this.llRight = llRight;
    this.mIv = mIv;
    this.mIvRight = mIvRight;
    this.mTitle = mTitle;
    this.mToolbar = mToolbar;
    this.mTvRight = mTvRight;
    this.topView = topView;
    this.tvLlRight = tvLlRight;
    this.vLine = vLine;
  }

  @NonNull
  public static ComTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params, and the caller
    // adds the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComTopViewLayoutBinding>inflateInternal(inflater, R.layout.com_top_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ComTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the caller attaches the
    // view to a container.
    return ViewDataBinding.<ComTopViewLayoutBinding>inflateInternal(inflater, R.layout.com_top_view_layout, null, false, component);
  }

  public static ComTopViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComTopViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from com_top_view_layout.
    return (ComTopViewLayoutBinding)bind(component, view, R.layout.com_top_view_layout);
  }
}
