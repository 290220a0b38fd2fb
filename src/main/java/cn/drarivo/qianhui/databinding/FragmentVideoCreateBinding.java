/*
 * Holds typed references to the views of the fragment_video_create layout and provides static
 * factories that either inflate that layout or wrap one that is already inflated. The factories
 * pass the layout id to ViewDataBinding, which creates the concrete binding, and that binding
 * feeds every view into the protected constructor. The constructor stores each view in a final
 * field. Several views come in three same-typed sets told apart by no suffix, 2 or 3: imageChoose,
 * imagePicDelete, imagePicToast, layoutChoosePicBg and tvPicToast.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.william.gradient.GradientTextView;

/**
 * The class is abstract, so instances come only from the static inflate and bind methods, through
 * a subclass.
 */
public abstract class FragmentVideoCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  /**
   * Typed as StandardGSYVideoPlayer from the GSYVideoPlayer library, so that player's methods can
   * be called on the field without a cast. The platform VideoView is held separately in videoView.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageChoose2;

  @NonNull
  public final ImageView imageChoose3;

  @NonNull
  public final ImageView imageEditDelete;

  /**
   * Despite its image prefix, imageMagic is a GradientTextView, so ImageView methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final GradientTextView imageMagic;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicDelete2;

  @NonNull
  public final ImageView imagePicDelete3;

  /**
   * imagePicToast, imagePicToast2 and imagePicToast3 are all ImageView. Their tvPicToast
   * counterparts are TextView, and the layoutChoosePicBg counterparts are CardView.
   */
  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ImageView imagePicToast2;

  @NonNull
  public final ImageView imagePicToast3;

  @NonNull
  public final ImageView imagePlayerTopBtn;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ConstraintLayout layoutBottomContent;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final CardView layoutChoosePicBg2;

  @NonNull
  public final CardView layoutChoosePicBg3;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutModelInner;

  @NonNull
  public final ConstraintLayout layoutPicker;

  @NonNull
  public final LinearLayout linViewVideo;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final ConstraintLayout llBg;

  /**
   * Six fields are RecyclerView: recModelList, recRatios, recRecommendList, recTextList,
   * recTextListOnePic and recTextListTwoPic.
   */
  @NonNull
  public final RecyclerView recModelList;

  @NonNull
  public final RecyclerView recRatios;

  @NonNull
  public final RecyclerView recRecommendList;

  /**
   * Although it has the rec prefix, recRefreshLayout is a SmartRefreshLayout rather than a
   * RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  /**
   * recTextLayout is a LinearLayout, not a list, even though its name starts like the RecyclerView
   * fields.
   */
  @NonNull
  public final LinearLayout recTextLayout;

  @NonNull
  public final RecyclerView recTextList;

  @NonNull
  public final RecyclerView recTextListOnePic;

  @NonNull
  public final RecyclerView recTextListTwoPic;

  @NonNull
  public final SeekBar seekbarFidelity;

  /**
   * Declared as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View seekbarFidelityBg;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView textEditRandom;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textImageNone;

  @NonNull
  public final TextView textImageOne;

  @NonNull
  public final TextView textImageTwo;

  /**
   * textTitle is one of four GradientTextView fields, together with imageMagic, tvFidelityNum and
   * tvRecommendMore. The others with a text prefix are plain TextView.
   */
  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView textVideoContinue;

  @NonNull
  public final TextView tvFidelity;

  @NonNull
  public final GradientTextView tvFidelityNum;

  @NonNull
  public final TextView tvLinggan;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPicToast2;

  @NonNull
  public final TextView tvPicToast3;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final GradientTextView tvRecommendMore;

  @NonNull
  public final TextView tvTextList;

  @NonNull
  public final TextView tvTextModel;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow the alphabetical order of the field names, and the concrete binding's super
   * call must supply views in exactly this order. Many neighbouring parameters share a type, such
   * as TextView, ImageView or RecyclerView, so a swapped pair would compile yet bind a field to
   * the wrong view. _localFieldCount is forwarded so the base class can size its table of observed
   * fields.
   */
  protected FragmentVideoCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, StandardGSYVideoPlayer detailPlayer,
      EditText editText, ImageView imageChoose, ImageView imageChoose2, ImageView imageChoose3,
      ImageView imageEditDelete, GradientTextView imageMagic, ImageView imagePicDelete,
      ImageView imagePicDelete2, ImageView imagePicDelete3, ImageView imagePicToast,
      ImageView imagePicToast2, ImageView imagePicToast3, ImageView imagePlayerTopBtn,
      ImageView imageViewLogo, ConstraintLayout layoutBottomContent, CardView layoutChoosePicBg,
      CardView layoutChoosePicBg2, CardView layoutChoosePicBg3, ConstraintLayout layoutContent,
      ConstraintLayout layoutEditBg, LinearLayout layoutModel, LinearLayout layoutModelInner,
      ConstraintLayout layoutPicker, LinearLayout linViewVideo, LinearLayout linearLayoutTop,
      ConstraintLayout llBg, RecyclerView recModelList, RecyclerView recRatios,
      RecyclerView recRecommendList, SmartRefreshLayout recRefreshLayout,
      LinearLayout recTextLayout, RecyclerView recTextList, RecyclerView recTextListOnePic,
      RecyclerView recTextListTwoPic, SeekBar seekbarFidelity, View seekbarFidelityBg,
      TextView textEditDelete, TextView textEditNum, TextView textEditRandom, TextView textHistory,
      TextView textImageNone, TextView textImageOne, TextView textImageTwo,
      GradientTextView textTitle, TextView textVideoContinue, TextView tvFidelity,
      GradientTextView tvFidelityNum, TextView tvLinggan, TextView tvPicToast, TextView tvPicToast2,
      TextView tvPicToast3, TextView tvRatio, TextView tvRecommend,
      GradientTextView tvRecommendMore, TextView tvTextList, TextView tvTextModel, TextView tvToast,
      VideoView videoView) {
    // Java requires the base constructor to run before any of the final fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.detailPlayer = detailPlayer;
    this.editText = editText;
    this.imageChoose = imageChoose;
    this.imageChoose2 = imageChoose2;
    this.imageChoose3 = imageChoose3;
    this.imageEditDelete = imageEditDelete;
    this.imageMagic = imageMagic;
    this.imagePicDelete = imagePicDelete;
    this.imagePicDelete2 = imagePicDelete2;
    this.imagePicDelete3 = imagePicDelete3;
    this.imagePicToast = imagePicToast;
    this.imagePicToast2 = imagePicToast2;
    this.imagePicToast3 = imagePicToast3;
    this.imagePlayerTopBtn = imagePlayerTopBtn;
    this.imageViewLogo = imageViewLogo;
    this.layoutBottomContent = layoutBottomContent;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutChoosePicBg2 = layoutChoosePicBg2;
    this.layoutChoosePicBg3 = layoutChoosePicBg3;
    this.layoutContent = layoutContent;
    this.layoutEditBg = layoutEditBg;
    this.layoutModel = layoutModel;
    this.layoutModelInner = layoutModelInner;
    this.layoutPicker = layoutPicker;
    this.linViewVideo = linViewVideo;
    this.linearLayoutTop = linearLayoutTop;
    this.llBg = llBg;
    this.recModelList = recModelList;
    this.recRatios = recRatios;
    this.recRecommendList = recRecommendList;
    this.recRefreshLayout = recRefreshLayout;
    this.recTextLayout = recTextLayout;
    this.recTextList = recTextList;
    this.recTextListOnePic = recTextListOnePic;
    this.recTextListTwoPic = recTextListTwoPic;
    this.seekbarFidelity = seekbarFidelity;
    this.seekbarFidelityBg = seekbarFidelityBg;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textEditRandom = textEditRandom;
    this.textHistory = textHistory;
    this.textImageNone = textImageNone;
    this.textImageOne = textImageOne;
    this.textImageTwo = textImageTwo;
    this.textTitle = textTitle;
    this.textVideoContinue = textVideoContinue;
    this.tvFidelity = tvFidelity;
    this.tvFidelityNum = tvFidelityNum;
    this.tvLinggan = tvLinggan;
    this.tvPicToast = tvPicToast;
    this.tvPicToast2 = tvPicToast2;
    this.tvPicToast3 = tvPicToast3;
    this.tvRatio = tvRatio;
    this.tvRecommend = tvRecommend;
    this.tvRecommendMore = tvRecommendMore;
    this.tvTextList = tvTextList;
    this.tvTextModel = tvTextModel;
    this.tvToast = tvToast;
    this.videoView = videoView;
  }

  /**
   * Uses the default component from DataBindingUtil. Following LayoutInflater rules, root provides
   * layout params for the top view, and when attachToRoot is true the inflated view is added to
   * root as a child.
   */
  @NonNull
  public static FragmentVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_video_create and returns the binding created for that
    // layout. The type argument gives the return its type here, so no cast is written.
    return ViewDataBinding.<FragmentVideoCreateBinding>inflateInternal(inflater, R.layout.fragment_video_create, root, attachToRoot, component);
  }

  /**
   * Has no parent to attach to, so the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static FragmentVideoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the returned tree is detached, and under LayoutInflater
    // rules the root's layout_ attributes are not applied against any parent.
    return ViewDataBinding.<FragmentVideoCreateBinding>inflateInternal(inflater, R.layout.fragment_video_create, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_video_create, building its binding with
   * the default component.
   */
  public static FragmentVideoCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build. The cast narrows the inherited
    // ViewDataBinding return type to this class.
    return (FragmentVideoCreateBinding)bind(component, view, R.layout.fragment_video_create);
  }
}
