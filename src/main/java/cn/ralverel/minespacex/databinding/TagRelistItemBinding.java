/*
 * Abstract binding for the tag_relist_item layout: the static inflate and bind methods produce an
 * instance through ViewDataBinding, callers hand it a Tag with setTag, and the subclass turns that
 * Tag into the row's text.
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
import cn.ralverel.minespacex.database.diary.Tag;

/**
 * Binding for tag_relist_item. Its only view is the root, which shows the tag name.
 */
public abstract class TagRelistItemBinding extends ViewDataBinding {
  /**
   * Kept here so getTag can return it; only the subclass setter writes it, and that setter then
   * schedules a rebind.
   */
  @Bindable
  protected Tag mTag;

  protected TagRelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTag(@Nullable Tag tag);

  @Nullable
  public Tag getTag() {
    return mTag;
  }

  @NonNull
  public static TagRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; root and attachToRoot follow LayoutInflater's
    // usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagRelistItemBinding>inflateInternal(inflater, R.layout.tag_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static TagRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<TagRelistItemBinding>inflateInternal(inflater, R.layout.tag_relist_item, null, false, component);
  }

  public static TagRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding returns for this layout id, so the view must come from
    // tag_relist_item.
    return (TagRelistItemBinding)bind(component, view, R.layout.tag_relist_item);
  }
}
