/*
 * Holds typed, final references to the seven views with ids in fragment_lyric_create, among them
 * an EditText, a RecyclerView and a LinearLayout container. Its static factories obtain instances.
 * Each inflate overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload. That overload calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_lyric_create. bind works the same way for a view tree that is already
 * inflated.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of fragment_lyric_create. */
public abstract class FragmentLyricCreateBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the layout element for btn_create must be a TextView or a subclass of it
   * for the cast in the subclass to succeed.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText editText;

  /**
   * A LinearLayout reference, so child views can be added or removed through it without a cast.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recTextList;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView tvTextList;

  /**
   * The argument order matches slots 1 to 7 of the subclass. Four parameters are TextViews, so a
   * reordering among them would compile yet bind the wrong views.
   */
  protected FragmentLyricCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate,
      EditText editText,
      LinearLayout layoutContent,
      RecyclerView recTextList,
      TextView textEditDelete,
      TextView textEditNum,
      TextView tvTextList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.editText = editText;
    this.layoutContent = layoutContent;
    this.recTextList = recTextList;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.tvTextList = tvTextList;
  }

  /**
   * root and attachToRoot decide whether the tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentLyricCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLyricCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLyricCreateBinding>inflateInternal(inflater, R.layout.fragment_lyric_create, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller is responsible for attaching the root.
   */
  @NonNull
  public static FragmentLyricCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLyricCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLyricCreateBinding>inflateInternal(inflater, R.layout.fragment_lyric_create, null, false, component);
  }

  /**
   * Wraps views already inflated from fragment_lyric_create.
   */
  public static FragmentLyricCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLyricCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLyricCreateBinding)bind(component, view, R.layout.fragment_lyric_create);
  }
}
