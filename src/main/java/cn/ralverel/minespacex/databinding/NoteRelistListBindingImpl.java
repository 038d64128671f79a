/*
 * Binds one list-type note card. It shows the meta title only when one is present, the creation
 * date, and a calendar icon that appears only when the note has a calendar event. Each setter
 * stores its variable, sets one dirty bit (note 0x1, meta 0x2, viewModel 0x4) and requests a
 * rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock
 * and updates only the views whose inputs changed. A click on the icon goes through mCallback5 to
 * _internalCallbackOnClick, which passes the current note to the view model.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public class NoteRelistListBindingImpl extends NoteRelistListBinding implements cn.ralverel.minespacex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler has an id mapping, so mapBindings puts it in slot 4; slots 0 to 3 hold
        // the card, the title, the icon and the date view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 4);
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
    /**
     * A single listener instance, created once in the constructor and attached to the icon on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public NoteRelistListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteRelistListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
        mCallback5 = new cn.ralverel.minespacex.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass: 0x8 & 0x9 and 0x8 & 0xa are both non-zero,
                // and the 0x8 mask attaches the listener.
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
        // Variable ids route to the matching setter: 15 is the note, 14 the meta and 24 the view
        // model. Any other id returns false without storing anything.
        if (15 == variableId) {
            setNote((cn.ralverel.minespacex.database.note.Note) variable);
        }
        else if (14 == variableId) {
            setMeta((cn.ralverel.minespacex.database.note.types.ListNoteMeta) variable);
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
    public void setMeta(@Nullable cn.ralverel.minespacex.database.note.types.ListNoteMeta Meta) {
        this.mMeta = Meta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * The 0x4 bit is in none of the masks that executeBindings tests, so a new view model changes
     * no view. The click handler reads mViewModel at click time instead.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter running during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.database.note.Note note = mNote;
        cn.ralverel.minespacex.database.note.types.ListNoteMeta meta = mMeta;
        java.lang.String metaTitle = null;
        java.lang.String noteCreatedDate = null;
        int noteHasCalendarEventViewGONEViewVISIBLE = 0;
        boolean metaTitleEqualsNull = false;
        boolean noteHasCalendarEvent = false;
        boolean metaTitleNull = false;
        boolean metaTitleNullOrEqualsNull = false;
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;
        int mboundView1ViewGONEViewVISIBLE = 0;

        // 0x9 covers a note change or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null note leaves the date null and hasCalendarEvent false, so the date text is
                // cleared and the icon is GONE.
                if (note != null) {
                    // read note.createdDate
                    noteCreatedDate = note.getCreatedDate();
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


                // read !note.hasCalendarEvent() ? View.GONE : View.VISIBLE
                noteHasCalendarEventViewGONEViewVISIBLE = ((!noteHasCalendarEvent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa covers a meta change or a full invalidate. A null meta leaves the title null, which
        // hides the title view.
        if ((dirtyFlags & 0xaL) != 0) {



                if (meta != null) {
                    // read meta.title
                    metaTitle = meta.title;
                }


                // read meta.title == null
                metaTitleNull = (metaTitle) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The 0x10 bit is set only when the title is non-null, so equals is never called
                // on null. For example, the title "Groceries" makes metaTitleNull false,
                // String.equals(null) returns false, and the view becomes VISIBLE.
                if((dirtyFlags & 0x10L) != 0) {
                        if (metaTitle != null) {
                            // read meta.title.equals(null)
                            metaTitleEqualsNull = metaTitle.equals(null);
                        }
                }


                // read meta.title == null ? true : meta.title.equals(null)
                metaTitleNullOrEqualsNull = ((metaTitleNull) ? (true) : (metaTitleEqualsNull));
            if((dirtyFlags & 0xaL) != 0) {
                if(metaTitleNullOrEqualsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read metaTitleNullOrEqualsNull ? View.GONE : View.VISIBLE
                mboundView1ViewGONEViewVISIBLE = ((metaTitleNullOrEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The title's visibility and text are written together so a hidden view never keeps stale
        // text from an earlier meta.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(mboundView1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, metaTitle);
        }
        // The icon's visibility and the date text both come from the note, so they share the note
        // mask.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setVisibility(noteHasCalendarEventViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noteCreatedDate);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    /**
     * Reads mNote and mViewModel when the click happens, not the values from the last bind.
     * sourceId is not checked because only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // note
        cn.ralverel.minespacex.database.note.Note note = mNote;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel viewModel = mViewModel;



        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {















            viewModel.noteFragment_OpenNotificationInfoViewDialog(note);
        }
    }
}
