/*
 * Declares typed handles to the views of fragment_video_water_create and the static factories that
 * build them. The inflate variants inflate that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from it. Either way the result is a concrete subclass,
 * which passes each located view into the protected constructor here. Variants without a component
 * fall back to DataBindingUtil.getDefaultComponent(); those taking an Object component are
 * deprecated.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

/**
 * The fields mirror the view set of the voice-create binding one for one, but they are tied to a
 * different layout resource.
 */
public abstract class FragmentVideoWaterCreateBinding extends ViewDataBinding {
  public final TextView btnCreate;

  public final TextView btnCreateToast;

  public final CardView cardview;

  /**
   * Declared as the project's EmptyControlVideo, so the view the layout supplies at this position
   * must be that class for the subclass cast to succeed.
   */
  public final EmptyControlVideo detailPlayer;

  public final EditText editText;

  public final ImageView imageChoose;

  public final ImageView imageEditDelete;

  /**
   * A GradientTextView rather than an image view, so it must be used through text-view methods.
   */
  public final GradientTextView imageMagic;

  public final ImageView imageNewCover;

  public final ImageView imagePicDelete;

  public final ImageView imagePicToast;

  public final ConstraintLayout imageTopLayout;

  public final CardView layoutChoosePicBg;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutEditBg;

  public final ConstraintLayout layoutImageRoot;

  /**
   * SmartRefreshLayout is the scwang pull-to-refresh container around this layout's content.
   */
  public final SmartRefreshLayout recRefreshLayout;

  public final TextView textChange;

  public final TextView textEditDelete;

  public final TextView textEditNum;

  public final TextView textEditRandom;

  public final TextView tvLinggan;

  public final TextView tvPic;

  public final TextView tvPic1;

  public final TextView tvPicToast;

  public final TextView tvToast;

  public final VideoView videoView;

  /**
   * Parameters are filled by position, and many share the TextView type. A reorder not mirrored in
   * the subclass call would still compile but would bind views to the wrong fields.
   */
  protected FragmentVideoWaterCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreate, TextView btnCreateToast, CardView cardview,
      EmptyControlVideo detailPlayer, EditText editText, ImageView imageChoose,
      ImageView imageEditDelete, GradientTextView imageMagic, ImageView imageNewCover,
      ImageView imagePicDelete, ImageView imagePicToast, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, ConstraintLayout layoutContent, ConstraintLayout layoutEditBg,
      ConstraintLayout layoutImageRoot, SmartRefreshLayout recRefreshLayout, TextView textChange,
      TextView textEditDelete, TextView textEditNum, TextView textEditRandom, TextView tvLinggan,
      TextView tvPic, TextView tvPic1, TextView tvPicToast, TextView tvToast, VideoView videoView) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields.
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

  public static FragmentVideoWaterCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoWaterCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Under standard LayoutInflater rules, attachToRoot true adds the new view to root, while
    // false uses root only for layout params.
    return ViewDataBinding.<FragmentVideoWaterCreateBinding>inflateInternal(inflater, R.layout.fragment_video_water_create, root, attachToRoot, component);
  }

  public static FragmentVideoWaterCreateBinding inflate(LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoWaterCreateBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and no attaching, the root element's layout params are not applied during
    // inflation.
    return ViewDataBinding.<FragmentVideoWaterCreateBinding>inflateInternal(inflater, R.layout.fragment_video_water_create, null, false, component);
  }

  public static FragmentVideoWaterCreateBinding bind(View view) {
    // Wraps an existing view; it does not inflate one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoWaterCreateBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id. The cast expects the view to
    // come from fragment_video_water_create.
    return (FragmentVideoWaterCreateBinding)bind(component, view, R.layout.fragment_video_water_create);
  }
}
