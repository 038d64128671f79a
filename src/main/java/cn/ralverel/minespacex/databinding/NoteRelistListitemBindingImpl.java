/*
 * Binds an EditaleListItem to a row with two parts: a viewer part (checkV, text) and an editor
 * part (check, et). executeBindings pushes var.checked into both checkboxes and var.text into
 * checkV, et and text. On a full invalidate it also installs inverse listeners that copy user
 * changes back into var. setVar sets dirty bit 0x1, invalidateAll sets 0x2, and the flags are
 * taken and cleared under the instance lock before binding.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class NoteRelistListitemBindingImpl extends NoteRelistListitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 5 to 8. Slots 1 to 4 hold checkV, text, check and et, as the
        // constructor's casts show.
        sViewsWithIds.put(R.id.viewer, 5);
        sViewsWithIds.put(R.id.point_v, 6);
        sViewsWithIds.put(R.id.editor, 7);
        sViewsWithIds.put(R.id.delete, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of var.checked
            boolean varChecked = check.isChecked();
            // var
            cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem varJavaLangObjectNull = mVar;
            // var != null
            boolean varJavaLangObjectNull1 = false;



            varJavaLangObjectNull1 = (varJavaLangObjectNull) != (null);
            if (varJavaLangObjectNull1) {




                varJavaLangObjectNull.checked = varChecked;
            }
        }
    };
    /**
     * Writes the same var.checked field as the check listener. It does not update the other
     * checkbox itself.
     */
    private InverseBindingListener checkVandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of var.checked
            boolean varChecked = checkV.isChecked();
            // var
            cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem varJavaLangObjectNull = mVar;
            // var != null
            boolean varJavaLangObjectNull1 = false;



            varJavaLangObjectNull1 = (varJavaLangObjectNull) != (null);
            if (varJavaLangObjectNull1) {




                varJavaLangObjectNull.checked = varChecked;
            }
        }
    };
    /**
     * Copies the EditText's current string into var.text on each text change while an item is set.
     */
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of var.text
            java.lang.String varText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // var
            cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem varJavaLangObjectNull = mVar;
            // var != null
            boolean varJavaLangObjectNull1 = false;



            varJavaLangObjectNull1 = (varJavaLangObjectNull) != (null);
            if (varJavaLangObjectNull1) {




                varJavaLangObjectNull.text = varText;
            }
        }
    };

    private long mDirtyFlags = -1L;
    public NoteRelistListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NoteRelistListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // These three views keep string tags after mapping, unlike mboundView0 and text, whose
        // tags are cleared, so they stay findable by tag.
        this.check.setTag("cb");
        this.checkV.setTag("cb_v");
        this.et.setTag("et");
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // The first pass both fills the views and installs the three inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone drives a full pass: 0x2 & 0x3 refreshes the values and 0x2 & 0x2
                // installs the listeners.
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
        // Only variable id 23 is accepted. Any other id returns false.
        if (23 == variableId) {
            setVar((cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVar(@Nullable cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem Var) {
        this.mVar = Var;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a count of 0 is passed to super), so field changes
        // never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean varChecked = false;
        cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem var = mVar;
        java.lang.String varText = null;

        // A null item leaves checked false and text null, so both boxes are unchecked and all
        // three text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (var != null) {
                    // read var.checked
                    varChecked = var.checked;
                    // read var.text
                    varText = var.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, varChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkV, varChecked);
            // checkV is a CheckBox and therefore a TextView, so it shows the item's text as its
            // label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkV, varText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, varText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, varText);
        }
        // Listeners are installed only on a full invalidate. setVar sets 0x1, which leaves the
        // existing listeners in place, and they read mVar when they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            // No plain OnCheckedChangeListener is passed, only the inverse callback that writes
            // back to the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.check, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkV, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkVandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): var
        flag 1 (0x2L): null
    flag mapping end*/
}
