/*
 * Declares typed fields for the backup location text, create-backup and webdav buttons, recycler,
 * swipe-refresh layout and toolbar of activity_backup. Inflating and binding are done by
 * ViewDataBinding, which builds the concrete binding for this layout id. The public overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;

public abstract class ActivityBackupBinding extends ViewDataBinding {
  @NonNull
  public final TextView backupLocation;

  @NonNull
  public final Button createBackUp;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button webdav;

  /**
   * The six view references are stored exactly as the subclass passes them. The base-class
   * arguments are forwarded untouched.
   */
  protected ActivityBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backupLocation, Button createBackUp, RecyclerView recycler,
      SwipeRefreshLayout swipe, Toolbar toolbar, Button webdav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupLocation = backupLocation;
    this.createBackUp = createBackUp;
    this.recycler = recycler;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.webdav = webdav;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent the view may be attached to it. The overload below always uses a null root and
    // false, so its view comes back unattached.
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupBinding>inflateInternal(inflater, R.layout.activity_backup, null, false, component);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_backup tree. Binding a view from
    // another layout makes the base class produce a different type.
    return (ActivityBackupBinding)bind(component, view, R.layout.activity_backup);
  }
}
