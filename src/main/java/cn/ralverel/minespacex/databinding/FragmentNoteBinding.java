/*
 * Declares the six views of the note list screen and the static entry points that create or attach
 * the binding for R.layout.fragment_note. Each inflate or bind overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one, which
 * calls the base class. The views come from a subclass through the protected constructor and are
 * fixed after that.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;

/**
 * Binding for fragment_note: folder spinner and buttons above the pull-to-refresh note list.
 */
public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDirectory;

  @NonNull
  public final ImageView directoryManager;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner spinnerFolder;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Arguments are taken in field-name order and stored unchanged; the subclass decides which found
   * view fills each slot.
   */
  protected FragmentNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addDirectory, ImageView directoryManager, TextView emptyTip, RecyclerView recycler,
      Spinner spinnerFolder, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDirectory = addDirectory;
    this.directoryManager = directoryManager;
    this.emptyTip = emptyTip;
    this.recycler = recycler;
    this.spinnerFolder = spinnerFolder;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base-class result to this type.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}
