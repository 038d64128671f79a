/*
 * Provides typed references to the three views of the statistic prediction fragment layout: an
 * emptyTip text view, a RecyclerView and an unavailableTips text view. It declares no bound
 * variables, so it carries views but no data. Callers get an instance from inflate, which inflates
 * R.layout.activity_account_statistic_fragment_prediction, or from bind, which attaches to a view
 * already inflated from that layout. The overloads without a component argument substitute
 * DataBindingUtil's default and forward.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;

public abstract class ActivityAccountStatisticFragmentPredictionBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView unavailableTips;

  /**
   * emptyTip and unavailableTips are both TextViews, so swapping them in the subclass call would
   * still compile; the argument order must stay as declared.
   */
  protected ActivityAccountStatisticFragmentPredictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTip, RecyclerView recyclerView,
      TextView unavailableTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.recyclerView = recyclerView;
    this.unavailableTips = unavailableTips;
  }

  @NonNull
  public static ActivityAccountStatisticFragmentPredictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the result to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentPredictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the prediction fragment layout resource and returns its binding.
    return ViewDataBinding.<ActivityAccountStatisticFragmentPredictionBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_prediction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountStatisticFragmentPredictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentPredictionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityAccountStatisticFragmentPredictionBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_prediction, null, false, component);
  }

  public static ActivityAccountStatisticFragmentPredictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountStatisticFragmentPredictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from the prediction
    // fragment layout.
    return (ActivityAccountStatisticFragmentPredictionBinding)bind(component, view, R.layout.activity_account_statistic_fragment_prediction);
  }
}
