/*
 * Exposes the views of the statistic home fragment layout as public final fields: text views named
 * for two cards and for income, expend and left totals, an EChartsWebView, two empty-tip text
 * views and a RecyclerView. No bound variables are declared, so the fields serve only as typed
 * view lookups. Instances come from inflating R.layout.activity_account_statistic_fragment_home or
 * from binding a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the fuller ones.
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
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

public abstract class ActivityAccountStatisticFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView card1Title;

  @NonNull
  public final TextView card1TotalExpend;

  @NonNull
  public final TextView card1TotalIncome;

  @NonNull
  public final TextView card1TotalLeft;

  @NonNull
  public final TextView card2Title;

  /**
   * Same EChartsWebView type as the charts fragment exposes.
   */
  @NonNull
  public final EChartsWebView charts;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView emptyTipOfReachBudget;

  /**
   * The only list view in this layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives nine views in a fixed order; seven of them are TextViews, so a swapped argument in
   * the subclass call would still compile but would point a field at the wrong view.
   */
  protected ActivityAccountStatisticFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView card1Title, TextView card1TotalExpend,
      TextView card1TotalIncome, TextView card1TotalLeft, TextView card2Title,
      EChartsWebView charts, TextView emptyTip, TextView emptyTipOfReachBudget,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1Title = card1Title;
    this.card1TotalExpend = card1TotalExpend;
    this.card1TotalIncome = card1TotalIncome;
    this.card1TotalLeft = card1TotalLeft;
    this.card2Title = card2Title;
    this.charts = charts;
    this.emptyTip = emptyTip;
    this.emptyTipOfReachBudget = emptyTipOfReachBudget;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAccountStatisticFragmentHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new views to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the home fragment layout resource and returns the binding for it.
    return ViewDataBinding.<ActivityAccountStatisticFragmentHomeBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountStatisticFragmentHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticFragmentHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the hierarchy with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityAccountStatisticFragmentHomeBinding>inflateInternal(inflater, R.layout.activity_account_statistic_fragment_home, null, false, component);
  }

  public static ActivityAccountStatisticFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountStatisticFragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the home fragment layout, since the layout id selects which binding
    // is built for it.
    return (ActivityAccountStatisticFragmentHomeBinding)bind(component, view, R.layout.activity_account_statistic_fragment_home);
  }
}
