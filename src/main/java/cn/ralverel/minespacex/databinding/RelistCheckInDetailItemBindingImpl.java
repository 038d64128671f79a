/*
 * Concrete binding for a check-in log row: it writes the log's date-time into one TextView and the
 * log's comment, rendered with a Context, into the other. setLog and setContext each set their own
 * dirty bit, notify their property id and request a rebind, while invalidateAll sets a third bit
 * that forces both texts. executeBindings recomputes only the values whose inputs changed, so a
 * new Context refreshes the comment but leaves the date-time alone.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RelistCheckInDetailItemBindingImpl extends RelistCheckInDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both TextViews are found by tag rather than id, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RelistCheckInDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, then the two TextViews in slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelistCheckInDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // datetime and description are parent fields filled by the super call above, so they are
        // already set here.
        this.datetime.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is set only here and falls inside both the 0x5 and 0x7 masks, so a full
                // invalidate refreshes both texts.
                mDirtyFlags = 0x4L;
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
        // Id 12 routes to setLog and id 5 to setContext; any other id returns false.
        if (12 == variableId) {
            setLog((cn.ralverel.minespacex.database.checkin.CheckInLog) variable);
        }
        else if (5 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLog(@Nullable cn.ralverel.minespacex.database.checkin.CheckInLog Log) {
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 1 belongs only to the context; it reaches the description mask but not the
            // date-time mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        cn.ralverel.minespacex.database.checkin.CheckInLog log = mLog;
        android.content.Context context = mContext;
        java.lang.String logDateTime = null;
        java.lang.String logUiGetCommentContext = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 means the log changed or a full invalidate happened; e.g. after only
            // setContext the flags are 0x2, 0x2 & 0x5 is 0, so dateTime is not read and the
            // datetime view is not written.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (log != null) {
                        // read log.dateTime
                        logDateTime = log.getDateTime();
                    }
            }

                // The comment depends on both log and context, so it is read whenever any bit is
                // set; a null log leaves it null and clears the description, and context is passed
                // as is, even when null.
                if (log != null) {
                    // read log.uiGetComment(context)
                    logUiGetCommentContext = log.uiGetComment(context);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, logDateTime);
        }
        // Mask 0x7 covers every bit, so the description is rewritten on each pass that has any
        // flag set.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, logUiGetCommentContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): log
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
