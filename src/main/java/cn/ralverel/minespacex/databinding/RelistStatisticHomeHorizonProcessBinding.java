/*
 * Declares the binding type for the relist_statistic_home_horizon_process layout. It holds public
 * handles to the icon, progress bar and title, a bindable StatisticItem, and static factories. The
 * inflate overloads end in inflateInternal with this layout id; without a parent they pass null
 * and false. The bind overloads wrap a view that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Writing setData, and through it the views,
 * is left to the subclass.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.statistic.diary.HomeStatisticRecyclerListAdapter;

public abstract class RelistStatisticHomeHorizonProcessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Read by getData and by the subclass during binding; it is changed through setData.
   */
  @Bindable
  protected HomeStatisticRecyclerListAdapter.StatisticItem mData;

  /**
   * The subclass passes views already cast from its mapped slot array.
   */
  protected RelistStatisticHomeHorizonProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  public abstract void setData(@Nullable HomeStatisticRecyclerListAdapter.StatisticItem data);

  @Nullable
  public HomeStatisticRecyclerListAdapter.StatisticItem getData() {
    return mData;
  }

  @NonNull
  public static RelistStatisticHomeHorizonProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistStatisticHomeHorizonProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<RelistStatisticHomeHorizonProcessBinding>inflateInternal(inflater, R.layout.relist_statistic_home_horizon_process, root, attachToRoot, component);
  }

  @NonNull
  public static RelistStatisticHomeHorizonProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistStatisticHomeHorizonProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelistStatisticHomeHorizonProcessBinding>inflateInternal(inflater, R.layout.relist_statistic_home_horizon_process, null, false, component);
  }

  public static RelistStatisticHomeHorizonProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistStatisticHomeHorizonProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view inflated from this same layout, and casts the result to this type.
    return (RelistStatisticHomeHorizonProcessBinding)bind(component, view, R.layout.relist_statistic_home_horizon_process);
  }
}
