/*
 * Keeps final references to five views of the activity_speak_create layout: two ImageViews
 * (imageBack and imageViewLogo), the ConstraintLayout llBg, the TextView textTitle and the
 * ViewPager viewpager. Callers get an instance from either inflate, which builds the layout, or
 * bind, which wraps a view already inflated from it. The overloads without a component forward
 * with the default component, so every path meets in ViewDataBinding keyed by
 * R.layout.activity_speak_create.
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
import androidx.viewpager.widget.ViewPager;

import cn.drarivo.qianhui.R;

public abstract class ActivitySpeakCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only a subclass calls this; the views arrive in the layout's declared order and each is stored
   * once. The local field count goes straight to ViewDataBinding for its observer bookkeeping.
   */
  protected ActivitySpeakCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageViewLogo, ConstraintLayout llBg, TextView textTitle,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageViewLogo = imageViewLogo;
    this.llBg = llBg;
    this.textTitle = textTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards; a non-null root with attachToRoot true makes the
    // inflated tree a child of that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeakCreateBinding>inflateInternal(inflater, R.layout.activity_speak_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeakCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // yet.
    return ViewDataBinding.<ActivitySpeakCreateBinding>inflateInternal(inflater, R.layout.activity_speak_create, null, false, component);
  }

  public static ActivitySpeakCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeakCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_speak_create; any other view breaks the cast's
    // assumption about the returned class.
    return (ActivitySpeakCreateBinding)bind(component, view, R.layout.activity_speak_create);
  }
}
