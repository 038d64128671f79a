/*
 * Concrete binding that copies meta.title and meta.content into the title and content fields. Two
 * dirty bits drive it: bit 0 is set by setMeta and bit 1 by invalidateAll. executeBindings reads
 * and clears both bits under the lock before writing either field. The time row, time text and
 * title layout are only located by id and are never written here.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One-way binding of meta.title and meta.content into the two fields. Edits are written back by
 * the fragment's own text watchers.
 */
public class NoteEditorFmCalendarBindingImpl extends NoteEditorFmCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2, the title and content fields, are found by their tags.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor, e.g. R.id.timestr in
        // slot 5 is cast to TextView.
        sViewsWithIds.put(R.id.title_l, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.timestr, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, leaving only
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public NoteEditorFmCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, title, content, and the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[2]
            , (LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        // The root and the two tagged fields have their tags cleared once they are held in fields.
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending meta bit is dropped; nothing is lost
                // because 0x2 alone also passes the 0x3 test in executeBindings.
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
        // Only variable id 14 is known; any other id returns false and leaves the binding
        // unchanged.
        if (14 == variableId) {
            setMeta((CalendarMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeta(@Nullable CalendarMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            // Setting bit 0 under the same lock that executeBindings uses means a bind running at
            // the same time cannot miss the change.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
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
            // Taking and clearing the flags in one locked step means a setMeta that arrives during
            // the bind sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarMeta meta = mMeta;
        java.lang.String metaTitle = null;
        java.lang.String metaContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null meta leaves both strings null, so both fields are cleared instead of
                // keeping the previous meta's text.
                if (meta != null) {
                    // read meta.title
                    metaTitle = meta.title;
                    // read meta.content
                    metaContent = meta.content;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the field already holds the same
            // text.
            TextViewBindingAdapter.setText(this.content, metaContent);
            TextViewBindingAdapter.setText(this.title, metaTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): meta
        flag 1 (0x2L): null
    flag mapping end*/
}
