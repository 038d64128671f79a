/*
 * Fills an album list row from a Diary and an Activity: the year-month and title texts, a
 * weekday-plus-created-time line, and up to nine image slots. Each slot is shown only when the
 * diary has at least that many images. Setters store their value, set a bit in mDirtyFlags (0x1
 * diary, 0x2 activity, 0x4 everything) and request a rebind. executeBindings takes and clears the
 * bits under the lock, derives the texts and visibilities, and touches only the affected views:
 * mask 0x5 covers the diary-only views, and 0x7 covers the ymd line, which depends on both
 * variables.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class RelistAlbumItemBindingImpl extends RelistAlbumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ym container is found by its id and goes in the last of the 14 slots. Slots 0 to 12
        // hold the tagged views.
        sViewsWithIds.put(R.id.ym, 13);
    }
    // views
    @NonNull
    private final LinearLayout containerView;
    @NonNull
    private final TextView ymView;

    public RelistAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RelistAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: slots 4 to 12 are i1 to i9, 3 is title, 13 is ym and 2 is ymd. Slot 1, the
        // year-month text, and slot 0, the root container, are kept in private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.i1.setTag(null);
        this.i2.setTag(null);
        this.i3.setTag(null);
        this.i4.setTag(null);
        this.i5.setTag(null);
        this.i6.setTag(null);
        this.i7.setTag(null);
        this.i8.setTag(null);
        this.i9.setTag(null);
        this.containerView = (android.widget.LinearLayout) bindings[0];
        this.containerView.setTag(null);
        this.ymView = (android.widget.TextView) bindings[1];
        this.ymView.setTag(null);
        this.title.setTag(null);
        this.ymd.setTag(null);
        setRootTag(root);
        // This sets 0x4, which falls inside both masks 0x5 and 0x7, so the first rebind sets every
        // view and replaces the all-ones initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 1 are the ones setDiary and setActivity announce through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (7 == variableId) {
            setDiary((cn.ralverel.minespacex.database.diary.Diary) variable);
        }
        else if (1 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes every diary-driven view and the ymd line.
     */
    public void setDiary(@Nullable cn.ralverel.minespacex.database.diary.Diary Diary) {
        this.mDiary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes only the ymd line: 0x2 & 0x5 is 0, while 0x2 & 0x7 is 2.
     */
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable field changes are handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps a setter that runs mid-rebind
            // from losing its bit; that setter simply schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.diary.Diary diary = mDiary;
        int diaryImgsSize = 0;
        android.app.Activity activity = mActivity;
        java.util.Calendar diaryCreatedTimeToCalendar = null;
        java.lang.String diaryTitle = null;
        java.lang.String diaryCreatedTime = null;
        java.lang.String diaryCreatedTimeInYM = null;
        java.util.List<cn.ralverel.minespacex.components.datastruction.Url> diaryImgs = null;
        java.lang.String weekOfDateAndCreatedTime = null;
        boolean diaryImgsSizeAtLeast1 = false;
        boolean diaryImgsSizeAtLeast2 = false;
        boolean diaryImgsSizeAtLeast3 = false;
        boolean diaryImgsSizeAtLeast4 = false;
        boolean diaryImgsSizeAtLeast5 = false;
        boolean diaryImgsSizeAtLeast6 = false;
        boolean diaryImgsSizeAtLeast7 = false;
        boolean diaryImgsSizeAtLeast8 = false;
        boolean diaryImgsSizeAtLeast9 = false;
        int i1Visibility = 0;
        int i2Visibility = 0;
        int i3Visibility = 0;
        int i4Visibility = 0;
        int i5Visibility = 0;
        int i6Visibility = 0;
        int i7Visibility = 0;
        int i8Visibility = 0;
        int i9Visibility = 0;

        // With a null diary, the created time and the calendar stay null and are still passed,
        // together with the activity, to build the ymd line.
        if ((dirtyFlags & 0x7L) != 0) {


            // read diary != null

                if (diary != null) {
                    // read diary.getCreatedTime()
                    diaryCreatedTime = diary.getCreatedTime();
                    // read diary.getCreatedTimeToCalendar()
                    diaryCreatedTimeToCalendar = diary.getCreatedTimeToCalendar();
                }


                // read DateX.getWeekOfDate(diary.getCreatedTimeToCalendar(), activity) + " " + diary.getCreatedTime()
                weekOfDateAndCreatedTime = cn.ralverel.minespacex.utils.DateX.getWeekOfDate(diaryCreatedTimeToCalendar, activity) + " " + diaryCreatedTime;
            // The title, year-month and images depend only on the diary, so they are skipped when
            // only the activity changed.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (diary != null) {
                        // read diary.getTitle()
                        diaryTitle = diary.getTitle();
                        // read diary.getCreatedTimeInYM()
                        diaryCreatedTimeInYM = diary.getCreatedTimeInYM();
                        // read diary.getImgs()
                        diaryImgs = diary.getImgs();
                    }
                // A null diary or a null image list leaves the size at 0, which hides every slot.
                if(diaryImgs != null) {
                    // read diary.getImgs().size()
                    diaryImgsSize = diaryImgs.size();
                }


                    // Worked example: 4 images give true for thresholds 1 to 4 and false for 5 to
                    // 9, and 12 images give true for all nine.
                    diaryImgsSizeAtLeast3 = (diaryImgsSize) >= (3);
                    diaryImgsSizeAtLeast7 = (diaryImgsSize) >= (7);
                    diaryImgsSizeAtLeast2 = (diaryImgsSize) >= (2);
                    diaryImgsSizeAtLeast6 = (diaryImgsSize) >= (6);
                    diaryImgsSizeAtLeast5 = (diaryImgsSize) >= (5);
                    diaryImgsSizeAtLeast9 = (diaryImgsSize) >= (9);
                    diaryImgsSizeAtLeast1 = (diaryImgsSize) >= (1);
                    diaryImgsSizeAtLeast8 = (diaryImgsSize) >= (8);
                    diaryImgsSizeAtLeast4 = (diaryImgsSize) >= (4);
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast7) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast6) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast5) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast9) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast8) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(diaryImgsSizeAtLeast4) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // image slot n is shown only when the diary has at least n images
                    i3Visibility = (diaryImgsSizeAtLeast3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i2Visibility = (diaryImgsSizeAtLeast2) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i5Visibility = (diaryImgsSizeAtLeast5) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i8Visibility = (diaryImgsSizeAtLeast8) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i6Visibility = (diaryImgsSizeAtLeast6) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i4Visibility = (diaryImgsSizeAtLeast4) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i1Visibility = (diaryImgsSizeAtLeast1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i7Visibility = (diaryImgsSizeAtLeast7) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    i9Visibility = (diaryImgsSizeAtLeast9) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // For a diary with 4 images, i1 to i4 become VISIBLE and i5 to i9 become GONE, so the
        // unused slots take no space.
        if ((dirtyFlags & 0x5L) != 0) {

            this.i1.setVisibility(i1Visibility);
            this.i2.setVisibility(i2Visibility);
            this.i3.setVisibility(i3Visibility);
            this.i4.setVisibility(i4Visibility);
            this.i5.setVisibility(i5Visibility);
            this.i6.setVisibility(i6Visibility);
            this.i7.setVisibility(i7Visibility);
            this.i8.setVisibility(i8Visibility);
            this.i9.setVisibility(i9Visibility);
            // ymView is the private year-month TextView from slot 1, not the ym LinearLayout
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ymView, diaryCreatedTimeInYM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, diaryTitle);
        }
        // The ymd line is rewritten when either variable changed, because DateX.getWeekOfDate
        // takes both the diary's calendar and the activity.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ymd, weekOfDateAndCreatedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
