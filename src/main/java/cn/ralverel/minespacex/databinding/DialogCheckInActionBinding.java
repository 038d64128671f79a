/*
 * Declares the abstract binding for the check-in action dialog layout. It exposes the description
 * EditText and one bindable CheckInEvent, which a subclass stores through setEvent. The inflate
 * and bind factories resolve dialog_check_in_action through ViewDataBinding, using the default
 * component unless one is passed.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;

public abstract class DialogCheckInActionBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  /**
   * Null until setEvent runs; getEvent returns it unchanged.
   */
  @Bindable
  protected CheckInEvent mEvent;

  /**
   * description is already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected DialogCheckInActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  public abstract void setEvent(@Nullable CheckInEvent event);

  @Nullable
  public CheckInEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DialogCheckInActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated content is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckInActionBinding>inflateInternal(inflater, R.layout.dialog_check_in_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckInActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller places getRoot() wherever it is
    // needed.
    return ViewDataBinding.<DialogCheckInActionBinding>inflateInternal(inflater, R.layout.dialog_check_in_action, null, false, component);
  }

  @NonNull
  public static DialogCheckInActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_check_in_action.
    return (DialogCheckInActionBinding)bind(component, view, R.layout.dialog_check_in_action);
  }
}
