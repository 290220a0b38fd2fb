/*
 * Gives typed access to three TextViews and a ViewPager in the fragment_history layout, and
 * provides factories that inflate that layout or bind to a view already inflated from it. Each
 * factory without a component argument uses DataBindingUtil's default component and delegates to
 * the overload that takes one. That overload then calls into ViewDataBinding.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_history. */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textImageMusic;

  @NonNull
  public final TextView textImagePic;

  @NonNull
  public final TextView textImageVideo;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives the views found by the subclass and stores each in its final field exactly once.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textImageMusic,
      TextView textImagePic,
      TextView textImageVideo,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textImageMusic = textImageMusic;
    this.textImagePic = textImagePic;
    this.textImageVideo = textImageVideo;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_history; attachToRoot true adds the result to root, while false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root has no parent layout parameters and must be
    // added by the caller.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Takes an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
