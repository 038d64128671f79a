/*
 * Abstract data-binding base for the note viewing layout. It exposes the toolbar and holds a
 * bindable Note and its NormalNoteMeta, each read back by a plain getter. Both setters are
 * abstract so the generated subclass can mark dirty flags and request a rebind. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_note_view. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;

public abstract class ActivityNoteViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setMeta in the subclass. getMeta returns the last value set, which may be
   * null.
   */
  @Bindable
  protected NormalNoteMeta mMeta;

  @Bindable
  protected Note mNote;

  protected ActivityNoteViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * The shown implementation stores the value, sets dirty bit 0x2, notifies the property and
   * requests a rebind. Assigning mMeta directly would leave the views stale until some other
   * rebind.
   */
  public abstract void setMeta(@Nullable NormalNoteMeta meta);

  @Nullable
  public NormalNoteMeta getMeta() {
    return mMeta;
  }

  /**
   * Counterpart of setMeta for the note, using dirty bit 0x1 in the shown implementation.
   */
  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  @NonNull
  public static ActivityNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create; the result is typed by
    // the generic argument.
    return ViewDataBinding.<ActivityNoteViewBinding>inflateInternal(inflater, R.layout.activity_note_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<ActivityNoteViewBinding>inflateInternal(inflater, R.layout.activity_note_view, null, false, component);
  }

  public static ActivityNoteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_note_view; passing that layout id
    // lets bind pick the matching generated class.
    return (ActivityNoteViewBinding)bind(component, view, R.layout.activity_note_view);
  }
}
