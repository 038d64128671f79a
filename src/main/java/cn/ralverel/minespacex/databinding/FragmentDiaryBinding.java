/*
 * Holds typed references to seven views of the fragment_diary layout and a MainActivityViewModel
 * binding variable, and supplies static factories that either inflate that layout or attach to a
 * view already inflated from it. The overloads without a component argument forward to their
 * deprecated counterparts with DataBindingUtil's default component. Those counterparts hand the
 * layout id to ViewDataBinding.inflateInternal or bind, which build the concrete binding.
 * Subclasses pass in the located views through the constructor and implement setViewModel.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivityViewModel;

/**
 * Abstract, so a layout-specific subclass decides how views are found and how the view model is
 * stored; callers use only the fields and factories declared here.
 */
public abstract class FragmentDiaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView drafts;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RelativeLayout fmMainRelist;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner spinnerDatefilter;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Switch switchReverse;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
   * tracks; each view argument is stored unchanged in its final field.
   */
  protected FragmentDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drafts, TextView emptyTip, RelativeLayout fmMainRelist, RecyclerView recycler,
      Spinner spinnerDatefilter, SwipeRefreshLayout swipe, Switch switchReverse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drafts = drafts;
    this.emptyTip = emptyTip;
    this.fmMainRelist = fmMainRelist;
    this.recycler = recycler;
    this.spinnerDatefilter = spinnerDatefilter;
    this.swipe = swipe;
    this.switchReverse = switchReverse;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a value.
    return mViewModel;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_diary under root, attaching only when attachToRoot is
    // true, and returns the binding built for the new view tree.
    return ViewDataBinding.<FragmentDiaryBinding>inflateInternal(inflater, R.layout.fragment_diary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and gets
    // no layout params from a container.
    return ViewDataBinding.<FragmentDiaryBinding>inflateInternal(inflater, R.layout.fragment_diary, null, false, component);
  }

  public static FragmentDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_diary; the cast assumes the binding created for it is this
    // type.
    return (FragmentDiaryBinding)bind(component, view, R.layout.fragment_diary);
  }
}
