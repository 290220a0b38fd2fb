/*
 * Holds typed references to the views of the fragment_speeck_create layout and provides static
 * factories that either inflate that layout or wrap one that is already inflated. Both routes pass
 * the layout resource id to ViewDataBinding, which builds the concrete subclass. That subclass
 * passes every view into the protected constructor. Each view field is final and assigned once
 * there, so after a factory returns, a caller can read btnCreate, recordingStart and the rest
 * directly, with no findViewById lookups.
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

/**
 * The class is abstract, so only a subclass can call the constructor, and callers get instances
 * from inflate or bind rather than new.
 */
public abstract class FragmentSpeeckCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView cardview;

  /**
   * detailPlayer is typed as EmptyControlVideo from this app's utils.video package, while
   * videoView below is the platform VideoView. The subclass casts its array entries to exactly
   * these types, so changing an element's type in the layout means changing the field, the
   * constructor parameter and that cast together.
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
  public final LinearLayout layoutCustomer;

  @NonNull
  public final ImageView layoutCustomerDelete;

  @NonNull
  public final ImageView layoutCustomerPause;

  @NonNull
  public final ImageView layoutCustomerPlay;

  @NonNull
  public final LinearLayout layoutCustomerSetup;

  @NonNull
  public final LinearLayout layoutCustomerUrl;

  @NonNull
  public final ConstraintLayout layoutImageRoot;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final ConstraintLayout layoutSoundRecording;

  @NonNull
  public final TextView mRecognizerResultText;

  @NonNull
  public final RecyclerView recColor;

  @NonNull
  public final RecyclerView recRatio;

  /**
   * recRefreshLayout shares the rec prefix with recColor and recRatio, but it is a
   * SmartRefreshLayout, not a RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final ImageView recordingBottomBg;

  @NonNull
  public final ImageView recordingClose;

  @NonNull
  public final ImageView recordingStart;

  @NonNull
  public final ImageView recordingStop;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textJumpSpeak;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass's super call
   * must match them position by position. Because many neighbours share a type, such as runs of
   * TextView or ImageView, swapping two of them would still compile but would point a field at the
   * wrong view.
   */
  protected FragmentSpeeckCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, CardView cardview, EmptyControlVideo detailPlayer,
      ImageView imageChoose, ImageView imageNewCover, ImageView imagePicDelete,
      ImageView imagePicToast, ConstraintLayout imageTopLayout, CardView layoutChoosePicBg,
      ConstraintLayout layoutContent, LinearLayout layoutCustomer, ImageView layoutCustomerDelete,
      ImageView layoutCustomerPause, ImageView layoutCustomerPlay, LinearLayout layoutCustomerSetup,
      LinearLayout layoutCustomerUrl, ConstraintLayout layoutImageRoot, LinearLayout layoutList,
      LinearLayout layoutRatio, ConstraintLayout layoutSoundRecording,
      TextView mRecognizerResultText, RecyclerView recColor, RecyclerView recRatio,
      SmartRefreshLayout recRefreshLayout, ImageView recordingBottomBg, ImageView recordingClose,
      ImageView recordingStart, ImageView recordingStop, TextView textChange, TextView textCustomer,
      TextView textJumpSpeak, TextView tvColor, TextView tvHint, TextView tvPic, TextView tvPic1,
      TextView tvPicToast, TextView tvPoints, TextView tvRatio, TextView tvTime, TextView tvToast,
      VideoView videoView) {
    // _localFieldCount lets the base class size its table of observed fields. The call must come
    // first, before any field is assigned.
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
    this.layoutCustomer = layoutCustomer;
    this.layoutCustomerDelete = layoutCustomerDelete;
    this.layoutCustomerPause = layoutCustomerPause;
    this.layoutCustomerPlay = layoutCustomerPlay;
    this.layoutCustomerSetup = layoutCustomerSetup;
    this.layoutCustomerUrl = layoutCustomerUrl;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutList = layoutList;
    this.layoutRatio = layoutRatio;
    this.layoutSoundRecording = layoutSoundRecording;
    this.mRecognizerResultText = mRecognizerResultText;
    this.recColor = recColor;
    this.recRatio = recRatio;
    this.recRefreshLayout = recRefreshLayout;
    this.recordingBottomBg = recordingBottomBg;
    this.recordingClose = recordingClose;
    this.recordingStart = recordingStart;
    this.recordingStop = recordingStop;
    this.textChange = textChange;
    this.textCustomer = textCustomer;
    this.textJumpSpeak = textJumpSpeak;
    this.tvColor = tvColor;
    this.tvHint = tvHint;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvPoints = tvPoints;
    this.tvRatio = tvRatio;
    this.tvTime = tvTime;
    this.tvToast = tvToast;
    this.videoView = videoView;
  }

  /**
   * Uses the default binding component from DataBindingUtil. Following LayoutInflater rules, root
   * supplies layout params for the layout's top view, and when attachToRoot is true it also
   * receives that view as a child.
   */
  @NonNull
  public static FragmentSpeeckCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeeckCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. The explicit type
    // argument gives the return its type here, so callers need no cast.
    return ViewDataBinding.<FragmentSpeeckCreateBinding>inflateInternal(inflater, R.layout.fragment_speeck_create, root, attachToRoot, component);
  }

  /**
   * Has no parent, so under LayoutInflater rules the root's layout_ attributes are not resolved
   * against a container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentSpeeckCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeeckCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false attach flag are what make this overload return a detached view
    // tree.
    return ViewDataBinding.<FragmentSpeeckCreateBinding>inflateInternal(inflater, R.layout.fragment_speeck_create, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_speeck_create, for example one a fragment
   * created with its own inflater call.
   */
  public static FragmentSpeeckCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeeckCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view. The cast is needed
    // because the inherited bind returns the general ViewDataBinding type.
    return (FragmentSpeeckCreateBinding)bind(component, view, R.layout.fragment_speeck_create);
  }
}
