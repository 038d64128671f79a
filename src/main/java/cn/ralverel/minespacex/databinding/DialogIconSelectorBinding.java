/*
 * Holds typed references to the icon selector dialog's views, a ShapeableImageView and a
 * RecyclerView under a LinearLayout root. The inflate overloads create the layout and pass it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when both are
 * found; otherwise it throws with the first missing id's resource name.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("ALL")
public final class DialogIconSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogIconSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attaching is done below by addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_icon_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: lookups run icon first and then recyclerView, and the first failure breaks
    // out with its id still in id.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogIconSelectorBinding((LinearLayout) rootView, icon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if icon is found but recyclerView is not, the message names the recyclerView
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
