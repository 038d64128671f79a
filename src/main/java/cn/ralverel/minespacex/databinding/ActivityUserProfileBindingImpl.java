/*
 * Binds the user-profile activity layout to its view fields and to the included profile page.
 * Static tables fix the slots of the array that mapBindings fills. Slot 0 is the root, slot 1 is
 * the included content_user_profile binding, and slots 2–13 are the views with ids. The private
 * constructor casts each slot to the type the superclass expects. The page is registered as a
 * contained binding, and invalidateAll, hasPendingBindings and setLifecycleOwner all forward to
 * it, while executeBindings only clears the flags and runs the page's own bindings.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.userprofile.viewmodel.UserProfileViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    /**
     * Root slot 0 includes content_user_profile, whose binding goes into slot 1; 14 is the slot
     * count and must match the count the public constructor gives to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"content_user_profile"},
            new int[] {1},
            new int[] {R.layout.content_user_profile});
        // Maps each view id to its slot; for example R.id.avatar goes to slot 9, which the
        // constructor passes as the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.strangerBtns, 5);
        sViewsWithIds.put(R.id.followUser, 6);
        sViewsWithIds.put(R.id.selfBtns, 7);
        sViewsWithIds.put(R.id.editProfile, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.proIcon, 10);
        sViewsWithIds.put(R.id.username, 11);
        sViewsWithIds.put(R.id.level, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    /**
     * Starts with every bit set, so pending bindings read true until invalidateAll in the
     * constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the page binding, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (cn.ralverel.minespacex.databinding.ContentUserProfileBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers page as a contained binding; its change notices reach onFieldChange, which
        // treats local field 0 as the page.
        setContainedBinding(this.page);
        setRootTag(root);
        // Must run after the superclass constructor has assigned page, because invalidateAll calls
        // page.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the lone bit 0x4, which keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        page.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (page.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the view model as
        // it was.
        if (24 == variableId) {
            setViewModel((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        // Just stores the reference; no dirty flag is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        page.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePage((cn.ralverel.minespacex.databinding.ContentUserProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePage(cn.ralverel.minespacex.databinding.ContentUserProfileBinding Page, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the page sets bit 0x1 and returns true, which tells the binding
            // framework to schedule a rebind; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset without being read, since no view of this layout depends on them;
            // executeBindingsOn then runs the page's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(page);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
