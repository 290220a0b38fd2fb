/*
 * Holds final references to four views of the activity_pic_recommend layout: the ImageView
 * imageBack, the ConstraintLayout llBg, the TextView textTitle and the ViewPager viewpager. Its
 * static factories either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in a ViewDataBinding helper keyed by R.layout.activity_pic_recommend. The concrete
 * subclass that helper builds fills the fields through the protected constructor.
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

public abstract class ActivityPicRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only through a subclass; each view argument is stored once in a final field.
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected ActivityPicRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ConstraintLayout llBg, TextView textTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.llBg = llBg;
    this.textTitle = textTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot false the
    // parent root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicRecommendBinding>inflateInternal(inflater, R.layout.activity_pic_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view with no parent, so it carries no
    // layout parameters until something adds it.
    return ViewDataBinding.<ActivityPicRecommendBinding>inflateInternal(inflater, R.layout.activity_pic_recommend, null, false, component);
  }

  public static ActivityPicRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from activity_pic_recommend, because the cast depends on the library
    // returning the binding class for that layout.
    return (ActivityPicRecommendBinding)bind(component, view, R.layout.activity_pic_recommend);
  }
}
