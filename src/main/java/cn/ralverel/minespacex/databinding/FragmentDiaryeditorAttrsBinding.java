/*
 * Holds typed references to four views of the fragment_diaryeditor_attrs layout plus two binding
 * variables, a DiaryEditorViewModel and an Activity. Static factories inflate that layout or
 * attach to an existing view of it; the overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies the views
 * through the constructor and implements both setters.
 */
package cn.ralverel.minespacex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;

/**
 * Abstract, so the layout-specific subclass locates the views and stores the variables.
 */
public abstract class FragmentDiaryeditorAttrsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnImg;

  @NonNull
  public final LinearLayout btnTag;

  @NonNull
  public final TextView features;

  @NonNull
  public final TextView tags;

  /**
   * Returned by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected DiaryEditorViewModel mViewModel;

  /**
   * Returned by getActivity and written by the subclass's setActivity; both variables start as
   * null.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Each view argument is stored as given; _localFieldCount is forwarded to the ViewDataBinding
   * base.
   */
  protected FragmentDiaryeditorAttrsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnImg, LinearLayout btnTag, TextView features,
      TextView tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImg = btnImg;
    this.btnTag = btnTag;
    this.features = features;
    this.tags = tags;
  }

  public abstract void setViewModel(@Nullable DiaryEditorViewModel viewModel);

  @Nullable
  public DiaryEditorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static FragmentDiaryeditorAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDiaryeditorAttrsBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_attrs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiaryeditorAttrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryeditorAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no container layout params.
    return ViewDataBinding.<FragmentDiaryeditorAttrsBinding>inflateInternal(inflater, R.layout.fragment_diaryeditor_attrs, null, false, component);
  }

  public static FragmentDiaryeditorAttrsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiaryeditorAttrsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_diaryeditor_attrs.
    return (FragmentDiaryeditorAttrsBinding)bind(component, view, R.layout.fragment_diaryeditor_attrs);
  }
}
