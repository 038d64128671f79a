/*
 * Two-way binds a SearchOptions object to four check boxes and shows a formatted result count in a
 * TextView. Forward: setOptions and setResultCount set dirty bits 0x1 and 0x2, and executeBindings
 * copies the option flags into the boxes and formats the count. Reverse: the
 * InverseBindingListener fields, attached on a full pass (bit 0x4), write each box's checked state
 * back into options. Both directions read mOptions when they run, so replacing options retargets
 * the listeners without attaching them again.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.search.SearchOptions;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and recycler go into slots 6 and 7. Slots 1 to 4 hold the check boxes, 5 the
        // result TextView and 0 the root, which is why mapBindings gets a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkAccountandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of options.includeAccount
            //         is options.setIncludeAccount((boolean) value)
            boolean callbackArg_0 = checkAccount.isChecked();
            SearchOptions options = mOptions;
            boolean optionsJavaLangObjectNull = false;

            // Despite its name, this flag is true when options is present.
            optionsJavaLangObjectNull = (options) != (null);
            if (optionsJavaLangObjectNull) {
                options.setIncludeAccount(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for the account box, targeting includeDiary.
     */
    private androidx.databinding.InverseBindingListener checkDiaryandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of options.includeDiary
            //         is options.setIncludeDiary((boolean) value)
            boolean callbackArg_0 = checkDiary.isChecked();
            SearchOptions options = mOptions;
            boolean optionsJavaLangObjectNull = false;

            optionsJavaLangObjectNull = (options) != (null);
            if (optionsJavaLangObjectNull) {
                options.setIncludeDiary(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back, targeting includeNote.
     */
    private androidx.databinding.InverseBindingListener checkNoteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of options.includeNote
            //         is options.setIncludeNote((boolean) value)
            boolean callbackArg_0 = checkNote.isChecked();
            SearchOptions options = mOptions;
            boolean optionsJavaLangObjectNull = false;

            optionsJavaLangObjectNull = (options) != (null);
            if (optionsJavaLangObjectNull) {
                options.setIncludeNote(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back, targeting includeTag.
     */
    private androidx.databinding.InverseBindingListener checkTagandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of options.includeTag
            //         is options.setIncludeTag((boolean) value)
            boolean callbackArg_0 = checkTag.isChecked();
            SearchOptions options = mOptions;
            boolean optionsJavaLangObjectNull = false;

            optionsJavaLangObjectNull = (options) != (null);
            if (optionsJavaLangObjectNull) {
                options.setIncludeTag(((boolean) (callbackArg_0)));
            }
        }
    };

    private long mDirtyFlags = -1L;
    public ActivitySearchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.checkAccount.setTag(null);
        this.checkDiary.setTag(null);
        this.checkNote.setTag(null);
        this.checkTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass that refreshes every view and attaches the listeners. The
                // setters never set it, so listeners are attached again only after another
                // invalidateAll.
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
        // 18 and 19 are the ids notified by setOptions and setResultCount. Other ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setOptions((SearchOptions) variable);
        }
        else if (19 == variableId) {
            setResultCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOptions(@Nullable SearchOptions Options) {
        this.mOptions = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * A null count is stored as is and passed unchanged to String.format on the next pass.
     */
    public void setResultCount(@Nullable java.lang.Integer ResultCount) {
        this.mResultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a setter running mid-pass sets a new
            // bit that schedules another pass.
            mDirtyFlags = 0;
        }
        SearchOptions options = mOptions;
        boolean optionsIncludeNote = false;
        java.lang.Integer resultCount = mResultCount;
        boolean optionsIncludeAccount = false;
        java.lang.String mboundView5AndroidStringActivitySearchResultTextResultCount = null;
        boolean optionsIncludeDiary = false;
        boolean optionsIncludeTag = false;

        // 0x5 is options plus full refresh. If options is null, all four flags stay false and
        // every box is unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
                if (options != null) {
                    // read options.includeNote
                    optionsIncludeNote = options.isIncludeNote();
                    // read options.includeAccount
                    optionsIncludeAccount = options.isIncludeAccount();
                    // read options.includeDiary
                    optionsIncludeDiary = options.isIncludeDiary();
                    // read options.includeTag
                    optionsIncludeTag = options.isIncludeTag();
                }
        }
        // 0x6 is resultCount plus full refresh. After setOptions alone, 0x1 & 0x6 = 0, so the
        // string is not rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
                // read @string/activity_search_result_text
                mboundView5AndroidStringActivitySearchResultTextResultCount = java.lang.String.format(mboundView5.getResources().getString(R.string.activity_search_result_text), resultCount);
        }
        // On the first full pass these run before the listeners below are attached, so the initial
        // states are not written back into options.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkAccount, optionsIncludeAccount);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkDiary, optionsIncludeDiary);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkNote, optionsIncludeNote);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkTag, optionsIncludeTag);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same listener objects are reused on every full pass. Passing a null
            // OnCheckedChangeListener leaves the inverse listener as the only callback on each
            // box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkAccount, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkAccountandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkDiary, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkDiaryandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkNote, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkNoteandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkTag, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkTagandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringActivitySearchResultTextResultCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): resultCount
        flag 2 (0x4L): null
    flag mapping end*/
}
