/*
 * Writes a WanderingCard's diary title and creation time into two text views of a card row. setObj
 * sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x2; both request a rebind. executeBindings
 * takes a copy of the flags, clears them under the lock, and writes both texts when either bit is
 * set. The card, background and dayOffset views are found by id alone and are never written here.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class RelistWanderingCardBindingImpl extends RelistWanderingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card, background and dayOffset views have no binding tags, so their ids map them
        // into slots 3, 4 and 5.
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.dayOffset, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RelistWanderingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 the two bound texts, and 3 to 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelistWanderingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root and the two bound text views stay private, because the base type exposes no
        // field for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both texts, even before setObj.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, which still matches the 0x3 mask.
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
        // Only id 16 sets obj. Other ids return false and change nothing.
        if (16 == variableId) {
            setObj((cn.ralverel.minespacex.activities.timemachine.adapter.WanderingRecyclerListAdapter.WanderingCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable cn.ralverel.minespacex.activities.timemachine.adapter.WanderingRecyclerListAdapter.WanderingCard Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock makes a concurrent setObj schedule a new pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.activities.timemachine.adapter.WanderingRecyclerListAdapter.WanderingCard Obj = mObj;
        java.lang.String objDiaryTitle = null;
        java.lang.String objDiaryCreatedTime = null;
        cn.ralverel.minespacex.database.diary.Diary objDiary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Two null checks guard the chain: a null obj or a null diary leaves both texts
                // null.
                if (Obj != null) {
                    // read obj.diary
                    objDiary = Obj.getDiary();
                }


                if (objDiary != null) {
                    // read obj.diary.title
                    objDiaryTitle = objDiary.getTitle();
                    // read obj.diary.createdTime
                    objDiaryCreatedTime = objDiary.getCreatedTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objDiaryTitle);
            // The created time is shown exactly as the diary returns it, with no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objDiaryCreatedTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    /**
     * All ones at start, so a binding is pending until the first executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
