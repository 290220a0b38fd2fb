/*
 * Gives typed access to the views of the fragment_chat layout. These include an EditText, a
 * RecyclerView, ImageViews named sendButton, voiceButton and imageClear, text views,
 * ConstraintLayout and LinearLayout containers, and twenty plain View fields named view1 to
 * view20. Instances come from the static inflate and bind methods, which all end in a
 * ViewDataBinding helper keyed by R.layout.fragment_chat. A concrete subclass finds the views and
 * passes them to the protected constructor, which assigns each final field once.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.william.gradient.GradientTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView editTextBg;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LinearLayout layoutRecordingVoice;

  @NonNull
  public final ConstraintLayout layoutSoundRecording;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView mRecognizerResultText;

  @NonNull
  public final TextView mStatusTextView;

  @NonNull
  public final ImageView recordingBottomBg;

  @NonNull
  public final ImageView recordingClose;

  @NonNull
  public final ImageView recordingVoice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView textViewCancle;

  @NonNull
  public final TextView tvToast;

  /**
   * Typed only as View, so widget-specific methods need a cast. The twenty fields are declared in
   * name order, so view10 comes before view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final ImageView voiceButton;

  /**
   * Parameter order is fixed, and the subclass must pass views in it. The twenty View parameters
   * run view1, view10 to view19, view2, view20, then view3 to view9. A subclass that supplied them
   * in numeric order would still compile but would attach the wrong view to all of them except
   * view1.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, EditText editText, ImageView editTextBg, ImageView imageBack,
      ImageView imageClear, LinearLayout layoutRecordingVoice,
      ConstraintLayout layoutSoundRecording, LinearLayout layoutVoice, ConstraintLayout llTop,
      TextView mRecognizerResultText, TextView mStatusTextView, ImageView recordingBottomBg,
      ImageView recordingClose, ImageView recordingVoice, RecyclerView recyclerView,
      ImageView sendButton, TextView textAll, GradientTextView textTitle, TextView textViewCancle,
      TextView tvToast, View view1, View view10, View view11, View view12, View view13, View view14,
      View view15, View view16, View view17, View view18, View view19, View view2, View view20,
      View view3, View view4, View view5, View view6, View view7, View view8, View view9,
      ImageView voiceButton) {
    // The base constructor runs first, recording the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.editText = editText;
    this.editTextBg = editTextBg;
    this.imageBack = imageBack;
    this.imageClear = imageClear;
    this.layoutRecordingVoice = layoutRecordingVoice;
    this.layoutSoundRecording = layoutSoundRecording;
    this.layoutVoice = layoutVoice;
    this.llTop = llTop;
    this.mRecognizerResultText = mRecognizerResultText;
    this.mStatusTextView = mStatusTextView;
    this.recordingBottomBg = recordingBottomBg;
    this.recordingClose = recordingClose;
    this.recordingVoice = recordingVoice;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.textAll = textAll;
    this.textTitle = textTitle;
    this.textViewCancle = textViewCancle;
    this.tvToast = tvToast;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view2 = view2;
    this.view20 = view20;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.voiceButton = voiceButton;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated layout
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_chat and returns its binding, typed through the explicit type
    // argument.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * For a layout with no parent yet; delegates with the default component.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the returned root without parent-derived layout
    // parameters until it is added.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_chat instead of inflating a new one.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding by layout id; the cast assumes the view came from
    // fragment_chat.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
