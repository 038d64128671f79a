/*
 * Concrete binding for account_cat_relist_item that shows an AccountCat's name, its income and
 * expend predictions as text, and its color as the icon background. setCat and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears them under the
 * lock and reapplies all four values whenever bit 0x1 (cat changed) or 0x2 (full refresh) is set.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountCatRelistItemBindingImpl extends AccountCatRelistItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // No view here is mapped by id alone, so every slot is filled from binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public AccountCatRelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root LinearLayout, 1 the icon, 2 the name, 3 and 4 the two prediction
    // texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccountCatRelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.catName.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone is enough, because executeBindings treats it the same as a changed cat.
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
    // 3 is the variable id for cat; any other id returns false.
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
      // Reading and zeroing the flags inside one lock means a setCat made while binding leaves its
      // bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.ralverel.minespacex.database.accountbook.AccountCat cat = mCat;
    java.lang.String catName = null;
    java.lang.String catIncomePrediction = null;
    int catColorsDirectColor = 0;
    cn.ralverel.minespacex.components.enums.Colors catColors = null;
    java.lang.String catExpendPrediction = null;
    float catIncomePredictionFloat = 0f;
    float catExpendPredictionFloat = 0f;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null cat the floats stay 0f, so both prediction texts show "0.0" and the
                // name is blanked.
                if (cat != null) {
                    // read cat.name
                    catName = cat.getName();
                    // read cat.incomePrediction
                    catIncomePredictionFloat = cat.getIncomePrediction();
                    // read cat.colors
                    catColors = cat.getColors();
                    // read cat.expendPrediction
                    catExpendPredictionFloat = cat.getExpendPrediction();
                }


                // read String.valueOf(cat.incomePrediction)
                catIncomePrediction = java.lang.String.valueOf(catIncomePredictionFloat);
                // read String.valueOf(cat.expendPrediction)
                catExpendPrediction = java.lang.String.valueOf(catExpendPredictionFloat);


                // Null colors leave directColor at 0, which converts to a fully transparent
                // ColorDrawable.
                if (catColors != null) {
                    // read cat.colors.directColor
                    catColorsDirectColor = catColors.directColor;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catName, catName);
            // directColor is passed as an ARGB int; convertColorToDrawable wraps it in a
            // ColorDrawable for the icon's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(catColorsDirectColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, catIncomePrediction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, catExpendPrediction);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cat
      flag 1 (0x2L): null
    flag mapping end*/
}
