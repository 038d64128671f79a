/*
 * Connects the secure screen's layout to one bound variable, isEnabledLogs, and keeps a heading
 * TextView in step with it. The constructor sorts the inflated views into a 14-slot array, gives
 * twelve of them to the superclass and keeps the root and the heading itself. Setters store the
 * value, set a dirty bit and ask for a rebind. executeBindings later takes and clears the bits
 * under the object lock and writes the enabled or disabled title, so mDirtyFlags is the state
 * shared by both sides.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class ActivitySecureBindingImpl extends ActivitySecureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed, and the
     * constructor reads them as the root LinearLayout and the heading TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card_pwd_l, 3);
        sViewsWithIds.put(R.id.card_pwd_icon, 4);
        sViewsWithIds.put(R.id.card_pwd_title, 5);
        sViewsWithIds.put(R.id.card_pwd_state, 6);
        sViewsWithIds.put(R.id.card_fp_l, 7);
        sViewsWithIds.put(R.id.card_fp_icon, 8);
        sViewsWithIds.put(R.id.card_fp_title, 9);
        sViewsWithIds.put(R.id.card_fp_state, 10);
        sViewsWithIds.put(R.id.logs_count, 11);
        sViewsWithIds.put(R.id.emptyTip, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySecureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one slot for each index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySecureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which is why onFieldChange never reacts; views are passed
        // in the superclass's parameter order, so slot 8 comes first and slot 2 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first binding pass fill the heading even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value shrinks to the single
                // invalidate-all bit 0x2.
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
        // Only id 10, the same id that notifyPropertyChanged announces, belongs to this layout;
        // other ids return false; a non-Boolean value makes the cast throw.
        if (10 == variableId) {
            setIsEnabledLogs((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabledLogs(@Nullable Boolean IsEnabledLogs) {
        this.mIsEnabledLogs = IsEnabledLogs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and zeroing in one locked step means a setter running during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEnabledLogs = this.mIsEnabledLogs;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnabledLogs = false;
        java.lang.String logsTitle = null;

        // 0x3 covers a variable change (0x1) or invalidate-all (0x2); safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(isEnabledLogs)
                androidxDatabindingViewDataBindingSafeUnboxIsEnabledLogs = ViewDataBinding.safeUnbox(isEnabledLogs);
            // Records the chosen branch in the local copy only: 0x8 for true, 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnabledLogs) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ViewDataBinding.safeUnbox(isEnabledLogs) ? @string/activity_secure_logs_title : @string/activity_secure_logs_disabled_title
                logsTitle = androidxDatabindingViewDataBindingSafeUnboxIsEnabledLogs ? mboundView1.getResources().getString(R.string.activity_secure_logs_title) : mboundView1.getResources().getString(R.string.activity_secure_logs_disabled_title);
        }
        // Example: setIsEnabledLogs(null) sets 0x1, safeUnbox gives false, and the heading shows
        // activity_secure_logs_disabled_title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logsTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnabledLogs
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isEnabledLogs) ? @string/activity_secure_logs_title : @string/activity_secure_logs_disabled_title
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isEnabledLogs) ? @string/activity_secure_logs_title : @string/activity_secure_logs_disabled_title
    flag mapping end*/
}
