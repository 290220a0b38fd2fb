/*
 * Exposes five views of the activity_user_feedback layout as final fields: the TextView btnCommit,
 * the EditTexts editTextPhone and editTextQuestion, and the LinearLayouts layoutContent and
 * layoutToast. Its factories either inflate the layout or attach to an existing view of it. Each
 * overload without a component forwards with the default component, so all instances are made by
 * ViewDataBinding for R.layout.activity_user_feedback.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

public abstract class ActivityUserFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextQuestion;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutToast;

  /**
   * The views arrive in the layout's declared order and each is stored once; the field count goes
   * to ViewDataBinding for observer bookkeeping.
   */
  protected ActivityUserFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText editTextPhone, EditText editTextQuestion,
      LinearLayout layoutContent, LinearLayout layoutToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.editTextPhone = editTextPhone;
    this.editTextQuestion = editTextQuestion;
    this.layoutContent = layoutContent;
    this.layoutToast = layoutToast;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false the caller is responsible for adding
    // the view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a parentless view with no inherited layout parameters.
    return ViewDataBinding.<ActivityUserFeedbackBinding>inflateInternal(inflater, R.layout.activity_user_feedback, null, false, component);
  }

  public static ActivityUserFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_user_feedback, or the cast's assumption about the returned
    // class no longer holds.
    return (ActivityUserFeedbackBinding)bind(component, view, R.layout.activity_user_feedback);
  }
}
