/*
 * Abstract binding for a check-in list row that holds a check box, a completed label, a shapeable
 * icon, a summary and a title as final fields, with no data variables. Its static factories either
 * inflate R.layout.relist_checkin_item or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RelistCheckinItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView completed;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical order of field name; a subclass must keep that order when casting
   * its bindings array.
   */
  protected RelistCheckinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check,
      TextView completed,
      ShapeableImageView icon,
      TextView summary,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.completed = completed;
    this.icon = icon;
    this.summary = summary;
    this.title = title;
  }

  @NonNull
  public static RelistCheckinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistCheckinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelistCheckinItemBinding>inflateInternal(inflater, R.layout.relist_checkin_item, root, attachToRoot, component);
  }

  @NonNull
  public static RelistCheckinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistCheckinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach return the row detached, with no container layout params.
    return ViewDataBinding.<RelistCheckinItemBinding>inflateInternal(inflater, R.layout.relist_checkin_item, null, false, component);
  }

  public static RelistCheckinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistCheckinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view was inflated from relist_checkin_item.
    return (RelistCheckinItemBinding)bind(component, view, R.layout.relist_checkin_item);
  }
}
