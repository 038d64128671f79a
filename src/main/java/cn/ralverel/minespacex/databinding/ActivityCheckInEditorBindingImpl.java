/*
 * Binds the check-in event editor to its view model and activity. The view model's currentEvent
 * LiveData supplies the title, description, start and icon color, and the event's uiGetEndTime,
 * uiGetRepeat and uiGetRepeatTimes turn it into text using the activity. setActivity, setViewModel
 * and LiveData changes each set their own dirty bit and request a rebind; executeBindings reads
 * the bits once and refreshes only the groups of views whose inputs changed. Two buttons get click
 * listeners on the first bind, and clicks go through _internalCallbackOnClick to
 * increaseRepeatTimes with -1 or +1.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

/**
 * Implementing Listener lets each callback object call back into _internalCallbackOnClick with its
 * source id.
 */
public class ActivityCheckInEditorBindingImpl extends ActivityCheckInEditorBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 15 (toolbar and the five option rows) are found by id; slots 1 to 9 are
        // views with binding expressions, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.l_start, 11);
        sViewsWithIds.put(R.id.l_end, 12);
        sViewsWithIds.put(R.id.l_repeat, 13);
        sViewsWithIds.put(R.id.l_times, 14);
        sViewsWithIds.put(R.id.l_icon_color, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 and mboundView8 are the two buttons that lower and raise the repeat count
     * through mCallback1 and mCallback2.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCheckInEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the largest index in use is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, currentEvent, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.etDescription.setTag(null);
        this.etTitle.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // mCallback1 has source id 1 and this one id 2; _internalCallbackOnClick switches on these
        // ids to choose -1 or +1.
        mCallback2 = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xf, 0xd and 0x8 tests in executeBindings, so every view is
                // written and both listeners are attached.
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
        // 1 is the id of the activity variable and 24 the id of the view model; any other id
        // returns false.
        if (1 == variableId) {
            setActivity((cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity) variable);
        }
        else if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 is in the 0xf mask but not in 0xd (0x2 & 0xd = 0), so a new activity reruns only
            // the three uiGet texts that take it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes every data-bound view and
            // re-registers the LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the currentEvent LiveData registered in executeBindings.
                return onChangeViewModelCurrentEvent((androidx.lifecycle.MutableLiveData<cn.ralverel.minespacex.database.checkin.CheckInEvent>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentEvent(androidx.lifecycle.MutableLiveData<cn.ralverel.minespacex.database.checkin.CheckInEvent> ViewModelCurrentEvent, int fieldId) {
        // fieldId 0 means the LiveData's value changed; bit 0x1 is in both masks, and returning
        // true makes the base class request a rebind.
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
        cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity activity = mActivity;
        cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cn.ralverel.minespacex.database.checkin.CheckInEvent> viewModelCurrentEvent = null;
        cn.ralverel.minespacex.database.checkin.CheckInEvent viewModelCurrentEventGetValue = null;
        java.lang.String viewModelCurrentEventTitle = null;
        java.lang.String viewModelCurrentEventDescription = null;
        java.lang.String viewModelCurrentEventStart = null;
        cn.ralverel.minespacex.components.enums.Colors viewModelCurrentEventIconColor = null;
        int viewModelCurrentEventIconColorDirectColor = 0;
        java.lang.String viewModelCurrentEventUiGetEndTimeActivity = null;
        java.lang.String viewModelCurrentEventUiGetRepeatActivity = null;
        java.lang.String viewModelCurrentEventUiGetRepeatTimesActivity = null;

        // 0xf covers all four bits, so any change reads the LiveData and its value again.
        if ((dirtyFlags & 0xfL) != 0) {


                // With no view model, viewModelCurrentEvent stays null and every event-derived
                // view is cleared.
                if (viewModel != null) {
                    // read viewModel.currentEvent
                    viewModelCurrentEvent = viewModel.getCurrentEvent();
                }
                // Registering on each pass follows whichever LiveData the view model returns now
                // and drops the old one; updates arrive only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelCurrentEvent);


                if (viewModelCurrentEvent != null) {
                    // read viewModel.currentEvent.getValue()
                    viewModelCurrentEventGetValue = viewModelCurrentEvent.getValue();
                }

            // 0xd is bits 0x1, 0x4 and 0x8, the inputs that title, description, start and color
            // depend on; a change to the activity alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelCurrentEventGetValue != null) {
                        // read viewModel.currentEvent.getValue().title
                        viewModelCurrentEventTitle = viewModelCurrentEventGetValue.getTitle();
                        // read viewModel.currentEvent.getValue().description
                        viewModelCurrentEventDescription = viewModelCurrentEventGetValue.getDescription();
                        // read viewModel.currentEvent.getValue().start
                        viewModelCurrentEventStart = viewModelCurrentEventGetValue.getStart();
                        // read viewModel.currentEvent.getValue().iconColor
                        viewModelCurrentEventIconColor = viewModelCurrentEventGetValue.getIconColor();
                    }


                    // An event with no icon color keeps 0, which becomes a transparent icon
                    // background.
                    if (viewModelCurrentEventIconColor != null) {
                        // read viewModel.currentEvent.getValue().iconColor.directColor
                        viewModelCurrentEventIconColorDirectColor = viewModelCurrentEventIconColor.directColor;
                    }
            }

                // These three texts depend on the activity as well as the event, so they are
                // refreshed under the wider 0xf mask.
                if (viewModelCurrentEventGetValue != null) {
                    // read viewModel.currentEvent.getValue().uiGetEndTime(activity)
                    viewModelCurrentEventUiGetEndTimeActivity = viewModelCurrentEventGetValue.uiGetEndTime(activity);
                    // read viewModel.currentEvent.getValue().uiGetRepeat(activity)
                    viewModelCurrentEventUiGetRepeatActivity = viewModelCurrentEventGetValue.uiGetRepeat(activity);
                    // read viewModel.currentEvent.getValue().uiGetRepeatTimes(activity)
                    viewModelCurrentEventUiGetRepeatTimesActivity = viewModelCurrentEventGetValue.uiGetRepeatTimes(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewModelCurrentEventDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelCurrentEventTitle);
            // The color int becomes a ColorDrawable used as the icon's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCurrentEventIconColorDirectColor));
            // The start string is shown as it is, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentEventStart);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCurrentEventUiGetEndTimeActivity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentEventUiGetRepeatActivity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCurrentEventUiGetRepeatTimesActivity);
        }
        // 0x8 is set only at construction and by invalidateAll, so the listeners are attached on
        // those binds and not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
        }
    }
    // Lambda Callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the button in mboundView6 and id 2 from the one in mboundView8;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model is read into a local once, so the null check and the call use the
                // same object; a click before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Lowers the repeat count by one.
                    viewModel.increaseRepeatTimes(-1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Raises the repeat count by one.
                    viewModel.increaseRepeatTimes(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentEvent
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
