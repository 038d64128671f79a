/*
 * Fills the diary book row's caption from the bound book. setDiaryBook, or setVariable with id 8,
 * stores the book, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags and, if either bit is set, writes the book's name
 * into the TextView in slot 1. The cover ImageView is only handed to the superclass and is never
 * written here.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * Binds the diary book's name to the text under the cover; the cover is loaded by the adapter.
 */
public class RelistDiarybooksItemBindingImpl extends RelistDiarybooksItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover is looked up by id, in slot 2. The caption in slot 1 is found by
        // mapBindings through its binding tag, so the array has 3 slots.
        sViewsWithIds.put(R.id.feature, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RelistDiarybooksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, caption and cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelistDiarybooksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Slots 0 and 1 come from binding tags; clearing their tags afterwards is the same step
        // used for the root in the other rows.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is kept apart from the book bit 0x1, so
                // either one alone passes the 0x3 test in executeBindings.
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
        // 8 is the id this binding accepts for the book; any other id leaves the binding unchanged
        // and returns false.
        if (8 == variableId) {
            setDiaryBook((cn.ralverel.minespacex.database.diary.DiaryBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiaryBook(@Nullable cn.ralverel.minespacex.database.diary.DiaryBook DiaryBook) {
        this.mDiaryBook = DiaryBook;
        synchronized(this) {
            // ORs into the flags rather than replacing them, so a pending 0x2 bit is kept: flags
            // 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property hear about the change before the views update, since the
        // rebind only runs later.
        notifyPropertyChanged(8);
        // Only schedules the pass; the caption changes when executeBindings runs.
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
            // Taking and zeroing the flags together means hasPendingBindings turns false as soon
            // as this pass starts.
            mDirtyFlags = 0;
        }
        // Starts as null, so a missing book clears the caption instead of leaving old text.
        java.lang.String diaryBookName = null;
        cn.ralverel.minespacex.database.diary.DiaryBook diaryBook = mDiaryBook;

        // Example: after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so
        // the name is read. The all-ones start value passes as well.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null book skips getName, and setText then clears the caption.
                if (diaryBook != null) {
                    // read diaryBook.name
                    diaryBookName = diaryBook.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips the write
            // when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, diaryBookName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
