/*
 * Builds a view binding for the main content layout. inflate loads content_main, and bind finds
 * the bottom navigation view and the view pager by id under the root. bind throws if either view
 * is absent and casts the root to LinearLayout, so the layout's top element must be a
 * LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navBtmMain;

  @NonNull
  public final ViewPager viewpager;

  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navBtmMain, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.navBtmMain = navBtmMain;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to a single error path, with id still holding
    // the id of the view that was missing.
    missingId: {
      id = R.id.nav_btm_main;
      BottomNavigationView navBtmMain = ViewBindings.findChildViewById(rootView, id);
      if (navBtmMain == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ContentMainBinding((LinearLayout) rootView, navBtmMain, viewpager);
    }
    // Example: if the view pager is absent, id holds R.id.viewpager and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
