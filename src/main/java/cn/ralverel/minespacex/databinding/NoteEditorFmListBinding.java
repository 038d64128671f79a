/*
 * Exposes the four views of the note_editor_fm_list layout (an add-item button, a RecyclerView,
 * and a title field with its TextInputLayout wrapper) together with one bindable ListNoteMeta.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.note_editor_fm_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. The view fields are
 * final and assigned once in the constructor. The meta is read through getMeta and written only
 * through the abstract setMeta, which a subclass implements to schedule a rebind.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NoteEditorFmListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdditem;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleL;

  /**
   * Backing field for getMeta. It stays null until setMeta is called, and the implementing
   * subclass reads it when pushing the title into the views.
   */
  @Bindable
  protected ListNoteMeta mMeta;

  protected NoteEditorFmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdditem, RecyclerView recycler, TextInputEditText title, TextInputLayout titleL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdditem = btnAdditem;
    this.recycler = recycler;
    this.title = title;
    this.titleL = titleL;
  }

  /**
   * Implementations store the value in mMeta and request a rebind. Passing null makes the bound
   * title show no text on the next binding pass.
   */
  public abstract void setMeta(@Nullable ListNoteMeta meta);

  @Nullable
  public ListNoteMeta getMeta() {
    return mMeta;
  }

  @NonNull
  public static NoteEditorFmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteEditorFmListBinding>inflateInternal(inflater, R.layout.note_editor_fm_list, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<NoteEditorFmListBinding>inflateInternal(inflater, R.layout.note_editor_fm_list, null, false, component);
  }

  public static NoteEditorFmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #bind(View)} with default component
   */
  @Deprecated
  public static NoteEditorFmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from note_editor_fm_list, because the layout id
    // decides which binding class is built for the view.
    return (NoteEditorFmListBinding)bind(component, view, R.layout.note_editor_fm_list);
  }
}
