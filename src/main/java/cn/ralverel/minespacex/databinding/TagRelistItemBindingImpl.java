/*
 * Keeps one dirty bitmask: setTag sets bit 0x1 and invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings later takes and clears the mask under the lock, then copies tag.tagName
 * into the root TextView when either bit was set.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralverel.minespacex.database.diary.Tag;

/**
 * Binds tag.tagName to the root TextView, which is the only view and sits in slot 0.
 */
public class TagRelistItemBindingImpl extends TagRelistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2, so a binding
     * is pending right after construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TagRelistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TagRelistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 20 is the same id that setTag passes to notifyPropertyChanged; any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (20 == variableId) {
            setTag((Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Reading and zeroing the flags in one locked step means a setTag that arrives during
            // binding sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tag tag = mTag;
        java.lang.String tagTagName = null;

        // Mask 0x3 covers both the tag bit and the invalidate bit. For example, after setTag alone
        // the mask is 0x1, and 0x1 & 0x3 = 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tag != null) {
                    // read tag.tagName
                    tagTagName = tag.getTagName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null tag leaves tagTagName null, so the row's text is cleared.
            TextViewBindingAdapter.setText(this.mboundView0, tagTagName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
