package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/**
 * Entry point for the fragment_pic_preview layout. It declares no child view fields, so callers
 * reach only the root through getRoot().
 */
public abstract class FragmentPicPreviewBinding extends ViewDataBinding {
  protected FragmentPicPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. When attachToRoot is true, the inflated
    // view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicPreviewBinding>inflateInternal(inflater, R.layout.fragment_pic_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentPicPreviewBinding>inflateInternal(inflater, R.layout.fragment_pic_preview, null, false, component);
  }

  public static FragmentPicPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPicPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_pic_preview.
    return (FragmentPicPreviewBinding)bind(component, view, R.layout.fragment_pic_preview);
  }
}
