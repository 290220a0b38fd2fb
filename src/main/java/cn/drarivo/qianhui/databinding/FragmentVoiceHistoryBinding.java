/*
 * Gives typed, final access to the six views with ids in fragment_voice_history: two TextView
 * buttons and a delete TextView, a back ImageView, a RecyclerView and a SmartRefreshLayout. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_voice_history. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that is already
 * inflated, and the protected constructor receives the views from a subclass in a fixed order.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_voice_history. */
public abstract class FragmentVoiceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recCommon;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * textTopBtn and textTopBtnDeleteAll are both TextViews, filled from slots 5 and 6 in that
   * order.
   */
  @NonNull
  public final TextView textTopBtn;

  @NonNull
  public final TextView textTopBtnDeleteAll;

  /**
   * The parameter order equals the subclass slot order 1 to 6. Three parameters are TextViews, so
   * reordering them would still compile but mix up the views.
   */
  protected FragmentVoiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete,
      ImageView imageBack,
      RecyclerView recCommon,
      SmartRefreshLayout recRefreshLayout,
      TextView textTopBtn,
      TextView textTopBtnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.imageBack = imageBack;
    this.recCommon = recCommon;
    this.recRefreshLayout = recRefreshLayout;
    this.textTopBtn = textTopBtn;
    this.textTopBtnDeleteAll = textTopBtnDeleteAll;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceHistoryBinding>inflateInternal(inflater, R.layout.fragment_voice_history, root, attachToRoot, component);
  }

  /**
   * The tree is created without a parent and must be attached by the caller.
   */
  @NonNull
  public static FragmentVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceHistoryBinding>inflateInternal(inflater, R.layout.fragment_voice_history, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_voice_history instead of inflating new ones.
   */
  public static FragmentVoiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoiceHistoryBinding)bind(component, view, R.layout.fragment_voice_history);
  }
}
