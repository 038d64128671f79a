/*
 * Binds the storage manager screen's views by plain view binding, with a SwipeRefreshLayout as the
 * root. inflate creates the layout and passes its root to bind, which finds each required child by
 * id in a fixed order and builds the object through the private constructor. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming its resource. A binding
 * that bind does return therefore has every field filled.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

public final class ActivityStorageManagerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView appUsed;

  @NonNull
  public final LinearLayout appUsedL;

  @NonNull
  public final ProgressBar appUsedProgress;

  @NonNull
  public final TextView cacheUsed;

  @NonNull
  public final LinearLayout cacheUsedL;

  @NonNull
  public final ProgressBar cacheUsedProgress;

  @NonNull
  public final TextView dataUsed;

  @NonNull
  public final LinearLayout dataUsedL;

  @NonNull
  public final ProgressBar dataUsedProgress;

  @NonNull
  public final EChartsWebView statistic;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSize;

  private ActivityStorageManagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView appUsed, @NonNull LinearLayout appUsedL,
      @NonNull ProgressBar appUsedProgress, @NonNull TextView cacheUsed,
      @NonNull LinearLayout cacheUsedL, @NonNull ProgressBar cacheUsedProgress,
      @NonNull TextView dataUsed, @NonNull LinearLayout dataUsedL,
      @NonNull ProgressBar dataUsedProgress, @NonNull EChartsWebView statistic,
      @NonNull SwipeRefreshLayout swipe, @NonNull Toolbar toolbar, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.appUsed = appUsed;
    this.appUsedL = appUsedL;
    this.appUsedProgress = appUsedProgress;
    this.cacheUsed = cacheUsed;
    this.cacheUsedL = cacheUsedL;
    this.cacheUsedProgress = cacheUsedProgress;
    this.dataUsed = dataUsed;
    this.dataUsedL = dataUsedL;
    this.dataUsedProgress = dataUsedProgress;
    this.statistic = statistic;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the view that bind was given, typed as SwipeRefreshLayout for callers.
    return rootView;
  }

  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout parameters from it, while false stops the
    // inflater from adding it; the next lines do the adding instead.
    View root = inflater.inflate(R.layout.activity_storage_manager, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageManagerBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so that after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw below; only the first missing id in order is reported.
    missingId: {
      id = R.id.appUsed;
      TextView appUsed = ViewBindings.findChildViewById(rootView, id);
      if (appUsed == null) {
        break missingId;
      }

      id = R.id.appUsed_l;
      LinearLayout appUsedL = ViewBindings.findChildViewById(rootView, id);
      if (appUsedL == null) {
        break missingId;
      }

      id = R.id.appUsedProgress;
      ProgressBar appUsedProgress = ViewBindings.findChildViewById(rootView, id);
      if (appUsedProgress == null) {
        break missingId;
      }

      id = R.id.cacheUsed;
      TextView cacheUsed = ViewBindings.findChildViewById(rootView, id);
      if (cacheUsed == null) {
        break missingId;
      }

      id = R.id.cacheUsed_l;
      LinearLayout cacheUsedL = ViewBindings.findChildViewById(rootView, id);
      if (cacheUsedL == null) {
        break missingId;
      }

      id = R.id.cacheUsedProgress;
      ProgressBar cacheUsedProgress = ViewBindings.findChildViewById(rootView, id);
      if (cacheUsedProgress == null) {
        break missingId;
      }

      id = R.id.dataUsed;
      TextView dataUsed = ViewBindings.findChildViewById(rootView, id);
      if (dataUsed == null) {
        break missingId;
      }

      id = R.id.dataUsed_l;
      LinearLayout dataUsedL = ViewBindings.findChildViewById(rootView, id);
      if (dataUsedL == null) {
        break missingId;
      }

      id = R.id.dataUsedProgress;
      ProgressBar dataUsedProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataUsedProgress == null) {
        break missingId;
      }

      id = R.id.statistic;
      EChartsWebView statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSize;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups have succeeded.
      return new ActivityStorageManagerBinding((SwipeRefreshLayout) rootView, appUsed, appUsedL,
          appUsedProgress, cacheUsed, cacheUsedL, cacheUsedProgress, dataUsed, dataUsedL,
          dataUsedProgress, statistic, swipe, toolbar, totalSize);
    }
    // Example: if dataUsed_l is absent, id still holds R.id.dataUsed_l, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
