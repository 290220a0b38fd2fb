/*
 * Gives typed access to thirty-four views of the activity_music_info layout, of mixed types. These
 * include a custom MyPlayer, a SeekBar, a SmartRefreshLayout, a CustomNestedScrollView, a CardView
 * and a Guideline. The constructor fills the fields once from views that a subclass has found. The
 * static inflate and bind factories produce the binding either by inflating the layout or by
 * binding a hierarchy inflated earlier. No binding variables are declared, so the class carries
 * only view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.ui.music.info.MyPlayer;
import cn.drarivo.qianhui.utils.CustomNestedScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMusicInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLyricCopy;

  @NonNull
  public final CardView cardview;

  /**
   * Typed as the app's MyPlayer class, so the layout must declare that class at this id for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final MyPlayer detailPlayer;

  /**
   * A Guideline is a ConstraintLayout positioning helper, and it is exposed here like any other
   * view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ImageView imagePlayerBackImage;

  @NonNull
  public final ImageView imagePlayerBtn;

  @NonNull
  public final ImageView imagePlayerLast;

  @NonNull
  public final ImageView imagePlayerNext;

  @NonNull
  public final ImageView imagePlayerTop;

  @NonNull
  public final ImageView imageRoot;

  @NonNull
  public final ConstraintLayout imageTopLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ConstraintLayout layoutDialogLyric;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutLyric;

  @NonNull
  public final LinearLayout layoutRecreate;

  @NonNull
  public final LinearLayout layoutShared;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * This is the view whose id is root, a ConstraintLayout. It is not the outermost view of the
   * layout, which is what getRoot() from ViewDataBinding returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as the app's CustomNestedScrollView, so the subclass casts the found view to exactly
   * that class.
   */
  @NonNull
  public final CustomNestedScrollView scrollViewText;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textLyricAll;

  @NonNull
  public final TextView textLyricType;

  @NonNull
  public final TextView textSong;

  @NonNull
  public final TextView textSongTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoading2;

  /**
   * The thirty-four views arrive in the same order as the fields are declared, and each is
   * assigned to the field of the same name. Callers must keep this order exactly: many
   * neighbouring parameters share a type, such as the run of ImageViews, and a mix-up there would
   * not be caught at compile time.
   */
  protected ActivityMusicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLyricCopy, CardView cardview, MyPlayer detailPlayer, Guideline guideline,
      ImageView imageLoading, ImageView imagePlayerBackImage, ImageView imagePlayerBtn,
      ImageView imagePlayerLast, ImageView imagePlayerNext, ImageView imagePlayerTop,
      ImageView imageRoot, ConstraintLayout imageTopLayout, ImageView imageViewBack,
      ConstraintLayout layoutDialogLyric, LinearLayout layoutDownload, LinearLayout layoutFail,
      ConstraintLayout layoutImageRoot, LinearLayout layoutLyric, LinearLayout layoutRecreate,
      LinearLayout layoutShared, ConstraintLayout llTop, SeekBar progress,
      SmartRefreshLayout recRefreshLayout, ConstraintLayout root,
      CustomNestedScrollView scrollViewText, TextView textDialogTitle, TextView textLyricAll,
      TextView textLyricType, TextView textSong, TextView textSongTitle, TextView textTitle,
      View topView, TextView tvLoading, TextView tvLoading2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLyricCopy = btnLyricCopy;
    this.cardview = cardview;
    this.detailPlayer = detailPlayer;
    this.guideline = guideline;
    this.imageLoading = imageLoading;
    this.imagePlayerBackImage = imagePlayerBackImage;
    this.imagePlayerBtn = imagePlayerBtn;
    this.imagePlayerLast = imagePlayerLast;
    this.imagePlayerNext = imagePlayerNext;
    this.imagePlayerTop = imagePlayerTop;
    this.imageRoot = imageRoot;
    this.imageTopLayout = imageTopLayout;
    this.imageViewBack = imageViewBack;
    this.layoutDialogLyric = layoutDialogLyric;
    this.layoutDownload = layoutDownload;
    this.layoutFail = layoutFail;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutLyric = layoutLyric;
    this.layoutRecreate = layoutRecreate;
    this.layoutShared = layoutShared;
    this.llTop = llTop;
    this.progress = progress;
    this.recRefreshLayout = recRefreshLayout;
    this.root = root;
    this.scrollViewText = scrollViewText;
    this.textDialogTitle = textDialogTitle;
    this.textLyricAll = textLyricAll;
    this.textLyricType = textLyricType;
    this.textSong = textSong;
    this.textSongTitle = textSongTitle;
    this.textTitle = textTitle;
    this.topView = topView;
    this.tvLoading = tvLoading;
    this.tvLoading2 = tvLoading2;
  }

  @NonNull
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing a root with attachToRoot false gives the returned view
    // proper layout parameters without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicInfoBinding>inflateInternal(inflater, R.layout.activity_music_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the returned root view is added.
    return ViewDataBinding.<ActivityMusicInfoBinding>inflateInternal(inflater, R.layout.activity_music_info, null, false, component);
  }

  public static ActivityMusicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a hierarchy inflated from activity_music_info, and the returned
    // object is cast to this type.
    return (ActivityMusicInfoBinding)bind(component, view, R.layout.activity_music_info);
  }
}
