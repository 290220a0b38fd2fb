/*
 * Holds a final, typed reference to each id-bearing view of the fragment_music_create layout,
 * including buttons, two EditTexts, six RecyclerViews and a SmartRefreshLayout, and offers static
 * factories that produce an instance. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_music_create. The protected
 * constructor only stores the views, so callers get instances from the factories rather than
 * building one directly.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

/**
 * Abstract, so the factories return whatever concrete subtype the binding machinery constructs.
 * Every field is final and set once in the constructor, so a view reference never changes for the
 * life of the binding.
 */
public abstract class FragmentMusicCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTitleText;

  @NonNull
  public final ImageView imageEditDelete;

  /**
   * Declared as a GradientTextView rather than an ImageView, so only TextView-style calls compile
   * against this field.
   */
  @NonNull
  public final GradientTextView imageMagic;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final ConstraintLayout layoutEditTitleBg;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout linViewVideo;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView recEmotionList;

  @NonNull
  public final RecyclerView recGenderList;

  @NonNull
  public final RecyclerView recInstrumentList;

  @NonNull
  public final RecyclerView recModelList;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final RecyclerView recRhythmList;

  @NonNull
  public final RecyclerView recSectList;

  @NonNull
  public final TextView textEditDelete;

  @NonNull
  public final TextView textEditNum;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textImageNormal;

  @NonNull
  public final TextView textImagePureMusic;

  @NonNull
  public final GradientTextView textTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTextGender;

  @NonNull
  public final TextView tvTextModel;

  @NonNull
  public final TextView tvToast;

  /**
   * Takes the views in the same order as the field list. Many parameters share a type, so a
   * subclass passing two TextViews in swapped positions would bind the wrong views without any
   * compile error.
   */
  protected FragmentMusicCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, EditText editText, EditText editTitleText,
      ImageView imageEditDelete, GradientTextView imageMagic, ImageView imageViewLogo,
      ConstraintLayout layoutContent, ConstraintLayout layoutEditBg,
      ConstraintLayout layoutEditTitleBg, LinearLayout layoutGender, LinearLayout layoutModel,
      LinearLayout linViewVideo, LinearLayout linearLayoutTop, ConstraintLayout llBg,
      RecyclerView recEmotionList, RecyclerView recGenderList, RecyclerView recInstrumentList,
      RecyclerView recModelList, SmartRefreshLayout recRefreshLayout, RecyclerView recRhythmList,
      RecyclerView recSectList, TextView textEditDelete, TextView textEditNum, TextView textHistory,
      TextView textImageNormal, TextView textImagePureMusic, GradientTextView textTitle, TextView tv1,
      TextView tvTextGender, TextView tvTextModel, TextView tvToast) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.editText = editText;
    this.editTitleText = editTitleText;
    this.imageEditDelete = imageEditDelete;
    this.imageMagic = imageMagic;
    this.imageViewLogo = imageViewLogo;
    this.layoutContent = layoutContent;
    this.layoutEditBg = layoutEditBg;
    this.layoutEditTitleBg = layoutEditTitleBg;
    this.layoutGender = layoutGender;
    this.layoutModel = layoutModel;
    this.linViewVideo = linViewVideo;
    this.linearLayoutTop = linearLayoutTop;
    this.llBg = llBg;
    this.recEmotionList = recEmotionList;
    this.recGenderList = recGenderList;
    this.recInstrumentList = recInstrumentList;
    this.recModelList = recModelList;
    this.recRefreshLayout = recRefreshLayout;
    this.recRhythmList = recRhythmList;
    this.recSectList = recSectList;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textHistory = textHistory;
    this.textImageNormal = textImageNormal;
    this.textImagePureMusic = textImagePureMusic;
    this.textTitle = textTitle;
    this.tv1 = tv1;
    this.tvTextGender = tvTextGender;
    this.tvTextModel = tvTextModel;
    this.tvToast = tvToast;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true. Passing a parent with false
   * still lets the inflater use root to build layout params for the layout's top view.
   */
  @NonNull
  public static FragmentMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_music_create and returns the binding created for it, typed by the
    // explicit generic argument.
    return ViewDataBinding.<FragmentMusicCreateBinding>inflateInternal(inflater, R.layout.fragment_music_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the delegate passes a null root and false, so the top view gets no
    // parent-based layout params and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicCreateBinding>inflateInternal(inflater, R.layout.fragment_music_create, null, false, component);
  }

  public static FragmentMusicCreateBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere, such as a fragment's root, instead of inflating a
    // new one here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must come from. The result is cast
    // to this type, so the view has to be a root of fragment_music_create.
    return (FragmentMusicCreateBinding)bind(component, view, R.layout.fragment_music_create);
  }
}
