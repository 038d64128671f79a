/*
 * Exposes the server, path, username and password text inputs and the save button of the
 * dialog_webdav_backup_settings layout as typed fields on a data binding object. All factory
 * methods go to ViewDataBinding with this layout id and use DataBindingUtil's default component
 * unless a component is passed. The runtime supplies the concrete subclass. This class declares
 * only view references, so reading the entered values and handling the button happen outside it.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogWebdavBackupSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText path;

  @NonNull
  public final Button save;

  @NonNull
  public final TextInputEditText server;

  @NonNull
  public final TextInputEditText username;

  /**
   * Parameters follow the alphabetical order of the field names. Four of them share the type
   * TextInputEditText, so swapping two of them would still compile but wire the wrong field.
   */
  protected DialogWebdavBackupSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText password, TextInputEditText path, Button save,
      TextInputEditText server, TextInputEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.path = path;
    this.save = save;
    this.server = server;
    this.username = username;
  }

  @NonNull
  public static DialogWebdavBackupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. The parent supplies layout params, and the view is attached
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWebdavBackupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebdavBackupSettingsBinding>inflateInternal(inflater, R.layout.dialog_webdav_backup_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebdavBackupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogWebdavBackupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container until someone adds the view.
    return ViewDataBinding.<DialogWebdavBackupSettingsBinding>inflateInternal(inflater, R.layout.dialog_webdav_backup_settings, null, false, component);
  }

  public static DialogWebdavBackupSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogWebdavBackupSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime returns the base type for the layout id, so the result is cast to this class.
    return (DialogWebdavBackupSettingsBinding)bind(component, view, R.layout.dialog_webdav_backup_settings);
  }
}
