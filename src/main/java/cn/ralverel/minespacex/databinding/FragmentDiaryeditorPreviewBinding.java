/*
 * Declares the view and the variable of fragment_diaryeditor_preview: the Markdown view that is
 * also the root, and a bindable view model that the subclass's setViewModel stores and renders.
 * The static inflate and bind methods go through the library with either the default or a supplied
 * binding component.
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
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;
import cn.ralverel.minespacex.components.s.MarkdownWebView;

/**
 * Binding for fragment_diaryeditor_preview. The root view is the Markdown view that shows the
 * edited content.
 */
public abstract class FragmentDiaryeditorPreviewBinding extends ViewDataBinding {
  /**
   * Fixed at construction; getRoot() returns this same view.
   */
  @NonNull
  public final MarkdownWebView displayText;

  @Bindable
  protected DiaryEditorViewModel mViewModel;

  protected FragmentDiaryeditorPreviewBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MarkdownWebView displayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayText = displayText;
  }

  public abstract void setViewModel(@Nullable DiaryEditorViewModel viewModel);

  /**
   * Null until setViewModel has run, and that setter is also what schedules a rebind.
   */
  @Nullable
  public DiaryEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiaryeditorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent lets the parent's layout params apply, while the caller
    // still adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiaryeditorPreviewBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiaryeditorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiaryeditorPreviewBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_diaryeditor_preview instead of inflating a new
   * one.
   */
  public static FragmentDiaryeditorPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiaryeditorPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiaryeditorPreviewBinding)bind(component, view, R.layout.fragment_diaryeditor_preview);
  }
}
