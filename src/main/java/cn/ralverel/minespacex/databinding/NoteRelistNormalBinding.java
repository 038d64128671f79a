/*
 * Abstract binding for the note_relist_normal layout. It carries three bindable variables: a
 * NormalNoteMeta, a Note and the MainActivityViewModel. Subclasses implement the setters, and the
 * getters return the last value stored in the protected fields. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component on, and those with one
 * use the note_relist_normal layout id and cast the result.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;

public abstract class NoteRelistNormalBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setters can store values here. Each starts as null until its
     * setter is called.
     */
    @Bindable
    protected NormalNoteMeta mMeta;
    @Bindable
    protected Note mNote;
    @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * No view references are passed up, so this binding exposes no view fields, only its
     * variables.
     */
    protected NoteRelistNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the value and request a rebind, as the other binding
     * implementations do.
     */
    public abstract void setMeta(@Nullable NormalNoteMeta Meta);

    @Nullable
    public NormalNoteMeta getMeta() {
        return mMeta;
    }

    public abstract void setNote(@Nullable Note Note);

    @Nullable
    public Note getNote() {
        return mNote;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel ViewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NoteRelistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteRelistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (NoteRelistNormalBinding)ViewDataBinding.<NoteRelistNormalBinding>inflateInternal(inflater, R.layout.note_relist_normal, root, attachToRoot, component);
    }
    @NonNull
    public static NoteRelistNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoteRelistNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the root view.
        return (NoteRelistNormalBinding)ViewDataBinding.<NoteRelistNormalBinding>inflateInternal(inflater, R.layout.note_relist_normal, null, false, component);
    }
    public static NoteRelistNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoteRelistNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view already inflated from note_relist_normal.
        return (NoteRelistNormalBinding)bind(component, view, R.layout.note_relist_normal);
    }
}
