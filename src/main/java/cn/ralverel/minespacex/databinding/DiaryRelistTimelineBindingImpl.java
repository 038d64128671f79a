/*
 * Concrete timeline binding for a layout that has no binding expressions. It only captures the
 * card from slot 0 and keeps one dirty bit for invalidation. setDiary stores the diary without
 * setting a flag or requesting a rebind, and executeBindings only clears the flags, so a diary set
 * here changes no view.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiaryRelistTimelineBindingImpl extends DiaryRelistTimelineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings needs no id lookups; the single slot holds the root card.
        sViewsWithIds = null;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DiaryRelistTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 is enough, since only slot 0, the card, is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiaryRelistTimelineBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used, and it exists just to force one pass.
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
        if (7 == variableId) {
            setDiary((cn.ralverel.minespacex.database.diary.Diary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiary(@Nullable cn.ralverel.minespacex.database.diary.Diary Diary) {
        // No flag is set and no rebind is requested here, so hasPendingBindings does not report
        // this change.
        this.mDiary = Diary;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false after one pass.
            mDirtyFlags = 0;
        }
    }
}
