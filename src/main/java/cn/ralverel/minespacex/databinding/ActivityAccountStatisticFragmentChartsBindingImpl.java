/*
 * Implements the charts fragment binding by locating the root LinearLayout and the EChartsWebView
 * and storing the view model it is given. No view reads the view model, so setViewModel only
 * assigns the field and executeBindings only clears the dirty mask. invalidateAll sets bit 0x2 and
 * requests a rebind, and hasPendingBindings reports any nonzero mask, so after construction a pass
 * stays pending until executeBindings runs.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class ActivityAccountStatisticFragmentChartsBindingImpl extends ActivityAccountStatisticFragmentChartsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view, which has an ID, takes slot 1; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.webView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountStatisticFragmentChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the web view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAccountStatisticFragmentChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this layout observes nothing.
        super(bindingComponent, root, 0
            , (cn.ralverel.minespacex.statistic.components.EChartsWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets, and executeBindings clears it without
                // testing it.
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
        // Id 24 is the only one accepted; any other id returns false and leaves the view model
        // unchanged.
        if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.accountstatistic.viewmodel.AccountStatisticViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.accountstatistic.viewmodel.AccountStatisticViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so a new view model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false once a pass has run.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
