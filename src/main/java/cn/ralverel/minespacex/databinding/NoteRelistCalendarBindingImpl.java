/*
 * Fills a calendar-note row with title, content and time text from a CalendarMeta, shows an icon
 * only when the Note reports a calendar event, and hands clicks on the icon to the view model
 * along with the current note. Each setter sets its own dirty bit (note 0x1, meta 0x2, view model
 * 0x4) and requests a rebind, and invalidateAll sets 0x8, meaning all. executeBindings reads and
 * clears the bits, then updates only the views whose inputs changed, testing note-or-all with mask
 * 0x9 and meta-or-all with 0xa. The click handler reads mNote and mViewModel at click time, so a
 * new view model takes effect without any view being updated.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NoteRelistCalendarBindingImpl extends NoteRelistCalendarBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; all five come from tagged positions in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.TextView timeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public NoteRelistCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the card, title, icon, content and time views at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteRelistCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange is never given work.
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // Sets the "all" bit so the first pass fills every view and attaches clickCallback, which
        // already exists by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask executeBindings tests (0x9, 0xa, 0x8), so each
                // branch runs on the next pass.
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
        // Ids 15, 14 and 24 select note, meta and view model; any other id leaves the binding
        // unchanged and returns false.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.CalendarMeta) variable);
        }
        else if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable cn.ralverel.minespacex.database.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.CalendarMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, because the view model is read only when
            // the icon is clicked; the bit still makes hasPendingBindings return true until the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a setter racing with this pass sets bits that
            // the next pass sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noteHasCalendarEvent = false;
        java.lang.String metaContent = null;
        java.lang.String metaTitle = null;
        java.lang.String metaTime = null;
        boolean metaContentIsNull = false;
        boolean metaTitleIsNull = false;
        boolean metaTitleEqualsNull = false;
        boolean metaContentEqualsNull = false;
        boolean metaTitleHidden = false;
        boolean metaContentHidden = false;
        int noteHasCalendarEventViewVISIBLEViewGONE = 0;
        int metaTitleVisibility = 0;
        int metaContentVisibility = 0;
        cn.ralverel.minespacex.database.note.types.CalendarMeta mMeta = this.mMeta;
        cn.ralverel.minespacex.database.note.Note mNote = this.mNote;
        // A null note counts as having no calendar event, so the icon becomes GONE; a note whose
        // hasCalendarEvent() is true makes it VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            if (mNote != null) {
                // read note.hasCalendarEvent
                noteHasCalendarEvent = mNote.hasCalendarEvent();
            }
            if(noteHasCalendarEvent) {
                    dirtyFlags |= 0x800L;
            } else {
                    dirtyFlags |= 0x400L;
            }
            // read note.hasCalendarEvent ? View.VISIBLE : View.GONE
            noteHasCalendarEventViewVISIBLEViewGONE = ((noteHasCalendarEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null meta leaves title, content and time all null, which then hides the title and
        // content views.
        if ((dirtyFlags & 0xaL) != 0) {
            if (mMeta != null) {
                // read meta.content
                metaContent = mMeta.content;
                // read meta.title
                metaTitle = mMeta.title;
                // read meta.time
                metaTime = mMeta.time;
            }

            // read meta.content == null
            metaContentIsNull = (metaContent) == (null);
            // read meta.title == null
            metaTitleIsNull = (metaTitle) == (null);

            // 0x40 marks non-null content and 0x10 a non-null title; these bits gate the equals
            // checks below.
            if(metaContentIsNull) {
                    dirtyFlags |= 0x80L;
            } else {
                    dirtyFlags |= 0x40L;
            }
            if(metaTitleIsNull) {
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x10L;
            }
        }
        // the equals(null) checks only run on non-null values
        if ((dirtyFlags & 0x10L) != 0 && metaTitle != null) {
            // For a non-null String, equals(null) yields false, so only a null title ends up
            // hidden; the same holds for content.
            metaTitleEqualsNull = metaTitle.equals(null);
        }
        if ((dirtyFlags & 0x40L) != 0 && metaContent != null) {
            metaContentEqualsNull = metaContent.equals(null);
        }
        // Example: title "Meeting" with null content gives metaTitleHidden false and
        // metaContentHidden true, so the title is VISIBLE and the content GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read meta.title == null ? true : meta.title.equals(null)
            metaTitleHidden = ((metaTitleIsNull) ? (true) : (metaTitleEqualsNull));
            // read meta.content == null ? true : meta.content.equals(null)
            metaContentHidden = ((metaContentIsNull) ? (true) : (metaContentEqualsNull));

            if(metaTitleHidden) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
            if(metaContentHidden) {
                    dirtyFlags |= 0x2000L;
            } else {
                    dirtyFlags |= 0x1000L;
            }
            metaTitleVisibility = ((metaTitleHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            metaContentVisibility = ((metaContentHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility and text are applied together, so a view hidden for a null value also has its
        // old text replaced.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleView.setVisibility(metaTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, metaTitle);
            this.contentView.setVisibility(metaContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, metaContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, metaTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Icon visibility is refreshed only when the note changed or on a full invalidation,
            // not when only meta changed.
            this.iconView.setVisibility(noteHasCalendarEventViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached once, on full invalidation, rather than on every note or
            // meta change.
            this.iconView.setOnClickListener(this.clickCallback);
        }
    }

    /**
     * sourceId is not checked because only one callback, created with id 1, exists here; the note
     * passed on may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // note
        cn.ralverel.minespacex.database.note.Note note = mNote;
        // viewModel
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.noteFragment_OpenNotificationInfoViewDialog(note);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
