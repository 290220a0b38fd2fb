/*
 * Declares typed, final references to the views of the fragment_dance_create layout, including a
 * VideoView and an EmptyControlVideo, together with static methods that inflate the layout or bind
 * an existing view tree. The protected constructor only stores the views a subclass passes in, in
 * parameter order. The non-deprecated inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_dance_create.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDanceCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * Typed as EmptyControlVideo rather than a platform view class, so callers reach its own methods
   * directly without a cast.
   */
  @NonNull
  public final EmptyControlVideo detailPlayer;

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
  public final TextView textChange;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   * Views of the same type, such as the eight TextViews, are positional, so swapping two of those
   * arguments would compile yet bind the wrong views.
   */
  protected FragmentDanceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, CardView cardview,
      EmptyControlVideo detailPlayer, ImageView imageChoose, ImageView imageNewCover,
      ImageView imagePicDelete, ImageView imagePicToast, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, ConstraintLayout layoutContent, ConstraintLayout layoutImageRoot,
      LinearLayout layoutList, RecyclerView recColor, SmartRefreshLayout recRefreshLayout,
      TextView textChange, TextView tvColor, TextView tvPic, TextView tvPic1, TextView tvPicToast,
      TextView tvToast, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.cardview = cardview;
    this.detailPlayer = detailPlayer;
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
    this.textChange = textChange;
    this.tvColor = tvColor;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvToast = tvToast;
    this.videoView = videoView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null; with true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentDanceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDanceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal returns the binding for the inflated
    // fragment_dance_create tree.
    return ViewDataBinding.<FragmentDanceCreateBinding>inflateInternal(inflater, R.layout.fragment_dance_create, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot set to false.
   */
  @NonNull
  public static FragmentDanceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDanceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDanceCreateBinding>inflateInternal(inflater, R.layout.fragment_dance_create, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_dance_create layout; the default component is
   * filled in before delegating.
   */
  public static FragmentDanceCreateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDanceCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so ViewDataBinding.bind can select the binding class; the cast assumes
    // it is FragmentDanceCreateBinding or a subclass.
    return (FragmentDanceCreateBinding)bind(component, view, R.layout.fragment_dance_create);
  }
}
