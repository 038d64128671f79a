/*
 * Concrete binding for account_cat_selector_relist_item that puts an AccountCat's name in a
 * TextView and its color behind the icon. setCat and invalidateAll mark mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits under the lock and reapplies both values when
 * 0x1 (cat changed) or 0x2 (full refresh) is set.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountCatSelectorRelistItemBindingImpl extends AccountCatSelectorRelistItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public AccountCatSelectorRelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots found by binding tags: 0 the root LinearLayout, 1 the icon, 2 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccountCatSelectorRelistItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    // Clears the tags that located each view; the closing invalidateAll queues the first bind.
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts only variable id 3, the cat; returns false for anything else.
    if (3 == variableId) {
      setCat((cn.ralverel.minespacex.database.accountbook.AccountCat) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCat(@Nullable cn.ralverel.minespacex.database.accountbook.AccountCat Cat) {
    this.mCat = Cat;
    synchronized(this) {
      // ORs in 0x1 so a pending full refresh bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Taking and clearing the bits in one locked step keeps a concurrent setCat from being lost;
      // its bit survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.ralverel.minespacex.database.accountbook.AccountCat cat = mCat;
    int catColorsDirectColor = 0;
    java.lang.String catName = null;
    cn.ralverel.minespacex.components.enums.Colors catColors = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null cat leaves the name null, blanking the text, and the color at 0.
                if (cat != null) {
                    // read cat.name
                    catName = cat.getName();
                    // read cat.colors
                    catColors = cat.getColors();
                }


                // With colors null, directColor stays 0 and the background becomes transparent.
                if (catColors != null) {
                    // read cat.colors.directColor
                    catColorsDirectColor = catColors.directColor;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(catColorsDirectColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, catName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cat
      flag 1 (0x2L): null
    flag mapping end*/
}
