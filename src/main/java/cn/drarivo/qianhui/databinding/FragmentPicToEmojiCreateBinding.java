/*
 * Exposes every id-tagged view of the fragment_pic_to_emoji_create layout as a final field and
 * offers static factories that inflate that layout or attach a binding to an existing view.
 * Inflation and binding go through ViewDataBinding, which builds the concrete subclass; that
 * subclass then supplies the views through the protected constructor. Overloads without a
 * component fetch DataBindingUtil's default component and pass it to the deprecated Object-typed
 * overloads. Those overloads do the real work with the layout id fixed to
 * R.layout.fragment_pic_to_emoji_create.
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

public abstract class FragmentPicToEmojiCreateBinding extends ViewDataBinding {
  /**
   * Each field is written once, in the constructor, and marked non-null because a view exists
   * under that id in the layout.
   */
  @NonNull
  public final TextView btnChoosePic;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnCreateToast;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView cardview;

  /**
   * detailPlayer is the one field typed with an app class, EmptyControlVideo; videoView below is
   * the platform VideoView.
   */
  @NonNull
  public final EmptyControlVideo detailPlayer;

  @NonNull
  public final ImageView imageChoose;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageNewCover;

  @NonNull
  public final ImageView imagePicDelete;

  @NonNull
  public final ImageView imagePicToast;

  @NonNull
  public final ImageView imageTipNo;

  @NonNull
  public final ImageView imageTipYes;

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
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout layoutToast;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final RecyclerView recColor;

  @NonNull
  public final SmartRefreshLayout recRefreshLayout;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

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
   * Parameters arrive in declaration order after the field count, so a subclass must pass views in
   * exactly this sequence; for example the subclass passes slot 30, mapped from R.id.btnChoosePic,
   * as the first view.
   */
  protected FragmentPicToEmojiCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChoosePic, TextView btnCreate, TextView btnCreateToast,
      CardView card1, CardView cardview, EmptyControlVideo detailPlayer, ImageView imageChoose,
      ImageView imageClose, ImageView imageNewCover, ImageView imagePicDelete,
      ImageView imagePicToast, ImageView imageTipNo, ImageView imageTipYes,
      ConstraintLayout imageTopLayout, CardView layoutChoosePicBg, ConstraintLayout layoutContent,
      ConstraintLayout layoutImageRoot, LinearLayout layoutList, LinearLayout layoutTip,
      LinearLayout layoutToast, ImageView pic1, ImageView pic2, RecyclerView recColor,
      SmartRefreshLayout recRefreshLayout, TextView textChange, TextView tv1, TextView tv2,
      TextView tv3, TextView tvColor, TextView tvPic, TextView tvPic1, TextView tvPicToast,
      TextView tvToast, VideoView videoView) {
    // The parent must be set up first; only after it returns are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoosePic = btnChoosePic;
    this.btnCreate = btnCreate;
    this.btnCreateToast = btnCreateToast;
    this.card1 = card1;
    this.cardview = cardview;
    this.detailPlayer = detailPlayer;
    this.imageChoose = imageChoose;
    this.imageClose = imageClose;
    this.imageNewCover = imageNewCover;
    this.imagePicDelete = imagePicDelete;
    this.imagePicToast = imagePicToast;
    this.imageTipNo = imageTipNo;
    this.imageTipYes = imageTipYes;
    this.imageTopLayout = imageTopLayout;
    this.layoutChoosePicBg = layoutChoosePicBg;
    this.layoutContent = layoutContent;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutList = layoutList;
    this.layoutTip = layoutTip;
    this.layoutToast = layoutToast;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.recColor = recColor;
    this.recRefreshLayout = recRefreshLayout;
    this.textChange = textChange;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvColor = tvColor;
    this.tvPic = tvPic;
    this.tvPic1 = tvPic1;
    this.tvPicToast = tvPicToast;
    this.tvToast = tvToast;
    this.videoView = videoView;
  }

  /**
   * Inflates under root, which also supplies layout parameters, and adds the new view to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentPicToEmojiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_to_emoji_create, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicToEmojiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout with the given component and returns the binding
    // created for it, typed to this class.
    return ViewDataBinding.<FragmentPicToEmojiCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_to_emoji_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentPicToEmojiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pic_to_emoji_create, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPicToEmojiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attaching means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentPicToEmojiCreateBinding>inflateInternal(inflater, R.layout.fragment_pic_to_emoji_create, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_pic_to_emoji_create, for example
   * one inflated without binding.
   */
  public static FragmentPicToEmojiCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPicToEmojiCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this class.
    return (FragmentPicToEmojiCreateBinding)bind(component, view, R.layout.fragment_pic_to_emoji_create);
  }
}
