/*
 * Gives typed access to five views of the activity_start layout through the data binding library.
 * The inflate and bind overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those ask ViewDataBinding to inflate or bind
 * the layout and return the concrete subclass it builds for it.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acStartBg;

  @NonNull
  public final TextView backups;

  @NonNull
  public final TextView emergency;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the generated subclass calls this; _localFieldCount is how many observable fields the
   * superclass should track.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acStartBg, TextView backups, TextView emergency, LinearLayout llTime,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acStartBg = acStartBg;
    this.backups = backups;
    this.emergency = emergency;
    this.llTime = llTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_start tells ViewDataBinding which generated subclass to create; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_start; the cast holds because the layout id
    // selects this class's subclass.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
