/*
 * Binds app_bar_main, including the content_main layout, which it wraps as a nested
 * ContentMainBinding. bind looks up content_main and binds it at once, then finds the fab, the
 * toolbar and the custom toolbar text. The first missing id ends the labelled block, and a
 * NullPointerException names its resource. inflate always inflates without attaching and adds the
 * root to the parent only when asked.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included content_main layout, built by ContentMainBinding.bind rather than
   * held as a plain view.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCustomtext;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding contentMain, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCustomtext) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.fab = fab;
    this.toolbar = toolbar;
    this.toolbarCustomtext = toolbarCustomtext;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the layout root, not the parent, is returned and bound; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so an error raised inside
      // ContentMainBinding.bind surfaces before the fab or toolbar are checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_customtext;
      TextView toolbarCustomtext = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomtext == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMain, fab, toolbar,
          toolbarCustomtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
