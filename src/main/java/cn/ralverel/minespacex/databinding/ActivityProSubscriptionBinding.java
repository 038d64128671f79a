/*
 * Plain view binding for the subscription layout. inflate creates the layout, adds it to the
 * parent only when asked, then calls bind. bind looks up the one required toolbar and wraps it
 * together with the root. There are no data variables or rebind cycle; the object only holds view
 * references.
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

import cn.ralverel.minespacex.R;

/**
 * Backing bindings class for activity_pro_subscription.
 */
public final class ActivityProSubscriptionBinding implements ViewBinding {

  /**
   * Root of activity_pro_subscription.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply. The view is
    // then added by hand only when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_pro_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProSubscriptionBinding bind(@NonNull View rootView) {
    // A missing toolbar fails at once with an exception naming the resource, instead of producing
    // a binding with a null field.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException.
    return new ActivityProSubscriptionBinding((LinearLayout) rootView, toolbar);
  }
}
