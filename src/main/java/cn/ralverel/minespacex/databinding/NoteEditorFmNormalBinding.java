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
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for note_editor_fm_normal. It exposes the title and rich text fields and the normal note
 * meta.
 */
public abstract class NoteEditorFmNormalBinding extends ViewDataBinding {
  @NonNull
  public final RichEditText richedittext;

  @NonNull
  public final TextInputEditText title;

  /**
   * Change this through setMeta so that the views are scheduled to refresh.
   */
  @Bindable
  protected NormalNoteMeta mMeta;

  /**
   * Both views are passed in already resolved and stay fixed afterward.
   */
  protected NoteEditorFmNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichEditText richedittext, TextInputEditText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richedittext = richedittext;
    this.title = title;
  }

  public abstract void setMeta(@Nullable NormalNoteMeta meta);

  @Nullable
  public NormalNoteMeta getMeta() {
    return mMeta;
  }

  @NonNull
  public static NoteEditorFmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<NoteEditorFmNormalBinding>inflateInternal(inflater, R.layout.note_editor_fm_normal, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left unattached and gets no layout params from a parent.
    return ViewDataBinding.<NoteEditorFmNormalBinding>inflateInternal(inflater, R.layout.note_editor_fm_normal, null, false, component);
  }

  public static NoteEditorFmNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #bind(View)} with default component
   */
  @Deprecated
  public static NoteEditorFmNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from note_editor_fm_normal.
    return (NoteEditorFmNormalBinding)bind(component, view, R.layout.note_editor_fm_normal);
  }
}
