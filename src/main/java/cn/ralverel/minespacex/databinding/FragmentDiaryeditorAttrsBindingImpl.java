/*
 * Concrete binding for fragment_diaryeditor_attrs. A static id table assigns four views to slots 1
 * to 4 of the array filled by mapBindings, slot 0 being the root NestedScrollView, and the private
 * constructor casts the slots into the superclass fields. mDirtyFlags, guarded by the object's
 * lock, is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings. Both
 * variables can be set directly or through setVariable by id.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class FragmentDiaryeditorAttrsBindingImpl extends FragmentDiaryeditorAttrsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots, not view order in the superclass; for example R.id.btnImg maps
        // to 3, and bindings[3] becomes btnImg, the first view argument below.
        sViewsWithIds.put(R.id.btnTag, 1);
        sViewsWithIds.put(R.id.tags, 2);
        sViewsWithIds.put(R.id.btnImg, 3);
        sViewsWithIds.put(R.id.features, 4);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDiaryeditorAttrsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryeditorAttrsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the non-volatile long under the lock avoids seeing a half-written value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller knows the variable is not in this layout.
        boolean variableSet = true;
        // 1: binding variable id of activity, 24: of viewModel
        if (1 == variableId) {
            // A value that is not an Activity throws ClassCastException; null is accepted.
            setActivity((android.app.Activity) variable);
        }
        else if (24 == variableId) {
            // Same cast rule: a non-DiaryEditorViewModel throws, null passes.
            setViewModel((cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
    }

    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing bindings only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll then overwrites it with 0x4L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
