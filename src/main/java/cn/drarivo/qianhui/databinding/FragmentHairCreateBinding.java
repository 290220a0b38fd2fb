/*
 * Declares the typed view fields of the hair-create fragment layout and the static entry points
 * that produce them. A subclass fills the fields once, through the protected constructor, from
 * views found by id; after that they are final. The inflate overloads build a new view tree from
 * R.layout.fragment_hair_create, while the bind overloads wrap a tree that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field holds one of the 18 views of the layout that carry an id; the root
 * LinearLayout has no field here.
 */
public abstract class FragmentHairCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageNewCover;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView recColor;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvToast;

  /**
   * _localFieldCount is passed on unchanged, and FragmentHairCreateBindingImpl passes 0; the view
   * parameters are in the same alphabetical order as the fields, so a subclass must pass them in
   * that order, not in layout order.
   */
  protected FragmentHairCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, CardView cardview,
      ImageView imageChoose, ImageView imageNewCover,
      ImageView imagePicDelete, ImageView imagePicToast,
      ConstraintLayout imageTopLayout, CardView layoutChoosePicBg,
      ConstraintLayout layoutContent, ConstraintLayout layoutImageRoot, LinearLayout layoutList,
      RecyclerView recColor, SmartRefreshLayout recRefreshLayout, TextView tvColor,
      TextView tvPic, TextView tvPicToast, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.imageChoose = imageChoose;
    this.imageNewCover = imageNewCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.imageTopLayout = imageTopLayout;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutList = layoutList;
    this.recColor = recColor;
    this.recRefreshLayout = recRefreshLayout;
    this.tvColor = tvColor;
    this.tvPic = tvPic;
    this.tvPicToast = tvPicToast;
    this.tvToast = tvToast;
  }

  @NonNull
  public static FragmentHairCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree is added to
    // root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHairCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_hair_create and returns the binding created for it, cast
    // to this class by the return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hair_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHairCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attach, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHairCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params of the layout's root element are not applied during
    // inflation.
    return ViewDataBinding.<FragmentHairCreateBinding>inflateInternal(inflater, R.layout.fragment_hair_create, null, false, component);
  }

  public static FragmentHairCreateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHairCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view; the result is cast to this class.
    return (FragmentHairCreateBinding)bind(component, view, R.layout.fragment_hair_create);
  }
}
