/*
 * Typed data binding holder for the activity_tag_manager layout, exposing its RecyclerView,
 * SwipeRefreshLayout and Toolbar. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those let
 * ViewDataBinding inflate or bind the layout and return its generated subclass.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;

public abstract class ActivityTagManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by the generated subclass, which passes the three views it has already mapped from
   * the layout.
   */
  protected ActivityTagManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SwipeRefreshLayout swipe, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which subclass ViewDataBinding builds; root and attachToRoot are
    // handed over as given.
    return ViewDataBinding.<ActivityTagManagerBinding>inflateInternal(inflater, R.layout.activity_tag_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTagManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTagManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the returned root is not yet part of any view hierarchy.
    return ViewDataBinding.<ActivityTagManagerBinding>inflateInternal(inflater, R.layout.activity_tag_manager, null, false, component);
  }

  public static ActivityTagManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTagManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_tag_manager; the cast relies on the layout id picking
    // this class's subclass.
    return (ActivityTagManagerBinding)bind(component, view, R.layout.activity_tag_manager);
  }
}
