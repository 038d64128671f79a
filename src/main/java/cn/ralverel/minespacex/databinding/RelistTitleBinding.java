/*
 * Declares the binding type for the relist_title layout. It exposes no view handles, only a
 * bindable TitleListItem and static factories. The inflate overloads end in inflateInternal with
 * this layout id, and the bind overloads wrap an already inflated view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass implements setItem and writes
 * the title.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.recyclerview.items.TitleListItem;

public abstract class RelistTitleBinding extends ViewDataBinding {
  /**
   * Read by getItem and by the subclass when binding; it is changed through setItem.
   */
  @Bindable
  protected TitleListItem mItem;

  /**
   * Takes no views, because the only bound view is the root.
   */
  protected RelistTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TitleListItem item);

  @Nullable
  public TitleListItem getItem() {
    return mItem;
  }

  @NonNull
  public static RelistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelistTitleBinding>inflateInternal(inflater, R.layout.relist_title, root, attachToRoot, component);
  }

  @NonNull
  public static RelistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated with a null root and not attached.
    return ViewDataBinding.<RelistTitleBinding>inflateInternal(inflater, R.layout.relist_title, null, false, component);
  }

  public static RelistTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from relist_title, and casts the result to this type.
    return (RelistTitleBinding)bind(component, view, R.layout.relist_title);
  }
}
