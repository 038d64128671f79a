/*
 * Declares the binding type for a directory row, holding only a bindable Note whose setter a
 * subclass provides. The static inflate and bind methods create or attach a binding for layout
 * note_relist_directory, the shorter overloads passing DataBindingUtil's default component.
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
import cn.ralverel.minespacex.database.note.Note;

public abstract class NoteRelistDirectoryBinding extends ViewDataBinding {
  @Bindable
  protected Note mNote;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; the implementation
   * passes 0.
   */
  protected NoteRelistDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the note, set its dirty bit and schedule a rebind.
   */
  public abstract void setNote(@Nullable Note Note);

  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static NoteRelistDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached; root then only supplies layout
    // parameters.
    return ViewDataBinding.<NoteRelistDirectoryBinding>inflateInternal(inflater, R.layout.note_relist_directory, root, attachToRoot, component);
  }

  @NonNull
  public static NoteRelistDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteRelistDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteRelistDirectoryBinding>inflateInternal(inflater, R.layout.note_relist_directory, null, false, component);
  }

  public static NoteRelistDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteRelistDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create or find; the result is cast to this
    // type.
    return (NoteRelistDirectoryBinding)bind(component, view, R.layout.note_relist_directory);
  }
}
