/*
 * Declares the two text views of the relist_check_in_detail_item layout, datetime and description,
 * along with the bindable Context and CheckInLog that a subclass binds to them. The setters are
 * abstract, so a subclass supplies how a new value is stored and rebound, and the getters return
 * the stored fields. Static inflate and bind methods create the binding through ViewDataBinding
 * for this layout id. The overloads without a component use DataBindingUtil's default one.
 */
package cn.ralverel.minespacex.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.checkin.CheckInLog;

public abstract class RelistCheckInDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView description;

  /**
   * The bindable fields are protected so a subclass's binding code can read them, and both start
   * as null.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected CheckInLog mLog;

  /**
   * Both text views come from the subclass's mapped views, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected RelistCheckInDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView datetime, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetime = datetime;
    this.description = description;
  }

  /**
   * No implementation is given here; getLog returns whatever the subclass stored in mLog, which is
   * null before the first set.
   */
  public abstract void setLog(@Nullable CheckInLog log);

  @Nullable
  public CheckInLog getLog() {
    return mLog;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static RelistCheckInDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistCheckInDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelistCheckInDetailItemBinding>inflateInternal(inflater, R.layout.relist_check_in_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static RelistCheckInDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistCheckInDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns the inflated root detached, with no
    // parent layout params applied.
    return ViewDataBinding.<RelistCheckInDetailItemBinding>inflateInternal(inflater, R.layout.relist_check_in_detail_item, null, false, component);
  }

  public static RelistCheckInDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistCheckInDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding for relist_check_in_detail_item, the layout id
    // passed in.
    return (RelistCheckInDetailItemBinding)bind(component, view, R.layout.relist_check_in_detail_item);
  }
}
