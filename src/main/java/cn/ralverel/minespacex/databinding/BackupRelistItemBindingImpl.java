/*
 * Fills a backup list row from a Backup object and its Meta, keeping ten row views and a dirty-bit
 * mask. setObj stores the object, sets bit 0x1 and asks for a rebind. executeBindings then copies
 * the mask and clears it under the lock, reads all values from a local copy of mObj, and pushes
 * texts and visibilities to the views. invalidateAll sets bit 0x2 so that the first pass, or a
 * forced one, also refreshes every view. The mask is shared between setters and the binding pass,
 * which is why every read and write of it is synchronized.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class BackupRelistItemBindingImpl extends BackupRelistItemBinding {

    /**
     * Both tables are null: there are no included layouts and no id-only views, so mapBindings
     * resolves only the ten bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The ten mboundView fields take bindings indices 0 to 9 in order; the casts in the
     * constructor fix their types.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first pass. Bit
     * 0x1 means obj changed and 0x2 means full invalidation; bits 0x4 to 0x80 are only ever set in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public BackupRelistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches the ten views indexed in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BackupRelistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has looked the views up, leaving the tags
        // null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root so a later bind on the same root view can find it.
        setRootTag(root);
        // Schedules the first full pass, so the views show their defaults even before setObj is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which is harmless because the
                // 0x3 test covers 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setObj until executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the obj variable
        if (16 == variableId) {
            // A value that is not a Backup throws ClassCastException here.
            setObj((cn.ralverel.minespacex.components.objects.Backup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable cn.ralverel.minespacex.components.objects.Backup Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // OR keeps a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 16 straight away, but the views change only later in
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setObj during the pass sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cn.ralverel.minespacex.components.objects.Backup obj = mObj;
        java.lang.String objFileLengthToStr = null;
        java.lang.String objFileName = null;
        java.lang.String objIsScannedMboundView4ResourcesGetString = null;
        int objIsRecognizedViewGONEViewVISIBLE = 0;
        int objIsAvailableViewVISIBLEViewGONE = 0;
        java.lang.String objMetaDatabaseVersionToString = null;
        java.lang.String objMetaTimeToFormatToString = null;
        java.lang.String objMetaDiariesCountToString = null;
        java.lang.String objMetaTotalDaysToString = null;
        java.lang.String objMetaTotalDiaryWordsCountToString = null;

        // 0x3 matches either an object change or a full invalidation, and both rewrite all ten
        // views. Example: a setObj after the first pass leaves mask 0x1; 0x1 & 0x3 = 1, so
        // everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean objIsAvailable = false;
                boolean objIsScanned = false;
                boolean objIsRecognized = false;
                cn.ralverel.minespacex.components.objects.Backup.Meta objMeta = null;

                // With a null obj every flag stays false and objMeta stays null, so the row falls
                // back to the defaults set below.
                if (obj != null) {
                    // read obj.isAvailable
                    objIsAvailable = obj.isAvailable();
                    // read obj.fileName
                    objFileName = obj.getFileName();
                    // read obj.isScanned
                    objIsScanned = obj.isScanned();
                    // read obj.fileLengthToStr
                    objFileLengthToStr = obj.getFileLengthToStr();
                    // read obj.meta
                    objMeta = obj.getMeta();
                    // read obj.isRecognized
                    objIsRecognized = obj.isRecognized();
                }

                // Bits 0x4 to 0x80 record which side of each choice was taken, only in the local
                // copy; they are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (objIsAvailable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Both strings are read from mboundView4's resources: once isScanned is true
                    // it shows activity_backup_relist_cannot_recognize, before that
                    // activity_backup_relist_scanning.
                    if (objIsScanned) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read obj.isAvailable ? View.VISIBLE : View.GONE
                objIsAvailableViewVISIBLEViewGONE = ((objIsAvailable) ? (View.VISIBLE) : (View.GONE));
                // read obj.isScanned ? @string/activity_backup_relist_cannot_recognize : @string/activity_backup_relist_scanning
                objIsScannedMboundView4ResourcesGetString = ((objIsScanned) ? (mboundView4.getResources().getString(R.string.activity_backup_relist_cannot_recognize)) : (mboundView4.getResources().getString(R.string.activity_backup_relist_scanning)));
                // read !obj.isRecognized
                boolean objIsRecognizedNot = !objIsRecognized;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (objIsRecognizedNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // These zero and null defaults stay in place when meta is missing, so a backup
                // without meta shows "0" for each count.
                int objMetaDatabaseVersion = 0;
                int objMetaTotalDays = 0;
                java.lang.String objMetaTimeToFormat = null;
                int objMetaDiariesCount = 0;
                int objMetaTotalDiaryWordsCount = 0;
                // The numeric fields are turned into text with String.valueOf, and so is
                // timeToFormat; with a null meta the time view reads "null" rather than staying
                // empty.
                if (objMeta != null) {
                    // read obj.meta.databaseVersion
                    objMetaDatabaseVersion = objMeta.getDatabaseVersion();
                    // read obj.meta.totalDays
                    objMetaTotalDays = objMeta.getTotalDays();
                    // read obj.meta.timeToFormat
                    objMetaTimeToFormat = objMeta.getTimeToFormat();
                    // read obj.meta.diariesCount
                    objMetaDiariesCount = objMeta.getDiariesCount();
                    // read obj.meta.totalDiaryWordsCount
                    objMetaTotalDiaryWordsCount = objMeta.getTotalDiaryWordsCount();
                }

                // read !obj.isRecognized ? View.VISIBLE : View.GONE
                objIsRecognizedViewGONEViewVISIBLE = ((objIsRecognizedNot) ? (View.VISIBLE) : (View.GONE));
                // read String.valueOf(obj.meta.databaseVersion)
                objMetaDatabaseVersionToString = java.lang.String.valueOf(objMetaDatabaseVersion);
                // read String.valueOf(obj.meta.totalDays)
                objMetaTotalDaysToString = java.lang.String.valueOf(objMetaTotalDays);
                // read String.valueOf(obj.meta.timeToFormat)
                objMetaTimeToFormatToString = java.lang.String.valueOf(objMetaTimeToFormat);
                // read String.valueOf(obj.meta.diariesCount)
                objMetaDiariesCountToString = java.lang.String.valueOf(objMetaDiariesCount);
                // read String.valueOf(obj.meta.totalDiaryWordsCount)
                objMetaTotalDiaryWordsCountToString = java.lang.String.valueOf(objMetaTotalDiaryWordsCount);
        }
        // The file name and length go in as raw, possibly null strings. mboundView4 is visible
        // only when the backup is not recognized, and the mboundView5 group only when isAvailable
        // is true.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, objMetaDatabaseVersionToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objFileLengthToStr);
            // Visibility and text for mboundView4 are set together, so a hidden view still holds
            // the current scanning message.
            this.mboundView4.setVisibility(objIsRecognizedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, objIsScannedMboundView4ResourcesGetString);
            this.mboundView5.setVisibility(objIsAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, objMetaTimeToFormatToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, objMetaDiariesCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, objMetaTotalDaysToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, objMetaTotalDiaryWordsCountToString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
