/*
 * Shows one WebDAV backup entry. setObject, or setVariable with id 17, stores the entry, sets
 * dirty bit 0x1, notifies observers and requests a rebind. executeBindings takes and clears the
 * flags under the lock, reads the name, formatted size and modified time once, and writes them to
 * the TextViews in slots 1, 2 and 3. No view is looked up by id, so mapBindings finds all four
 * views through their binding tags, with the root in slot 0.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the entry's name, size and modification time to the three TextViews in slots 1 to 3.
 */
public class RelistWebdavBackupsBindingImpl extends RelistWebdavBackupsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; every slot is filled from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RelistWebdavBackupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelistWebdavBackupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tagged view's tag is cleared once it has been mapped, and setRootTag then stores
        // this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands apart from the object bit 0x1, so either one alone passes the 0x3
                // test in executeBindings.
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
        // Any id other than 17 leaves the binding as it is and returns false.
        if (17 == variableId) {
            setObject((cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter.WebDavBackupObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObject(@Nullable cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter.WebDavBackupObject Object) {
        this.mObject = Object;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit: flags 0x2 become 0x3, and the next pass still
            // rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new entry before the views change, since the rebind runs later.
        notifyPropertyChanged(17);
        // Only schedules the pass; the TextViews are written in executeBindings, not here.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setObject call during this pass sets the bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // All three start as null, so a missing entry clears every TextView.
        java.lang.String objectName = null;
        java.lang.String objectFileSizeToString = null;
        java.lang.String objectModifiedTime = null;
        cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter.WebDavBackupObject Object = mObject;

        // Example: a new object sets 0x1, and 0x1 & 0x3 = 1 is non-zero, so each getter runs once.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry the getters are skipped and the three strings stay null.
                if (Object != null) {
                    // read object.name
                    objectName = Object.getName();
                    // read object.fileSizeToString
                    objectFileSizeToString = Object.getFileSizeToString();
                    // read object.modifiedTime
                    objectModifiedTime = Object.getModifiedTime();
                }
        }
        // Same mask as above, so values read in this pass are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips unchanged
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objectFileSizeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objectModifiedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): object
        flag 1 (0x2L): null
    flag mapping end*/
}
