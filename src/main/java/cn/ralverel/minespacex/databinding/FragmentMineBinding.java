/*
 * Declares the Mine tab's view fields and a bindable view model reference, plus the static inflate
 * and bind entry points for R.layout.fragment_mine. The concrete subclass supplies all twenty-nine
 * views through the protected constructor. It also implements setViewModel, which fills
 * mViewModel, and getViewModel reads that value back. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that
 * take one.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel;

/**
 * Binding for fragment_mine, the Mine tab: profile card, level, sign-in board and function
 * buttons. The root is the SwipeRefreshLayout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView coins;

  @NonNull
  public final Button currencyBtnAlbum;

  @NonNull
  public final Button currencyBtnDiscordGroup;

  @NonNull
  public final Button currencyBtnForum;

  @NonNull
  public final Button currencyBtnPro;

  @NonNull
  public final Button currencyBtnQQGroup;

  @NonNull
  public final Button currencyBtnTagManager;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView lastSignTime;

  @NonNull
  public final TextView level;

  @NonNull
  public final ProgressBar levelExp;

  @NonNull
  public final TextView levelTop;

  @NonNull
  public final TextView levelTopValue;

  @NonNull
  public final Button logOut;

  @NonNull
  public final LinearLayout loginCard;

  @NonNull
  public final LinearLayout proBar;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final TextView proTime;

  @NonNull
  public final TextView sign;

  @NonNull
  public final Button signAction;

  @NonNull
  public final LinearLayout signBoard;

  @NonNull
  public final TextView signPrice;

  @NonNull
  public final TextView signStatistic;

  /**
   * This is the root of the layout; the subclass passes slot 0 here and clears its tag.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView username;

  /**
   * Held for callers through getViewModel. It is null until setViewModel runs, and setting it does
   * not refresh any view.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Views are assigned in parameter order, which is alphabetical by field name. The subclass must
   * pass them in exactly this order, because several neighbouring parameters share a type and a
   * mix-up would not fail a cast.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ImageView banner, TextView bio, TextView coins, Button currencyBtnAlbum, Button currencyBtnDiscordGroup, Button currencyBtnForum, Button currencyBtnPro, Button currencyBtnQQGroup, Button currencyBtnTagManager, TextView headline, TextView lastSignTime, TextView level, ProgressBar levelExp, TextView levelTop, TextView levelTopValue, Button logOut, LinearLayout loginCard, LinearLayout proBar, ImageView proIcon, TextView proTime, TextView sign, Button signAction, LinearLayout signBoard, TextView signPrice, TextView signStatistic, SwipeRefreshLayout swipe, LinearLayout topBar, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.banner = banner;
    this.bio = bio;
    this.coins = coins;
    this.currencyBtnAlbum = currencyBtnAlbum;
    this.currencyBtnDiscordGroup = currencyBtnDiscordGroup;
    this.currencyBtnForum = currencyBtnForum;
    this.currencyBtnPro = currencyBtnPro;
    this.currencyBtnQQGroup = currencyBtnQQGroup;
    this.currencyBtnTagManager = currencyBtnTagManager;
    this.headline = headline;
    this.lastSignTime = lastSignTime;
    this.level = level;
    this.levelExp = levelExp;
    this.levelTop = levelTop;
    this.levelTopValue = levelTopValue;
    this.logOut = logOut;
    this.loginCard = loginCard;
    this.proBar = proBar;
    this.proIcon = proIcon;
    this.proTime = proTime;
    this.sign = sign;
    this.signAction = signAction;
    this.signBoard = signBoard;
    this.signPrice = signPrice;
    this.signStatistic = signStatistic;
    this.swipe = swipe;
    this.topBar = topBar;
    this.username = username;
  }

  /**
   * Implemented by the subclass; null is accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the base class, which builds the binding for
    // R.layout.fragment_mine.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then the same null-root inflation as the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base-class result to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
