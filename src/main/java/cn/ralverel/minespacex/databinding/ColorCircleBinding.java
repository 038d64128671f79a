/*
 * Declares the color_circle binding, which exposes the layout's single ShapeableImageView as
 * circle. All inflate and bind entry points pass the same layout id to ViewDataBinding. No binding
 * variables are declared, so callers style the image directly through circle.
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

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ColorCircleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView circle;

  /**
   * Stores the view supplied by the subclass; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected ColorCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView circle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
  }

  @NonNull
  public static ColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ColorCircleBinding>inflateInternal(inflater, R.layout.color_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it is detached and has no layout params.
    return ViewDataBinding.<ColorCircleBinding>inflateInternal(inflater, R.layout.color_circle, null, false, component);
  }

  public static ColorCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a color_circle layout.
    return (ColorCircleBinding)bind(component, view, R.layout.color_circle);
  }
}
