/*
 * View binding for the dropdown_normal_item layout, whose single TextView is both the root and
 * text1. inflate inflates against the parent without attaching, then calls addView when
 * attachToParent is set. bind rejects a null view and casts it.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralverel.minespacex.R;

public final class DropdownNormalItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DropdownNormalItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only while inflating; attaching is done separately below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dropdown_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownNormalItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting the root again for text1 means both fields refer to the same view; any other view
    // type throws ClassCastException.
    TextView view = (TextView) rootView;

    return new DropdownNormalItemBinding((TextView) rootView, view);
  }
}
