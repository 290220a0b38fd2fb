/*
 * Gives final access to the ImageView imageCheck and the TextView textVersion of the
 * activity_user_about_us layout. Its static factories either inflate that layout or wrap a view
 * already inflated from it. Every path ends in ViewDataBinding keyed by that layout id, and the
 * concrete subclass it returns sets both fields through the protected constructor.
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

public abstract class ActivityUserAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textVersion;

  /**
   * Subclass-only; each view is assigned once, and the field count is handed on to
   * ViewDataBinding's observer tracking.
   */
  protected ActivityUserAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCheck, TextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCheck = imageCheck;
    this.textVersion = textVersion;
  }

  @NonNull
  public static ActivityUserAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is false the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAboutUsBinding>inflateInternal(inflater, R.layout.activity_user_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root carries no layout parameters until it is placed
    // somewhere.
    return ViewDataBinding.<ActivityUserAboutUsBinding>inflateInternal(inflater, R.layout.activity_user_about_us, null, false, component);
  }

  public static ActivityUserAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view from activity_user_about_us; the cast relies on the library producing that
    // layout's binding.
    return (ActivityUserAboutUsBinding)bind(component, view, R.layout.activity_user_about_us);
  }
}
