/*
 * Declares typed view references for the fragment_video_hd_create layout and the static ways to
 * obtain them. The inflate overloads build the view tree from that layout and return the binding
 * made for it, while bind attaches a binding to a view inflated elsewhere. The overloads without a
 * component argument pass DataBindingUtil's default component. A concrete subclass supplies each
 * located view to the protected constructor, which stores each one once in a final field, so
 * callers read views directly instead of searching the tree.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

public abstract class FragmentVideoHdCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * Typed as EmptyControlVideo rather than a generic View, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  public final EmptyControlVideo detailPlayer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageEditDelete;

  /**
   * Despite its image prefix, this is a GradientTextView, so it takes text calls, not image calls.
   */
  @NonNull
  public final GradientTextView imageMagic;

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
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView textEditRandom;

  @NonNull
  public final TextView tvLinggan;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvToast;

  /**
   * The layout has both a VideoView and the detailPlayer view, and each field refers to a separate
   * view.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * A subclass must pass the views in exactly this parameter order, since the arguments are
   * matched by position. Each value is assigned once to a final field, and _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentVideoHdCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, CardView cardview,
      EmptyControlVideo detailPlayer, EditText editText, ImageView imageChoose,
      ImageView imageEditDelete, GradientTextView imageMagic, ImageView imageNewCover,
      ImageView imagePicDelete, ImageView imagePicToast, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, ConstraintLayout layoutContent, ConstraintLayout layoutEditBg,
      ConstraintLayout layoutImageRoot, SmartRefreshLayout recRefreshLayout, TextView textChange,
      TextView textEditDelete, TextView textEditNum, TextView textEditRandom, TextView tvLinggan,
      TextView tvPic, TextView tvPic1, TextView tvPicToast, TextView tvToast, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.detailPlayer = detailPlayer;
    this.editText = editText;
    this.imageChoose = imageChoose;
    this.imageEditDelete = imageEditDelete;
    this.imageMagic = imageMagic;
    this.imageNewCover = imageNewCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.imageTopLayout = imageTopLayout;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.layoutEditBg = layoutEditBg;
    this.layoutImageRoot = layoutImageRoot;
    this.recRefreshLayout = recRefreshLayout;
    this.textChange = textChange;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textEditRandom = textEditRandom;
    this.tvLinggan = tvLinggan;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvToast = tvToast;
    this.videoView = videoView;
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static FragmentVideoHdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts a custom component; inflateInternal inflates the layout
   * through DataBindingUtil and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoHdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHdCreateBinding>inflateInternal(inflater, R.layout.fragment_video_hd_create, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the new tree is left unattached and the root element's layout parameters
   * are not resolved against a container.
   */
  @NonNull
  public static FragmentVideoHdCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHdCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parented overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentVideoHdCreateBinding>inflateInternal(inflater, R.layout.fragment_video_hd_create, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is passed along unchanged.
   */
  public static FragmentVideoHdCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHdCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets ViewDataBinding choose the binding class, and the result is cast to this
    // type.
    return (FragmentVideoHdCreateBinding)bind(component, view, R.layout.fragment_video_hd_create);
  }
}
