/*
 * Data-binding base for the account_cat_selector_relist_item layout, holding the icon
 * ShapeableImageView and the bound AccountCat. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.account_cat_selector_relist_item, and the
 * overloads without a component use DataBindingUtil's default. The name text has no field here;
 * setCat is abstract so the subclass can store the category and trigger the rebind that fills the
 * icon color and name.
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
import cn.ralverel.minespacex.database.accountbook.AccountCat;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AccountCatSelectorRelistItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  /**
   * Written by setCat, which also marks the binding dirty so the icon color and name text refresh.
   */
  @Bindable
  protected AccountCat mCat;

  protected AccountCatSelectorRelistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setCat(@Nullable AccountCat Cat);

  @Nullable
  public AccountCat getCat() {
    return mCat;
  }

  /**
   * attachToRoot decides whether the new view is added to root; root otherwise only lends layout
   * parameters.
   */
  @NonNull
  public static AccountCatSelectorRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCatSelectorRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountCatSelectorRelistItemBinding>inflateInternal(inflater, R.layout.account_cat_selector_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountCatSelectorRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated without a parent, so the root view receives no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static AccountCatSelectorRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountCatSelectorRelistItemBinding>inflateInternal(inflater, R.layout.account_cat_selector_relist_item, null, false, component);
  }

  /**
   * Binds to an existing view inflated from account_cat_selector_relist_item; the cast assumes
   * that layout id.
   */
  public static AccountCatSelectorRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCatSelectorRelistItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountCatSelectorRelistItemBinding)bind(component, view, R.layout.account_cat_selector_relist_item);
  }
}
