/*
 * Wraps the icon selector item, whose layout root is a single ImageView, so the root and icon
 * fields refer to the same view. inflate never attaches while inflating, adds the view to parent
 * only when asked, and then delegates to bind, which casts the root.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralverel.minespacex.R;

/**
 * View binding for relist_icon_selector_item. The root is itself the ImageView icon.
 */
public final class RelistIconSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Both arguments receive the same object from bind.
   */
  private RelistIconSelectorItemBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelistIconSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelistIconSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item itself rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.relist_icon_selector_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelistIconSelectorItemBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the argument before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not an ImageView.
    ImageView icon = (ImageView) rootView;

    return new RelistIconSelectorItemBinding((ImageView) rootView, icon);
  }
}
