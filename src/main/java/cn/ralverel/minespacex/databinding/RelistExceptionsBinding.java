/*
 * Exposes the four TextViews of a crash record row as public final fields and offers static
 * factories for that layout. There is no bindable variable, so the fields are the only handle on
 * the row's text views. The inflate overloads without a component pass DataBindingUtil's default
 * component on, and all inflation ends in ViewDataBinding.inflateInternal with
 * R.layout.relist_exceptions.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * View references for one crash record row: time, thread, reason and stack lines.
 */
public abstract class RelistExceptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView thread;

  @NonNull
  public final TextView time;

  /**
   * The subclass passes views in the order content, reason, thread, time, matching this parameter
   * list. All four are TextViews, so swapping two would still compile but would put text in the
   * wrong place.
   */
  protected RelistExceptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView reason, TextView thread, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.reason = reason;
    this.thread = thread;
    this.time = time;
  }

  @NonNull
  public static RelistExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params. With
    // attachToRoot true, the row is also added to root.
    return ViewDataBinding.<RelistExceptionsBinding>inflateInternal(inflater, R.layout.relist_exceptions, root, attachToRoot, component);
  }

  @NonNull
  public static RelistExceptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistExceptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params from the XML root are dropped.
    return ViewDataBinding.<RelistExceptionsBinding>inflateInternal(inflater, R.layout.relist_exceptions, null, false, component);
  }

  public static RelistExceptionsBinding bind(@NonNull View view) {
    // Same as below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistExceptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for this layout's id to the row binding type.
    return (RelistExceptionsBinding)bind(component, view, R.layout.relist_exceptions);
  }
}
