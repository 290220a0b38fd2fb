/*
 * Holds typed references to five views of the activity_music_create layout: two ImageViews, the
 * ConstraintLayout in llBg, a TextView and a ViewPager. A subclass finds these views and passes
 * them to the constructor. The static inflate and bind methods create the binding either from the
 * layout id or from an existing view. They use DataBindingUtil.getDefaultComponent() unless a
 * component is given.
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

public abstract class ActivityMusicCreateBinding extends ViewDataBinding {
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
   * Arguments are assigned by name in the order the fields are declared. Because two parameters
   * share the ImageView type, swapping them would still compile but would wire the wrong view.
   */
  protected ActivityMusicCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null if none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicCreateBinding>inflateInternal(inflater, R.layout.activity_music_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned without being attached
    // anywhere.
    return ViewDataBinding.<ActivityMusicCreateBinding>inflateInternal(inflater, R.layout.activity_music_create, null, false, component);
  }

  public static ActivityMusicCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's hierarchy having been inflated from activity_music_create.
    return (ActivityMusicCreateBinding)bind(component, view, R.layout.activity_music_create);
  }
}
