/*
 * Renders the view model's content LiveData in the root Markdown view. setViewModel and content
 * changes set dirty bits 0x2 and 0x1, and invalidateAll sets 0x4. Any of these makes
 * executeBindings re-register the observer on the current content LiveData and pass its value to
 * displayText.setText. As with any LiveData binding in the library, content changes are observed
 * only once a lifecycle owner has been set on the binding.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;
import cn.ralverel.minespacex.components.s.MarkdownWebView;

/**
 * Shows viewModel.content in the root Markdown view. The content LiveData is observed, so every
 * edit posted by the editor page is rendered again.
 */
public class FragmentDiaryeditorPreviewBindingImpl extends FragmentDiaryeditorPreviewBinding  {

    /**
     * Both null: the only view is the root, found through its layout tag, so no id needs mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDiaryeditorPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root Markdown view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryeditorPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the content LiveData at local id 0.
        super(bindingComponent, root, 1
            , (MarkdownWebView) bindings[0]
            );
        // Clears the root's layout tag after lookup; setRootTag then attaches this binding to the
        // same view.
        this.displayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation re-reads and re-renders the
                // content.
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
        // 24 is the id that setViewModel notifies; every other id returns false.
        if (24 == variableId) {
            setViewModel((DiaryEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DiaryEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        // Field id 0 is how a LiveData change is reported; it marks bit 0x1, and returning true
        // has the library schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryEditorViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelContent = null;
        String viewModelContentGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.content
                viewModelContent = (viewModel != null) ? viewModel.getContent() : null;
            // Moves local field 0 to the current content LiveData; with a null model or null
            // content, the old observer is removed.
            updateLiveDataRegistration(0, viewModelContent);

                // read viewModel.content.getValue()
                viewModelContentGetValue = (viewModelContent != null) ? viewModelContent.getValue() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets null when there is no model or no value yet, and gets the string on every pass
            // with any bit set, whether or not it changed.
            this.displayText.setText(viewModelContentGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
