/*
 * Declares the binding type for backup_relist_item, which holds one bindable Backup object and
 * offers the same inflate and bind entry points as the other layout bindings. Writes go through
 * the abstract setObj, so the subclass decides how a new object marks views for a rebind, while
 * getObj simply returns the stored field.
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
import cn.ralverel.minespacex.components.objects.Backup;

public abstract class BackupRelistItemBinding extends ViewDataBinding {
  /**
   * This field is written only by the subclass's setObj and may be null; the subclass then shows
   * default values in place of backup data.
   */
  @Bindable
  protected Backup mObj;

  protected BackupRelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store obj in mObj and schedule a rebind; writing mObj directly would skip
   * that.
   */
  public abstract void setObj(@Nullable Backup obj);

  @Nullable
  public Backup getObj() {
    return mObj;
  }

  @NonNull
  public static BackupRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackupRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload passes R.layout.backup_relist_item, so the views inflated always
    // match the binding type that is cast to.
    return ViewDataBinding.<BackupRelistItemBinding>inflateInternal(inflater, R.layout.backup_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static BackupRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackupRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and gets no parent layout
    // params.
    return ViewDataBinding.<BackupRelistItemBinding>inflateInternal(inflater, R.layout.backup_relist_item, null, false, component);
  }

  public static BackupRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackupRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a backup_relist_item layout.
    return (BackupRelistItemBinding)bind(component, view, R.layout.backup_relist_item);
  }
}
