/*
 * Provides final references to the RecyclerView recCommon and the SmartRefreshLayout
 * recRefreshLayout of the activity_user_score layout. Instances come from inflating that layout or
 * from binding an existing view of it. All overloads end in ViewDataBinding keyed by
 * R.layout.activity_user_score, with the default component filled in where none is given, and the
 * concrete subclass assigns both fields through the protected constructor.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserScoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recCommon;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * Subclass-only; both views are stored once, and _localFieldCount is handed to ViewDataBinding
   * to size its observer tracking.
   */
  protected ActivityUserScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recCommon, SmartRefreshLayout recRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recCommon = recCommon;
    this.recRefreshLayout = recRefreshLayout;
  }

  @NonNull
  public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false the root lends only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserScoreBinding>inflateInternal(inflater, R.layout.activity_user_score, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no layout parameters yet.
    return ViewDataBinding.<ActivityUserScoreBinding>inflateInternal(inflater, R.layout.activity_user_score, null, false, component);
  }

  public static ActivityUserScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_user_score; the cast depends on the library returning
    // that layout's binding.
    return (ActivityUserScoreBinding)bind(component, view, R.layout.activity_user_score);
  }
}
