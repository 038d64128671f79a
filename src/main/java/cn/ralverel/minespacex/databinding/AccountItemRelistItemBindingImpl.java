/*
 * Fills the list row's views from the bound item, category, parent category and activity,
 * recomputing only what the changed inputs feed. Each setter stores its value, sets a bit in
 * mDirtyFlags under a lock, notifies listeners with the variable id and asks for a rebind.
 * executeBindings later takes and clears the bits and tests them against masks to choose which
 * views to write. setVariable routes numeric ids to the same setters, and invalidateAll marks
 * every expression for the first pass.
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

public class AccountItemRelistItemBindingImpl extends AccountItemRelistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only timeBar and container are found by view id, at binding slots 7 and 8. Slots 1 to 6
        // hold the views driven by expressions and slot 0 holds the root, nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeBar, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AccountItemRelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the nine-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountItemRelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The layout marks each expression-driven view with a tag so mapBindings can find it, and
        // the tags are cleared once the views are captured. timeBar and container are located by
        // id instead, so they are left alone.
        this.catName.setTag(null);
        this.catParentName.setTag(null);
        this.datetime.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it, so
                // one pass refreshes each view. It replaces the initial all-ones value rather than
                // adding to it.
                mDirtyFlags = 0x10L;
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
        // variable ids: 11 item, 3 cat, 1 activity, 4 catParent
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a value of the wrong type makes the
        // cast throw ClassCastException.
        if (11 == variableId) {
            setItem((cn.ralverel.minespacex.database.accountbook.AccountItem) variable);
        }
        else if (3 == variableId) {
            setCat((cn.ralverel.minespacex.database.accountbook.AccountCat) variable);
        }
        else if (1 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (4 == variableId) {
            setCatParent((cn.ralverel.minespacex.database.accountbook.AccountCat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.ralverel.minespacex.database.accountbook.AccountItem Item) {
        this.mItem = Item;
        // The bit is set under the same lock executeBindings uses to take and clear the flags. A
        // bit set during a pass is therefore kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCat(@Nullable cn.ralverel.minespacex.database.accountbook.AccountCat Cat) {
        this.mCat = Cat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCatParent(@Nullable cn.ralverel.minespacex.database.accountbook.AccountCat CatParent) {
        this.mCatParent = CatParent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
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
            // Snapshots and resets the flags under the lock. A setter running after this point
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.accountbook.AccountItem item = mItem;
        cn.ralverel.minespacex.database.accountbook.AccountCat cat = mCat;
        android.app.Activity activity = mActivity;
        cn.ralverel.minespacex.database.accountbook.AccountCat catParent = mCatParent;
        double itemValue = 0.0;
        java.lang.String catNameCatNameJavaLangString = null;
        boolean itemIncome = false;
        int valueAndroidColorColorMdDeepOrangeValueAndroidColorColorMdGreenItem = 0;
        cn.ralverel.minespacex.components.enums.Colors catColors = null;
        int catColorsDirectColor = 0;
        java.lang.String valueValueJavaLangString = null;
        java.lang.String itemDescription = null;
        java.lang.String catParentNameCatParentNameJavaLangString = null;
        java.lang.String datetimeItemGetDisplayedDateTimeItemActivity = null;

        // Mask 0x15 covers item, activity or a full refresh. The nested 0x11 test narrows this to
        // item or full refresh, so a bare setActivity (0x4) skips the value and colour work and
        // only reaches the date block below.
        if ((dirtyFlags & 0x15L) != 0) {

            if((dirtyFlags & 0x11L) != 0) {

                // With a null item the defaults stand: income is false, description is null and
                // value is 0.0. The value view then shows "0.0" in the deep orange colour.
                if (item != null) {
                    // read item.income
                    itemIncome = item.isIncome();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.value
                    itemValue = item.getValue();
                }

                if(itemIncome) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                    // read item.income ? @color/md_green : @color/md_deep_orange
                    valueAndroidColorColorMdDeepOrangeValueAndroidColorColorMdGreenItem = itemIncome ? getColorFromResource(this.value, R.color.md_green) : getColorFromResource(this.value, R.color.md_deep_orange);


                // read String.valueOf(item.value)
                valueValueJavaLangString = java.lang.String.valueOf(itemValue);
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {



                // A null category or a null colors object leaves the colour at 0, which becomes a
                // fully transparent background for the icon.
                if (cat != null) {
                    // read cat.name
                    catNameCatNameJavaLangString = cat.getName();
                    // read cat.colors
                    catColors = cat.getColors();
                }


                if (catColors != null) {
                    // read cat.colors.directColor
                    catColorsDirectColor = catColors.directColor;
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {



                if (catParent != null) {
                    // read catParent.name
                    catParentNameCatParentNameJavaLangString = catParent.getName();
                }
        }

        // The date text depends on both item and activity, hence the wider mask. A null item
        // leaves the text null, so the datetime view shows nothing.
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.getDisplayedDateTime(activity)
                    datetimeItemGetDisplayedDateTimeItemActivity = item.getDisplayedDateTime(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catName, catNameCatNameJavaLangString);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(catColorsDirectColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catParentName, catParentNameCatParentNameJavaLangString);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, datetimeItemGetDisplayedDateTimeItemActivity);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueValueJavaLangString);
            this.value.setTextColor(valueAndroidColorColorMdDeepOrangeValueAndroidColorColorMdGreenItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): cat
        flag 2 (0x4L): activity
        flag 3 (0x8L): catParent
        flag 4 (0x10L): null
        flag 5 (0x20L): item.income ? @color/md_green : @color/md_deep_orange
        flag 6 (0x40L): item.income ? @color/md_green : @color/md_deep_orange
    flag mapping end*/
}
