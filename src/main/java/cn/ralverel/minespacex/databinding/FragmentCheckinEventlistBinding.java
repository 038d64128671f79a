/*
 * View binding for the fragment_checkin_eventlist layout. It finds an empty-state text view and a
 * RecyclerView under a LinearLayout root. inflate adds the view to the parent only on request,
 * then hands it to bind. bind looks up each required child by id and fails with the resource name
 * of the first one it cannot find.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

public final class FragmentCheckinEventlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCheckinEventlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTip, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTip = emptyTip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinEventlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinEventlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkin_eventlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinEventlistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the missing view; for example, if emptyTip is found but recyclerView is not, the
    // message names R.id.recyclerView.
    missingId: {
      id = R.id.emptyTip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both children are found; the root is cast to LinearLayout.
      return new FragmentCheckinEventlistBinding((LinearLayout) rootView, emptyTip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException that carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
