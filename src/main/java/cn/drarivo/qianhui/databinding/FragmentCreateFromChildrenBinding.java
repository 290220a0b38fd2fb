/*
 * Declares typed references to the views of the fragment_create_from_children layout, plus static
 * entry points that inflate or bind that layout. Every field is final and set once by the
 * protected constructor, which a concrete subclass calls with views it found by id. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component. They
 * then delegate to the deprecated overloads, which pass the layout resource to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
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
import com.william.gradient.GradientTextView;

public abstract class FragmentCreateFromChildrenBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of their names, and the constructor takes them in
   * that same order. A subclass must pass views in exactly this order, which is why the concrete
   * binding passes slot 29 (btn_create) first and slot 30 (btn_create_toast) second.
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
  public final ConstraintLayout layoutPickerAge;

  @NonNull
  public final RecyclerView recColor;

  /**
   * A SmartRefreshLayout from an outside library, so the view inflated for this id must be that
   * class or a subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final SeekBar seekbarFidelity;

  @NonNull
  public final View seekbarFidelityBg;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFidelity;

  /**
   * Typed as GradientTextView, not TextView, so the layout must inflate that class for this id.
   */
  @NonNull
  public final GradientTextView tvFidelityNum;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPicToast2;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvToast;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the concrete binding
   * passes 0. Each view argument is stored exactly as given, in the declared field order.
   */
  protected FragmentCreateFromChildrenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreate, TextView btnCreateToast, CardView cardview,
      ImageView imageChoose, ImageView imageChoose2, ImageView imageNewCover,
      ImageView imageOldCover, ImageView imagePicDelete, ImageView imagePicDelete2,
      ImageView imagePicToast, ImageView imagePicToast2, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, CardView layoutChoosePicBg2, ConstraintLayout layoutContent,
      ConstraintLayout layoutImageRoot, ConstraintLayout layoutPickerAge, RecyclerView recColor,
      SmartRefreshLayout recRefreshLayout, SeekBar seekbarFidelity, View seekbarFidelityBg,
      TextView textChange, TextView tvColor, TextView tvFidelity, GradientTextView tvFidelityNum,
      TextView tvPic, TextView tvPic1, TextView tvPicToast, TextView tvPicToast2, TextView tvPoints,
      TextView tvToast) {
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
    this.layoutPickerAge = layoutPickerAge;
    this.recColor = recColor;
    this.recRefreshLayout = recRefreshLayout;
    this.seekbarFidelity = seekbarFidelity;
    this.seekbarFidelityBg = seekbarFidelityBg;
    this.textChange = textChange;
    this.tvColor = tvColor;
    this.tvFidelity = tvFidelity;
    this.tvFidelityNum = tvFidelityNum;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvPicToast2 = tvPicToast2;
    this.tvPoints = tvPoints;
    this.tvToast = tvToast;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null unless one has been
   * set.
   */
  @NonNull
  public static FragmentCreateFromChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so with attachToRoot true the new tree
    // is added to root.
    return ViewDataBinding.<FragmentCreateFromChildrenBinding>inflateInternal(inflater, R.layout.fragment_create_from_children, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateFromChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateFromChildrenBinding>inflateInternal(inflater, R.layout.fragment_create_from_children, null, false, component);
  }

  /**
   * Builds a binding over a view tree that was already inflated from this layout, using the
   * default component.
   */
  public static FragmentCreateFromChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFromChildrenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects a binding of this type; a view from another
    // layout would not yield one.
    return (FragmentCreateFromChildrenBinding)bind(component, view, R.layout.fragment_create_from_children);
  }
}
