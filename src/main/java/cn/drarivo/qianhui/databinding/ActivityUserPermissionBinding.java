/*
 * Keeps final references to four views of the activity_user_permission layout: the LinearLayout
 * layoutAbilityList and the CardViews layoutCamera, layoutFile and layoutInstall. Static factories
 * inflate that layout or wrap a view already inflated from it. The overloads without a component
 * forward with the default one, so every route ends in ViewDataBinding keyed by
 * R.layout.activity_user_permission. The concrete subclass it returns fills these fields through
 * the protected constructor.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityUserPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAbilityList;

  @NonNull
  public final CardView layoutCamera;

  @NonNull
  public final CardView layoutFile;

  @NonNull
  public final CardView layoutInstall;

  /**
   * Called only from a subclass; each view is stored once, and the field count passes unchanged to
   * ViewDataBinding.
   */
  protected ActivityUserPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutAbilityList, CardView layoutCamera,
      CardView layoutFile, CardView layoutInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAbilityList = layoutAbilityList;
    this.layoutCamera = layoutCamera;
    this.layoutFile = layoutFile;
    this.layoutInstall = layoutInstall;
  }

  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the tree joins root or only takes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPermissionBinding>inflateInternal(inflater, R.layout.activity_user_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built detached with no parent, so the root lacks layout parameters until it is added to one.
    return ViewDataBinding.<ActivityUserPermissionBinding>inflateInternal(inflater, R.layout.activity_user_permission, null, false, component);
  }

  public static ActivityUserPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_user_permission, because the cast expects that
    // layout's binding class.
    return (ActivityUserPermissionBinding)bind(component, view, R.layout.activity_user_permission);
  }
}
