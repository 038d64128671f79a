/*
 * Binds the displayed diary to the diary view: it maps the inflated views by index and tracks
 * which inputs changed in the bit mask mDirtyFlags. On each rebind it pushes the diary's content,
 * creation time and word count into the views. setViewModel marks bit 0x8, a change in the view
 * model's displayDiary LiveData arrives through onFieldChange and marks 0x1, and invalidateAll
 * marks 0x10. executeBindings snapshots and clears the mask under the lock, then asks
 * MainActivity.isDarkMode() whether to show the diary's dark-mode content or its normal content.
 * TagDAO and Activity are only stored and never trigger a rebind.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewModel;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.s.MarkdownWebView;
import cn.ralverel.minespacex.database.diary.Diary;

public class ContentDiaryViewScrollingBindingImpl extends ContentDiaryViewScrollingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 4 to 8, for views looked up only by id; slots 0 to
        // 3 hold the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tags, 5);
        sViewsWithIds.put(R.id.bottom_card, 6);
        sViewsWithIds.put(R.id.mark_weather, 7);
        sViewsWithIds.put(R.id.mark_mood, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ContentDiaryViewScrollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers slots 0 to 8, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentDiaryViewScrollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the displayDiary LiveData, which
        // executeBindings registers with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (MarkdownWebView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used to locate the bound views, so they no longer carry view tags after
        // mapping.
        this.contentView.setTag(null);
        this.displayText.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before any variable is set; with no view model, the
        // content and creation time become null and the word count shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; it falls inside the 0x19 mask that
                // executeBindings tests, so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Id 21 selects the tag DAO, 1 the activity and 24 the view model; any other id leaves
        // everything unchanged and returns false.
        if (21 == variableId) {
            setTagDAO((cn.ralverel.minespacex.database.diary.TagDAO) variable);
        }
        else if (1 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.diaryview.DiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagDAO(@Nullable cn.ralverel.minespacex.database.diary.TagDAO TagDAO) {
        // Only stores the value, with no dirty bit and no rebind; executeBindings never reads the
        // tag DAO.
        this.mTagDAO = TagDAO;
    }

    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.diaryview.DiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model as changed, so the next pass re-reads displayDiary and
            // moves the LiveData registration to the new model.
            mDirtyFlags |= 0x8L;
        }
        // Property id 24 is the same id that setVariable maps to the view model, so property
        // listeners on this binding hear of the change.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the displayDiary LiveData registered in
                // executeBindings.
                return onChangeViewModelDisplayDiary((androidx.lifecycle.MutableLiveData<cn.ralverel.minespacex.database.diary.Diary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDiary(androidx.lifecycle.MutableLiveData<cn.ralverel.minespacex.database.diary.Diary> ViewModelDisplayDiary, int fieldId) {
        // fieldId 0 means the observed value changed as a whole; setting 0x1 and returning true
        // makes the base class schedule a rebind that refreshes all three views.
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
        // Reading and clearing the mask together under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryViewModel viewModel = mViewModel;
        MutableLiveData<Diary> viewModelDisplayDiary = null;
        Diary viewModelDisplayDiaryValue = null;
        String viewModelDisplayDiaryCreatedTime = null;
        int viewModelDisplayDiaryWordCount = 0;
        String viewModelDisplayDiaryWordCountToString = null;
        String viewModelDisplayDiaryContent = null;
        String viewModelDisplayDiaryContentInDarkMode = null;
        boolean mainActivityIsDarkMode = false;
        String displayContent = null;

        // 0x19 combines the LiveData bit (0x1), the view model bit (0x8) and invalidate-all
        // (0x10); any one of them forces a full re-read.
        if ((dirtyFlags & 0x19L) != 0) {
                // read MainActivity.isDarkMode()
                mainActivityIsDarkMode = MainActivity.isDarkMode();
            // The branch bits, 0x40 for dark and 0x20 for light, decide which content getter runs
            // below, so only the text that will be shown is read.
            if(mainActivityIsDarkMode) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

                // read viewModel.displayDiary
                viewModelDisplayDiary = (viewModel != null) ? viewModel.getDisplayDiary() : null;
            // Registers slot 0 again on every pass, so a replaced view model moves observation to
            // its LiveData; a null model registers null.
            updateLiveDataRegistration(0, viewModelDisplayDiary);

                // read viewModel.displayDiary.value
                viewModelDisplayDiaryValue = (viewModelDisplayDiary != null) ? viewModelDisplayDiary.getValue() : null;

                // With no diary loaded, createdTime stays null and the word count stays 0, which
                // String.valueOf turns into "0".
                if (viewModelDisplayDiaryValue != null) {
                    // read viewModel.displayDiary.value.createdTime
                    viewModelDisplayDiaryCreatedTime = viewModelDisplayDiaryValue.getCreatedTime();
                    // read viewModel.displayDiary.value.wordCount
                    viewModelDisplayDiaryWordCount = viewModelDisplayDiaryValue.getWordCount();
                }
                // read String.valueOf(viewModel.displayDiary.value.wordCount)
                viewModelDisplayDiaryWordCountToString = String.valueOf(viewModelDisplayDiaryWordCount);
        }
        // Only the light branch reads getContent, since 0x20 is set only when isDarkMode()
        // returned false.
        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelDisplayDiaryValue != null) {
                    // read viewModel.displayDiary.value.content
                    viewModelDisplayDiaryContent = viewModelDisplayDiaryValue.getContent();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModelDisplayDiaryValue != null) {
                    // read viewModel.displayDiary.value.contentInDarkMode
                    viewModelDisplayDiaryContentInDarkMode = viewModelDisplayDiaryValue.getContentInDarkMode();
                }
        }
        // Example: in dark mode, 0x40 was set and contentInDarkMode was read while the light
        // content stayed null, so displayContent takes the dark text.
        if ((dirtyFlags & 0x19L) != 0) {
                // read MainActivity.isDarkMode() ? viewModel.displayDiary.value.contentInDarkMode : viewModel.displayDiary.value.content
                displayContent = mainActivityIsDarkMode ? viewModelDisplayDiaryContentInDarkMode : viewModelDisplayDiaryContent;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // displayText receives null when no diary is loaded.
            this.displayText.setText(displayContent);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayDiaryCreatedTime);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayDiaryWordCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
