/*
 * Declares typed, final references to the views of the fragment_create_from_two_pic layout, plus
 * static entry points that inflate that layout or bind an already inflated view. The protected
 * constructor only stores the views it is given. FragmentCreateFromTwoPicBindingImpl resolves
 * those views from the view tree and passes them in a fixed order. The inflate overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the work to ViewDataBinding.inflateInternal. Both bind overloads follow
 * the same path through ViewDataBinding.bind.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCreateFromTwoPicBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the life of the binding.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageChoose2;

  @NonNull
  public final ImageView imageNewCover;

  @NonNull
  public final ImageView imageOldCover;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicDelete2;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ImageView imagePicToast2;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final CardView layoutChoosePicBg2;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic2;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPicToast2;

  @NonNull
  public final TextView tvToast;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentCreateFromTwoPicBindingImpl passes 0. Arguments are positional, so a subclass that
   * swapped two views of the same type would compile but store them in the wrong fields.
   */
  protected FragmentCreateFromTwoPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreate, TextView btnCreateToast, CardView cardview,
      ImageView imageChoose, ImageView imageChoose2, ImageView imageNewCover, ImageView imageOldCover,
      ImageView imagePicDelete, ImageView imagePicDelete2, ImageView imagePicToast,
      ImageView imagePicToast2, ConstraintLayout imageTopLayout, CardView layoutChoosePicBg,
      CardView layoutChoosePicBg2, ConstraintLayout layoutContent, ConstraintLayout layoutImageRoot,
      SmartRefreshLayout recRefreshLayout, TextView textChange, TextView tvPic, TextView tvPic2,
      TextView tvPicToast, TextView tvPicToast2, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.imageChoose = imageChoose;
    this.imageChoose2 = imageChoose2;
    this.imageNewCover = imageNewCover;
    this.imageOldCover = imageOldCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicDelete2 = imagePicDelete2;
    this.imagePicToast = imagePicToast;
    this.imagePicToast2 = imagePicToast2;
    this.imageTopLayout = imageTopLayout;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutChoosePicBg2 = layoutChoosePicBg2;
    this.layoutContent = layoutContent;
    this.layoutImageRoot = layoutImageRoot;
    this.recRefreshLayout = recRefreshLayout;
    this.textChange = textChange;
    this.tvPic = tvPic;
    this.tvPic2 = tvPic2;
    this.tvPicToast = tvPicToast;
    this.tvPicToast2 = tvPicToast2;
    this.tvToast = tvToast;
  }

  /**
   * attachToRoot follows LayoutInflater. When it is true the inflated view is added to root; when
   * it is false root only supplies layout parameters, and root may be null.
   */
  @NonNull
  public static FragmentCreateFromTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_create_from_two_pic; component may be null.
    return ViewDataBinding.<FragmentCreateFromTwoPicBinding>inflateInternal(inflater, R.layout.fragment_create_from_two_pic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, because the two-argument overload passes null
   * and false.
   */
  @NonNull
  public static FragmentCreateFromTwoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateFromTwoPicBinding>inflateInternal(inflater, R.layout.fragment_create_from_two_pic, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_create_from_two_pic layout; the default
   * component is supplied before delegating.
   */
  public static FragmentCreateFromTwoPicBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFromTwoPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class that matches this layout
    // ID.
    return (FragmentCreateFromTwoPicBinding)bind(component, view, R.layout.fragment_create_from_two_pic);
  }
}
