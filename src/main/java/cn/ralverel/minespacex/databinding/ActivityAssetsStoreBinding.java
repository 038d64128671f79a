/*
 * Holds typed references to the bottom navigation, toolbar and view pager of
 * activity_assets_store. inflate builds the view tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find. The root is cast to LinearLayout, so
 * bind only accepts a view whose root has that type.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityAssetsStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAssetsStoreBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.navView = navView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assets_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsStoreBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message
    int id;
    // Each failed lookup breaks out of this block to the shared error code below. Because id is
    // set before each lookup, after a break it names the view that failed: with nav_view and
    // toolbar found but no viewpager, id is R.id.viewpager.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; otherwise the block is left by a break.
      return new ActivityAssetsStoreBinding((LinearLayout) rootView, navView, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
