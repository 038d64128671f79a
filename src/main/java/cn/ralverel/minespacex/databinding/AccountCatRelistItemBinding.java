/*
 * Data-binding base for the account_cat_relist_item layout, exposing the category name TextView,
 * the icon ShapeableImageView and the bound AccountCat. Its static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.account_cat_relist_item, the
 * short forms supplying DataBindingUtil's default component. setCat is abstract; the implementing
 * subclass stores the category and schedules the rebind that fills the views.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AccountCatRelistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * Assigned through setCat, which also flags the binding dirty so the name, predictions and icon
   * color get redrawn.
   */
  @Bindable
  protected AccountCat mCat;

  protected AccountCatRelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName, ShapeableImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
    this.icon = icon;
  }

  public abstract void setCat(@Nullable AccountCat Cat);

  @Nullable
  public AccountCat getCat() {
    return mCat;
  }

  /**
   * The root is used for layout parameters, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static AccountCatRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCatRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountCatRelistItemBinding>inflateInternal(inflater, R.layout.account_cat_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountCatRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  @Deprecated
  public static AccountCatRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountCatRelistItemBinding>inflateInternal(inflater, R.layout.account_cat_relist_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from account_cat_relist_item rather than creating a new one; the
   * cast relies on that layout id.
   */
  public static AccountCatRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCatRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountCatRelistItemBinding)bind(component, view, R.layout.account_cat_relist_item);
  }
}
