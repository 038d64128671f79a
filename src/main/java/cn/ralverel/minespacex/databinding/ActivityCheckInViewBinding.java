/*
 * Binds the views of the check-in screen layout. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id and wraps the root and the children in one
 * holder with final fields. A lookup that fails stops bind at once with an exception naming the
 * missing id, so a binding that is returned has every field set.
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

import com.haibin.calendarview.CalendarView;

/**
 * Holds the root LinearLayout and seven child views; the fields are final, so each inflated tree
 * needs a binding of its own.
 */
public final class ActivityCheckInViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView description0;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final LinearLayout descriptionL2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityCheckInViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView description0,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull LinearLayout descriptionL2, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.description0 = description0;
    this.description1 = description1;
    this.description2 = description2;
    this.descriptionL2 = descriptionL2;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root still gets layout params made by it, but adding the root is
    // left to the next step; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_check_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Checks run in a fixed order and the first missing view ends the block; if both calendarView
    // and toolbar were absent, the message would name only calendarView.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.description_0;
      TextView description0 = ViewBindings.findChildViewById(rootView, id);
      if (description0 == null) {
        break missingId;
      }

      id = R.id.description_1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description_l_2;
      LinearLayout descriptionL2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionL2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckInViewBinding((LinearLayout) rootView, calendarView, description0,
          description1, description2, descriptionL2, recyclerView, toolbar);
    }
    // Turns the numeric id into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
