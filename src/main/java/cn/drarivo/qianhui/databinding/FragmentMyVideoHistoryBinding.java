/*
 * Gives typed, non-null access to the eight views that carry ids in the fragment_my_video_history
 * layout, plus static ways to create a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding with that one layout id, and the subclass matched to the layout fills the fields
 * through the protected constructor. Callers either inflate a new view tree or bind one that
 * already exists, then read the fields, which never change after construction.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FragmentMyVideoHistoryBinding extends ViewDataBinding {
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

  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView textTopBtn;

  @NonNull
  public final TextView textTopBtnDeleteAll;

  /**
   * Each argument is stored as is into its final field. The subclass passes the views in exactly
   * this parameter order, so adding or reordering a view means changing this signature and that
   * call together.
   */
  protected FragmentMyVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageViewLogo, ConstraintLayout llBg,
      RecyclerView recCommon, SmartRefreshLayout recRefreshLayout, GradientTextView textTitle,
      TextView textTopBtn, TextView textTopBtnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static FragmentMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyVideoHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_video_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from any container until someone adds it.
    return ViewDataBinding.<FragmentMyVideoHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_video_history, null, false, component);
  }

  public static FragmentMyVideoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my_video_history tree. The cast relies on
    // ViewDataBinding returning the subclass registered for that layout id.
    return (FragmentMyVideoHistoryBinding)bind(component, view, R.layout.fragment_my_video_history);
  }
}
