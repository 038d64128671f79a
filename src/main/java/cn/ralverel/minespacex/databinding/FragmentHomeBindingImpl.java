/*
 * Connects the home screen layout to a main-activity view model and a Context, and turns six
 * observed Integer LiveData counters and some date strings into TextView text. mapBindings finds
 * the views once and fills a 28-slot array; the constructor gives the id-bearing slots to the
 * superclass and keeps slots 0–10 in private fields. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * under the lock and writes only the texts whose bits are set. Bits 0x1–0x20 stand for the six
 * LiveData objects, 0x40 for the view model, 0x80 for the context and 0x100 for a full refresh.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 11–27 come from this table,
        // while slots 0–10 hold the root and the text views without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username, 11);
        sViewsWithIds.put(R.id.card_assetsStore, 12);
        sViewsWithIds.put(R.id.card_checkin, 13);
        sViewsWithIds.put(R.id.card_accountbook, 14);
        sViewsWithIds.put(R.id.card_timeMachine, 15);
        sViewsWithIds.put(R.id.check_in_block, 16);
        sViewsWithIds.put(R.id.recyclerViewCheckIn, 17);
        sViewsWithIds.put(R.id.announcement, 18);
        sViewsWithIds.put(R.id.statisticLayout, 19);
        sViewsWithIds.put(R.id.card_statistic_weather, 20);
        sViewsWithIds.put(R.id.statistic_weather_icon, 21);
        sViewsWithIds.put(R.id.statistic_weather_filter, 22);
        sViewsWithIds.put(R.id.weatherStatisticRecycler, 23);
        sViewsWithIds.put(R.id.card_statistic_mood, 24);
        sViewsWithIds.put(R.id.statistic_mood_icon, 25);
        sViewsWithIds.put(R.id.statistic_mood_filter, 26);
        sViewsWithIds.put(R.id.moodStatisticRecycler, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound text views that are written only by executeBindings: 1 and 2 show the greeting and
     * tips, 3 and 4 the date, 5–9 the counters and 10 today's word count.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The array size of 28 must cover the highest slot index, which is 27 in sViewsWithIds.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields and matches the six LiveData slots 0–5 used
        // by updateLiveDataRegistration and onFieldChange; the casts must follow the superclass
        // parameter order.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // Each tag here was needed only while mapBindings located the view, so it is cleared once
        // the reference is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every text, including
        // the date texts, which depend on no other bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every mask in executeBindings;
                // for example 0x100 & 0x141 is nonzero, so the one bit reaches every branch.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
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
        // 25 and 5 are the BR ids this layout declares; any other id returns false so the caller
        // knows the variable does not belong here.
        if (25 == variableId) {
            setViewModelMain((cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel) variable);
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
    public void setViewModelMain(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModelMain) {
        // Bit 0x40 is in all six counter masks, so a new view model makes all six LiveData objects
        // be read and registered again.
        this.mViewModelMain = ViewModelMain;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Property id 25 matches the id checked in setVariable.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x80 appears only in the 0x180 mask, so a new context recomputes only the
            // greeting and tips.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n (slot 5 gives 0x20); returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainALLJOURNALDAYSCOUNT((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMainSTATISTICCHECKINCOUNT((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMainWORDCOUNTTODAY((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMainALLJOURNALCOUNT((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMainWORDCOUNT((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMainALLJOURNALFEATURECOUNT((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainALLJOURNALDAYSCOUNT(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainALLJOURNALDAYSCOUNT, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, and only that marks the counter dirty;
        // any other field id is ignored.
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainSTATISTICCHECKINCOUNT(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainSTATISTICCHECKINCOUNT, int fieldId) {
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainWORDCOUNTTODAY(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainWORDCOUNTTODAY, int fieldId) {
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainALLJOURNALCOUNT(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainALLJOURNALCOUNT, int fieldId) {
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainWORDCOUNT(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainWORDCOUNT, int fieldId) {
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainALLJOURNALFEATURECOUNT(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainALLJOURNALFEATURECOUNT, int fieldId) {
        if (fieldId == cn.ralverel.minespacex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMainALLJOURNALDAYSCOUNTToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainALLJOURNALDAYSCOUNT = null;
        java.lang.Integer viewModelMainALLJOURNALDAYSCOUNTValue = null;
        java.lang.String viewModelMainSTATISTICCHECKINCOUNTToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainSTATISTICCHECKINCOUNT = null;
        java.lang.Integer viewModelMainSTATISTICCHECKINCOUNTValue = null;
        java.lang.String viewModelMainWORDCOUNTTODAYToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainWORDCOUNTTODAY = null;
        java.lang.Integer viewModelMainWORDCOUNTTODAYValue = null;
        java.lang.String viewModelMainALLJOURNALCOUNTToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainALLJOURNALCOUNT = null;
        java.lang.Integer viewModelMainALLJOURNALCOUNTValue = null;
        java.lang.String viewModelMainWORDCOUNTToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainWORDCOUNT = null;
        java.lang.Integer viewModelMainWORDCOUNTValue = null;
        java.lang.String viewModelMainALLJOURNALFEATURECOUNTToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainALLJOURNALFEATURECOUNT = null;
        java.lang.Integer viewModelMainALLJOURNALFEATURECOUNTValue = null;
        java.lang.String fmHomeGetWelcomingTips = null;
        java.lang.String fmHomeGetWelcoming = null;
        // Reads each variable once into a local so that one pass uses a single view model and
        // context throughout.
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModelMain = mViewModelMain;
        android.content.Context context = mContext;

        // 0x17f is the union of bits 0x1–0x40 and 0x100, so no counter work is done when only the
        // context changed.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 combines this counter's LiveData bit 0x1, the view model bit 0x40 and the
            // refresh bit 0x100; the other counter blocks follow the same pattern with their own
            // bit.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.ALL_JOURNAL_DAYS_COUNT
                        viewModelMainALLJOURNALDAYSCOUNT = viewModelMain.getALL_JOURNAL_DAYS_COUNT();
                    }
                    // Points observer slot 0 at the current LiveData, which may be null, so its
                    // later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelMainALLJOURNALDAYSCOUNT);


                    // A null view model, LiveData or value leaves the Integer null, and safeUnbox
                    // turns it into 0, so the text reads "0"; a value of 12 gives "12".
                    if (viewModelMainALLJOURNALDAYSCOUNT != null) {
                        // read viewModelMain.ALL_JOURNAL_DAYS_COUNT.getValue()
                        viewModelMainALLJOURNALDAYSCOUNTValue = viewModelMainALLJOURNALDAYSCOUNT.getValue();
                    }


                    // read String.valueOf(viewModelMain.ALL_JOURNAL_DAYS_COUNT.getValue())
                    viewModelMainALLJOURNALDAYSCOUNTToString = java.lang.String.valueOf(safeUnbox(viewModelMainALLJOURNALDAYSCOUNTValue));
            }
            // 0x142 uses bit 0x2, the check-in count.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.STATISTIC_CHECK_IN_COUNT
                        viewModelMainSTATISTICCHECKINCOUNT = viewModelMain.getSTATISTIC_CHECK_IN_COUNT();
                    }
                    updateLiveDataRegistration(1, viewModelMainSTATISTICCHECKINCOUNT);


                    if (viewModelMainSTATISTICCHECKINCOUNT != null) {
                        // read viewModelMain.STATISTIC_CHECK_IN_COUNT.getValue()
                        viewModelMainSTATISTICCHECKINCOUNTValue = viewModelMainSTATISTICCHECKINCOUNT.getValue();
                    }


                    // read String.valueOf(viewModelMain.STATISTIC_CHECK_IN_COUNT.getValue())
                    viewModelMainSTATISTICCHECKINCOUNTToString = java.lang.String.valueOf(safeUnbox(viewModelMainSTATISTICCHECKINCOUNTValue));
            }
            // 0x144 uses bit 0x4, today's word count.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.WORD_COUNT_TODAY
                        viewModelMainWORDCOUNTTODAY = viewModelMain.getWORD_COUNT_TODAY();
                    }
                    updateLiveDataRegistration(2, viewModelMainWORDCOUNTTODAY);


                    if (viewModelMainWORDCOUNTTODAY != null) {
                        // read viewModelMain.WORD_COUNT_TODAY.getValue()
                        viewModelMainWORDCOUNTTODAYValue = viewModelMainWORDCOUNTTODAY.getValue();
                    }


                    // read String.valueOf(viewModelMain.WORD_COUNT_TODAY.getValue())
                    viewModelMainWORDCOUNTTODAYToString = java.lang.String.valueOf(safeUnbox(viewModelMainWORDCOUNTTODAYValue));
            }
            // 0x148 uses bit 0x8, the journal count.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.ALL_JOURNAL_COUNT
                        viewModelMainALLJOURNALCOUNT = viewModelMain.getALL_JOURNAL_COUNT();
                    }
                    updateLiveDataRegistration(3, viewModelMainALLJOURNALCOUNT);


                    if (viewModelMainALLJOURNALCOUNT != null) {
                        // read viewModelMain.ALL_JOURNAL_COUNT.getValue()
                        viewModelMainALLJOURNALCOUNTValue = viewModelMainALLJOURNALCOUNT.getValue();
                    }


                    // read String.valueOf(viewModelMain.ALL_JOURNAL_COUNT.getValue())
                    viewModelMainALLJOURNALCOUNTToString = java.lang.String.valueOf(safeUnbox(viewModelMainALLJOURNALCOUNTValue));
            }
            // 0x150 uses bit 0x10, the word count.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.WORD_COUNT
                        viewModelMainWORDCOUNT = viewModelMain.getWORD_COUNT();
                    }
                    updateLiveDataRegistration(4, viewModelMainWORDCOUNT);


                    if (viewModelMainWORDCOUNT != null) {
                        // read viewModelMain.WORD_COUNT.getValue()
                        viewModelMainWORDCOUNTValue = viewModelMainWORDCOUNT.getValue();
                    }


                    // read String.valueOf(viewModelMain.WORD_COUNT.getValue())
                    viewModelMainWORDCOUNTToString = java.lang.String.valueOf(safeUnbox(viewModelMainWORDCOUNTValue));
            }
            // 0x160 uses bit 0x20, the journal feature count.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModelMain != null) {
                        // read viewModelMain.ALL_JOURNAL_FEATURE_COUNT
                        viewModelMainALLJOURNALFEATURECOUNT = viewModelMain.getALL_JOURNAL_FEATURE_COUNT();
                    }
                    updateLiveDataRegistration(5, viewModelMainALLJOURNALFEATURECOUNT);


                    if (viewModelMainALLJOURNALFEATURECOUNT != null) {
                        // read viewModelMain.ALL_JOURNAL_FEATURE_COUNT.getValue()
                        viewModelMainALLJOURNALFEATURECOUNTValue = viewModelMainALLJOURNALFEATURECOUNT.getValue();
                    }


                    // read String.valueOf(viewModelMain.ALL_JOURNAL_FEATURE_COUNT.getValue())
                    viewModelMainALLJOURNALFEATURECOUNTToString = java.lang.String.valueOf(safeUnbox(viewModelMainALLJOURNALFEATURECOUNTValue));
            }
        }
        // Runs when the context changed or on a full refresh; the context is passed to DateX even
        // when it is null.
        if ((dirtyFlags & 0x180L) != 0) {

                // read DateX.fm_home_getWelcomingTips(context)
                fmHomeGetWelcomingTips = cn.ralverel.minespacex.utils.DateX.fm_home_getWelcomingTips(context);
                // read DateX.fm_home_getWelcoming(context)
                fmHomeGetWelcoming = cn.ralverel.minespacex.utils.DateX.fm_home_getWelcoming(context);
        }

        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fmHomeGetWelcoming);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fmHomeGetWelcomingTips);
        }
        // The same mask that computed the string guards the write, so the text is never set from a
        // string left null by a skipped block.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMainWORDCOUNTTODAYToString);
        }
        // Only the full-refresh bit reaches this block, so the day of month and the month/year
        // text are recomputed only when invalidateAll runs again.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java.lang.String.valueOf(cn.ralverel.minespacex.utils.DateX.getCalendar().get(java.util.Calendar.DAY_OF_MONTH)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cn.ralverel.minespacex.utils.DateX.fm_home_getMothAndYearStr());
        }
        // Counter texts go to fixed views: 5 days, 6 journals, 7 words, 8 features and 9
        // check-ins, each written under its own mask.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMainALLJOURNALDAYSCOUNTToString);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMainALLJOURNALCOUNTToString);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMainWORDCOUNTToString);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMainALLJOURNALFEATURECOUNTToString);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelMainSTATISTICCHECKINCOUNTToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
