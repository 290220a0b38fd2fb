/*
 * Declares typed references to the views of the fragment_create_from_line_pic layout, plus static
 * entry points that inflate or bind that layout. Among the views are a DrawBoardView and a
 * SmartRefreshLayout from outside libraries. The protected constructor stores each of the 40 views
 * once in a final field, in the same alphabetical order in which the fields are declared, and a
 * concrete subclass must supply them in that order. The overloads without a component argument
 * look up DataBindingUtil's default component and delegate to the deprecated overloads, which hand
 * R.layout.fragment_create_from_line_pic to ViewDataBinding.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentCreateFromLinePicBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommitPic;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * Typed as the library's DrawBoardView, so the view inflated for this id must be that class or a
   * subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final ImageView imageBack;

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
  public final ImageView imageViewLogo;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final CardView layoutChoosePicBg2;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDialogPartSet;

  @NonNull
  public final ConstraintLayout layoutDrawBoardView;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutPicker;

  @NonNull
  public final LinearLayout layoutSecondPic;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView recPick;

  /**
   * A SmartRefreshLayout, so the layout must inflate that library class for this id.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final SeekBar seekbarEraser;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seekbarEraserBg;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textHistory;

  /**
   * A GradientTextView, not a plain TextView; the same holds for tvEraserNum below.
   */
  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final GradientTextView tvEraserNum;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPicToast2;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameters mirror the field list one for one. Swapping two of the same type, such as
   * imageChoose and imageChoose2, still compiles but binds each field to the other view.
   */
  protected FragmentCreateFromLinePicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommitPic, TextView btnCreate, TextView btnCreateToast,
      CardView cardview, DrawBoardView drawBoardView, ImageView imageBack, ImageView imageChoose,
      ImageView imageChoose2, ImageView imageNewCover, ImageView imageOldCover,
      ImageView imagePicDelete, ImageView imagePicDelete2, ImageView imagePicToast,
      ImageView imagePicToast2, ConstraintLayout imageTopLayout, ImageView imageViewLogo,
      CardView layoutChoosePicBg, CardView layoutChoosePicBg2, ConstraintLayout layoutContent,
      LinearLayout layoutDialogPartSet, ConstraintLayout layoutDrawBoardView,
      ConstraintLayout layoutImageRoot, LinearLayout layoutPicker, LinearLayout layoutSecondPic,
      ConstraintLayout llBg, RecyclerView recPick, SmartRefreshLayout recRefreshLayout,
      SeekBar seekbarEraser, View seekbarEraserBg, TextView textChange, TextView textHistory,
      GradientTextView textTitle, TextView tvEraser, GradientTextView tvEraserNum, TextView tvPic,
      TextView tvPic1, TextView tvPicToast, TextView tvPicToast2, TextView tvPick, TextView tvToast) {
    // The base class is set up with the observed-field count first; the assignments that follow
    // are the only writes to these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommitPic = btnCommitPic;
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.drawBoardView = drawBoardView;
    this.imageBack = imageBack;
    this.imageChoose = imageChoose;
    this.imageChoose2 = imageChoose2;
    this.imageNewCover = imageNewCover;
    this.imageOldCover = imageOldCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicDelete2 = imagePicDelete2;
    this.imagePicToast = imagePicToast;
    this.imagePicToast2 = imagePicToast2;
    this.imageTopLayout = imageTopLayout;
    this.imageViewLogo = imageViewLogo;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutChoosePicBg2 = layoutChoosePicBg2;
    this.layoutContent = layoutContent;
    this.layoutDialogPartSet = layoutDialogPartSet;
    this.layoutDrawBoardView = layoutDrawBoardView;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutPicker = layoutPicker;
    this.layoutSecondPic = layoutSecondPic;
    this.llBg = llBg;
    this.recPick = recPick;
    this.recRefreshLayout = recRefreshLayout;
    this.seekbarEraser = seekbarEraser;
    this.seekbarEraserBg = seekbarEraserBg;
    this.textChange = textChange;
    this.textHistory = textHistory;
    this.textTitle = textTitle;
    this.tvEraser = tvEraser;
    this.tvEraserNum = tvEraserNum;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvPicToast2 = tvPicToast2;
    this.tvPick = tvPick;
    this.tvToast = tvToast;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one has been set.
   */
  @NonNull
  public static FragmentCreateFromLinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromLinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so with attachToRoot true the
    // inflated tree becomes a child of root.
    return ViewDataBinding.<FragmentCreateFromLinePicBinding>inflateInternal(inflater, R.layout.fragment_create_from_line_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateFromLinePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFromLinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated root gets no layout params from a parent.
    return ViewDataBinding.<FragmentCreateFromLinePicBinding>inflateInternal(inflater, R.layout.fragment_create_from_line_pic, null, false, component);
  }

  public static FragmentCreateFromLinePicBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFromLinePicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built, and that is what makes this cast hold.
    return (FragmentCreateFromLinePicBinding)bind(component, view, R.layout.fragment_create_from_line_pic);
  }
}
