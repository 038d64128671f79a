/*
 * Implements the account item editor binding by locating the layout's views once, then copying an
 * AccountItem's description, value and dateTime into etDescription, etValue and an untagged text
 * view. A long bitmask, mDirtyFlags, records what changed: setItem sets 0x1 and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask under the object's lock and writes the three
 * views when either bit is present. setVariable routes a numeric id to setItem or setCat, and
 * setCat only stores its value. Views change only inside executeBindings, which the base class
 * runs after requestRebind schedules it.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class ActivityAccountItemEditorBindingImpl extends ActivityAccountItemEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of the views that carry no binding expression to slots 4 to 8 of the
        // bindings array; slots 0 to 3 hold the tagged views found during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.type_trans, 6);
        sViewsWithIds.put(R.id.cat_name, 7);
        sViewsWithIds.put(R.id.l_time, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAccountItemEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, one for each indexed view, and the private
        // constructor casts the entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountItemEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed; each slot index must match the
        // mapping, for example slot 1 is etValue and slot 3 is etDescription.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that were used to find these views during mapping.
        this.etDescription.setTag(null);
        this.etValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it, then marks
        // everything dirty so the first pass fills each view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the invalidate-all bit;
                // with 0x1 from setItem it makes up the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave both variables untouched.
        if (11 == variableId) {
            setItem((cn.ralverel.minespacex.database.accountbook.AccountItem) variable);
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
    public void setItem(@Nullable cn.ralverel.minespacex.database.accountbook.AccountItem Item) {
        // Stores the item before setting bit 0x1 so the next pass reads the new reference, then
        // notifies property 11 and requests a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCat(@Nullable cn.ralverel.minespacex.database.accountbook.AccountCat Cat) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads mCat, so this
        // changes no view.
        this.mCat = Cat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setItem arriving mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.accountbook.AccountItem itemItem = mItem;
        double itemItemValue = 0.0;

        java.lang.String itemItemDateTime = null;
        java.lang.String jGenericsjavalangStringCastitemItemValue = null;
        java.lang.String itemItemDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the value stays 0.0 and the two strings stay null, so etValue
                // shows "0.0" and the other two views receive null.
                if (itemItem != null) {
                    // read item.value
                    itemItemValue = itemItem.getValue();
                    // read item.dateTime
                    itemItemDateTime = itemItem.getDateTime();
                    // read item.description
                    itemItemDescription = itemItem.getDescription();
                }

                // String.valueOf gives the double's decimal form, for example 12.5 becomes "12.5"
                // and 30 becomes "30.0".
                jGenericsjavalangStringCastitemItemValue = java.lang.String.valueOf(itemItemValue);
        }
        // Example: invalidateAll leaves 0x4, a later setItem adds 0x1 for 0x5, and 0x5 & 0x5 is
        // nonzero, so all three views are written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, itemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etValue, jGenericsjavalangStringCastitemItemValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemItemDateTime);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
