/*
 * Concrete binding for account_book_relist_item that copies an AccountBook's name and description
 * into two TextViews. setBook and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock and pushes the text.
 * Bit 0x1 means the book changed and 0x2 forces a full refresh; either one rewrites both texts.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class AccountBookRelistItemBindingImpl extends AccountBookRelistItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // The feature ImageView has an id but no binding expression, so it is found by id and placed
    // in slot 3 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feature, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public AccountBookRelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array: slots 0 to 2 are views located by binding tags, slot 3
    // comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccountBookRelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    // The tags that located each view are cleared once mapped; invalidateAll at the end queues the
    // first bind.
    this.bookName.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, since 0x2 already makes executeBindings refresh everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the variable id for book; any other id is rejected with false.
    if (2 == variableId) {
      setBook((cn.ralverel.minespacex.database.accountbook.AccountBook) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBook(@Nullable cn.ralverel.minespacex.database.accountbook.AccountBook Book) {
    this.mBook = Book;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 2 matches the id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setBook arriving during binding sets a fresh dirty
      // bit instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.ralverel.minespacex.database.accountbook.AccountBook book = mBook;
    java.lang.String bookNameBook = null;
    java.lang.String bookDescriptionBook = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null book leaves both strings null, which blanks both TextViews.
                if (book != null) {
                    // read book.name
                    bookNameBook = book.getName();
                    // read book.description
                    bookDescriptionBook = book.getDescription();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookNameBook);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookDescriptionBook);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): book
      flag 1 (0x2L): null
    flag mapping end*/
}
