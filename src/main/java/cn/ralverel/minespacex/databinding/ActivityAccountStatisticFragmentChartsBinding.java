/*
 * Gives typed access to the charts fragment layout, whose single exposed view is an
 * EChartsWebView, and holds an AccountStatisticViewModel slot for the layout's data. The view
 * model is read through getViewModel and written only through the abstract setViewModel, so the
 * subclass decides what an assignment triggers. Static inflate and bind methods build an instance
 * from R.layout.activity_account_statistic_fragment_charts, and the overloads without a component
 * fill in DataBindingUtil's default.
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
import cn.ralverel.minespacex.activities.accountstatistic.viewmodel.AccountStatisticViewModel;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

public abstract class ActivityAccountStatisticFragmentChartsBinding extends ViewDataBinding {
  @NonNull
  public final EChartsWebView webView;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected AccountStatisticViewModel mViewModel;

  /**
   * Takes the web view the subclass has located and keeps it in the public final field.
   */
  protected ActivityAccountStatisticFragmentChartsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EChartsWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable AccountStatisticViewModel viewModel);

  @Nullable
  public AccountStatisticViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountStatisticFragmentChartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the result to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentChartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the charts fragment layout and returns its binding, typed through the generic
    // parameter.
    return ViewDataBinding.<ActivityAccountStatisticFragmentChartsBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_charts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountStatisticFragmentChartsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentChartsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityAccountStatisticFragmentChartsBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_charts, null, false, component);
  }

  public static ActivityAccountStatisticFragmentChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountStatisticFragmentChartsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the charts fragment layout, since the layout id selects which
    // binding is built for it.
    return (ActivityAccountStatisticFragmentChartsBinding)bind(component, view, R.layout.activity_account_statistic_fragment_charts);
  }
}
