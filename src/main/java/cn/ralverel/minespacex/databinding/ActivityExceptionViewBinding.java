/*
 * Wraps the activity_exception_view layout and exposes its LinearLayout root, the record-count
 * TextView, the RecyclerView and the Toolbar. inflate creates the root and delegates to bind. bind
 * finds the three children by id in turn and builds the holder only when all exist; otherwise it
 * throws with the resource name of the first missing one.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

/**
 * View binding for activity_exception_view: the toolbar, the record count and the list of crash records.
 */
public final class ActivityExceptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordsCount;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExceptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView recordsCount, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recordsCount = recordsCount;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExceptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches by itself; addView below does it only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_exception_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceptionViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. With recordsCount present but recycler missing, the break
    // leaves id equal to R.id.recycler, which the message then names.
    missingId: {
      id = R.id.recordsCount;
      TextView recordsCount = ViewBindings.findChildViewById(rootView, id);
      if (recordsCount == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new ActivityExceptionViewBinding((LinearLayout) rootView, recordsCount, recycler, toolbar);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
