/*
 * Provides typed access to an ImageView img and a TextView pageCount from the
 * diary_features_banner_relist layout through the data binding runtime. The inflate overloads
 * differ only in whether a parent, an attach flag and a component are supplied, and each ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an already inflated
 * view in the same way. No bindable variables are declared, so the two views are the whole state.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;

public abstract class DiaryFeaturesBannerRelistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView pageCount;

  /**
   * super runs first so the base class is set up with its root and observer count before the view
   * fields are stored.
   */
  protected DiaryFeaturesBannerRelistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView pageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.pageCount = pageCount;
  }

  @NonNull
  public static DiaryFeaturesBannerRelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up DataBindingUtil's default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DiaryFeaturesBannerRelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaryFeaturesBannerRelistBinding>inflateInternal(inflater, R.layout.diary_features_banner_relist, root, attachToRoot, component);
  }

  @NonNull
  public static DiaryFeaturesBannerRelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DiaryFeaturesBannerRelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiaryFeaturesBannerRelistBinding>inflateInternal(inflater, R.layout.diary_features_banner_relist, null, false, component);
  }

  public static DiaryFeaturesBannerRelistBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DiaryFeaturesBannerRelistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast recovers this type from the runtime's general result for the diary_banner layout
    // id.
    return (DiaryFeaturesBannerRelistBinding)bind(component, view, R.layout.diary_features_banner_relist);
  }
}
