/*
 * Implements the list-note editor binding by keeping the title field and ListNoteMeta.title in
 * sync in both directions. setMeta and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, copies meta.title into
 * the title view, and on a full invalidation also installs a text watcher. That watcher,
 * titleandroidTextAttrChanged, writes each edit straight into the meta.title field, so the view
 * and the meta object share one title value.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NoteEditorFmListBindingImpl extends NoteEditorFmListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are located by view id. Slot 0 holds the root and
        // slot 1 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_l, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.btn_additem, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of meta.title
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // meta
            ListNoteMeta meta = mMeta;
            // meta != null
            boolean metaTitleJavaLangObjectNull = false;



            metaTitleJavaLangObjectNull = (meta) != (null);
            // With no meta set, the typed text is dropped; nothing keeps it for a meta bound
            // later.
            if (metaTitleJavaLangObjectNull) {


                meta.title = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * Bit 0x1 means the meta changed and bit 0x2 means a full rebind. The starting value -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NoteEditorFmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root NestedScrollView, title, titleL, recycler and btnAdditem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            );

        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. This is harmless, since 0x2
                // alone also rewrites the title from the current mMeta.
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
        // Only variable id 14, the id setMeta notifies, is accepted; any other id returns false
        // and changes nothing.
        if (14 == variableId) {
            setMeta((ListNoteMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeta(@Nullable ListNoteMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // meta
        ListNoteMeta meta = mMeta;
        // meta.title
        java.lang.String metaTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (meta != null) {
                    // read meta.title
                    metaTitle = meta.title;
                }
        }
        // Example: after setMeta alone the flags are 0x1. Then 0x1 & 0x3 is nonzero, so the title
        // text is rewritten, but 0x1 & 0x2 is zero, so the earlier watcher stays as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, metaTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.title, null, null, null, titleandroidTextAttrChanged);
        }
    }
}
