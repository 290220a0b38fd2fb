/*
 * Declares the typed view references for the fragment_my_preview2 layout and the static ways to
 * obtain them. Most views come from the com.luck.picture.lib widget package, plus an ImageView, a
 * TextView, a plain View and the ConstraintLayout root. Every inflate or bind call ends in
 * ViewDataBinding with R.layout.fragment_my_preview2. The shorter overloads supply
 * DataBindingUtil's default component, or a null parent that is not attached.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.PreviewBottomNavBar;
import com.luck.picture.lib.widget.PreviewTitleBar;

/**
 * Abstract; its ten fields are final and filled only through the constructor by a subclass such as
 * FragmentMyPreview2BindingImpl.
 */
public abstract class FragmentMyPreview2Binding extends ViewDataBinding {
  @NonNull
  public final PreviewBottomNavBar bottomNarBar;

  @NonNull
  public final ImageView imageDownload;

  /**
   * layoutFragment is the layout's root view, as FragmentMyPreview2BindingImpl fills it from slot
   * 0.
   */
  @NonNull
  public final ConstraintLayout layoutFragment;

  @NonNull
  public final MagicalView magical;

  @NonNull
  public final CompleteSelectView psCompleteSelect;

  @NonNull
  public final MediumBoldTextView psTvSelected;

  @NonNull
  public final MediumBoldTextView psTvSelectedWord;

  /**
   * Typed as a plain View, so any view class at that id satisfies it.
   */
  @NonNull
  public final View selectClickArea;

  @NonNull
  public final PreviewTitleBar titleBar;

  @NonNull
  public final TextView tvFail;

  /**
   * Parameters are in field-name order, and the subclass must cast its slots to match. Swapping
   * the two MediumBoldTextView arguments would still compile but bind the wrong views.
   */
  protected FragmentMyPreview2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewBottomNavBar bottomNarBar, ImageView imageDownload, ConstraintLayout layoutFragment,
      MagicalView magical, CompleteSelectView psCompleteSelect, MediumBoldTextView psTvSelected,
      MediumBoldTextView psTvSelectedWord, View selectClickArea, PreviewTitleBar titleBar,
      TextView tvFail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNarBar = bottomNarBar;
    this.imageDownload = imageDownload;
    this.layoutFragment = layoutFragment;
    this.magical = magical;
    this.psCompleteSelect = psCompleteSelect;
    this.psTvSelected = psTvSelected;
    this.psTvSelectedWord = psTvSelectedWord;
    this.selectClickArea = selectClickArea;
    this.titleBar = titleBar;
    this.tvFail = tvFail;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static FragmentMyPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new root to root, following LayoutInflater's rules.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPreview2Binding>inflateInternal(inflater, R.layout.fragment_my_preview2, root, attachToRoot, component);
  }

  /**
   * Unattached inflate with no parent, using the default component.
   */
  @NonNull
  public static FragmentMyPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<FragmentMyPreview2Binding>inflateInternal(inflater, R.layout.fragment_my_preview2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_preview2.
   */
  @NonNull
  public static FragmentMyPreview2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMyPreview2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id resolves to a FragmentMyPreview2Binding.
    return (FragmentMyPreview2Binding)bind(component, view, R.layout.fragment_my_preview2);
  }
}
