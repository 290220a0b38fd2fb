/*
 * Exposes the 38 id'd views of the fragment_pic_create layout as typed, non-null final fields, and
 * offers static ways to build a binding for that layout. Every inflate and bind overload ends in
 * ViewDataBinding with this one layout id; the matching subclass maps the view tree and hands each
 * view to the protected constructor. The views include an EditText, three RecyclerViews, a refresh
 * container, and two SeekBars, each with a plain View field and a GradientTextView field named
 * after it. The fields are only references: no listener or value is set here.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.drarivo.qianhui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.gradient.GradientTextView;

public abstract class FragmentPicCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageEditDelete;

  /**
   * Typed as GradientTextView rather than ImageView, so TextView and gradient methods apply and
   * ImageView-only calls do not compile.
   */
  @NonNull
  public final GradientTextView imageMagic;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final CardView layoutChoosePicBg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutEditBg;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final RecyclerView recModule;

  @NonNull
  public final RecyclerView recRatios;

  @NonNull
  public final RecyclerView recRecommendList;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final SeekBar seekbarCount;

  /**
   * Declared as plain View, so only base View methods are reachable without a cast; the same holds
   * for seekbarFidelityBg.
   */
  @NonNull
  public final View seekbarCountBg;

  @NonNull
  public final SeekBar seekbarFidelity;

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
  public final GradientTextView textTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * A GradientTextView like tvFidelityNum, while tvCount and tvFidelity are plain TextViews; code
   * that styles these labels must use the matching type.
   */
  @NonNull
  public final GradientTextView tvCountNum;

  @NonNull
  public final TextView tvFidelity;

  @NonNull
  public final GradientTextView tvFidelityNum;

  @NonNull
  public final TextView tvLinggan;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicToast;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final GradientTextView tvRecommendMore;

  @NonNull
  public final TextView tvToast;

  /**
   * The parameters follow field names in alphabetical order, not the slot order of the subclass's
   * id table. A new view must go in at its sorted place here and at the same position in the
   * subclass's argument list, or two views of the same type can be swapped with no error.
   */
  protected FragmentPicCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnCreateToast, EditText editText, ImageView imageChoose,
      ImageView imageEditDelete, GradientTextView imageMagic, ImageView imagePicDelete,
      ImageView imagePicToast, ImageView imageViewLogo, CardView layoutChoosePicBg,
      ConstraintLayout layoutContent, ConstraintLayout layoutEditBg, ConstraintLayout llBg,
      RecyclerView recModule, RecyclerView recRatios, RecyclerView recRecommendList,
      SmartRefreshLayout recRefreshLayout, SeekBar seekbarCount, View seekbarCountBg,
      SeekBar seekbarFidelity, View seekbarFidelityBg, TextView textEditDelete,
      TextView textEditNum, TextView textEditRandom, TextView textHistory,
      GradientTextView textTitle, TextView tvCount, GradientTextView tvCountNum,
      TextView tvFidelity, GradientTextView tvFidelityNum, TextView tvLinggan, TextView tvModule,
      TextView tvPic, TextView tvPicToast, TextView tvRatio, TextView tvRecommend,
      GradientTextView tvRecommendMore, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.editText = editText;
    this.imageChoose = imageChoose;
    this.imageEditDelete = imageEditDelete;
    this.imageMagic = imageMagic;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.imageViewLogo = imageViewLogo;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.layoutEditBg = layoutEditBg;
    this.llBg = llBg;
    this.recModule = recModule;
    this.recRatios = recRatios;
    this.recRecommendList = recRecommendList;
    this.recRefreshLayout = recRefreshLayout;
    this.seekbarCount = seekbarCount;
    this.seekbarCountBg = seekbarCountBg;
    this.seekbarFidelity = seekbarFidelity;
    this.seekbarFidelityBg = seekbarFidelityBg;
    this.textEditDelete = textEditDelete;
    this.textEditNum = textEditNum;
    this.textEditRandom = textEditRandom;
    this.textHistory = textHistory;
    this.textTitle = textTitle;
    this.tvCount = tvCount;
    this.tvCountNum = tvCountNum;
    this.tvFidelity = tvFidelity;
    this.tvFidelityNum = tvFidelityNum;
    this.tvLinggan = tvLinggan;
    this.tvModule = tvModule;
    this.tvPic = tvPic;
    this.tvPicToast = tvPicToast;
    this.tvRatio = tvRatio;
    this.tvRecommend = tvRecommend;
    this.tvRecommendMore = tvRecommendMore;
    this.tvToast = tvToast;
  }

  @NonNull
  public static FragmentPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice. Pass a parent
    // with attachToRoot false to get the parent's layout params without adding the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned tree stands alone until a container
    // adds it.
    return ViewDataBinding.<FragmentPicCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_create, null, false, component);
  }

  public static FragmentPicCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_pic_create tree; any other layout makes
    // the cast or the lookup fail.
    return (FragmentPicCreateBinding)bind(component, view, R.layout.fragment_pic_create);
  }
}
