/*
 * Declares typed fields for the diary view layout and the factory methods that create it, and
 * leaves the binding logic to a subclass. Each inflate or bind overload without a component fills
 * in DataBindingUtil's default component and passes on to inflateInternal or bind with the diary
 * view layout. All of them therefore end in the same concrete binding. Unlike the editor binding,
 * it declares no view model.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_diary_view. The diary itself is shown by the included
 * content_diary_view_scrolling, reached through contentView.
 */
public abstract class ActivityDiaryViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView banner;

  @NonNull
  public final ImageView bannerImg;

  /**
   * A data binding of its own, so changes in it can reach the outer binding through the subclass.
   */
  @NonNull
  public final ContentDiaryViewScrollingBinding contentView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
   * subclass may register.
   */
  protected ActivityDiaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView banner, ImageView bannerImg,
      ContentDiaryViewScrollingBinding contentView, FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.bannerImg = bannerImg;
    this.contentView = contentView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it also supplies layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiaryViewBinding>inflateInternal(inflater, R.layout.activity_diary_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no container layout params are applied.
    return ViewDataBinding.<ActivityDiaryViewBinding>inflateInternal(inflater, R.layout.activity_diary_view, null, false, component);
  }

  public static ActivityDiaryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiaryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view; the
    // cast fails if the view came from another layout.
    return (ActivityDiaryViewBinding)bind(component, view, R.layout.activity_diary_view);
  }
}
