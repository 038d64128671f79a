/*
 * Shows a note's name in a text view inside a linear layout. setNote stores the note, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2, meaning all. executeBindings takes and
 * clears the bits under the lock and, when either is set, writes the name, using null when no note
 * is set.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NoteRelistDirectoryBindingImpl extends NoteRelistDirectoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; both come from tagged positions in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView nameView;

    public NoteRelistDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots hold the layout at index 0 and the name view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoteRelistDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the "all" bit so the first pass writes the name even before any note is set.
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
        // 15 is the note variable id; any other id returns false so the caller knows it was not
        // handled.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable cn.ralverel.minespacex.database.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so a setNote during this pass is seen by the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String noteName = null;
        cn.ralverel.minespacex.database.note.Note mNote = this.mNote;
                // 0x3 covers "note changed" (0x1) and "all" (0x2); a null note leaves noteName
                // null.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (mNote != null) {
                        // read note.name
                        noteName = mNote.getName();
                    }
                }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, noteName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
