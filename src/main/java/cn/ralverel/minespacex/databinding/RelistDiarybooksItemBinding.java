/*
 * Declares the typed handle for one diary book row: the cover ImageView as a public field, the
 * book as a bindable property whose setter a subclass implements, and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the row layout, and the shorter
 * overloads only fill in DataBindingUtil's default component. bind wraps a view that was already
 * inflated from that layout.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/**
 * Binding for relist_diarybooks_item: a book's cover and its name.
 */
public abstract class RelistDiarybooksItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feature;

  /**
   * Protected so the implementing subclass can read it during its binding pass; it stays null
   * until a book is set.
   */
  @Bindable
  protected DiaryBook mDiaryBook;

  /**
   * The subclass passes the cover view it found in the layout, and the base class keeps the root
   * and local field count.
   */
  protected RelistDiarybooksItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView feature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feature = feature;
  }

  /**
   * Implementations store the book and schedule a rebind; getDiaryBook only returns the stored
   * field.
   */
  public abstract void setDiaryBook(@Nullable DiaryBook diaryBook);

  @Nullable
  public DiaryBook getDiaryBook() {
    return mDiaryBook;
  }

  @NonNull
  public static RelistDiarybooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelistDiarybooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, which is
    // the usual case for list rows.
    return ViewDataBinding.<RelistDiarybooksItemBinding>inflateInternal(inflater, R.layout.relist_diarybooks_item, root, attachToRoot, component);
  }

  @NonNull
  public static RelistDiarybooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelistDiarybooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout params have nothing to resolve against and are dropped.
    return ViewDataBinding.<RelistDiarybooksItemBinding>inflateInternal(inflater, R.layout.relist_diarybooks_item, null, false, component);
  }

  public static RelistDiarybooksItemBinding bind(@NonNull View view) {
    // Same as the overload below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistDiarybooksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for this layout's id to the row binding type.
    return (RelistDiarybooksItemBinding)bind(component, view, R.layout.relist_diarybooks_item);
  }
}
