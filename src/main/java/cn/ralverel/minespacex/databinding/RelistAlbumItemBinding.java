/*
 * Declares the views and variables of the relist_album_item layout: nine image slots i1 to i9, a
 * title, the ym container and the ymd text, plus a bindable Activity and Diary. The setters are
 * abstract, and RelistAlbumItemBindingImpl implements them by storing the value and scheduling a
 * rebind; the getters return the stored fields directly. Static inflate and bind methods create
 * the concrete binding through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package cn.ralverel.minespacex.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.Diary;

public abstract class RelistAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ImageView i4;

  @NonNull
  public final ImageView i5;

  @NonNull
  public final ImageView i6;

  @NonNull
  public final ImageView i7;

  @NonNull
  public final ImageView i8;

  @NonNull
  public final ImageView i9;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ym;

  @NonNull
  public final TextView ymd;

  /**
   * The field is protected so the subclass can read it while binding; it is null until setActivity
   * is called.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Holds the diary whose images, title and dates the row shows, and may be null.
   */
  @Bindable
  protected Diary mDiary;

  /**
   * The subclass passes in each view after taking it from its mapped bindings array.
   */
  protected RelistAlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView i1, ImageView i2, ImageView i3, ImageView i4, ImageView i5, ImageView i6,
      ImageView i7, ImageView i8, ImageView i9, TextView title, LinearLayout ym, TextView ymd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.i6 = i6;
    this.i7 = i7;
    this.i8 = i8;
    this.i9 = i9;
    this.title = title;
    this.ym = ym;
    this.ymd = ymd;
  }

  /**
   * The method is abstract so that the implementation can pair the assignment with marking the
   * binding dirty.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setDiary(@Nullable Diary diary);

  @Nullable
  public Diary getDiary() {
    return mDiary;
  }

  @NonNull
  public static RelistAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelistAlbumItemBinding>inflateInternal(inflater, R.layout.relist_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static RelistAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so no parent layout params are applied and the root
    // comes back detached.
    return ViewDataBinding.<RelistAlbumItemBinding>inflateInternal(inflater, R.layout.relist_album_item, null, false, component);
  }

  public static RelistAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelistAlbumItemBinding)bind(component, view, R.layout.relist_album_item);
  }
}
