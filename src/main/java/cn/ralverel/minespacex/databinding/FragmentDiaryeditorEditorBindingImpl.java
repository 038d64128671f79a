/*
 * Keeps the diary editor form in step with a DiaryEditorViewModel: setViewModel, setActivity and
 * changes to the observed diary LiveData each set one dirty bit and request a rebind, and
 * executeBindings then writes four text views. Any pass with a bit set re-reads the title, created
 * time, weather and mood together, while the view model's watchers are attached only on passes
 * that follow setViewModel. The activity must be set for weather and mood to show. As the library
 * requires for LiveData, a lifecycle owner must be set on the binding before diary changes reach
 * onFieldChange.
 */
package cn.ralverel.minespacex.databinding;

import android.app.Activity;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.database.diary.Diary;

/**
 * Shows the edited diary (viewModel.diary, observed): its title in the title field and its date,
 * weather and mood on the bottom buttons. The view model's two text watchers are attached to the
 * title field and the rich text field when the view model is set.
 */
public class FragmentDiaryeditorEditorBindingImpl extends FragmentDiaryeditorEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 (title field, date, weather and mood texts) are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.richedittext, 5);
        sViewsWithIds.put(R.id.draft, 6);
        sViewsWithIds.put(R.id.bottomSettings, 7);
        sViewsWithIds.put(R.id.btn_calendar, 8);
        sViewsWithIds.put(R.id.btnWeather, 9);
        sViewsWithIds.put(R.id.btnMood, 10);
        sViewsWithIds.put(R.id.btnLock, 11);
        sViewsWithIds.put(R.id.lock, 12);
        sViewsWithIds.put(R.id.diaryBookSelector_l, 13);
        sViewsWithIds.put(R.id.diaryBookSelector, 14);
        sViewsWithIds.put(R.id.btnCompressFeatures, 15);
        sViewsWithIds.put(R.id.compressFeatures, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 2, 3 and 4 are not passed to the superclass, so only this class holds them;
     * executeBindings writes the created time, weather name and mood name into them.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * Bits follow the flag mapping at the end of the class; the all-ones start value is replaced
     * by 0x8 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDiaryeditorEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryeditorEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the diary LiveData at local id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (android.widget.Switch) bindings[16]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (TextView) bindings[12]
            , (RichEditText) bindings[5]
            );
        // etDescription is slot 1, the title EditText; like slots 2 to 4, its lookup tag is
        // cleared once mapBindings has used it.
        this.etDescription.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xf text mask but outside 0x2, so a full invalidation
                // rewrites the four texts without adding the watchers a second time.
                mDirtyFlags = 0x8L;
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
        // 24 and 1 are the ids that setViewModel and setActivity pass to notifyPropertyChanged;
        // any other id is left unset and reported with false, and a value of the wrong type fails
        // the cast.
        if (24 == variableId) {
            setViewModel((DiaryEditorViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiaryEditorViewModel ViewModel) {
        // notifyPropertyChanged(24) informs property listeners on this binding, and requestRebind
        // schedules the pass in which bit 0x2 attaches the new model's watchers and re-registers
        // its diary.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable Activity Activity) {
        // Bit 0x4 matters only for the weather and mood texts, which are resolved through this
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the diary LiveData registered in executeBindings; returning true makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiary((MutableLiveData<Diary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiary(MutableLiveData<Diary> ViewModelDiary, int fieldId) {
        // A LiveData change arrives with field id 0 and sets bit 0x1; any other id leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and requests another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryEditorViewModel viewModel = mViewModel;
        Activity activity = mActivity;
        MutableLiveData<Diary> viewModelDiary = null;
        Diary viewModelDiaryGetValue = null;
        String viewModelDiaryTitle = null;
        String viewModelDiaryCreatedTime = null;
        String viewModelDiaryWeatherToString = null;
        String viewModelDiaryMoodToString = null;
        TextWatcher viewModelTextWatcherTitle = null;
        TextWatcher viewModelTextWatcherContent = null;

        // Example: the diary posts a new value, so the flags are 0x1; 0x1 & 0xf is nonzero, so all
        // four strings are re-read, and 0x1 & 0x2 is zero, so no watcher is touched.
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.diary
                viewModelDiary = (viewModel != null) ? viewModel.getDiary() : null;
            // Moves the observer for local id 0 to the current diary LiveData, so after a model
            // swap the old one no longer triggers rebinds; a null here drops the observer.
            updateLiveDataRegistration(0, viewModelDiary);

                // read viewModel.diary.getValue()
                viewModelDiaryGetValue = (viewModelDiary != null) ? viewModelDiary.getValue() : null;

                // With no diary value, all four strings stay null and the views are emptied.
                if (viewModelDiaryGetValue != null) {
                    // read viewModel.diary.getValue().title
                    viewModelDiaryTitle = viewModelDiaryGetValue.getTitle();
                    // read viewModel.diary.getValue().createdTime
                    viewModelDiaryCreatedTime = viewModelDiaryGetValue.getCreatedTime();
                    // The weather and mood names are resolved through the activity, so they stay
                    // null until it is set.
                    if (activity != null) {
                        // read viewModel.diary.getValue().getWeatherToString(activity)
                        viewModelDiaryWeatherToString = viewModelDiaryGetValue.getWeatherToString(activity);
                        // read viewModel.diary.getValue().getMoodToString(activity)
                        viewModelDiaryMoodToString = viewModelDiaryGetValue.getMoodToString(activity);
                    }
                }
        }
        // Only a newly set view model attaches its watchers, so each watcher is added once.
        if ((dirtyFlags & 0x2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textWatcher_Title
                    viewModelTextWatcherTitle = viewModel.textWatcher_Title;
                    // read viewModel.textWatcherContent
                    viewModelTextWatcherContent = viewModel.textWatcherContent;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter skips a view whose text is unchanged, so a rebind carrying the title the
            // field already shows does not reset that field or its cursor.
            TextViewBindingAdapter.setText(this.etDescription, viewModelDiaryTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDiaryCreatedTime);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDiaryWeatherToString);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDiaryMoodToString);
        }
        // Attached after the title is set, so the first fill does not post the diary again.
        if (viewModelTextWatcherTitle != null) {
            this.etDescription.addTextChangedListener(viewModelTextWatcherTitle);
        }
        if (viewModelTextWatcherContent != null) {
            this.richedittext.addTextChangedListener(viewModelTextWatcherContent);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.diary
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
