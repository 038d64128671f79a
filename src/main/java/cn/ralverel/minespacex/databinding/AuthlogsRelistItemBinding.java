/*
 * Gives typed access to the views of the authlogs_relist_item layout: a LinearLayout, a CardView,
 * an ImageView and three TextViews. The layout can be inflated fresh or bound to a view that
 * already exists. Every entry point passes the same layout id to ViewDataBinding's inflateInternal
 * or bind, so callers get back a concrete subclass instance under this abstract type. No binding
 * variables are declared, so the class only holds views and never pushes data into them.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public abstract class AuthlogsRelistItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSplit;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBar;

  /**
   * The constructor only stores the views the subclass hands it; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected AuthlogsRelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSplit, CardView card, ImageView icon, TextView summary, TextView title,
      TextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSplit = bottomSplit;
    this.card = card;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static AuthlogsRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies whatever default binding component the app
    // has set, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthlogsRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<AuthlogsRelistItemBinding>inflateInternal(inflater, R.layout.authlogs_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static AuthlogsRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthlogsRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached root with no layout params taken
    // from a parent.
    return ViewDataBinding.<AuthlogsRelistItemBinding>inflateInternal(inflater, R.layout.authlogs_relist_item, null, false, component);
  }

  public static AuthlogsRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthlogsRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an authlogs_relist_item layout, because that layout id
    // is what bind uses to build the binding.
    return (AuthlogsRelistItemBinding)bind(component, view, R.layout.authlogs_relist_item);
  }
}
