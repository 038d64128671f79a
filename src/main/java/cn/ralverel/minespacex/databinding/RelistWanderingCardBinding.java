/*
 * Declares the binding type for the relist_wandering_card layout. It holds public handles to the
 * background image, the card and the dayOffset text, a bindable WanderingCard, and static
 * factories. The inflate overloads end in inflateInternal with this layout id, and the bind
 * overloads wrap an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setObj and writes the views.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.timemachine.adapter.WanderingRecyclerListAdapter;

public abstract class RelistWanderingCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dayOffset;

  /**
   * Read by getObj and by the subclass when binding; it is changed through setObj.
   */
  @Bindable
  protected WanderingRecyclerListAdapter.WanderingCard mObj;

  /**
   * The subclass passes the three views already cast from its mapped slot array.
   */
  protected RelistWanderingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, CardView card, TextView dayOffset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.card = card;
    this.dayOffset = dayOffset;
  }

  public abstract void setObj(@Nullable WanderingRecyclerListAdapter.WanderingCard obj);

  @Nullable
  public WanderingRecyclerListAdapter.WanderingCard getObj() {
    return mObj;
  }

  @NonNull
  public static RelistWanderingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistWanderingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<RelistWanderingCardBinding>inflateInternal(inflater, R.layout.relist_wandering_card, root, attachToRoot, component);
  }

  @NonNull
  public static RelistWanderingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelistWanderingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelistWanderingCardBinding>inflateInternal(inflater, R.layout.relist_wandering_card, null, false, component);
  }

  public static RelistWanderingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelistWanderingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from this layout, and casts the result to this type.
    return (RelistWanderingCardBinding)bind(component, view, R.layout.relist_wandering_card);
  }
}
