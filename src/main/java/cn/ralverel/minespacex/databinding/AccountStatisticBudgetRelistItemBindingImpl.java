/*
 * Fills the budget row's category name and icon colour from the bound category. setCat stores the
 * value, sets bit 0x2 under a lock, notifies listeners with id 3 and requests a rebind.
 * executeBindings then takes and clears the flags and writes both views together when the category
 * bit or the full-refresh bit 0x4 is set.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class AccountStatisticBudgetRelistItemBindingImpl extends AccountStatisticBudgetRelistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen views are found by id at slots 3 to 15. Slot 0 is the root, 1 the icon and 2
        // the category name, giving the 16 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o_l, 3);
        sViewsWithIds.put(R.id.o, 4);
        sViewsWithIds.put(R.id.reach_expend, 5);
        sViewsWithIds.put(R.id.i_l, 6);
        sViewsWithIds.put(R.id.i, 7);
        sViewsWithIds.put(R.id.reach_income, 8);
        sViewsWithIds.put(R.id.noneBudget, 9);
        sViewsWithIds.put(R.id.firstP, 10);
        sViewsWithIds.put(R.id.firstProgress, 11);
        sViewsWithIds.put(R.id.firstProgressText, 12);
        sViewsWithIds.put(R.id.secondP, 13);
        sViewsWithIds.put(R.id.secondProgress, 14);
        sViewsWithIds.put(R.id.secondProgressText, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AccountStatisticBudgetRelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountStatisticBudgetRelistItemBindingImpl(DataBindingComponent bindingComponent,
                                                        View root, Object[] bindings) {
        // Each cast takes the slot listed for that view in sViewsWithIds (for example,
        // firstProgress is slot 11 and secondProgressText slot 15). The casts follow the order in
        // which the parent constructor declares its parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Only the root, catName and icon carry binding tags from the layout, so only they need
        // clearing. The views found by id are untouched.
        this.catName.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the binding on the root, then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not one of the two variable bits. The 0x6 mask in executeBindings
                // includes it, so the first pass writes catName and icon even before setCat is
                // called.
                mDirtyFlags = 0x4L;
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
        // variable ids: 11 item, 3 cat
        boolean variableSet = true;
        // An id other than 11 or 3 leaves both fields as they are and returns false. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setItem((cn.ralverel.minespacex.statistic.account.AccountStatistic.AccountStatisticResult.ResultItem) variable);
        }
        else if (3 == variableId) {
            setCat((cn.ralverel.minespacex.database.accountbook.AccountCat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.ralverel.minespacex.statistic.account.AccountStatistic.AccountStatisticResult.ResultItem Item) {
        this.mItem = Item;
    }
    @Override
    public void setCat(@Nullable cn.ralverel.minespacex.database.accountbook.AccountCat Cat) {
        this.mCat = Cat;
        // Taking the lock keeps this bit from being lost if executeBindings is clearing the flags
        // at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reads and resets all flags at once; any bit set later waits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.accountbook.AccountCat cat = mCat;
        java.lang.String catNameCatNameJavaLangString = null;
        cn.ralverel.minespacex.components.enums.Colors catColors = null;
        int catColorsColorsDirectColor = 0;


        if ((dirtyFlags & 0x6L) != 0) {



                // A null category leaves the name null and the colour 0. A category whose colors
                // is null keeps its name but still gets colour 0, a transparent icon background.
                if (cat != null) {
                    // read cat.name
                    catNameCatNameJavaLangString = cat.getName();
                    // read cat.colors
                    catColors = cat.getColors();
                }


                if (catColors != null) {
                    // read cat.colors.directColor
                    catColorsColorsDirectColor = catColors.directColor;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catName, catNameCatNameJavaLangString);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(catColorsColorsDirectColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): cat
    flag mapping end*/
}
