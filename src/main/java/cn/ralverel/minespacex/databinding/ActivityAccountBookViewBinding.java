/*
 * Abstract data binding for the account book detail layout. It exposes the book name, the income
 * and expense totals, a collapsing toolbar, a feature image, a floating action button and the
 * included scrolling page binding. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument pass DataBindingUtil's default component. The concrete subclass supplies the views
 * found in the layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAccountBookViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView barTotalExpend;

  @NonNull
  public final TextView barTotalIncome;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView feature;

  @NonNull
  public final ContentAccountBookViewScrollingBinding page;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding can track; the subclass passes 0.
   */
  protected ActivityAccountBookViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barTotalExpend,
      TextView barTotalIncome,
      TextView bookName,
      FloatingActionButton fab,
      ImageView feature,
      ContentAccountBookViewScrollingBinding page,
      Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTotalExpend = barTotalExpend;
    this.barTotalIncome = barTotalIncome;
    this.bookName = bookName;
    this.fab = fab;
    this.feature = feature;
    this.page = page;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityAccountBookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the data binding library, which resolves the binding from the layout
    // id and applies attachToRoot itself.
    return ViewDataBinding.<ActivityAccountBookViewBinding>inflateInternal(inflater, R.layout.activity_account_book_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBookViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBookViewBinding>inflateInternal(inflater, R.layout.activity_account_book_view, null, false, component);
  }

  public static ActivityAccountBookViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBookViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library build the binding for this layout from a view that is
    // already inflated.
    return (ActivityAccountBookViewBinding)bind(component, view, R.layout.activity_account_book_view);
  }
}
