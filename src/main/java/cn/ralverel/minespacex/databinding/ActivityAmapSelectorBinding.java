/*
 * Binds the activity_amap_selector layout to a typed reference for its map view. inflate builds
 * the layout without attaching it, adds it to the parent if asked, and passes the result to bind.
 * bind finds the map by id and casts the root to LinearLayout, so it needs a view whose root is
 * that type.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

import com.amap.api.maps2d.MapView;

public final class ActivityAmapSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView map;

  private ActivityAmapSelectorBinding(@NonNull LinearLayout rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With false the inflater returns the
    // layout's own root, not the parent, so bind gets the tree it expects and attaching is done by
    // hand.
    View root = inflater.inflate(R.layout.activity_amap_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmapSelectorBinding bind(@NonNull View rootView) {
    MapView map = ViewBindings.findChildViewById(rootView, R.id.map);
    // A missing map view is reported by its resource name rather than its numeric id.
    if (map == null) {
      String missingId = rootView.getResources().getResourceName(R.id.map);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityAmapSelectorBinding((LinearLayout) rootView, map);
  }
}
