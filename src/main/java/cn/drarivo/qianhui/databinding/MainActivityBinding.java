/*
 * Holds typed, final references to the 22 views with ids in main_activity and static factories
 * that produce them. Five of those views are ImageViews and two are NoScrollViewPagers. The
 * remaining fifteen are typed only as View: five lin views, five txt views and five matching Press
 * views, one set each for Me, Music, Pic, Recommend and Video. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.main_activity, using
 * DataBindingUtil.getDefaultComponent() when the caller passes no component. bind wraps a view
 * tree that is already inflated. The protected constructor takes the 22 views in a fixed order
 * from a subclass.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.lx.common.view.NoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

/** Typed access to the views of main_activity. */
public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * The five img fields are the only ImageView-typed members, so image methods on them need no
   * cast.
   */
  @NonNull
  public final ImageView imgViewMe;

  @NonNull
  public final ImageView imgViewMusic;

  @NonNull
  public final ImageView imgViewPic;

  @NonNull
  public final ImageView imgViewRecommend;

  @NonNull
  public final ImageView imgViewVideo;

  /**
   * This field and the next fourteen View fields expose only the View API. Calls such as setText
   * on a txt field require a cast that matches its element in the layout.
   */
  @NonNull
  public final View linViewMe;

  @NonNull
  public final View linViewMusic;

  @NonNull
  public final View linViewPic;

  @NonNull
  public final View linViewRecommend;

  @NonNull
  public final View linViewVideo;

  @NonNull
  public final View txtViewMe;

  /**
   * Each Press field pairs with the txt field declared just before it, so the five sections each
   * have two text views.
   */
  @NonNull
  public final View txtViewMePress;

  @NonNull
  public final View txtViewMusic;

  @NonNull
  public final View txtViewMusicPress;

  @NonNull
  public final View txtViewPic;

  @NonNull
  public final View txtViewPicPress;

  @NonNull
  public final View txtViewRecommend;

  @NonNull
  public final View txtViewRecommendPress;

  @NonNull
  public final View txtViewVideo;

  @NonNull
  public final View txtViewVideoPress;

  /**
   * Both pagers use the NoScrollViewPager type from com.lx.common.view, which is the type the
   * subclass must cast their slots to.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final NoScrollViewPager viewpagerPicRecommendation;

  /**
   * There are 22 view parameters, in alphabetical order of their fields. Fifteen of them share the
   * View type, so a misordered argument among those would compile yet bind the wrong view. The
   * subclass must pass them in exactly this order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgViewMe,
      ImageView imgViewMusic,
      ImageView imgViewPic,
      ImageView imgViewRecommend,
      ImageView imgViewVideo,
      View linViewMe,
      View linViewMusic,
      View linViewPic,
      View linViewRecommend,
      View linViewVideo,
      View txtViewMe,
      View txtViewMePress,
      View txtViewMusic,
      View txtViewMusicPress,
      View txtViewPic,
      View txtViewPicPress,
      View txtViewRecommend,
      View txtViewRecommendPress,
      View txtViewVideo,
      View txtViewVideoPress,
      NoScrollViewPager viewpager,
      NoScrollViewPager viewpagerPicRecommendation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewMe = imgViewMe;
    this.imgViewMusic = imgViewMusic;
    this.imgViewPic = imgViewPic;
    this.imgViewRecommend = imgViewRecommend;
    this.imgViewVideo = imgViewVideo;
    this.linViewMe = linViewMe;
    this.linViewMusic = linViewMusic;
    this.linViewPic = linViewPic;
    this.linViewRecommend = linViewRecommend;
    this.linViewVideo = linViewVideo;
    this.txtViewMe = txtViewMe;
    this.txtViewMePress = txtViewMePress;
    this.txtViewMusic = txtViewMusic;
    this.txtViewMusicPress = txtViewMusicPress;
    this.txtViewPic = txtViewPic;
    this.txtViewPicPress = txtViewPicPress;
    this.txtViewRecommend = txtViewRecommend;
    this.txtViewRecommendPress = txtViewRecommendPress;
    this.txtViewVideo = txtViewVideo;
    this.txtViewVideoPress = txtViewVideoPress;
    this.viewpager = viewpager;
    this.viewpagerPicRecommendation = viewpagerPicRecommendation;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root, for example through
   * setContentView.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from main_activity instead of inflating a new one.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to MainActivityBinding; the component argument selects the binding
   * component to use.
   */
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
