/*
 * Gives typed access to the activity_app_webview layout, whose only exposed view is the
 * LinearLayout held in mLinearLayout. Every static factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityAppWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLinearLayout;

  /**
   * A subclass supplies the LinearLayout it has already found in the inflated hierarchy.
   * _localFieldCount is the number of observable fields that subclass will track.
   */
  protected ActivityAppWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLinearLayout = mLinearLayout;
  }

  @NonNull
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppWebviewBinding>inflateInternal(inflater, R.layout.activity_app_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and false, so the
    // caller must add the returned root view where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppWebviewBinding>inflateInternal(inflater, R.layout.activity_app_webview, null, false, component);
  }

  /**
   * The view is expected to be the top of a hierarchy already inflated from activity_app_webview,
   * and the result is cast to this type.
   */
  public static ActivityAppWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppWebviewBinding)bind(component, view, R.layout.activity_app_webview);
  }
}
