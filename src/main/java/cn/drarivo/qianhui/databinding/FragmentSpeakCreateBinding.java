/*
 * Declares the typed view holder for R.layout.fragment_speak_create. It has one public final field
 * per view with an id, filled once by the protected constructor, plus static factories that
 * inflate or bind that layout through ViewDataBinding. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that take one, which pass the
 * layout id so the library can choose the concrete binding class for it. The implementation in
 * this document maps each view into an array slot and passes the slots to the constructor in field
 * order. No field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

/**
 * Callers reach views through these fields instead of repeated findViewById lookups. Only the
 * implementation constructor, after mapping the tree, supplies the view instances.
 */
public abstract class FragmentSpeakCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  /**
   * Filled from slot 4 (R.id.editText) of the implementation. It is typed as EditText, so callers
   * can read and set text without casting.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageEditDelete;

  @NonNull
  public final ImageView imageFemalePress;

  @NonNull
  public final ImageView imageManPress;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final LinearLayout layoutContent;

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
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final ConstraintLayout layoutSoundRecording;

  @NonNull
  public final LinearLayout layoutSystem;

  @NonNull
  public final LinearLayout linViewVideo;

  @NonNull
  public final LinearLayout linearLayoutTop;

  /**
   * Despite the m prefix, this and mStatusTextView are public binding fields, taken from slots 43
   * and 42 respectively.
   */
  @NonNull
  public final TextView mRecognizerResultText;

  @NonNull
  public final TextView mStatusTextView;

  @NonNull
  public final RecyclerView recFemaleList;

  @NonNull
  public final RecyclerView recManList;

  /**
   * Taken from slot 1, the first slot after the root. It is typed with the SmartRefreshLayout
   * class from the com.scwang library.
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

  /**
   * A SeekBar taken from slot 35, whose view id is R.id.seekbar_fidelity with an underscore. The
   * field name drops the underscore.
   */
  @NonNull
  public final SeekBar seekbarFidelity;

  /**
   * Typed only as View (slot 34), so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seekbarFidelityBg;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView textFemale;

  /**
   * Taken from slot 21 as a GradientTextView. If the layout holds a plain TextView at that id, the
   * cast in the implementation constructor fails.
   */
  @NonNull
  public final GradientTextView textFemalePress;

  @NonNull
  public final TextView textImageNormal;

  @NonNull
  public final TextView textImagePureCustomer;

  @NonNull
  public final TextView textMan;

  @NonNull
  public final GradientTextView textManPress;

  @NonNull
  public final TextView tvFidelity;

  @NonNull
  public final GradientTextView tvFidelityNum;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTextGender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameters are positional and must match the order in which the implementation passes slots.
   * Neighbours of the same type, such as layoutCustomerDelete, layoutCustomerPause and
   * layoutCustomerPlay, would still compile if swapped but would bind the wrong views. The local
   * field count sizes observed-field tracking, and the implementation passes 0.
   */
  protected FragmentSpeakCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, EditText editText, ImageView imageEditDelete,
      ImageView imageFemalePress, ImageView imageManPress, LinearLayout layoutBar,
      LinearLayout layoutContent, LinearLayout layoutCustomer, ImageView layoutCustomerDelete,
      ImageView layoutCustomerPause, ImageView layoutCustomerPlay, LinearLayout layoutCustomerSetup,
      LinearLayout layoutCustomerUrl, ConstraintLayout layoutEditBg, LinearLayout layoutFemale,
      LinearLayout layoutMan, ConstraintLayout layoutSoundRecording, LinearLayout layoutSystem,
      LinearLayout linViewVideo, LinearLayout linearLayoutTop, TextView mRecognizerResultText,
      TextView mStatusTextView, RecyclerView recFemaleList, RecyclerView recManList,
      SmartRefreshLayout recRefreshLayout, ImageView recordingBottomBg, ImageView recordingClose,
      ImageView recordingStart, ImageView recordingStop, SeekBar seekbarFidelity,
      View seekbarFidelityBg, TextView textCustomer, TextView textEditDelete, TextView textEditNum,
      TextView textFemale, GradientTextView textFemalePress, TextView textImageNormal,
      TextView textImagePureCustomer, TextView textMan, GradientTextView textManPress,
      TextView tvFidelity, GradientTextView tvFidelityNum, TextView tvHint, TextView tvTextGender,
      TextView tvTime, TextView tvToast) {
    // The superclass must run first, so every field assignment below happens after the base
    // binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.editText = editText;
    this.imageEditDelete = imageEditDelete;
    this.imageFemalePress = imageFemalePress;
    this.imageManPress = imageManPress;
    this.layoutBar = layoutBar;
    this.layoutContent = layoutContent;
    this.layoutCustomer = layoutCustomer;
    this.layoutCustomerDelete = layoutCustomerDelete;
    this.layoutCustomerPause = layoutCustomerPause;
    this.layoutCustomerPlay = layoutCustomerPlay;
    this.layoutCustomerSetup = layoutCustomerSetup;
    this.layoutCustomerUrl = layoutCustomerUrl;
    this.layoutEditBg = layoutEditBg;
    this.layoutFemale = layoutFemale;
    this.layoutMan = layoutMan;
    this.layoutSoundRecording = layoutSoundRecording;
    this.layoutSystem = layoutSystem;
    this.linViewVideo = linViewVideo;
    this.linearLayoutTop = linearLayoutTop;
    this.mRecognizerResultText = mRecognizerResultText;
    this.mStatusTextView = mStatusTextView;
    this.recFemaleList = recFemaleList;
    this.recManList = recManList;
    this.recRefreshLayout = recRefreshLayout;
    this.recordingBottomBg = recordingBottomBg;
    this.recordingClose = recordingClose;
    this.recordingStart = recordingStart;
    this.recordingStop = recordingStop;
    this.seekbarFidelity = seekbarFidelity;
    this.seekbarFidelityBg = seekbarFidelityBg;
    this.textCustomer = textCustomer;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textFemale = textFemale;
    this.textFemalePress = textFemalePress;
    this.textImageNormal = textImageNormal;
    this.textImagePureCustomer = textImagePureCustomer;
    this.textMan = textMan;
    this.textManPress = textManPress;
    this.tvFidelity = tvFidelity;
    this.tvFidelityNum = tvFidelityNum;
    this.tvHint = tvHint;
    this.tvTextGender = tvTextGender;
    this.tvTime = tvTime;
    // Each field is final and assigned exactly once here, so its view reference is fixed for the
    // lifetime of the binding.
    this.tvToast = tvToast;
  }

  @NonNull
  public static FragmentSpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding built for that layout id.
    return ViewDataBinding.<FragmentSpeakCreateBinding>inflateInternal(inflater, R.layout.fragment_speak_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in an inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and is inflated
    // without parent layout parameters.
    return ViewDataBinding.<FragmentSpeakCreateBinding>inflateInternal(inflater, R.layout.fragment_speak_create, null, false, component);
  }

  public static FragmentSpeakCreateBinding bind(@NonNull View view) {
    // Uses the default component for a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class, and the result is cast to this
    // abstract type.
    return (FragmentSpeakCreateBinding)bind(component, view, R.layout.fragment_speak_create);
  }
}
