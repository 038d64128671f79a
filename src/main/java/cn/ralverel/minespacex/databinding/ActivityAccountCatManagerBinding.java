/*
 * Holds the typed views of the category manager layout (empty tip, list and toolbar) and the
 * AccountBook variable that subclasses bind. The static inflate methods build a new view tree from
 * activity_account_cat_manager, and bind attaches to a tree that already exists. Subclasses put
 * the book into mBook through setBook and refresh the views, and callers read it back with
 * getBook.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountBook;

public abstract class ActivityAccountCatManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by setBook in subclasses; getBook returns it as it is, so it is null until a book
   * is set.
   */
  @Bindable
  protected AccountBook mBook;

  /**
   * _localFieldCount is the number of observables the subclass watches; the views come from the
   * slots that the subclass mapped.
   */
  protected ActivityAccountCatManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTip,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setBook(@Nullable AccountBook book);

  @Nullable
  public AccountBook getBook() {
    return mBook;
  }

  @NonNull
  public static ActivityAccountCatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one was
    // set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding of the new tree.
    return ViewDataBinding.<ActivityAccountCatManagerBinding>inflateInternal(inflater, R.layout.activity_account_cat_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCatManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCatManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityAccountCatManagerBinding>inflateInternal(inflater, R.layout.activity_account_cat_manager, null, false, component);
  }

  public static ActivityAccountCatManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCatManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_account_cat_manager rather than inflating
    // a new one.
    return (ActivityAccountCatManagerBinding)bind(component, view, R.layout.activity_account_cat_manager);
  }
}
