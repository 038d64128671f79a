/*
 * Abstract binding for the note-info editor. It exposes the card-colour label and RecyclerView,
 * the calendar-event switch, the event's title, content and location inputs, and the time-picker
 * row with its time text, and it holds a Note in mNote. setNote is left to the concrete subclass,
 * and getNote returns whatever was last stored. The inflate and bind overloads without a component
 * argument delegate to DataBindingUtil's default component and reach R.layout.note_editor_fm_info.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.Note;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for note_editor_fm_info: card colour picker and the optional calendar event of the note.
 */
public abstract class NoteEditorFmInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calendarEventChooseTime;

  @NonNull
  public final TextInputEditText calendarEventContent;

  @NonNull
  public final TextInputEditText calendarEventLocation;

  @NonNull
  public final TextInputEditText calendarEventTitle;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final Switch switchCalendarEvent;

  @NonNull
  public final TextView tvCardColor;

  /**
   * Null until setNote stores a note; read back through getNote.
   */
  @Bindable
  protected Note mNote;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in its matching position.
   */
  protected NoteEditorFmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendarEventChooseTime, TextInputEditText calendarEventContent,
      TextInputEditText calendarEventLocation, TextInputEditText calendarEventTitle, RecyclerView
      colorRecycler, TextView noticeTime, Switch switchCalendarEvent, TextView tvCardColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarEventChooseTime = calendarEventChooseTime;
    this.calendarEventContent = calendarEventContent;
    this.calendarEventLocation = calendarEventLocation;
    this.calendarEventTitle = calendarEventTitle;
    this.colorRecycler = colorRecycler;
    this.noticeTime = noticeTime;
    this.switchCalendarEvent = switchCalendarEvent;
    this.tvCardColor = tvCardColor;
  }

  /**
   * Each subclass decides whether storing the note also schedules a rebind.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static NoteEditorFmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteEditorFmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated scroll view is added to root.
    return ViewDataBinding.<NoteEditorFmInfoBinding>inflateInternal(inflater, R.layout.note_editor_fm_info, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteEditorFmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached; the caller adds the returned root itself.
    return ViewDataBinding.<NoteEditorFmInfoBinding>inflateInternal(inflater, R.layout.note_editor_fm_info, null, false, component);
  }

  public static NoteEditorFmInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteEditorFmInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes view was inflated from note_editor_fm_info.
    return (NoteEditorFmInfoBinding)bind(component, view, R.layout.note_editor_fm_info);
  }
}
