/*
 * Implements the single-text editor binding, keeping the text field and SingleTextMeta's text in
 * sync in both directions through getText and setText. setMeta and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock, copies
 * meta.getText() into the field and, on a full invalidation, attaches textandroidTextAttrChanged
 * as a text watcher. That listener hands each edit to meta.setText, so the value held by
 * SingleTextMeta follows what the user types.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NoteEditorFmSingleBindingImpl extends NoteEditorFmSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textL is found by id, at slot 2. Slot 0 is the root LinearLayout and slot 1 the
        // text field.
        sViewsWithIds.put(R.id.text_l, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of meta.text
            //         is meta.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(text);
            // localize variables for thread safety
            // meta
            SingleTextMeta meta = mMeta;
            // meta != null
            boolean metaJavaLangObjectNull = false;



            metaJavaLangObjectNull = (meta) != (null);
            // With no meta bound, an edit is discarded; nothing buffers it for a meta set later.
            if (metaJavaLangObjectNull) {




                meta.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 marks a new meta and bit 0x2 a full rebind that also attaches the watcher. The
     * starting value -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public NoteEditorFmSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoteEditorFmSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            );

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and text views carried the tags mapBindings used to find them, and those tags
        // are cleared once the views are captured. textL was found by id, so it has no such tag to
        // clear.
        this.text.setTag(null);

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
        if (14 == variableId) {
            // Any other variable id is refused with false, and the current meta stays bound.
            setMeta((SingleTextMeta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeta(@Nullable SingleTextMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // This schedules executeBindings instead of running it at once, so several setMeta calls
        // before the next pass collapse into one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so no field change ever triggers a rebind
        // here.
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
        SingleTextMeta meta = mMeta;
        // meta.getText()
        java.lang.String metaText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (meta != null) {
                    // read meta.getText()
                    metaText = meta.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, metaText);
        }
        // Example: right after construction the flags are 0x2. Then 0x2 & 0x3 writes the text
        // (null while no meta is set), and 0x2 & 0x2 attaches the watcher. Text written in that
        // same pass comes before the watcher exists.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.text, null, null, null, textandroidTextAttrChanged);
        }
    }
}
