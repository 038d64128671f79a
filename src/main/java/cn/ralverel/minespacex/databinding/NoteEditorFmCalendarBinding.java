/*
 * Abstract binding for the calendar-note editor layout. It exposes the title and content inputs,
 * the title's wrapping layout and the time row, and keeps the CalendarMeta variable in mMeta.
 * Callers set the meta through setMeta, which the concrete subclass implements to store it and
 * schedule a rebind, and getMeta returns whatever was last stored. The static inflate and bind
 * overloads without a component use DataBindingUtil's default one and all resolve
 * R.layout.note_editor_fm_calendar.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for note_editor_fm_calendar. setMeta fills the title and content fields from the calendar
 * meta.
 */
public abstract class NoteEditorFmCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText content;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView timestr;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleL;

  @Bindable
  protected CalendarMeta mMeta;

  /**
   * Parameters follow alphabetical order of field name, so a subclass must cast its slots to match
   * this order rather than layout order.
   */
  protected NoteEditorFmCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText content, LinearLayout time, TextView timestr, TextInputEditText title,
      TextInputLayout titleL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
    this.timestr = timestr;
    this.title = title;
    this.titleL = titleL;
  }

  /**
   * An implementation must both store meta in mMeta and request a rebind, or the fields keep their
   * old text.
   */
  public abstract void setMeta(@Nullable CalendarMeta meta);

  @Nullable
  public CalendarMeta getMeta() {
    // Null until setMeta has been called.
    return mMeta;
  }

  @NonNull
  public static NoteEditorFmCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteEditorFmCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated form to root before it is returned.
    return ViewDataBinding.<NoteEditorFmCalendarBinding>inflateInternal(inflater, R.layout.note_editor_fm_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteEditorFmCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<NoteEditorFmCalendarBinding>inflateInternal(inflater, R.layout.note_editor_fm_calendar, null, false, component);
  }

  public static NoteEditorFmCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteEditorFmCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view was inflated from note_editor_fm_calendar.
    return (NoteEditorFmCalendarBinding)bind(component, view, R.layout.note_editor_fm_calendar);
  }
}
