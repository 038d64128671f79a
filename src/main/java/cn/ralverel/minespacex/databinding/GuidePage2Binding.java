/*
 * Holds the five views of guide_page2 as final fields and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument forwards to its twin with DataBindingUtil's default component. All paths end
 * in inflateInternal or the base bind with R.layout.guide_page2, and the concrete subclass fills
 * the fields through the protected constructor.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

/**
 * Binding for guide_page2: the two terms buttons, the agree box, start and exit.
 */
public abstract class GuidePage2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final Button btnTerms2;

  @NonNull
  public final CheckBox checkTerms;

  /**
   * Subclasses pass views already located in the layout; the local field count goes to the base,
   * and the concrete subclass passes zero because nothing observable is watched.
   */
  protected GuidePage2Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExit, Button btnStart, Button btnTerms, Button btnTerms2, CheckBox checkTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnStart = btnStart;
    this.btnTerms = btnTerms;
    this.btnTerms2 = btnTerms2;
    this.checkTerms = checkTerms;
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidePage2Binding>inflateInternal(inflater, R.layout.guide_page2, root, attachToRoot, component);
  }

  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<GuidePage2Binding>inflateInternal(inflater, R.layout.guide_page2, null, false, component);
  }

  public static GuidePage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidePage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from guide_page2; the layout id tells the base which
    // binding to produce.
    return (GuidePage2Binding)bind(component, view, R.layout.guide_page2);
  }
}
