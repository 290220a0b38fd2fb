/*
 * Declares typed references for the views of the fragment_video_history layout, together with the
 * static inflate and bind entry points that produce them. inflate creates the tree from that
 * layout and bind wraps a tree that is already inflated. Both hand off to ViewDataBinding with the
 * layout ID, and the overloads without a component use DataBindingUtil's default. A subclass
 * passes the located views to the protected constructor, which stores each one in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

public abstract class FragmentVideoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBottomLayout;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView recCommon;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * A GradientTextView rather than a plain TextView, so callers get that class's methods without
   * casting.
   */
  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView textTopBtn;

  @NonNull
  public final TextView textTopBtnDeleteAll;

  /**
   * Parameters are matched by position, so a subclass must pass views in this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
   */
  protected FragmentVideoHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnBottomLayout, TextView btnDelete, TextView btnDownload,
      ImageView imageBack, ImageView imageViewLogo, ConstraintLayout llBg, RecyclerView recCommon,
      SmartRefreshLayout recRefreshLayout, GradientTextView textTitle, TextView textTopBtn,
      TextView textTopBtnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomLayout = btnBottomLayout;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.imageBack = imageBack;
    this.imageViewLogo = imageViewLogo;
    this.llBg = llBg;
    this.recCommon = recCommon;
    this.recRefreshLayout = recRefreshLayout;
    this.textTitle = textTitle;
    this.textTopBtn = textTopBtn;
    this.textTopBtnDeleteAll = textTopBtnDeleteAll;
  }

  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Following LayoutInflater rules, the tree is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHistoryBinding>inflateInternal(inflater, R.layout.fragment_video_history, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is returned unattached and its root layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHistoryBinding>inflateInternal(inflater, R.layout.fragment_video_history, null, false, component);
  }

  /**
   * For a view already inflated from fragment_video_history; the layout ID passed further down
   * selects the binding class.
   */
  public static FragmentVideoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoHistoryBinding)bind(component, view, R.layout.fragment_video_history);
  }
}
