/*
 * Builds the Mine tab binding from an inflated fragment_mine tree. A static map puts twenty-eight
 * ids in slots 1 to 28, mapBindings gathers them with the root in slot 0, and the private
 * constructor hands all twenty-nine views to the base class. setVariable routes one id to
 * setViewModel, which only stores the model. A dirty flag, set at construction and cleared by
 * executeBindings, drives hasPendingBindings.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * The view model is held for the fragment; no view is bound to an expression.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The twenty-eight ids plus the root slot give the 29 passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.level, 4);
        sViewsWithIds.put(R.id.proIcon, 5);
        sViewsWithIds.put(R.id.headline, 6);
        sViewsWithIds.put(R.id.bio, 7);
        sViewsWithIds.put(R.id.loginCard, 8);
        sViewsWithIds.put(R.id.topBar, 9);
        sViewsWithIds.put(R.id.levelTop, 10);
        sViewsWithIds.put(R.id.levelExp, 11);
        sViewsWithIds.put(R.id.levelTopValue, 12);
        sViewsWithIds.put(R.id.proBar, 13);
        sViewsWithIds.put(R.id.proTime, 14);
        sViewsWithIds.put(R.id.signBoard, 15);
        sViewsWithIds.put(R.id.sign, 16);
        sViewsWithIds.put(R.id.signStatistic, 17);
        sViewsWithIds.put(R.id.lastSignTime, 18);
        sViewsWithIds.put(R.id.coins, 19);
        sViewsWithIds.put(R.id.signPrice, 20);
        sViewsWithIds.put(R.id.signAction, 21);
        sViewsWithIds.put(R.id.currencyBtnAlbum, 22);
        sViewsWithIds.put(R.id.currencyBtnTagManager, 23);
        sViewsWithIds.put(R.id.currencyBtnPro, 24);
        sViewsWithIds.put(R.id.currencyBtnForum, 25);
        sViewsWithIds.put(R.id.currencyBtnQQGroup, 26);
        sViewsWithIds.put(R.id.currencyBtnDiscordGroup, 27);
        sViewsWithIds.put(R.id.logOut, 28);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter order: avatar is slot 2 and
        // banner is slot 1. Slot 0, the root, is passed as swipe near the end.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Uses the swipe field because the root has no separate field here. That field can only be
        // read after the base constructor has assigned it.
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This constant differs from the one the other bindings use, but any nonzero value
                // is enough for hasPendingBindings to report true.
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
        // Only id 24 is accepted; its value is cast and stored through setViewModel. An object of
        // another type throws ClassCastException, while null passes the cast. Any other id leaves
        // the model alone and returns false.
        if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass writes nothing; it only clears the flag, so pending work then reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
