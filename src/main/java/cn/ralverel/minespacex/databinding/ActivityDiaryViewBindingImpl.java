/*
 * Turns an inflated diary view tree into a data binding that passes its work on to the included
 * content binding. mapBindings fills seven slots, and the constructor registers the include as
 * observed field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass on to contentView after their own step. A change report from the include sets flag 0x1 in a
 * dirty word guarded by this object's lock, and the next executeBindings clears the word and runs
 * the include's pending bindings.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ralverel.minespacex.R;

/**
 * Binds the diary screen: the root CoordinatorLayout, the included content_diary_view_scrolling
 * as contentView, and five views found by id. Nothing is bound here, so only contentView is
 * rebound.
 */
public class ActivityDiaryViewBindingImpl extends ActivityDiaryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one include, content_diary_view_scrolling, whose binding lands
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"content_diary_view_scrolling"},
            new int[] {1},
            new int[] {R.layout.content_diary_view_scrolling});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.bannerImg, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    /**
     * All bits are set at first; the constructor's call to invalidateAll replaces this with 0x2
     * before any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDiaryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the include's binding at 1 and the five ids at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDiaryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included contentView, handled as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (cn.ralverel.minespacex.databinding.ContentDiaryViewScrollingBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers contentView so that its change reports arrive in onFieldChange, which is the
        // only path that sets flag 0x1.
        setContainedBinding(this.contentView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the whole screen rebinds and not only this level.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work while this level's flags are clear, so both are
        // checked.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include follows the same lifecycle owner as this binding.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((cn.ralverel.minespacex.databinding.ContentDiaryViewScrollingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(cn.ralverel.minespacex.databinding.ContentDiaryViewScrollingBinding ContentView, int fieldId) {
        // fieldId 0 is a change to the whole included binding; for any other id this returns false
        // and nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings at once, so both levels update in the same pass.
        executeBindingsOn(contentView);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): contentView
        flag 1 (0x2L): null
    flag mapping end*/
}
