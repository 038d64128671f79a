/*
 * Wraps the activity_emergency_handler layout: a LinearLayout root with three info TextViews, an
 * update Button with its result TextView, a RecyclerView and a Toolbar. The inflate overloads
 * create the root view and pass it to bind. bind resolves the seven children by id one after
 * another and either returns the holder or throws for the first one absent. Callers reach the
 * views only through the public final fields and getRoot, all fixed at construction.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for activity_emergency_handler: device, Android and app information, the update check and the newest crash records.
 */
public final class ActivityEmergencyHandlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView androidInfo;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final Button checkUpdate;

  @NonNull
  public final TextView checkUpdateResult;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEmergencyHandlerBinding(@NonNull LinearLayout rootView, @NonNull TextView androidInfo, @NonNull TextView appInfo, @NonNull Button checkUpdate, @NonNull TextView checkUpdateResult, @NonNull TextView deviceInfo, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.androidInfo = androidInfo;
    this.appInfo = appInfo;
    this.checkUpdate = checkUpdate;
    this.checkUpdateResult = checkUpdateResult;
    this.deviceInfo = deviceInfo;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false inflates the layout without parent layout params and leaves it
    // detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emergency_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyHandlerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the throw reports the first missing view. If
    // androidInfo and appInfo are found but checkUpdate is not, the block is left with id equal to
    // R.id.checkUpdate and that name goes into the message.
    missingId: {
      id = R.id.androidInfo;
      TextView androidInfo = ViewBindings.findChildViewById(rootView, id);
      if (androidInfo == null) {
        break missingId;
      }

      id = R.id.appInfo;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      // The view found under this id is assigned to a Button, so it must be a Button or a
      // subclass, otherwise the assignment throws ClassCastException.
      Button checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.checkUpdateResult;
      TextView checkUpdateResult = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateResult == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEmergencyHandlerBinding((LinearLayout) rootView, androidInfo, appInfo, checkUpdate, checkUpdateResult, deviceInfo, recycler, toolbar);
    }
    // Reached only through a break, so id always holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
