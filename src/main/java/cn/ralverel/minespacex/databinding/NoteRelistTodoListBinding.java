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
import cn.ralverel.minespacex.database.note.types.TodoListMeta;

public abstract class NoteRelistTodoListBinding extends ViewDataBinding {
  @Bindable
  protected Note mNote;

  @Bindable
  protected TodoListMeta mMeta;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The layout's RecyclerView is handed in by the subclass constructor and stays fixed for the
   * binding's life.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected NoteRelistTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  public abstract void setMeta(@Nullable TodoListMeta meta);

  @Nullable
  public TodoListMeta getMeta() {
    return mMeta;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoteRelistTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteRelistTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<NoteRelistTodoListBinding>inflateInternal(inflater, R.layout.note_relist_todo_list, root, attachToRoot, component);
  }

  @NonNull
  public static NoteRelistTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteRelistTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so its root gets no parent layout parameters.
    return ViewDataBinding.<NoteRelistTodoListBinding>inflateInternal(inflater, R.layout.note_relist_todo_list, null, false, component);
  }

  public static NoteRelistTodoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteRelistTodoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from note_relist_todo_list and casts the result to this
    // type.
    return (NoteRelistTodoListBinding)bind(component, view, R.layout.note_relist_todo_list);
  }
}
