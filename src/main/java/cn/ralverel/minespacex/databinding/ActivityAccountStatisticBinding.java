/*
 * Holds references to the views of the account statistic screen: a bottom navigation bar, four
 * text views named for a time selector, a toolbar and a view pager. It declares no bound
 * variables, so its fields serve only as typed view lookups. Instances come from the static
 * inflate methods, which inflate R.layout.activity_account_statistic, or from bind, which wraps a
 * view already inflated from that layout. The short overloads supply DataBindingUtil's default
 * component and delegate to the longer ones.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityAccountStatisticBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navBtm;

  @NonNull
  public final TextView timeSelector;

  @NonNull
  public final TextView timeSelectorBack;

  @NonNull
  public final TextView timeSelectorBackToday;

  @NonNull
  public final TextView timeSelectorForward;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each view the subclass has located; the fields are final, so they keep pointing at the
   * same views for the life of the binding.
   */
  protected ActivityAccountStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView navBtm, TextView timeSelector,
      TextView timeSelectorBack, TextView timeSelectorBackToday, TextView timeSelectorForward,
      Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBtm = navBtm;
    this.timeSelector = timeSelector;
    this.timeSelectorBack = timeSelectorBack;
    this.timeSelectorBackToday = timeSelectorBackToday;
    this.timeSelectorForward = timeSelectorForward;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAccountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views join root; when false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the parentless variant below, both keyed to the same
    // layout resource.
    return ViewDataBinding.<ActivityAccountStatisticBinding>inflateInternal(inflater, R.layout.activity_account_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no parent is at hand; the caller attaches the returned root view itself, for
    // example as an activity's content view.
    return ViewDataBinding.<ActivityAccountStatisticBinding>inflateInternal(inflater, R.layout.activity_account_statistic, null, false, component);
  }

  public static ActivityAccountStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountStatisticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the view must have
    // been inflated from this layout.
    return (ActivityAccountStatisticBinding)bind(component, view, R.layout.activity_account_statistic);
  }
}
