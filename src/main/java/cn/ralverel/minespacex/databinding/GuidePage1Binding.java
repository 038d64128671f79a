/*
 * Provides the binding type for R.layout.guide_page1, which carries no view fields, together with
 * its static inflate and bind entry points. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call the base
 * class.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * Binding for guide_page1, the welcome page. It exposes no views.
 */
public abstract class GuidePage1Binding extends ViewDataBinding {
  /**
   * Passes the observable field count straight to the base class; there are no views to store.
   */
  protected GuidePage1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidePage1Binding>inflateInternal(inflater, R.layout.guide_page1, root, attachToRoot, component);
  }

  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuidePage1Binding>inflateInternal(inflater, R.layout.guide_page1, null, false, component);
  }

  public static GuidePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidePage1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (GuidePage1Binding)bind(component, view, R.layout.guide_page1);
  }
}
