/*
 * Holds typed references to the fingerprint dialog's three TextViews, cancel, errorMsg and
 * tvTitle, under a LinearLayout root. The inflate overloads create the layout and pass it to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all three are
 * found; otherwise it throws with the first missing id's resource name.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

@SuppressWarnings("ALL")
public final class DialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogFingerprintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView errorMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.errorMsg = errorMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attaching is done below by addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: lookups run cancel, error_msg, tv_title in that order, and the first failure
    // breaks out with its id still in id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFingerprintBinding((LinearLayout) rootView, cancel, errorMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cancel and error_msg are found but tv_title is not, the message names the
    // tv_title resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
