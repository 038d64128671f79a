/*
 * Declares the WebDAV backup row binding as a holder for one WebDavBackupObject: a subclass
 * implements setObject, getObject returns the stored value, and static factories create or attach
 * the binding. The row's text views are reached only through the subclass's binding pass.
 * Inflation always goes through ViewDataBinding.inflateInternal with
 * R.layout.relist_webdav_backups, and the shorter overloads add DataBindingUtil's default
 * component.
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
import cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter;

/**
 * Abstract binding for relist_webdav_backups. It exposes no views as fields and holds one remote
 * entry.
 */
public abstract class RelistWebdavBackupsBinding extends ViewDataBinding {
  /**
   * Null until setObject runs; the subclass reads the entry's fields from here when it binds.
   */
  @Bindable
  protected WebDavBackupRelistAdapter.WebDavBackupObject mObject;

  /**
   * Takes only the base arguments because there are no view fields to fill.
   */
  protected RelistWebdavBackupsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the entry and schedule a rebind.
   */
  public abstract void setObject(@Nullable WebDavBackupRelistAdapter.WebDavBackupObject object);

  @Nullable
  public WebDavBackupRelistAdapter.WebDavBackupObject getObject() {
    return mObject;
  }

  @NonNull
  public static RelistWebdavBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistWebdavBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // row.
    return ViewDataBinding.<RelistWebdavBackupsBinding>inflateInternal(inflater, R.layout.relist_webdav_backups, root, attachToRoot, component);
  }

  @NonNull
  public static RelistWebdavBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistWebdavBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params from the XML root are dropped.
    return ViewDataBinding.<RelistWebdavBackupsBinding>inflateInternal(inflater, R.layout.relist_webdav_backups, null, false, component);
  }

  public static RelistWebdavBackupsBinding bind(@NonNull View view) {
    // Same as below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistWebdavBackupsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for this layout's id to the row binding type.
    return (RelistWebdavBackupsBinding)bind(component, view, R.layout.relist_webdav_backups);
  }
}
