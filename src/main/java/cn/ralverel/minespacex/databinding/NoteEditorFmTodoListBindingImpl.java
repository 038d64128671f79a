package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class NoteEditorFmTodoListBindingImpl extends NoteEditorFmTodoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 to 4 of the five-slot bindings array; slots 0 and 1 hold the
        // scroll view and the title field, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_l, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.btn_additem, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // Writes edits of the title field back to mMeta
    private androidx.databinding.InverseBindingListener titleTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached; the text is read before the null
        // check, so an edit made while mMeta is null is simply dropped.
        @Override
        public void onChange() {
            // Inverse of mMeta.title
            //         is mMeta.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // mMeta != null
            boolean mMetaJavaLangObjectNull = false;
            // mMeta
            cn.ralverel.minespacex.database.note.types.TodoListMeta mMeta = NoteEditorFmTodoListBindingImpl.this.mMeta;

            mMetaJavaLangObjectNull = (mMeta) != (null);
            if (mMetaJavaLangObjectNull) {
                mMeta.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public NoteEditorFmTodoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, one more than the highest index (4) read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmTodoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange never has work
        // to do; slot 4 is the button, 3 the recycler, 1 the title field and 2 its layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The views are captured now, so their binding tags are cleared.
        this.scrollView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the "all" bit so the first executeBindings both writes the title and attaches the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which is part of every mask tested in
                // executeBindings (0x3 and 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change since the last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the meta variable; any other id returns false so the caller knows it was
        // not handled here.
        if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.TodoListMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.TodoListMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            // OR keeps a pending 0x2, so a setMeta made right after invalidateAll still leads to
            // the watcher being attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMetaTitle = null;
        cn.ralverel.minespacex.database.note.types.TodoListMeta mMeta = this.mMeta;
                // 0x3 covers "meta changed" (0x1) and "all" (0x2); a null meta leaves the title
                // null.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (mMeta != null) {
                        // read mMeta.title
                        mMetaTitle = mMeta.getTitle();
                    }
                }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mMetaTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Guarded by 0x2 alone: after a plain setMeta the flags are 0x1, so the text is
            // refreshed but the watcher is not attached again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)titleTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so no field change is handled and false is
        // returned.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
