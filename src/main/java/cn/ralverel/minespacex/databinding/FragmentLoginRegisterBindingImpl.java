/*
 * Fills the registration binding from an inflated fragment_login_register tree. The static map
 * assigns twelve ids to slots 1 to 12, and mapBindings gathers the views into a 13-slot array with
 * the root LinearLayout in slot 0; the private constructor passes them on. A dirty flag, set on
 * construction and cleared by executeBindings, is the only binding state.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

/**
 * fragment_login_register has no binding variables; only view references are filled in.
 */
public class FragmentLoginRegisterBindingImpl extends FragmentLoginRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this map's order, not the field order: R.id.email is slot 1, but it is the
        // fifth view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.captcha_l, 2);
        sViewsWithIds.put(R.id.captcha, 3);
        sViewsWithIds.put(R.id.captchaImg, 4);
        sViewsWithIds.put(R.id.forms, 5);
        sViewsWithIds.put(R.id.emailCaptcha, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.sendCode, 9);
        sViewsWithIds.put(R.id.next, 10);
        sViewsWithIds.put(R.id.backToLogin, 11);
        sViewsWithIds.put(R.id.goToForum, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11, R.id.backToLogin, comes first because the parameters are ordered by field name.
        // A wrong slot index here fails with ClassCastException only when the types differ;
        // otherwise two views are silently swapped.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending, and requestRebind then schedules the
                // pass that ends in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run once, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
