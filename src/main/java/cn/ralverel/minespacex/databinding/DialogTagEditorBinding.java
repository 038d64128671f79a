/*
 * Binds the dialog_tag_editor layout, exposing a TextInputLayout il and a TextInputEditText
 * edittext found under a LinearLayout root. Both inflate forms inflate the layout and then call
 * bind. bind looks up edittext before il, stops at the first one missing and throws with that id's
 * resource name.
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

public final class DialogTagEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final TextInputLayout il;

  private DialogTagEditorBinding(@NonNull LinearLayout rootView,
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
  public static DialogTagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root depends on attach being false here. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order decides the error: if both views are missing, only edittext is reported,
    // because the first failed lookup breaks out.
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTagEditorBinding((LinearLayout) rootView, edittext, il);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
