/*
 * Declares the typed fields and factory methods for the diary editor layout, and leaves the
 * binding logic and setViewModel to a subclass. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass on to inflateInternal with the editor layout, which
 * creates the concrete binding. bind does the same for a view that is already inflated. The view
 * model sits in a protected field that the subclass writes and getViewModel reads.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_diary_editor: the collapsing app bar with the feature banner, the tabs, the
 * included pager page and the save button.
 */
public abstract class ActivityDiaryEditorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final ImageView bannerImg;

  /**
   * Its views belong to the included layout, so code reaches them through this object rather than
   * through fields of its own.
   */
  @NonNull
  public final ContentDiaryEditorScrollingBinding contentDiaryEditorScrolling;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected DiaryEditorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityDiaryEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView banner, ImageView bannerImg,
      ContentDiaryEditorScrollingBinding contentDiaryEditorScrolling, FloatingActionButton fab,
      TabLayout tablayout, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.bannerImg = bannerImg;
    this.contentDiaryEditorScrolling = contentDiaryEditorScrolling;
    this.fab = fab;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model schedules any rebinding.
   */
  public abstract void setViewModel(@Nullable DiaryEditorViewModel viewModel);

  @Nullable
  public DiaryEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDiaryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result, so the object returned is the
    // concrete subclass cast to this type.
    return ViewDataBinding.<ActivityDiaryEditorBinding>inflateInternal(inflater, R.layout.activity_diary_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiaryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiaryEditorBinding>inflateInternal(inflater, R.layout.activity_diary_editor, null, false, component);
  }

  public static ActivityDiaryEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiaryEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class; the cast holds only for a
    // view inflated from activity_diary_editor.
    return (ActivityDiaryEditorBinding)bind(component, view, R.layout.activity_diary_editor);
  }
}
