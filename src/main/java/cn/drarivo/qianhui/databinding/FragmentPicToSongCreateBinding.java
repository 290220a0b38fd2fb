/*
 * Exposes every id-tagged view of the fragment_pic_to_song_create layout as a final field and
 * offers static factories that inflate that layout or attach a binding to an existing view.
 * ViewDataBinding builds the concrete subclass, which hands the views to the protected constructor
 * in its parameter order. Overloads without a component fetch DataBindingUtil's default component
 * and pass it to the deprecated Object-typed overloads. Those overloads do the work with the
 * layout id fixed to R.layout.fragment_pic_to_song_create.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.utils.video.EmptyControlVideo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPicToSongCreateBinding extends ViewDataBinding {
  /**
   * Each view field is final, written once in the constructor, and marked non-null because the
   * layout contains a view under that id.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * EmptyControlVideo is the only app-defined view type here; videoView below is the platform
   * VideoView.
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
   * A subclass must pass the views in exactly this order after the field count, since each one
   * goes straight into the same-named field.
   */
  protected FragmentPicToSongCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCreate, TextView btnCreateToast, CardView cardview,
      EmptyControlVideo detailPlayer, ImageView imageChoose, ImageView imageNewCover,
      ImageView imagePicDelete, ImageView imagePicToast, ConstraintLayout imageTopLayout,
      CardView layoutChoosePicBg, ConstraintLayout layoutContent, ConstraintLayout layoutImageRoot,
      LinearLayout layoutList, RecyclerView recColor, SmartRefreshLayout recRefreshLayout,
      TextView textChange, TextView tvColor, TextView tvPic, TextView tvPic1, TextView tvPicToast,
      TextView tvToast, VideoView videoView) {
    // The parent is set up before any view field is assigned.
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
   * The root argument supplies layout parameters, and the new view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPicToSongCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_to_song_create, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicToSongCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout with the given component and returns its binding
    // typed to this class.
    return ViewDataBinding.<FragmentPicToSongCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_to_song_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, using the default component.
   */
  @NonNull
  public static FragmentPicToSongCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_to_song_create, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicToSongCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPicToSongCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_to_song_create, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_pic_to_song_create.
   */
  public static FragmentPicToSongCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPicToSongCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this class.
    return (FragmentPicToSongCreateBinding)bind(component, view, R.layout.fragment_pic_to_song_create);
  }
}
