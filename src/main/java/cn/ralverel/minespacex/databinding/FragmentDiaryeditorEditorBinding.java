/*
 * Holds typed references to thirteen views of the fragment_diaryeditor_editor layout, among them a
 * RichEditText from the app's own components, together with a DiaryEditorViewModel and an Activity
 * binding variable. Callers obtain an instance through the static inflate or bind factories and
 * then set the variables through subclass setters, reading them back with the getters here. The
 * overloads without a component use DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the layout id to ViewDataBinding.inflateInternal or bind. The constructor
 * only stores the views a subclass has located.
 */
package cn.ralverel.minespacex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;

/**
 * Abstract, so a layout-specific subclass finds the views, stores the variables and decides when
 * bindings run.
 */
public abstract class FragmentDiaryeditorEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSettings;

  @NonNull
  public final LinearLayout btnCalendar;

  @NonNull
  public final LinearLayout btnCompressFeatures;

  @NonNull
  public final LinearLayout btnLock;

  @NonNull
  public final LinearLayout btnMood;

  @NonNull
  public final LinearLayout btnWeather;

  @NonNull
  public final Switch compressFeatures;

  @NonNull
  public final TextView diaryBookSelector;

  @NonNull
  public final LinearLayout diaryBookSelectorL;

  @NonNull
  public final TextView draft;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView lock;

  /**
   * Typed as the app's RichEditText rather than a plain EditText, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final RichEditText richedittext;

  @Bindable
  protected DiaryEditorViewModel mViewModel;

  /**
   * Returned by getActivity and written by the subclass's setActivity.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * The subclass must pass the views in this exact order; any two arguments of the same type, such
   * as the LinearLayout buttons, can be swapped without a compile error, so each field would then
   * point at the wrong view.
   */
  protected FragmentDiaryeditorEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSettings, LinearLayout btnCalendar,
      LinearLayout btnCompressFeatures, LinearLayout btnLock, LinearLayout btnMood,
      LinearLayout btnWeather, Switch compressFeatures, TextView diaryBookSelector,
      LinearLayout diaryBookSelectorL, TextView draft, EditText etDescription, TextView lock,
      RichEditText richedittext) {
    // _localFieldCount is the number of observable fields the subclass will track, forwarded to
    // the ViewDataBinding base.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSettings = bottomSettings;
    this.btnCalendar = btnCalendar;
    this.btnCompressFeatures = btnCompressFeatures;
    this.btnLock = btnLock;
    this.btnMood = btnMood;
    this.btnWeather = btnWeather;
    this.compressFeatures = compressFeatures;
    this.diaryBookSelector = diaryBookSelector;
    this.diaryBookSelectorL = diaryBookSelectorL;
    this.draft = draft;
    this.etDescription = etDescription;
    this.lock = lock;
    this.richedittext = richedittext;
  }

  public abstract void setViewModel(@Nullable DiaryEditorViewModel viewModel);

  @Nullable
  public DiaryEditorViewModel getViewModel() {
    // Null until setViewModel has stored a value.
    return mViewModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    // Null until setActivity has stored a value.
    return mActivity;
  }

  @NonNull
  public static FragmentDiaryeditorEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true; otherwise root, if given,
    // only supplies layout params.
    return ViewDataBinding.<FragmentDiaryeditorEditorBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiaryeditorEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no container layout
    // params.
    return ViewDataBinding.<FragmentDiaryeditorEditorBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_editor, null, false, component);
  }

  public static FragmentDiaryeditorEditorBinding bind(@NonNull View view) {
    // Intended for a view already inflated from fragment_diaryeditor_editor, for example one
    // inflated without binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiaryeditorEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found or created for the view is of this type, which holds only
    // for this layout.
    return (FragmentDiaryeditorEditorBinding)bind(component, view, R.layout.fragment_diaryeditor_editor);
  }
}
