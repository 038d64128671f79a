/*
 * Binds a note and its NormalNoteMeta to the note view. The note's creation date goes into a
 * TextView, the meta's text into a MarkdownWebView and its title into the toolbar. Each setter
 * stores its value, sets its own dirty bit (note 0x1, meta 0x2), notifies its property id and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, then rewrites
 * only the views whose source changed. Bit 0x4 comes from invalidateAll and is matched by both
 * masks, so a full refresh writes every view.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;

public class ActivityNoteViewBindingImpl extends ActivityNoteViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped here. The 4 slots are root 0, toolbar 1, date TextView 2 and
        // MarkdownWebView 3, matching the casts below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final cn.ralverel.minespacex.components.s.MarkdownWebView mboundView3;

    private long mDirtyFlags = -1L;
    public ActivityNoteViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.ralverel.minespacex.components.s.MarkdownWebView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it overlaps both 0x5 and 0x6 in executeBindings, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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
        // 15 and 14 are the same ids that setNote and setMeta pass to notifyPropertyChanged. Any
        // other id leaves both fields untouched and returns false; a value of the wrong type
        // throws ClassCastException.
        if (15 == variableId) {
            setNote((Note) variable);
        }
        else if (14 == variableId) {
            setMeta((NormalNoteMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Null is accepted; the next pass then writes a null date into the TextView instead of keeping
     * the old one.
     */
    public void setNote(@Nullable Note Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMeta(@Nullable NormalNoteMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setter that runs during this
            // pass sets a fresh bit. That bit triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteCreatedDate = null;
        cn.ralverel.minespacex.database.note.Note note = mNote;
        java.lang.String metaTitle = null;
        java.lang.String metaText = null;
        cn.ralverel.minespacex.database.note.types.NormalNoteMeta meta = mMeta;

        // 0x5 is note plus full refresh. After setNote alone the flags are 0x1 and 0x1 & 0x5 = 1,
        // so the date is re-read. After setMeta alone, 0x2 & 0x5 = 0 and the date view is left as
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
                if (note != null) {
                    // read note.createdDate
                    noteCreatedDate = note.getCreatedDate();
                }
        }
        // 0x6 is meta plus full refresh. A null meta leaves both strings null, and they are still
        // written below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (meta != null) {
                    // read meta.text
                    metaText = meta.text;
                    // read meta.title
                    metaTitle = meta.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noteCreatedDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text and title are written together even if only one changed, because both depend on
            // the single meta bit.
            this.mboundView3.setText(metaText);
            this.toolbar.setTitle(metaTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): meta
        flag 2 (0x4L): null
    flag mapping end*/
}
