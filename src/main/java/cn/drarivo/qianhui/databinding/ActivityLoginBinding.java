/*
 * Abstract typed view holder for activity_login. A binding subclass supplies seventeen views,
 * which the constructor stores in final fields, and callers reach those views through the static
 * inflate and bind overloads. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding.inflateInternal
 * or bind with the layout id activity_login.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.drarivo.qianhui.view.CustomEditText;
import com.william.gradient.GradientTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of activity_login (the sign-in screen). */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLoginCheck;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomEditText etLoginPhoneCode;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CustomEditText loginPhone;

  @NonNull
  public final LinearLayout rlLoginAgree;

  @NonNull
  public final GradientTextView tvLoginGetCode;

  @NonNull
  public final TextView tvLoginGetCodeNum;

  @NonNull
  public final AppCompatTextView tvLoginPrivacy;

  @NonNull
  public final AppCompatTextView tvLoginUser;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final AppCompatTextView tvLoginXy;

  @NonNull
  public final TextView tvOtherWay;

  /**
   * Parameters follow the alphabetical order of the field names, cbLoginCheck first and tvOtherWay
   * last, so a subclass must pass its cast slots in that order; for example, loginButton is the
   * eighth view argument.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLoginCheck,
      LinearLayout contentView,
      CustomEditText etLoginPhoneCode,
      ImageView imageBack,
      ImageView ivLoginWechat,
      ConstraintLayout layoutBottom,
      LinearLayout llPhoneLogin,
      TextView loginButton,
      CustomEditText loginPhone,
      LinearLayout rlLoginAgree,
      GradientTextView tvLoginGetCode,
      TextView tvLoginGetCodeNum,
      AppCompatTextView tvLoginPrivacy,
      AppCompatTextView tvLoginUser,
      TextView tvLoginWechat,
      AppCompatTextView tvLoginXy,
      TextView tvOtherWay) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable local fields
    // the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLoginCheck = cbLoginCheck;
    this.contentView = contentView;
    this.etLoginPhoneCode = etLoginPhoneCode;
    this.imageBack = imageBack;
    this.ivLoginWechat = ivLoginWechat;
    this.layoutBottom = layoutBottom;
    this.llPhoneLogin = llPhoneLogin;
    this.loginButton = loginButton;
    this.loginPhone = loginPhone;
    this.rlLoginAgree = rlLoginAgree;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginGetCodeNum = tvLoginGetCodeNum;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvLoginUser = tvLoginUser;
    this.tvLoginWechat = tvLoginWechat;
    this.tvLoginXy = tvLoginXy;
    this.tvOtherWay = tvOtherWay;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component on each call and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, so there is no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
