/*
 * Declares typed public references to the views of the merge-creation layout, plus static entry
 * points that inflate that layout or bind an existing view of it. The protected constructor
 * receives every view already resolved and stores each one in a final field, so the references
 * never change after construction. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.fragment_create_from_merge.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: a subclass must pass in every view and implement ViewDataBinding's binding lifecycle
 * methods.
 */
public abstract class FragmentCreateFromMergeBinding extends ViewDataBinding {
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

  /**
   * Exposed as SmartRefreshLayout rather than a plain View, so callers can use that library's
   * refresh API without a cast.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPicToast2;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameters are positional and many share a type. A subclass could swap two TextView or
   * ImageView arguments and still compile while wiring the wrong views, so every subclass call
   * must follow this exact order. _localFieldCount sizes the superclass's tracking of observable
   * fields.
   */
  protected FragmentCreateFromMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreate, TextView btnCreateToast, CardView cardview,
      ImageView imageChoose, ImageView imageChoose2, ImageView imageNewCover,
      ImageView imageOldCover, ImageView imagePicDelete, ImageView imagePicDelete2,
      ImageView imagePicToast, ImageView imagePicToast2, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, CardView layoutChoosePicBg2, ConstraintLayout layoutContent,
      ConstraintLayout layoutImageRoot, SmartRefreshLayout recRefreshLayout, TextView textChange,
      TextView tvPic, TextView tvPicToast, TextView tvPicToast2, TextView tvToast) {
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
    this.tvPicToast = tvPicToast;
    this.tvPicToast2 = tvPicToast2;
    this.tvToast = tvToast;
  }

  @NonNull
  public static FragmentCreateFromMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // component is passed to inflateInternal unchanged, along with a null parent and attachToRoot
    // false.
    return ViewDataBinding.<FragmentCreateFromMergeBinding>inflateInternal(inflater, R.layout.fragment_create_from_merge, null, false, component);
  }

  @NonNull
  public static FragmentCreateFromMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's rules, root supplies layout params, and the inflated view is also
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateFromMergeBinding>inflateInternal(inflater, R.layout.fragment_create_from_merge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateFromMergeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_create_from_merge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateFromMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns an object that is not this type.
    return (FragmentCreateFromMergeBinding)bind(component, view, R.layout.fragment_create_from_merge);
  }
}
