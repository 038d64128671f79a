/*
 * Declares the binding type for a calendar-note row, holding the Note, its CalendarMeta and the
 * MainActivityViewModel as bindable fields whose setters are left to a subclass. The static
 * inflate methods create a binding from layout note_relist_calendar, and the bind methods attach
 * one to a view already inflated from it. The shorter overloads forward to the ones taking a
 * component, passing DataBindingUtil's default component.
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
import cn.ralverel.minespacex.database.note.types.CalendarMeta;

public abstract class NoteRelistCalendarBinding extends ViewDataBinding {
  @Bindable
  protected Note mNote;

  @Bindable
  protected CalendarMeta mMeta;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the implementation
   * passes 0.
   */
  protected NoteRelistCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the note, mark it dirty and schedule a rebind; the getter returns the
   * stored field directly.
   */
  public abstract void setNote(@Nullable Note Note);

  public Note getNote() {
    return mNote;
  }

  public abstract void setMeta(@Nullable CalendarMeta Meta);

  public CalendarMeta getMeta() {
    return mMeta;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel ViewModel);

  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoteRelistCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached; root then only supplies layout
    // parameters.
    return ViewDataBinding.<NoteRelistCalendarBinding>inflateInternal(inflater, R.layout.note_relist_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static NoteRelistCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<NoteRelistCalendarBinding>inflateInternal(inflater, R.layout.note_relist_calendar, null, false, component);
  }

  public static NoteRelistCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteRelistCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create or find for this view; the result is
    // cast to this type.
    return (NoteRelistCalendarBinding)bind(component, view, R.layout.note_relist_calendar);
  }
}
