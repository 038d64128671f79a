/*
 * Binds the check-in action dialog layout: the root LinearLayout and one EditText are found
 * through an id map and the EditText is handed to the abstract parent. An event object can be
 * stored through setVariable or setEvent. Pending work is tracked in a dirty-flag bitmask guarded
 * by the instance lock. invalidateAll sets that bitmask and requests a rebind, and executeBindings
 * only clears it, since no code here reads the stored event.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class DialogCheckInActionBindingImpl extends DialogCheckInActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is the slot in the bindings array that mapBindings fills with the view
        // carrying this id; the constructor casts that slot to EditText.
        sViewsWithIds.put(R.id.description, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCheckInActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 slots: slot 0 is the root and slot 1
        // is the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCheckInActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, after the root LinearLayout's own tag
        // was cleared just above.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag state is replaced by the single bit
                // this class uses for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id accepted; any other id returns false so the caller knows the
        // value was not taken.
        if (9 == variableId) {
            setEvent((cn.ralverel.minespacex.database.checkin.CheckInEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable cn.ralverel.minespacex.database.checkin.CheckInEvent Event) {
        // Stores the event without setting a dirty flag or requesting a rebind, so no view changes
        // as a result of this call.
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the event, so running the bindings only clears the
            // pending flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones so bindings count as pending even before the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
