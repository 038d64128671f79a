/*
 * View binding for the account book editor layout, whose root is a CoordinatorLayout holding a
 * floating action button, a feature image, a toolbar and an included scrolling page with its own
 * binding. Both inflate overloads inflate the layout and hand the root to bind. bind looks up each
 * required child in turn and fails with the name of the first one missing.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAccountBookEditor2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView feature;

  @NonNull
  public final ContentAccountBookEditorScrollingBinding page;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountBookEditor2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ImageView feature,
      @NonNull ContentAccountBookEditorScrollingBinding page, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.feature = feature;
    this.page = page;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBookEditor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBookEditor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_book_editor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBookEditor2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break out of the labeled block reports exactly
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.feature;
      ImageView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.page;
      View page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }
      // The included page is wrapped in its own binding before the remaining lookups run.
      ContentAccountBookEditorScrollingBinding binding_page = ContentAccountBookEditorScrollingBinding.bind(page);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityAccountBookEditor2Binding((CoordinatorLayout) rootView, fab, feature,
          binding_page, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
