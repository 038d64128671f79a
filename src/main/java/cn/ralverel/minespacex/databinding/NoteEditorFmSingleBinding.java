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
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for note_editor_fm_single. It exposes the text field, its layout wrapper and the single
 * text meta.
 */
public abstract class NoteEditorFmSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textL;

  /**
   * Assign this with setMeta, which triggers the rebind.
   */
  @Bindable
  protected SingleTextMeta mMeta;

  /**
   * The views come in already resolved and are final from here on.
   */
  protected NoteEditorFmSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText text, TextInputLayout textL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.textL = textL;
  }

  public abstract void setMeta(@Nullable SingleTextMeta meta);

  @Nullable
  public SingleTextMeta getMeta() {
    return mMeta;
  }

  @NonNull
  public static NoteEditorFmSingleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NoteEditorFmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root.
    return ViewDataBinding.<NoteEditorFmSingleBinding>inflateInternal(inflater, R.layout.note_editor_fm_single, root, attachToRoot, component);
  }

  @NonNull
  public static NoteEditorFmSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #inflate(LayoutInflater)} with default component
   */
  @Deprecated
  @NonNull
  public static NoteEditorFmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view stays detached and gets no parent layout params.
    return ViewDataBinding.<NoteEditorFmSingleBinding>inflateInternal(inflater, R.layout.note_editor_fm_single, null, false, component);
  }

  public static NoteEditorFmSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   * @Deprecated use {@link #bind(View)} with default component
   */
  @Deprecated
  public static NoteEditorFmSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from note_editor_fm_single.
    return (NoteEditorFmSingleBinding)bind(component, view, R.layout.note_editor_fm_single);
  }
}
