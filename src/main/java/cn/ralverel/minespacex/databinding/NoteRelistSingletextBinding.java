/*
 * Declares the bindable state and factory methods for the single-text note card. It holds the
 * Note, SingleTextMeta and MainActivityViewModel and leaves the setters abstract, so a subclass
 * decides how each value reaches the views. The static inflate and bind methods create or attach a
 * binding for R.layout.note_relist_singletext, and the overloads without a component use
 * DataBindingUtil's default one.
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
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;

public abstract class NoteRelistSingletextBinding extends ViewDataBinding {
  @Bindable
  protected Note mNote;

  @Bindable
  protected SingleTextMeta mMeta;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The single-text
   * subclass passes 0.
   */
  protected NoteRelistSingletextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNote(@Nullable Note note);

  @Nullable
  public Note getNote() {
    return mNote;
  }

  public abstract void setMeta(@Nullable SingleTextMeta meta);

  @Nullable
  public SingleTextMeta getMeta() {
    return mMeta;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoteRelistSingletextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteRelistSingletextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteRelistSingletextBinding>inflateInternal(inflater, R.layout.note_relist_singletext, root, attachToRoot, component);
  }

  @NonNull
  public static NoteRelistSingletextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteRelistSingletextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<NoteRelistSingletextBinding>inflateInternal(inflater, R.layout.note_relist_singletext, null, false, component);
  }

  public static NoteRelistSingletextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteRelistSingletextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from note_relist_singletext and casts the result to this type.
    return (NoteRelistSingletextBinding)bind(component, view, R.layout.note_relist_singletext);
  }
}
