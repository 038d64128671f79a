/*
 * Abstract data-binding base for activity_search, holding four CheckBoxes, a RecyclerView and a
 * Toolbar plus two bindable variables, options and resultCount. The getters here only return the
 * stored fields; storing new values and reflecting them in the views is left to the abstract
 * setters' implementation. Instances come from the inflate and bind overloads, which hand the
 * layout id to ViewDataBinding and DataBindingUtil, so the library picks the concrete class.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.search.SearchOptions;

/**
 * Binding for activity_search. The four boxes follow the SearchOptions flags both ways, and the
 * count line shows resultCount.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAccount;

  @NonNull
  public final CheckBox checkDiary;

  @NonNull
  public final CheckBox checkNote;

  @NonNull
  public final CheckBox checkTag;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Search option object bound to the layout; it stays null until setOptions is called.
   */
  @Bindable
  protected SearchOptions mOptions;

  /**
   * Result count for the layout to display; it stays null until setResultCount is called.
   */
  @Bindable
  protected Integer mResultCount;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAccount, CheckBox checkDiary, CheckBox checkNote, CheckBox checkTag,
      RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAccount = checkAccount;
    this.checkDiary = checkDiary;
    this.checkNote = checkNote;
    this.checkTag = checkTag;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule the view updates that depend
   * on it.
   */
  public abstract void setOptions(@Nullable SearchOptions options);

  @Nullable
  public SearchOptions getOptions() {
    // Returns the field as last stored, which may be null.
    return mOptions;
  }

  /**
   * Takes a boxed Integer, so null is allowed alongside numeric counts.
   */
  public abstract void setResultCount(@Nullable Integer resultCount);

  @Nullable
  public Integer getResultCount() {
    // Returns the stored count or null when none has been set.
    return mResultCount;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search through the data-binding library, which creates the
    // concrete binding.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
