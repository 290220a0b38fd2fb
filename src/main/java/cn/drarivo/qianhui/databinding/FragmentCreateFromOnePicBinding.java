/*
 * Declares typed public references to the views of the one-picture creation layout, plus static
 * methods that inflate that layout or bind an existing view of it. The protected constructor takes
 * each view already resolved and stores it in a final field, so a binding's view references are
 * fixed for its lifetime. The overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which call inflateInternal or bind with
 * R.layout.fragment_create_from_one_pic. Several fields use third-party view types, so callers get
 * those views' own APIs without casting.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.king.drawboard.view.DrawBoardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

/**
 * Abstract: a subclass must pass in every view and implement ViewDataBinding's binding methods.
 */
public abstract class FragmentCreateFromOnePicBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommitPic;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * Typed as the drawboard library's DrawBoardView, so drawing calls need no cast.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageEditDelete;

  @NonNull
  public final ImageView imageNewCover;

  @NonNull
  public final ImageView imageOldCover;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDialogPartSet;

  @NonNull
  public final ConstraintLayout layoutDrawBoardView;

  @NonNull
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final ConstraintLayout layoutPickerAge;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView recPick;

  /**
   * Exposed as SmartRefreshLayout, so its refresh API can be used directly.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * Each SeekBar here has a separate background field typed as a plain View, so only the bar
   * itself carries progress methods.
   */
  @NonNull
  public final SeekBar seekbarEraser;

  @NonNull
  public final View seekbarEraserBg;

  @NonNull
  public final SeekBar seekbarFidelity;

  @NonNull
  public final View seekbarFidelityBg;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView textEditRandom;

  @NonNull
  public final TextView textHistory;

  /**
   * One of three GradientTextView fields, with tvEraserNum and tvFidelityNum; every other text
   * field is a plain TextView.
   */
  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final GradientTextView tvEraserNum;

  @NonNull
  public final TextView tvFidelity;

  @NonNull
  public final GradientTextView tvFidelityNum;

  @NonNull
  public final TextView tvLinggan;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments still compiles but wires the wrong views. Every subclass call must match this exact
   * order.
   */
  protected FragmentCreateFromOnePicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommitPic, TextView btnCreate, TextView btnCreateToast,
      CardView cardview, DrawBoardView drawBoardView, EditText editText, ImageView imageBack,
      ImageView imageChoose, ImageView imageEditDelete, ImageView imageNewCover,
      ImageView imageOldCover, ImageView imagePicDelete, ImageView imagePicToast,
      ConstraintLayout imageTopLayout, ImageView imageViewLogo, CardView layoutChoosePicBg,
      ConstraintLayout layoutContent, LinearLayout layoutDialogPartSet,
      ConstraintLayout layoutDrawBoardView, ConstraintLayout layoutEditBg,
      ConstraintLayout layoutImageRoot, LinearLayout layoutPicker,
      ConstraintLayout layoutPickerAge, ConstraintLayout llBg, RecyclerView recPick,
      SmartRefreshLayout recRefreshLayout, SeekBar seekbarEraser, View seekbarEraserBg,
      SeekBar seekbarFidelity, View seekbarFidelityBg, TextView textChange, TextView textEditDelete,
      TextView textEditNum, TextView textEditRandom, TextView textHistory,
      GradientTextView textTitle, TextView tvEraser, GradientTextView tvEraserNum,
      TextView tvFidelity, GradientTextView tvFidelityNum, TextView tvLinggan, TextView tvPic,
      TextView tvPic1, TextView tvPicToast, TextView tvPick, TextView tvToast) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitPic = btnCommitPic;
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.drawBoardView = drawBoardView;
    this.editText = editText;
    this.imageBack = imageBack;
    this.imageChoose = imageChoose;
    this.imageEditDelete = imageEditDelete;
    this.imageNewCover = imageNewCover;
    this.imageOldCover = imageOldCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.imageTopLayout = imageTopLayout;
    this.imageViewLogo = imageViewLogo;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.layoutDialogPartSet = layoutDialogPartSet;
    this.layoutDrawBoardView = layoutDrawBoardView;
    this.layoutEditBg = layoutEditBg;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutPicker = layoutPicker;
    this.layoutPickerAge = layoutPickerAge;
    this.llBg = llBg;
    this.recPick = recPick;
    this.recRefreshLayout = recRefreshLayout;
    this.seekbarEraser = seekbarEraser;
    this.seekbarEraserBg = seekbarEraserBg;
    this.seekbarFidelity = seekbarFidelity;
    this.seekbarFidelityBg = seekbarFidelityBg;
    this.textChange = textChange;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textEditRandom = textEditRandom;
    this.textHistory = textHistory;
    this.textTitle = textTitle;
    this.tvEraser = tvEraser;
    this.tvEraserNum = tvEraserNum;
    this.tvFidelity = tvFidelity;
    this.tvFidelityNum = tvFidelityNum;
    this.tvLinggan = tvLinggan;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvPick = tvPick;
    this.tvToast = tvToast;
  }

  @NonNull
  public static FragmentCreateFromOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes component through unchanged to inflateInternal, with a null parent and attachToRoot
    // false.
    return ViewDataBinding.<FragmentCreateFromOnePicBinding>inflateInternal(inflater, R.layout.fragment_create_from_one_pic, null, false, component);
  }

  @NonNull
  public static FragmentCreateFromOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateFromOnePicBinding>inflateInternal(inflater, R.layout.fragment_create_from_one_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateFromOnePicBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_create_from_one_pic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateFromOnePicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if bind returns an object that is not this type.
    return (FragmentCreateFromOnePicBinding)bind(component, view, R.layout.fragment_create_from_one_pic);
  }
}
