package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;

public class NoteRelistTodoListBindingImpl extends NoteRelistTodoListBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler is found by its id rather than by a tag, and it goes in slot 4 of the
        // five-slot bindings array, after the four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView dateView;
    // listeners
    private final android.view.View.OnClickListener onClickCallback;

    public NoteRelistTodoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the view tree and sViewsWithIds, and the
        // private constructor then reads each view from its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteRelistTodoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // The click callback just created has this binding as its listener and source id 1;
        // _internalCallbackOnClick receives that id but does not branch on it. invalidateAll marks
        // everything dirty so that the first executeBindings sets all views, including the click
        // listener, which only the 0x8 bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x8 falls inside every
                // update mask in executeBindings (0x8, 0x9 and 0xa). It also replaces the all-ones
                // value the field starts with.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending until
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the ones each setter passes to notifyPropertyChanged; an unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.TodoListMeta) variable);
        }
        else if (24 == variableId) {
            setViewModel((cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes the date and the icon visibility but not the title: 0x1 & 0x9 is 1, while
     * 0x1 & 0xa is 0.
     */
    public void setNote(@Nullable cn.ralverel.minespacex.database.note.Note Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes only the title view: 0x2 & 0x9 is 0, while 0x2 & 0xa is 2.
     */
    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.TodoListMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no mask in executeBindings, so a new view model changes no view; it is read
     * only when the icon is clicked.
     */
    public void setViewModel(@Nullable cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (its local field count is 0), so every field
        // change is reported as unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the rebind sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.note.Note note = mNote;
        String metaTitle = null;
        cn.ralverel.minespacex.database.note.types.TodoListMeta meta = mMeta;
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        java.lang.String notoCreatedTime = null;
        boolean noteHasCalendarEvent = false;
        int noteHasCalendarEventVisibility = 0;
        boolean metaTitleJavaLangObjectNull = false;
        boolean metaTitleEqualsNull = false;
        boolean metaTitleMissing = false;
        int metaTitleVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null note the date text stays null and hasCalendarEvent stays false, so
                // the icon is set to GONE.
                if (note != null) {
                    // read note.createdDate
                    notoCreatedTime = note.getCreatedDate();
                    // read note.hasCalendarEvent()
                    noteHasCalendarEvent = note.hasCalendarEvent();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(noteHasCalendarEvent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read note.hasCalendarEvent() ? View.VISIBLE : View.GONE
                noteHasCalendarEventVisibility = noteHasCalendarEvent ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With no meta, metaTitle stays null, metaTitleJavaLangObjectNull becomes true and
                // the title view is hidden.
                if (meta != null) {
                    // read meta.title
                    metaTitle = meta.getTitle();
                }

                // read meta.getTitle() == null
                metaTitleJavaLangObjectNull = (metaTitle) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x10 is set just above only for a non-null title, so equals is never called on null.
        // String.equals(null) returns false, so a title such as "Groceries" counts as present and
        // is shown.
        if ((dirtyFlags & 0x10L) != 0) {

                if (metaTitle != null) {
                    // read meta.getTitle().equals(null)
                    metaTitleEqualsNull = metaTitle.equals(null);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read meta.getTitle() == null ? true : meta.getTitle().equals(null)
                metaTitleMissing = metaTitleJavaLangObjectNull ? true : metaTitleEqualsNull;
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read meta.getTitle() == null ? true : meta.getTitle().equals(null) ? View.GONE : View.VISIBLE
                metaTitleVisibility = metaTitleMissing ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listener is attached only on a full invalidation, which the constructor triggers,
        // and the callback object never changes afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(onClickCallback);
        }
        // Example: if hasCalendarEvent() returns true, the icon becomes VISIBLE; if it returns
        // false, the icon becomes GONE, which also removes its space from the layout.
        if ((dirtyFlags & 0x9L) != 0) {

            this.iconView.setVisibility(noteHasCalendarEventVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, notoCreatedTime);
        }
        // The visibility and the text both come from the same metaTitle read, so a row never shows
        // a stale title in a visible view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleView.setVisibility(metaTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, metaTitle);
        }
    }

    /**
     * mNote and mViewModel are copied into locals so that the null check and the call see the same
     * view model even if a setter runs in between. Without a view model the click does nothing,
     * while a null note is passed on as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // note
        cn.ralverel.minespacex.database.note.Note note = mNote;
        // viewModel
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.noteFragment_OpenNotificationInfoViewDialog(note);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
