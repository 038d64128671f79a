/*
 * Holds typed references to the diary password input dialog's views: a TextInputEditText and a
 * TextInputLayout under a LinearLayout root. inflate builds the layout without attaching it, adds
 * it to the parent only on request and hands it to bind. bind resolves both children by id and
 * throws with the missing view's resource name if either is absent.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class DialogDiarypwdInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final TextInputLayout il;

  private DialogDiarypwdInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edittext, @NonNull TextInputLayout il) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.il = il;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiarypwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiarypwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attaching is done below by addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_diarypwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiarypwdInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edittext first and then il; the first one that fails leaves its id in id, and
    // the code after the block reports it.
    missingId: {
      id = R.id.edittext;
      TextInputEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.il;
      TextInputLayout il = ViewBindings.findChildViewById(rootView, id);
      if (il == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogDiarypwdInputBinding((LinearLayout) rootView, edittext, il);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if edittext is missing the message names edittext even when il is also missing,
    // since the lookup stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
