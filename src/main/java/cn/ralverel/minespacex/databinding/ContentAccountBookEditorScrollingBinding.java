/*
 * Binds the content_account_book_editor_scrolling layout, either by inflating it or by taking a
 * root that already exists. It finds two EditTexts and a LinearLayout by id and returns them
 * together with the NestedScrollView root. bind checks each id in turn and stops at the first one
 * missing, reporting its resource name in a NullPointerException. A returned binding therefore
 * always has every field set.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

public final class ContentAccountBookEditorScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout lFeature;

  private ContentAccountBookEditorScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etDescription, @NonNull EditText etName, @NonNull LinearLayout lFeature) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etName = etName;
    this.lFeature = lFeature;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccountBookEditorScrollingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccountBookEditorScrollingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so both paths run bind on the
    // layout's own root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_account_book_editor_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccountBookEditorScrollingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error code, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.l_feature;
      LinearLayout lFeature = ViewBindings.findChildViewById(rootView, id);
      if (lFeature == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new ContentAccountBookEditorScrollingBinding((NestedScrollView) rootView,
          etDescription, etName, lFeature);
    }
    // Example: if et_name is absent, id is R.id.et_name and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
