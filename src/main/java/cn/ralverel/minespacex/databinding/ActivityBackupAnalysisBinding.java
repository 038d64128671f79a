/*
 * Declares typed fields for the backup button, recycler, swipe-refresh layout and toolbar of
 * activity_backup_analysis on top of ViewDataBinding, which does the inflating and binding. The
 * class is abstract: inflateInternal and bind in the base class produce the concrete binding for
 * this layout id. Overloads without a component argument pass DataBindingUtil's default component.
 * The bind cast assumes the view was inflated from this layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;

public abstract class ActivityBackupAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final Button createBackUp;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go to the base class unchanged. The four view
   * fields are filled from whatever the calling subclass passes in.
   */
  protected ActivityBackupAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createBackUp, RecyclerView recycler,
      SwipeRefreshLayout swipe, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBackUp = createBackUp;
    this.recycler = recycler;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBackupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below with this class's layout id. That id
    // decides which binding the base class builds, so the result's fields come from
    // activity_backup_analysis.
    return ViewDataBinding.<ActivityBackupAnalysisBinding>inflateInternal(inflater, R.layout.activity_backup_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupAnalysisBinding>inflateInternal(inflater, R.layout.activity_backup_analysis, null, false, component);
  }

  @NonNull
  public static ActivityBackupAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding. This cast holds only when view is the root
    // of an activity_backup_analysis tree.
    return (ActivityBackupAnalysisBinding)bind(component, view, R.layout.activity_backup_analysis);
  }
}
