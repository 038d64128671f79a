/*
 * Abstract base binding for the timeline card layout. It holds the card view and the bindable
 * diary, and offers static factories that inflate or bind R.layout.diary_relist_timeline. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call the framework's inflateInternal or bind with this layout id and cast the
 * result. Subclasses supply setDiary.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.Diary;

public abstract class DiaryRelistTimelineBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Bindable
  protected Diary mDiary;

  protected DiaryRelistTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * The concrete subclass decides whether storing a diary marks views for rebinding.
   */
  public abstract void setDiary(@Nullable Diary diary);

  @Nullable
  public Diary getDiary() {
    // Returns whatever the subclass's setDiary last stored, or null before any call.
    return mDiary;
  }

  @NonNull
  public static DiaryRelistTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaryRelistTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaryRelistTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root must not be null, since the inflated card is added to
    // it.
    return ViewDataBinding.<DiaryRelistTimelineBinding>inflateInternal(inflater, R.layout.diary_relist_timeline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiaryRelistTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DiaryRelistTimelineBinding>inflateInternal(inflater, R.layout.diary_relist_timeline, null, false, component);
  }

  @NonNull
  public static DiaryRelistTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static DiaryRelistTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the framework's bind is cast to this type, so the view must come from this
    // same layout.
    return (DiaryRelistTimelineBinding)bind(component, view, R.layout.diary_relist_timeline);
  }
}
