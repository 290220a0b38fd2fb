/*
 * Exposes the TextView btnCreate and the LinkageRecyclerView linkage from the activity_spell
 * layout as final fields. Instances come from inflating that layout or from binding an existing
 * view of it, and the concrete subclass fills the fields through the protected constructor. The
 * overloads without a component forward to those that take one, using the default component.
 */
package cn.drarivo.qianhui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.R;

import com.kunminx.linkage.LinkageRecyclerView;

public abstract class ActivitySpellBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final LinkageRecyclerView linkage;

  /**
   * Stores both views once; the field count passes untouched to ViewDataBinding, which tracks that
   * many observed fields.
   */
  protected ActivitySpellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, LinkageRecyclerView linkage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.linkage = linkage;
  }

  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpellBinding>inflateInternal(inflater, R.layout.activity_spell, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot: the view is built detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivitySpellBinding>inflateInternal(inflater, R.layout.activity_spell, null, false, component);
  }

  public static ActivitySpellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_spell for the cast to hold.
    return (ActivitySpellBinding)bind(component, view, R.layout.activity_spell);
  }
}
