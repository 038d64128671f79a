/*
 * Pushes a StatisticItem's title, progress and maximum onto a row, and also shows the progress as
 * a number in a text view. setData sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x2; both
 * request a rebind. executeBindings takes a copy of the flags, clears them under the lock, and
 * writes all four outputs when either bit is set. The icon is found only by its id and is never
 * written here.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class RelistStatisticHomeHorizonProcessBindingImpl extends RelistStatisticHomeHorizonProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding tag, so it is mapped by R.id.icon into slot 4; slots 0 to 3 come
        // from tags.
        sViewsWithIds.put(R.id.icon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public RelistStatisticHomeHorizonProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the title, 2 the progress bar, 3 the progress
        // text and 4 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelistStatisticHomeHorizonProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the progress text are private because the base type exposes no field for
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, even before setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, which still matches the 0x3 mask.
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
        // Only id 6 sets data. Other ids return false and change nothing.
        if (6 == variableId) {
            setData((cn.ralverel.minespacex.statistic.diary.HomeStatisticRecyclerListAdapter.StatisticItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.ralverel.minespacex.statistic.diary.HomeStatisticRecyclerListAdapter.StatisticItem Data) {
        this.mData = Data;
        // Setting the bit under the lock keeps it from racing the copy-and-clear in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData during binding marks a fresh pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        cn.ralverel.minespacex.statistic.diary.HomeStatisticRecyclerListAdapter.StatisticItem Data = mData;
        int dataMaxProgress = 0;
        java.lang.String java_langStringIntToStringDataProgress = null;
        int dataProgress = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null and max and progress 0, so the text shows "0".
                // For progress 42, the text reads "42".
                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.maxProgress
                    dataMaxProgress = Data.getMaxProgress();
                    // read data.progress
                    dataProgress = Data.getProgress();
                }


                // read String.valueOf(data.progress)
                java_langStringIntToStringDataProgress = java.lang.String.valueOf(dataProgress);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java_langStringIntToStringDataProgress);
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. With an older max of 10, a progress of 42 would be cut to 10.
            this.progress.setMax(dataMaxProgress);
            this.progress.setProgress(dataProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    /**
     * All ones at start, so a binding is pending before invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
