/*
 * Abstract data-binding base for activity_note_editor that exposes the editor's ViewPager,
 * TabLayout and Toolbar. The inflate overloads route to ViewDataBinding.inflateInternal with this
 * layout id, and bind routes to the library's bind with the same id. The library chooses and
 * constructs the concrete binding, which passes the views into the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_note_editor: toolbar, tabs and the pager of the editor pages.
 */
public abstract class ActivityNoteEditorBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already located; _localFieldCount is forwarded so ViewDataBinding knows how
   * many observed fields the subclass tracks.
   */
  protected ActivityNoteEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, TabLayout tablayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_note_editor and returns the binding it creates for that
    // layout.
    return ViewDataBinding.<ActivityNoteEditorBinding>inflateInternal(inflater, R.layout.activity_note_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<ActivityNoteEditorBinding>inflateInternal(inflater, R.layout.activity_note_editor, null, false, component);
  }

  public static ActivityNoteEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_note_editor, the layout whose id is
    // passed along.
    return (ActivityNoteEditorBinding)bind(component, view, R.layout.activity_note_editor);
  }
}
