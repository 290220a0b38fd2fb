/*
 * Holds final references to five views of the activity_user_delete_account layout: the TextViews
 * btnDelete, btnRestore and textToast and the LinearLayouts layoutContent and layoutToast. Callers
 * obtain it by inflating the layout or by binding a view already built from it. The overloads
 * lacking a component add the default one. Every route ends in ViewDataBinding keyed by
 * R.layout.activity_user_delete_account, and the returned subclass fills the fields through the
 * protected constructor.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityUserDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutToast;

  @NonNull
  public final TextView textToast;

  /**
   * Only a subclass calls this; the five views are stored once each, and _localFieldCount passes
   * straight to ViewDataBinding.
   */
  protected ActivityUserDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView btnRestore, LinearLayout layoutContent,
      LinearLayout layoutToast, TextView textToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRestore = btnRestore;
    this.layoutContent = layoutContent;
    this.layoutToast = layoutToast;
    this.textToast = textToast;
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot true puts the inflated tree inside root, while
    // false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_user_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no layout parameters yet.
    return ViewDataBinding.<ActivityUserDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_user_delete_account, null, false, component);
  }

  public static ActivityUserDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires a view from activity_user_delete_account, since the cast trusts the library to
    // return that layout's binding class.
    return (ActivityUserDeleteAccountBinding)bind(component, view, R.layout.activity_user_delete_account);
  }
}
