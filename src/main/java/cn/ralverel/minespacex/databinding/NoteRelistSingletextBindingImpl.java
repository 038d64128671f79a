/*
 * Binds a single-text note card. setNote, setMeta and setViewModel each store a value, mark a
 * dirty bit (0x1, 0x2, 0x4) and request a rebind, and executeBindings then updates only the views
 * those bits cover. The meta's getText() fills mboundView1, the note's created date fills
 * mboundView3, and hasCalendarEvent() decides whether the icon mboundView2 is shown. A click on
 * the icon asks the current view model to open its dialog for the current note. Bit 0x8, set by
 * invalidateAll, refreshes everything and attaches the click listener.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoteRelistSingletextBindingImpl extends NoteRelistSingletextBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings returns four slots, matching bindings[0] to bindings[3] in the private
     * constructor.
     */
    public NoteRelistSingletextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoteRelistSingletextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback7 is built, so the first pass started by bit 0x8 can attach it
        // to the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value. 0x8 meets the 0x9, 0xa and
                // 0x8 tests, so one pass redraws every view.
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
        // The ids match those each setter reports to notifyPropertyChanged, and any other id
        // returns false. A meta of another type fails the SingleTextMeta cast.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.SingleTextMeta) variable);
        }
        else if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable cn.ralverel.minespacex.database.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.SingleTextMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            // Because 0x2 & 0xa != 0 and 0x2 & 0x9 == 0, a new meta redraws only the text, not the
            // date or the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits none of the three masks, so no view changes. Clicks still use the new view
            // model, because the handler reads mViewModel each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter called mid-pass schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.note.Note note = mNote;
        cn.ralverel.minespacex.database.note.types.SingleTextMeta meta = mMeta;
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        java.lang.String noteCreatedDate = null;
        boolean noteHasCalendarEvent = false;
        int textViewCreatedDateNoteNullableViewGone = 0;
        java.lang.String metaGetText = null;

        // A null note leaves the date null and the icon GONE. For example, a note with a calendar
        // event gives VISIBLE for mboundView2.
        if ((dirtyFlags & 0x9L) != 0) {

                if (note != null) {
                    // read note.createdDate
                    noteCreatedDate = note.getCreatedDate();
                    // read note.hasCalendarEvent()
                    noteHasCalendarEvent = note.hasCalendarEvent();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(noteHasCalendarEvent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read note.hasCalendarEvent() ? View.VISIBLE : View.GONE
                textViewCreatedDateNoteNullableViewGone = ((noteHasCalendarEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null meta leaves metaGetText null, and that null is what setText receives.
                if (meta != null) {
                    // read meta.getText()
                    metaGetText = meta.getText();
                }
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, metaGetText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setVisibility(textViewCreatedDateNoteNullableViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noteCreatedDate);
        }
        // mCallback7 is fixed for the binding's life, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback7);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        // note
        cn.ralverel.minespacex.database.note.Note note = mNote;



        // Both fields are read once into locals. A missing view model makes the click do nothing,
        // while a null note is still handed over.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.noteFragment_OpenNotificationInfoViewDialog(note);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
