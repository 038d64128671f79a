/*
 * Declares the binding type for a list-note row, exposing a RecyclerView and holding the Note, its
 * ListNoteMeta and the MainActivityViewModel as bindable fields whose setters a subclass provides.
 * The static inflate and bind methods create or attach a binding for layout note_relist_list, the
 * shorter overloads passing DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;

public abstract class NoteRelistListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view passed in and public, so callers can attach an
   * adapter or layout manager directly.
   */
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected Note mNote;

  @Bindable
  protected ListNoteMeta mMeta;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; recycler is the view a
   * subclass hands in from its mapped layout.
   */
  protected NoteRelistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; each getter returns the
   * stored field directly.
   */
  public abstract void setNote(@Nullable Note Note);

  public Note getNote() {
    return mNote;
  }

  public abstract void setMeta(@Nullable ListNoteMeta Meta);

  public ListNoteMeta getMeta() {
    return mMeta;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel ViewModel);

  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoteRelistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached; root then only supplies layout
    // parameters.
    return ViewDataBinding.<NoteRelistListBinding>inflateInternal(inflater, R.layout.note_relist_list, root, attachToRoot, component);
  }

  @NonNull
  public static NoteRelistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<NoteRelistListBinding>inflateInternal(inflater, R.layout.note_relist_list, null, false, component);
  }

  public static NoteRelistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteRelistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create or find for this view; the result is
    // cast to this type.
    return (NoteRelistListBinding)bind(component, view, R.layout.note_relist_list);
  }
}
