/*
 * Data binding holder for the activity_trash_bin layout, with fields for two tip TextViews, the
 * RecyclerView, its SwipeRefreshLayout and the Toolbar. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and forward to deprecated overloads. In those,
 * ViewDataBinding does the inflating or binding and returns the generated subclass for this
 * layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;

public abstract class ActivityTrashBinBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView recovermodeTip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the generated subclass calls this, supplying the views it mapped and the count of
   * observable fields to track.
   */
  protected ActivityTrashBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTip, TextView recovermodeTip, RecyclerView recycler, SwipeRefreshLayout swipe,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.recovermodeTip = recovermodeTip;
    this.recycler = recycler;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTrashBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrashBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to ViewDataBinding; the layout id decides which subclass
    // is built.
    return ViewDataBinding.<ActivityTrashBinBinding>inflateInternal(inflater, R.layout.activity_trash_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrashBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrashBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityTrashBinBinding>inflateInternal(inflater, R.layout.activity_trash_bin, null, false, component);
  }

  public static ActivityTrashBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrashBinBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_trash_bin; the cast relies on the layout id selecting
    // this class's subclass.
    return (ActivityTrashBinBinding)bind(component, view, R.layout.activity_trash_bin);
  }
}
