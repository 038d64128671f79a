/*
 * View binding for the dropdown_normal layout, whose root is itself a TextView, exposed both as
 * the root and as text1. inflate never lets the inflater attach the view, and adds it to the
 * parent itself when asked. bind checks for null and casts the root.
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

public final class DropdownNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DropdownNormalBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but attachToParent is false, so the view is added
    // explicitly below; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dropdown_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownNormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root and text1 are the same view; a root that is not a TextView throws
    // ClassCastException.
    TextView view = (TextView) rootView;

    return new DropdownNormalBinding((TextView) rootView, view);
  }
}
