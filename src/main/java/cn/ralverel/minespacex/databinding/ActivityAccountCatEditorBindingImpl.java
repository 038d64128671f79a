/*
 * Binds one AccountCat to the category editor screen: its name, its income and expend predictions
 * as text, and its color as the icon background. setCat stores the category, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the instance
 * lock, and when the category bit or the first-bind bit 0x2 is set it rewrites all four views. No
 * observable fields are watched, so edits made inside an AccountCat already set reach the views
 * only after setCat or invalidateAll is called again.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class ActivityAccountCatEditorBindingImpl extends ActivityAccountCatEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no binding expression are listed here: the toolbar goes to slot 5 and
        // the color row to slot 6, while slot 0 is the root and slots 1 to 4 are filled from the
        // views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.l_icon_color, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountCatEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, one more than the largest slot index in use (6), so every cast in
        // the next constructor finds its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCatEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The marker tags that let mapBindings find these views are no longer needed once the
        // views sit in fields, so they are cleared.
        this.etCatName.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preExpend.setTag(null);
        this.preIncome.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind writes every view, with null text and zero values if no
        // category has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed in: 0x2 alone already passes the 0x3 test
                // in executeBindings, so all four views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones and are zeroed only in executeBindings, so this reports
            // true from construction until the first bind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the cat variable; any other id is refused with false and nothing is
        // stored.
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
        // The field is written before the dirty bit is set, so the executeBindings that runs for
        // this bit reads the new category from mCat.
        this.mCat = Cat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that property 3 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The category is read into a local once, so all four views come from the same object even
        // if setCat runs during the bind.
        cn.ralverel.minespacex.database.accountbook.AccountCat cat = mCat;
        java.lang.String catName = null;
        // These are the values used when cat is null: the name stays null, both predictions stay
        // 0f and are shown as "0.0", and the color stays 0.
        float catIncomePrediction = 0f;
        java.lang.String stringValueOfCatIncomePrediction = null;
        float catExpendPrediction = 0f;
        java.lang.String stringValueOfCatExpendPrediction = null;
        cn.ralverel.minespacex.components.enums.Colors catColors = null;
        int catColorsDirectColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cat != null) {
                    // read cat.name
                    catName = cat.getName();
                    // read cat.incomePrediction
                    catIncomePrediction = cat.getIncomePrediction();
                    // read cat.expendPrediction
                    catExpendPrediction = cat.getExpendPrediction();
                    // read cat.colors
                    catColors = cat.getColors();
                }


                // read String.valueOf(cat.incomePrediction)
                stringValueOfCatIncomePrediction = java.lang.String.valueOf(catIncomePrediction);
                // read String.valueOf(cat.expendPrediction)
                stringValueOfCatExpendPrediction = java.lang.String.valueOf(catExpendPrediction);
                // A category whose colors is null keeps color 0, which becomes a transparent
                // background.
                if (catColors != null) {
                    // read cat.colors.directColor
                    catColorsDirectColor = catColors.directColor;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCatName, catName);
            // The color int is turned into a ColorDrawable that becomes the icon's background, so
            // a color of 0 leaves the icon with no visible fill.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(catColorsDirectColor));
            // The predictions are shown through String.valueOf: for example 12.5f is shown as
            // "12.5" and 100f as "100.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preExpend, stringValueOfCatExpendPrediction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preIncome, stringValueOfCatIncomePrediction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cat
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
