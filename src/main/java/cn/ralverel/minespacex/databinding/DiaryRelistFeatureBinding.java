/*
 * Binds the diary_relist_feature layout, exposing eleven views, among them a CardView, a
 * ShapeableImageView mark and a RecyclerView named feature. Besides the views it declares three
 * @Bindable variables: a Diary, a TagDAO and an Activity. Callers first inflate or bind through
 * the static factories and then supply the variables through the setters. The setters are
 * abstract, so the concrete subclass provides their bodies, and each getter only returns the
 * matching stored field.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.TagDAO;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class DiaryRelistFeatureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final ImageView defaultFeature;

  @NonNull
  public final TextView diarybook;

  @NonNull
  public final RecyclerView feature;

  @NonNull
  public final TextView filesSize;

  @NonNull
  public final ImageView markWeather;

  @NonNull
  public final ShapeableImageView randomFeatureMark;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  /**
   * The bindable fields are protected so the implementing subclass can assign them from its
   * setters. Each stays null until its setter stores a value.
   */
  @Bindable
  protected TagDAO mTagDAO;

  @Bindable
  protected Activity mActivity;

  @Bindable
  protected Diary mDiary;

  protected DiaryRelistFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCard, CardView card, TextView createdTime, ImageView defaultFeature,
      TextView diarybook, RecyclerView feature, TextView filesSize, ImageView markWeather,
      ShapeableImageView randomFeatureMark, TextView tags, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.card = card;
    this.createdTime = createdTime;
    this.defaultFeature = defaultFeature;
    this.diarybook = diarybook;
    this.feature = feature;
    this.filesSize = filesSize;
    this.markWeather = markWeather;
    this.randomFeatureMark = randomFeatureMark;
    this.tags = tags;
    this.title = title;
  }

  /**
   * The body comes from the concrete subclass. getTagDAO reads mTagDAO, so the value shows up
   * there only if the setter stores it in that field.
   */
  public abstract void setTagDAO(@Nullable TagDAO tagDAO);

  @Nullable
  public TagDAO getTagDAO() {
    // Returns null until setTagDAO has stored a value.
    return mTagDAO;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Abstract like the other setters. getDiary returns whatever the subclass stores in mDiary.
   */
  public abstract void setDiary(@Nullable Diary diary);

  @Nullable
  public Diary getDiary() {
    return mDiary;
  }

  @NonNull
  public static DiaryRelistFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DiaryRelistFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the view gets the parent's layout params but is left
    // unattached.
    return ViewDataBinding.<DiaryRelistFeatureBinding>inflateInternal(inflater, R.layout.diary_relist_feature, root, attachToRoot, component);
  }

  @NonNull
  public static DiaryRelistFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DiaryRelistFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<DiaryRelistFeatureBinding>inflateInternal(inflater, R.layout.diary_relist_feature, null, false, component);
  }

  public static DiaryRelistFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DiaryRelistFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's general binding for this layout id is cast to this type. A fresh binding has
    // all three variables unset, so set them before relying on anything they feed.
    return (DiaryRelistFeatureBinding)bind(component, view, R.layout.diary_relist_feature);
  }
}
