/*
 * Binds one note list card to a Note, its NormalNoteMeta and the MainActivityViewModel. Each
 * setter stores a value, sets a dirty bit and requests a rebind, and executeBindings later reads
 * the bits to refresh only the views they cover. The note feeds the created date (mboundView4) and
 * whether the icon (mboundView2) is shown. The meta feeds the title (mboundView1) and a preview
 * (mboundView3), and each of these is hidden when its source string is null. Bits 0x1, 0x2 and 0x4
 * mark note, meta and view model, while 0x8 forces a full refresh and attaches the icon's click
 * listener.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoteRelistNormalBindingImpl extends NoteRelistNormalBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    /**
     * Both are passed to mapBindings and stay null, so there are no included layouts and no extra
     * views collected only by id.
     */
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
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and returns an array of 5 slots, one per bound view, which the
     * private constructor unpacks into mboundView0 to mboundView4.
     */
    public NoteRelistNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteRelistNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) clears the marker the layout put on the view, once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is built, so the first pass, driven by bit 0x8, can attach
        // the listener to the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which also replaces the all-ones start
                // value of mDirtyFlags. 0x8 alone satisfies the 0x9, 0xa and 0x8 masks, so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x4 from setViewModel that redraws
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false without touching any state. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.NormalNoteMeta) variable);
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
            // Bit 0x1 makes the next pass rerun the 0x9 block (date and icon) and skip the meta
            // block, because 0x1 & 0xa == 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.NormalNoteMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is outside the 0x9, 0xa and 0x8 masks, so a new view model redraws nothing. The
            // click handler still sees it, because it reads mViewModel at click time.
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
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.note.Note note = mNote;
        cn.ralverel.minespacex.database.note.types.NormalNoteMeta meta = mMeta;
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        java.lang.String metaSub = null;
        java.lang.String metaText = null;
        java.lang.String metaTitle = null;
        boolean metaTextIsNull = false;
        boolean metaTitleIsNull = false;
        boolean metaTextEqualsNull = false;
        boolean metaTitleEqualsNull = false;
        boolean metaTextViewGone = true;
        boolean metaTitleViewGone = false;
        java.lang.String noteCreatedDate = null;
        boolean noteHasCalendarEvent = false;
        int noteHasCalendarEventViewVisibility = 0;
        int metaTitleViewVisibility = 0;
        int metaTextViewVisibility = 0;

        // This block runs when the note changed (0x1) or everything is invalid (0x8). A null note
        // leaves the date null and hasCalendarEvent false, so the icon becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (note != null) {
                    // read note.createdDate
                    noteCreatedDate = note.getCreatedDate();
                    // read note.hasCalendarEvent()
                    noteHasCalendarEvent = note.hasCalendarEvent();
                }
            // Bits above 0x8 exist only in this local copy and record which branch each test took.
            if((dirtyFlags & 0x9L) != 0) {
                if(noteHasCalendarEvent) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read note.hasCalendarEvent() ? View.VISIBLE : View.GONE
                noteHasCalendarEventViewVisibility = ((noteHasCalendarEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This block runs for a meta change (0x2) or a full refresh. With a null meta, title and
        // text stay null, so both views end up hidden.
        if ((dirtyFlags & 0xaL) != 0) {

                if (meta != null) {
                    // read meta.getSub(30)
                    metaSub = meta.getSub(30);
                    // read meta.text
                    metaText = meta.text;
                    // read meta.title
                    metaTitle = meta.title;
                }


                // read meta.text == null
                metaTextIsNull = (metaText) == (null);
                // read meta.title == null
                metaTitleIsNull = (metaTitle) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTextIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x100 is set above only when the text is non-null, so this equals check runs only
        // for a present text. By the equals contract a String never equals null, so the result is
        // false.
        if((dirtyFlags & 0x100L) != 0) {
                if (metaText != null) {
                    // read meta.text.equals(null)
                    metaTextEqualsNull = metaText.equals(null);
                }
        }
        if((dirtyFlags & 0x10L) != 0) {
                if (metaTitle != null) {
                    // read meta.title.equals(null)
                    metaTitleEqualsNull = metaTitle.equals(null);
                }
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

                // hide the title when it is missing, the preview when the text is missing
                metaTitleViewGone = ((metaTitleIsNull) ? (true) : (metaTitleEqualsNull));
                // For example, text "Buy milk" gives metaTextIsNull false and metaTextEqualsNull
                // false, so the preview is VISIBLE. A null text gives GONE.
                metaTextViewGone = ((metaTextIsNull) ? (true) : (metaTextEqualsNull));
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleViewGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTextViewGone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                metaTitleViewVisibility = ((metaTitleViewGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                metaTextViewVisibility = ((metaTextViewGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

                this.mboundView1.setVisibility(metaTitleViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, metaTitle);
                // Visibility follows meta.text, but the string shown is getSub(30), so a null text
                // hides the preview whatever getSub returns.
                this.mboundView3.setVisibility(metaTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, metaSub);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView2.setVisibility(noteHasCalendarEventViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, noteCreatedDate);
        }
        // mCallback1 never changes after construction, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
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



        // Both fields are read once into locals. With no view model the click does nothing, while
        // a null note is still passed through.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.noteFragment_OpenNotificationInfoViewDialog(note);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
