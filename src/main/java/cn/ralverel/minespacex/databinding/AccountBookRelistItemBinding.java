/*
 * Data-binding base for the account_book_relist_item layout: it holds the two views that have ids,
 * the bound AccountBook, and static factories that inflate or bind that layout. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.account_book_relist_item, and the shorter overloads pass DataBindingUtil's default
 * component. setBook stays abstract so the implementing subclass can store the book, mark it dirty
 * and schedule a rebind.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountBook;

public abstract class AccountBookRelistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final ImageView feature;

  /**
   * Set through setBook, which also marks the binding dirty so the name and description views are
   * refreshed.
   */
  @Bindable
  protected AccountBook mBook;

  protected AccountBookRelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, ImageView feature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.feature = feature;
  }

  public abstract void setBook(@Nullable AccountBook book);

  @Nullable
  public AccountBook getBook() {
    return mBook;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters and the new view is not added
   * to it, as with LayoutInflater.
   */
  @NonNull
  public static AccountBookRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBookRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBookRelistItemBinding>inflateInternal(inflater, R.layout.account_book_relist_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBookRelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static AccountBookRelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountBookRelistItemBinding>inflateInternal(inflater, R.layout.account_book_relist_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from account_book_relist_item instead of
   * inflating a new one; the cast depends on that layout id.
   */
  public static AccountBookRelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBookRelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountBookRelistItemBinding)bind(component, view, R.layout.account_book_relist_item);
  }
}
