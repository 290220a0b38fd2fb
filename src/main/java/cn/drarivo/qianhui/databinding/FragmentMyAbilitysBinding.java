/*
 * Keeps typed references to the views of the fragment_my_abilitys layout: one LinearLayout list
 * container, ten CardView rows and a version TextView. Static factories inflate the layout or wrap
 * an inflated view. Overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those reach inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_my_abilitys.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/**
 * Abstract, so the factories return whatever concrete subtype the binding machinery creates. The
 * final fields are assigned once and never change.
 */
public abstract class FragmentMyAbilitysBinding extends ViewDataBinding {
  /**
   * The only LinearLayout among the fields; each of the ten entries after it is a CardView.
   */
  @NonNull
  public final LinearLayout layoutAbilityList;

  @NonNull
  public final CardView layoutAboutUs;

  @NonNull
  public final CardView layoutAgreement;

  @NonNull
  public final CardView layoutCoreInfo;

  @NonNull
  public final CardView layoutDeleteAccount;

  @NonNull
  public final CardView layoutFeedback;

  @NonNull
  public final CardView layoutLogout;

  @NonNull
  public final CardView layoutPermission;

  @NonNull
  public final CardView layoutPrivacy;

  @NonNull
  public final CardView layoutPublicity;

  @NonNull
  public final CardView layoutRestart;

  @NonNull
  public final TextView textVersion;

  /**
   * Parameter order matches the field list. Ten consecutive CardView parameters mean a swap
   * between two of them compiles and silently binds the wrong card.
   */
  protected FragmentMyAbilitysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAbilityList, CardView layoutAboutUs, CardView layoutAgreement,
      CardView layoutCoreInfo, CardView layoutDeleteAccount, CardView layoutFeedback,
      CardView layoutLogout, CardView layoutPermission, CardView layoutPrivacy,
      CardView layoutPublicity, CardView layoutRestart, TextView textVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAbilityList = layoutAbilityList;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAgreement = layoutAgreement;
    this.layoutCoreInfo = layoutCoreInfo;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutFeedback = layoutFeedback;
    this.layoutLogout = layoutLogout;
    this.layoutPermission = layoutPermission;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutPublicity = layoutPublicity;
    this.layoutRestart = layoutRestart;
    this.textVersion = textVersion;
  }

  /**
   * With attachToRoot false, root still supplies layout params; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentMyAbilitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if DataBindingUtil never had one set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAbilitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAbilitysBinding>inflateInternal(inflater, R.layout.fragment_my_abilitys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAbilitysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to a variant that passes no parent, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAbilitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAbilitysBinding>inflateInternal(inflater, R.layout.fragment_my_abilitys, null, false, component);
  }

  public static FragmentMyAbilitysBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAbilitysBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must belong to before the result is
    // cast to this type.
    return (FragmentMyAbilitysBinding)bind(component, view, R.layout.fragment_my_abilitys);
  }
}
