/*
 * Holds typed references to the SeekBar and the TextView v of the dialog_seek layout, built on the
 * data binding runtime rather than on plain view lookups. Every inflate and bind overload passes
 * this layout id to ViewDataBinding, which returns the concrete binding for the layout. The forms
 * without a component forward DataBindingUtil's default component. The class is abstract, so
 * instances come only from these factories.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public abstract class DialogSeekBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView v;

  /**
   * _localFieldCount tells the base class how many observable variables it tracks for change
   * listening. The two views are fixed here and never reassigned.
   */
  protected DialogSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekbar, TextView v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar = seekbar;
    this.v = v;
  }

  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil. The deprecated overload
    // also accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_seek and returns the binding for its root, adding it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogSeekBinding>inflateInternal(inflater, R.layout.dialog_seek, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeekBinding>inflateInternal(inflater, R.layout.dialog_seek, null, false, component);
  }

  public static DialogSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for the dialog_seek layout id, so the result
    // is cast back to this type.
    return (DialogSeekBinding)bind(component, view, R.layout.dialog_seek);
  }
}
