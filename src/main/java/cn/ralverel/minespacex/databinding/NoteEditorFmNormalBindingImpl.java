/*
 * Implements the normal-note editor binding as one-way display. setMeta and invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings then copies NormalNoteMeta.text into the
 * RichEditText and NormalNoteMeta.title into the title field. No inverse listener or text watcher
 * is installed, so edits in either view are not written back into the meta object, and callers
 * must read the views themselves.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;

import com.google.android.material.textfield.TextInputEditText;

public class NoteEditorFmNormalBindingImpl extends NoteEditorFmNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id here; the three slots (root, title and rich text) are all
        // filled by mapBindings without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NoteEditorFmNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RichEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            );

        this.mboundView0 = (LinearLayout) bindings[0];
        // The root, rich text and title views are all cleared of the tags used to find them, since
        // each was captured from those tags.
        this.mboundView0.setTag(null);
        this.richedittext.setTag(null);
        this.title.setTag(null);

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
        // Returns false for any id other than 14, so a caller can tell the variable was not taken.
        if (14 == variableId) {
            setMeta((NormalNoteMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeta(@Nullable NormalNoteMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // meta
        NormalNoteMeta meta = mMeta;
        // meta.text
        java.lang.String metaText = null;
        // meta.title
        java.lang.String metaTitle = null;

        // Bit 0x1 (new meta) and bit 0x2 (full invalidation) lead to the same work, because no
        // watcher has to be attached. A null meta leaves both strings null and clears both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (meta != null) {
                    // read meta.text
                    metaText = meta.text;
                    // read meta.title
                    metaTitle = meta.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.richedittext, metaText);
            TextViewBindingAdapter.setText(this.title, metaTitle);
        }
    }
}
