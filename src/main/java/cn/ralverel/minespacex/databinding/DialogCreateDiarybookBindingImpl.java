/*
 * Connects a DiaryBook to the creation dialog in both directions. setDiaryBook stores the book,
 * marks bit 0x1 dirty and requests a rebind. executeBindings then snapshots and clears the flags,
 * copies the book's name and description into the two text inputs and picks the image's scale type
 * from hasCover. Two inverse listeners are registered as text watchers only when bit 0x2 is set;
 * they write edits back into the book's name and description whenever a book is held. Every read
 * and write of mDirtyFlags is done under the instance lock.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class DialogCreateDiarybookBindingImpl extends DialogCreateDiarybookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; the constructor casts slot 4 to the name input's
        // layout and slots 5 and 6 to the two buttons.
        sViewsWithIds.put(R.id.bookname_il, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.create, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bookdescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the description input's text changes; it reads the current text and copies it
        // into the held book, and does nothing when no book is set.
        @Override
        public void onChange() {
            // Inverse of mDiaryBook.description
            //         is mDiaryBook.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookdesc);
            // Reads the outer field on every change, so edits go to whichever book is set at that
            // moment, not the one set when the listener was created.
            cn.ralverel.minespacex.database.diary.DiaryBook mDiaryBook = DialogCreateDiarybookBindingImpl.this.mDiaryBook;
            // mDiaryBook != null
            boolean mDiaryBookJavaLangObjectNull = false;

            mDiaryBookJavaLangObjectNull = (mDiaryBook) != (null);
            if (mDiaryBookJavaLangObjectNull) {

                // Only the book is written; no dirty flag is set, so this change does not rebind
                // the text field.
                mDiaryBook.setDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener booknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the name input, feeding setName instead of setDescription.
        @Override
        public void onChange() {
            // Inverse of mDiaryBook.name
            //         is mDiaryBook.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bookname);
            cn.ralverel.minespacex.database.diary.DiaryBook mDiaryBook = DialogCreateDiarybookBindingImpl.this.mDiaryBook;
            // mDiaryBook != null
            boolean mDiaryBookJavaLangObjectNull = false;

            mDiaryBookJavaLangObjectNull = (mDiaryBook) != (null);
            if (mDiaryBookJavaLangObjectNull) {

                mDiaryBook.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DialogCreateDiarybookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the name and description inputs at 1 and 2, the image at 3,
        // and the id-mapped views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCreateDiarybookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.bookdesc.setTag(null);
        this.bookname.setTag(null);
        // Tags are cleared only on the views in slots 0 to 3; the id-mapped views in slots 4 to 6
        // keep theirs.
        this.feature.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill the views and attach both text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it also passes the 0x3 test in executeBindings, so
                // text and scale type are refreshed along with the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the diary book's variable id, the same number setDiaryBook passes to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setDiaryBook((cn.ralverel.minespacex.database.diary.DiaryBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiaryBook(@Nullable cn.ralverel.minespacex.database.diary.DiaryBook DiaryBook) {
        this.mDiaryBook = DiaryBook;
        synchronized(this) {
            // OR keeps any pending full-rebind bit; 0x1 on its own refreshes text and scale type
            // but does not re-register the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setDiaryBook arriving during the rest
            // of this method sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so all values below come from one book even if the field is replaced
        // mid-run.
        cn.ralverel.minespacex.database.diary.DiaryBook mDiaryBook = this.mDiaryBook;
        java.lang.String diaryBookDescription = null;
        boolean diaryBookHasCover = false;
        java.lang.String diaryBookName = null;
        android.widget.ImageView.ScaleType ivFeatureAndroidViewViewScaleTypeCenterCropAndroidViewViewScaleTypeCenterInside = null;

        // 0x3 covers both the variable bit and the full-rebind bit. With a null book, name and
        // description stay null, hasCover stays false and the scale type comes out CENTER_INSIDE.
        if ((dirtyFlags & 0x3L) != 0) {

                // prepare variables
                if (mDiaryBook != null) {
                    // read mDiaryBook.description
                    diaryBookDescription = mDiaryBook.getDescription();
                    // read mDiaryBook.hasCover
                    diaryBookHasCover = mDiaryBook.hasCover();
                    // read mDiaryBook.name
                    diaryBookName = mDiaryBook.getName();
                }


                // Records the chosen branch in the local flag copy: 0x8 when the book has a cover,
                // 0x4 when it has none.
                if((dirtyFlags & 0x3L) != 0) {
                    if(diaryBookHasCover) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read diaryBook.hasCover ? CENTER_CROP : CENTER_INSIDE
                ivFeatureAndroidViewViewScaleTypeCenterCropAndroidViewViewScaleTypeCenterInside = ((diaryBookHasCover) ? (android.widget.ImageView.ScaleType.CENTER_CROP) : (android.widget.ImageView.ScaleType.CENTER_INSIDE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a book named Travel with a cover sets the name input to Travel and the
            // image to CENTER_CROP; without a cover it gets CENTER_INSIDE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookdesc, diaryBookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookname, diaryBookName);
            this.feature.setScaleType(ivFeatureAndroidViewViewScaleTypeCenterCropAndroidViewViewScaleTypeCenterInside);
        }
        // Only a full rebind attaches the watchers, so they are set once after invalidateAll
        // rather than on every setDiaryBook.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookdesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bookdescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bookname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, booknameandroidTextAttrChanged);
        }
    }
    /**
     * All ones at start means bindings are pending until the constructor's invalidateAll replaces
     * the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
