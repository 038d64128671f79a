/*
 * Gives typed access to a mixed list row: icon, title and subtitle views, a LinearLayout, and one
 * bindable MixedListItem whose setter a subclass supplies. getItem returns what the last setItem
 * stored. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.relist_mixed, and the shorter ones fill in DataBindingUtil's default component. bind
 * attaches a binding to a view already inflated from that layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.recyclerview.items.MixedListItem;

/**
 * Binding for relist_mixed: icon, title and subtitle of a MixedListItem.
 */
public abstract class RelistMixedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by the implementing subclass during its binding pass; it is null until setItem stores a
   * value.
   */
  @Bindable
  protected MixedListItem mItem;

  /**
   * The subclass passes views in this order. title and subtitle share a type, so swapping them
   * would still compile.
   */
  protected RelistMixedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, LinearLayout ll, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ll = ll;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implementations store the item in mItem, and getItem reads that field back directly.
   */
  public abstract void setItem(@Nullable MixedListItem item);

  @Nullable
  public MixedListItem getItem() {
    return mItem;
  }

  @NonNull
  public static RelistMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelistMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // row.
    return ViewDataBinding.<RelistMixedBinding>inflateInternal(inflater, R.layout.relist_mixed, root, attachToRoot, component);
  }

  @NonNull
  public static RelistMixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelistMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params from the XML root are dropped.
    return ViewDataBinding.<RelistMixedBinding>inflateInternal(inflater, R.layout.relist_mixed, null, false, component);
  }

  public static RelistMixedBinding bind(@NonNull View view) {
    // Same as below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistMixedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for this layout's id to the row binding type.
    return (RelistMixedBinding)bind(component, view, R.layout.relist_mixed);
  }
}
