/*
 * Concrete binding for the note-info layout that locates the root NestedScrollView and eight views
 * by id and passes them to the parent. Its flag mapping lists two dirty bits, but only
 * invalidateAll sets one, so executeBindings has no work beyond clearing the flags. setVariable
 * accepts id 15 and routes it to setNote.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * The note is stored only: the fragment fills the views itself.
 */
public class NoteEditorFmInfoBindingImpl extends NoteEditorFmInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by its id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are assigned in the order given, and the private constructor reads them
        // back by the same numbers, e.g. colorRecycler in slot 2 is cast to RecyclerView.
        sViewsWithIds.put(R.id.tv_card_color, 1);
        sViewsWithIds.put(R.id.colorRecycler, 2);
        sViewsWithIds.put(R.id.switch_calendar_event, 3);
        sViewsWithIds.put(R.id.calendar_event_title, 4);
        sViewsWithIds.put(R.id.calendar_event_content, 5);
        sViewsWithIds.put(R.id.calendar_event_location, 6);
        sViewsWithIds.put(R.id.calendar_event_choose_time, 7);
        sViewsWithIds.put(R.id.notice_time, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Overwritten to 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public NoteEditorFmInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's alphabetical parameter order, so the slots look shuffled: slot
        // 7, the choose-time row, comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 so hasPendingBindings reports true until the first executeBindings has run.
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
        // Any id other than 15 returns false without storing anything.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable cn.ralverel.minespacex.database.note.Note Note) {
        // Stored only: no expression in the layout reads it.
        this.mNote = Note;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared; no view here is written from the note.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
}
