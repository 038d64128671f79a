/*
 * Abstract data-binding base for the security screen layout. It holds the fingerprint and password
 * cards' icons, containers, titles and state texts, a logs count, an empty-state tip, a recycler
 * and a toolbar, plus one bindable Boolean for whether logs are enabled. The setter is abstract so
 * a generated subclass can flag the change and rebind. Every static inflate and bind overload
 * routes to ViewDataBinding with R.layout.activity_secure, passing DataBindingUtil's default
 * component when none is given.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;

public abstract class ActivitySecureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardFpIcon;

  @NonNull
  public final LinearLayout cardFpL;

  @NonNull
  public final TextView cardFpState;

  @NonNull
  public final TextView cardFpTitle;

  @NonNull
  public final ImageView cardPwdIcon;

  @NonNull
  public final LinearLayout cardPwdL;

  @NonNull
  public final TextView cardPwdState;

  @NonNull
  public final TextView cardPwdTitle;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView logsCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getIsEnabledLogs returns it
   * unchanged, so callers must check for null before unboxing.
   */
  @Bindable
  protected Boolean mIsEnabledLogs;

  /**
   * A subclass passes the views in this parameter order from its bindings array. Each is stored as
   * is in a public final field, so the references stay fixed for the life of the binding.
   */
  protected ActivitySecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardFpIcon, LinearLayout cardFpL, TextView cardFpState, TextView cardFpTitle,
      ImageView cardPwdIcon, LinearLayout cardPwdL, TextView cardPwdState, TextView cardPwdTitle,
      TextView emptyTip, TextView logsCount, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFpIcon = cardFpIcon;
    this.cardFpL = cardFpL;
    this.cardFpState = cardFpState;
    this.cardFpTitle = cardFpTitle;
    this.cardPwdIcon = cardPwdIcon;
    this.cardPwdL = cardPwdL;
    this.cardPwdState = cardPwdState;
    this.cardPwdTitle = cardPwdTitle;
    this.emptyTip = emptyTip;
    this.logsCount = logsCount;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to store the value in mIsEnabledLogs, since that field is what
   * getIsEnabledLogs returns.
   */
  public abstract void setIsEnabledLogs(@Nullable Boolean isEnabledLogs);

  @Nullable
  public Boolean getIsEnabledLogs() {
    return mIsEnabledLogs;
  }

  @NonNull
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the matching binding class inside inflateInternal; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivitySecureBinding>inflateInternal(inflater, R.layout.activity_secure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySecureBinding>inflateInternal(inflater, R.layout.activity_secure, null, false, component);
  }

  public static ActivitySecureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_secure, which is the layout id handed
    // to bind.
    return (ActivitySecureBinding)bind(component, view, R.layout.activity_secure);
  }
}
