/*
 * Exposes the views of the fragment_cert_create layout as public final fields: three
 * RecyclerViews, a refresh container, a CardView with ImageViews, and several text views. The
 * static inflate and bind methods each resolve to a ViewDataBinding helper keyed by
 * R.layout.fragment_cert_create. The concrete subclass passes the located views into the protected
 * constructor, which stores each one once.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentCertCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * One of the three lists; its adapter and data are set by the caller, since nothing here sets
   * them.
   */
  @NonNull
  public final RecyclerView recColor;

  @NonNull
  public final RecyclerView recGender;

  @NonNull
  public final RecyclerView recModule;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameters arrive in a fixed order that the subclass must follow. Nine of them are TextView,
   * so a swapped pair would still compile but would bind the wrong view.
   */
  protected FragmentCertCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, ImageView imageChoose, ImageView imagePicDelete,
      ImageView imagePicToast, CardView layoutChoosePicBg, ConstraintLayout layoutContent,
      RecyclerView recColor, RecyclerView recGender, RecyclerView recModule,
      SmartRefreshLayout recRefreshLayout, TextView tvColor, TextView tvGender, TextView tvModule,
      TextView tvPic, TextView tvPic1, TextView tvPicToast, TextView tvToast) {
    // The base constructor runs first, recording the component and root before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.imageChoose = imageChoose;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.recColor = recColor;
    this.recGender = recGender;
    this.recModule = recModule;
    this.recRefreshLayout = recRefreshLayout;
    this.tvColor = tvColor;
    this.tvGender = tvGender;
    this.tvModule = tvModule;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvToast = tvToast;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated layout
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCertCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCertCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_cert_create and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<FragmentCertCreateBinding>inflateInternal(inflater, R.layout.fragment_cert_create, root, attachToRoot, component);
  }

  /**
   * For a layout with no parent yet; delegates with the default component.
   */
  @NonNull
  public static FragmentCertCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCertCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the returned root without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentCertCreateBinding>inflateInternal(inflater, R.layout.fragment_cert_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_cert_create instead of inflating again.
   */
  public static FragmentCertCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCertCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (FragmentCertCreateBinding)bind(component, view, R.layout.fragment_cert_create);
  }
}
