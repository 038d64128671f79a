/*
 * Declares the seventeen views that fragment_home exposes and two bindable variables, a
 * MainActivityViewModel and a Context. The views are handed in once through the constructor and
 * stay fixed. The variables change only through setViewModelMain and setContext, which the
 * subclass implements, while the getters return the last stored value. The static inflate methods
 * build a new view tree from fragment_home, and bind wraps one already inflated.
 */
package cn.ralverel.minespacex.databinding;

import android.content.Context;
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
import cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel;

/**
 * Binding for fragment_home, the Home tab: greeting, date, counters, cards, check-ins,
 * announcement and statistics.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcement;

  @NonNull
  public final CardView cardAccountbook;

  @NonNull
  public final CardView cardAssetsStore;

  @NonNull
  public final CardView cardCheckin;

  @NonNull
  public final CardView cardStatisticMood;

  @NonNull
  public final CardView cardStatisticWeather;

  @NonNull
  public final CardView cardTimeMachine;

  @NonNull
  public final LinearLayout checkInBlock;

  @NonNull
  public final RecyclerView moodStatisticRecycler;

  @NonNull
  public final RecyclerView recyclerViewCheckIn;

  @NonNull
  public final LinearLayout statisticLayout;

  @NonNull
  public final ImageView statisticMoodFilter;

  @NonNull
  public final ImageView statisticMoodIcon;

  @NonNull
  public final ImageView statisticWeatherFilter;

  @NonNull
  public final ImageView statisticWeatherIcon;

  @NonNull
  public final TextView username;

  @NonNull
  public final RecyclerView weatherStatisticRecycler;

  @Bindable
  protected MainActivityViewModel mViewModelMain;

  @Bindable
  protected Context mContext;

  /**
   * Arguments arrive in alphabetical field-name order, not layout order; a subclass that swaps two
   * views of the same type, such as two RecyclerViews, still compiles but fills the wrong field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView announcement, CardView cardAccountbook, CardView cardAssetsStore, CardView cardCheckin, CardView cardStatisticMood, CardView cardStatisticWeather, CardView cardTimeMachine, LinearLayout checkInBlock, RecyclerView moodStatisticRecycler, RecyclerView recyclerViewCheckIn, LinearLayout statisticLayout, ImageView statisticMoodFilter, ImageView statisticMoodIcon, ImageView statisticWeatherFilter, ImageView statisticWeatherIcon, TextView username, RecyclerView weatherStatisticRecycler) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcement = announcement;
    this.cardAccountbook = cardAccountbook;
    this.cardAssetsStore = cardAssetsStore;
    this.cardCheckin = cardCheckin;
    this.cardStatisticMood = cardStatisticMood;
    this.cardStatisticWeather = cardStatisticWeather;
    this.cardTimeMachine = cardTimeMachine;
    this.checkInBlock = checkInBlock;
    this.moodStatisticRecycler = moodStatisticRecycler;
    this.recyclerViewCheckIn = recyclerViewCheckIn;
    this.statisticLayout = statisticLayout;
    this.statisticMoodFilter = statisticMoodFilter;
    this.statisticMoodIcon = statisticMoodIcon;
    this.statisticWeatherFilter = statisticWeatherFilter;
    this.statisticWeatherIcon = statisticWeatherIcon;
    this.username = username;
    this.weatherStatisticRecycler = weatherStatisticRecycler;
  }

  public abstract void setViewModelMain(@Nullable MainActivityViewModel viewModelMain);

  @Nullable
  public MainActivityViewModel getViewModelMain() {
    return mViewModelMain;
  }

  public abstract void setContext(@Nullable Context context);

  /**
   * Returns the bound variable, which is null until setContext runs; it is not the context of the
   * root view.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component; inflateInternal inflates R.layout.fragment_home and
    // returns its binding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for the view is a FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
