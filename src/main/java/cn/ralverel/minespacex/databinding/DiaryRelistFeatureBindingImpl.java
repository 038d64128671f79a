/*
 * Binds a diary entry, a tag lookup object and an activity to the views of one list card, using
 * the data binding framework's dirty-flag scheme. Each setter stores its variable, sets one flag
 * bit and asks for a rebind. executeBindings later copies and clears the flags under a lock, reads
 * the diary once, and writes only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the
 * tag object, the diary and the activity, and 0x8 marks a full invalidation. The mood text depends
 * on the diary and the activity, the tags text on the diary and the tag object, and every other
 * view on the diary alone.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class DiaryRelistFeatureBindingImpl extends DiaryRelistFeatureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get the fixed slots 8 to 12 of the array that mapBindings fills,
        // and the constructor's casts read those same slots, so an index here must match the cast
        // that uses it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.defaultFeature, 8);
        sViewsWithIds.put(R.id.feature, 9);
        sViewsWithIds.put(R.id.randomFeatureMark, 10);
        sViewsWithIds.put(R.id.filesSize, 11);
        sViewsWithIds.put(R.id.bottom_card, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DiaryRelistFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiaryRelistFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting
        // to a change; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.card.setTag(null);
        this.createdTime.setTag(null);
        this.diarybook.setTag(null);
        this.markWeather.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tags.setTag(null);
        this.title.setTag(null);
        // invalidateAll runs last so that the first executeBindings finds every view captured and
        // fills all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable, but every mask tested in executeBindings (0xa, 0xb,
                // 0xe, 0xf) contains it, so this plain assignment still forces every branch to
                // run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same numbers each setter passes to notifyPropertyChanged; an unknown
        // id returns false, and an object of the wrong type fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setTagDAO((cn.ralverel.minespacex.database.diary.TagDAO) variable);
        }
        else if (7 == variableId) {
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

    public void setTagDAO(@Nullable cn.ralverel.minespacex.database.diary.TagDAO TagDAO) {
        this.mTagDAO = TagDAO;
        synchronized(this) {
            // Flags are ORed, so several setter calls before the next pass are all handled by one
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setDiary(@Nullable cn.ralverel.minespacex.database.diary.Diary Diary) {
        this.mDiary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // binding marks a new pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.diary.TagDAO tagDAO = mTagDAO;
        cn.ralverel.minespacex.database.diary.Diary diary = mDiary;
        android.app.Activity activity = mActivity;
        java.lang.String diaryWordCount = null;
        java.lang.String mtagsToStringForDisplay = null;
        java.lang.String mmoodToString = null;
        int diaryIsTrashedViewVISIBLEViewGONE = 0;
        int diaryMoodUnselectedViewGONEViewVISIBLE = 0;
        int diaryWeatherUnselectedViewGONEViewVISIBLE = 0;
        boolean diaryMoodUnselected = false;
        java.lang.String diaryDisplayCreatedTime = null;
        java.lang.String diaryTitle = null;
        boolean diaryIsTrashed = false;
        cn.ralverel.minespacex.components.enums.Mood diaryMood = null;
        int diaryWordCountInt = 0;
        boolean diaryWeatherUnselected = false;
        cn.ralverel.minespacex.components.enums.Weather diaryWeather = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is the diary bit 0x2 plus the full-invalidation bit 0x8, so values that come
            // from the diary alone are recomputed only when the diary changes or everything is
            // invalidated.
            if ((dirtyFlags & 0xaL) != 0) {
                    // With a null diary the locals keep their defaults: the word count shows "0",
                    // the title and created time are set to null, and diarybook is GONE; mood and
                    // weather stay null, which is not Unselected, so markWeather and mboundView7
                    // become VISIBLE.
                    if (diary != null) {
                        // read diary.wordCount
                        diaryWordCountInt = diary.getWordCount();
                        // read diary.displayCreatedTime
                        diaryDisplayCreatedTime = diary.getDisplayCreatedTime();
                        // read diary.mood
                        diaryMood = diary.getMood();
                        // read diary.isTrashed
                        diaryIsTrashed = diary.isTrashed();
                        // read diary.title
                        diaryTitle = diary.getTitle();
                        // read diary.weather
                        diaryWeather = diary.getWeather();
                    }
                // Branch bits 0x40 to 0x200 are set only on the local copy, so they never reach
                // mDirtyFlags or the next pass.
                if((dirtyFlags & 0xaL) != 0) {
                    if(diaryIsTrashed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read String.valueOf(diary.wordCount)
                    diaryWordCount = java.lang.String.valueOf(diaryWordCountInt);
                    // read diary.mood == Mood.Unselected
                    diaryMoodUnselected = (diaryMood) == (cn.ralverel.minespacex.components.enums.Mood.Unselected);
                if((dirtyFlags & 0xaL) != 0) {
                    if(diaryMoodUnselected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read diary.isTrashed ? View.VISIBLE : View.GONE
                    diaryIsTrashedViewVISIBLEViewGONE = ((diaryIsTrashed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read diary.weather == Weather.Unselected
                    diaryWeatherUnselected = (diaryWeather) == (cn.ralverel.minespacex.components.enums.Weather.Unselected);
                // diarybook is shown only for a trashed diary, while markWeather and mboundView7
                // are hidden when weather or mood is Unselected.
                if((dirtyFlags & 0xaL) != 0) {
                    if(diaryWeatherUnselected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read diary.mood == Mood.Unselected ? View.GONE : View.VISIBLE
                    diaryMoodUnselectedViewGONEViewVISIBLE = ((diaryMoodUnselected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read diary.weather == Weather.Unselected ? View.GONE : View.VISIBLE
                    diaryWeatherUnselectedViewGONEViewVISIBLE = ((diaryWeatherUnselected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xb is tag object 0x1, diary 0x2 and 0x8, so the tags text is rebuilt when either
            // input changes; a null tagDAO is still passed to the diary.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (diary != null) {
                        // read diary.getTagsToStringForDisplay(tagDAO)
                        mtagsToStringForDisplay = diary.getTagsToStringForDisplay(tagDAO);
                    }
            }
            // 0xe is diary 0x2, activity 0x4 and 0x8, the inputs of the mood text.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (diary != null) {
                        // read diary.getMoodToString(activity)
                        mmoodToString = diary.getMoodToString(activity);
                    }
            }
        }
        // For example, setting only the activity leaves flags at 0x4; 0x4 & 0xa is 0, so this
        // block is skipped and only the mood text at the 0xe block is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdTime, diaryDisplayCreatedTime);
            this.diarybook.setVisibility(diaryIsTrashedViewVISIBLEViewGONE);
            this.markWeather.setVisibility(diaryWeatherUnselectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, diaryWordCount);
            this.mboundView7.setVisibility(diaryMoodUnselectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, diaryTitle);
        }
        // mboundView7 gets its visibility in the diary block above and its text here, so a new
        // diary, with flags 0x2, updates both.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mmoodToString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tags, mtagsToStringForDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
