/*
 * Gives typed, non-null references to the eleven id'd views of the fragment_pic_history layout,
 * and static ways to create a binding for it. Compared with the video-history binding, it adds a
 * bottom LinearLayout holding delete and download TextViews. Every inflate and bind overload
 * reaches ViewDataBinding with this single layout id, and the matching subclass supplies the views
 * through the protected constructor.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentPicHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBottomLayout;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDownload;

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
   * The arguments are stored unchanged in alphabetical field order, and the subclass must pass the
   * views in that same order. Swapping two same-typed arguments, such as btnDelete and
   * btnDownload, would bind each field to the other's view with no error.
   */
  protected FragmentPicHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBottomLayout, TextView btnDelete, TextView btnDownload, ImageView imageBack,
      ImageView imageViewLogo, ConstraintLayout llBg, RecyclerView recCommon,
      SmartRefreshLayout recRefreshLayout, GradientTextView textTitle, TextView textTopBtn,
      TextView textTopBtnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomLayout = btnBottomLayout;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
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
  public static FragmentPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, keeping the caller's parent and attach flag. When
    // attachToRoot is true, the tree is added to root before this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicHistoryBinding>inflateInternal(inflater, R.layout.fragment_pic_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result has no layout params from a container
    // until it is added to one.
    return ViewDataBinding.<FragmentPicHistoryBinding>inflateInternal(inflater, R.layout.fragment_pic_history, null, false, component);
  }

  public static FragmentPicHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_pic_history tree. If a binding was already tagged on
    // it, ViewDataBinding returns that one rather than a new instance.
    return (FragmentPicHistoryBinding)bind(component, view, R.layout.fragment_pic_history);
  }
}
