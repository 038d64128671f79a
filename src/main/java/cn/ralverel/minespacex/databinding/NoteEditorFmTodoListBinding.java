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
import cn.ralverel.minespacex.database.note.types.TodoListMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NoteEditorFmTodoListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdditem;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleL;

  /**
   * Backing field for getMeta. It holds null until setMeta runs, and the implementing subclass
   * reads it when binding.
   */
  @Bindable
  protected TodoListMeta mMeta;

  protected NoteEditorFmTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdditem, RecyclerView recycler, TextInputEditText title, TextInputLayout titleL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdditem = btnAdditem;
    this.recycler = recycler;
    this.title = title;
    this.titleL = titleL;
  }

  /**
   * Implementations store the value in mMeta and request a rebind. A null meta is allowed by the
   * annotation.
   */
  public abstract void setMeta(@Nullable TodoListMeta meta);

  @Nullable
  public TodoListMeta getMeta() {
    return mMeta;
  }

  @NonNull
  public static NoteEditorFmTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout is inflated and which binding class
    // ViewDataBinding creates for it.
    return ViewDataBinding.<NoteEditorFmTodoListBinding>inflateInternal(inflater, R.layout.note_editor_fm_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a container itself.
    return ViewDataBinding.<NoteEditorFmTodoListBinding>inflateInternal(inflater, R.layout.note_editor_fm_todo_list, null, false, component);
  }

  public static NoteEditorFmTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #bind(View)} with default component
   */
  @Deprecated
  public static NoteEditorFmTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from note_editor_fm_todo_list, because that
    // layout id chooses the binding class returned.
    return (NoteEditorFmTodoListBinding)bind(component, view, R.layout.note_editor_fm_todo_list);
  }
}
