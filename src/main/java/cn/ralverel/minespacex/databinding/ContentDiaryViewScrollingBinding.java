/*
 * Declares the abstract binding for the diary viewing layout. It holds final references to seven
 * views from that layout and three bindable variables: a TagDAO, an Activity and a DiaryViewModel.
 * A subclass stores those variables through the abstract setters and refreshes views from them.
 * Every static inflate and bind factory delegates to ViewDataBinding with the
 * content_diary_view_scrolling layout id. Variables are set on the returned binding after it has
 * been created.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewModel;
import cn.ralverel.minespacex.components.s.MarkdownWebView;
import cn.ralverel.minespacex.database.diary.TagDAO;

public abstract class ContentDiaryViewScrollingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final MarkdownWebView displayText;

  @NonNull
  public final TextView markMood;

  @NonNull
  public final ImageView markWeather;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  /**
   * The bindable variables are protected so subclass setters can assign them; each getter below
   * returns its variable unchanged, which is null until the matching setter runs.
   */
  @Bindable
  protected TagDAO mTagDAO;

  @Bindable
  protected Activity mActivity;

  @Bindable
  protected DiaryViewModel mViewModel;

  /**
   * The subclass passes views already located in the inflated tree, and _localFieldCount, the
   * number of observable fields it tracks; the view references are assigned once here and are
   * final.
   */
  protected ContentDiaryViewScrollingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomCard, NestedScrollView contentView,
      MarkdownWebView displayText, TextView markMood, ImageView markWeather, TextView tags,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.contentView = contentView;
    this.displayText = displayText;
    this.markMood = markMood;
    this.markWeather = markWeather;
    this.tags = tags;
    this.title = title;
  }

  public abstract void setTagDAO(@Nullable TagDAO tagDAO);

  @Nullable
  public TagDAO getTagDAO() {
    return mTagDAO;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable DiaryViewModel viewModel);

  @Nullable
  public DiaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentDiaryViewScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDiaryViewScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ContentDiaryViewScrollingBinding>inflateInternal(inflater, R.layout.content_diary_view_scrolling, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDiaryViewScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDiaryViewScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy itself.
    return ViewDataBinding.<ContentDiaryViewScrollingBinding>inflateInternal(inflater, R.layout.content_diary_view_scrolling, null, false, component);
  }

  @NonNull
  public static ContentDiaryViewScrollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDiaryViewScrollingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated; the cast holds only if the view came from
    // content_diary_view_scrolling.
    return (ContentDiaryViewScrollingBinding)bind(component, view, R.layout.content_diary_view_scrolling);
  }
}
