/*
 * Holds typed references to the color selector dialog's views, a RecyclerView and a TextView under
 * a LinearLayout root. The inflate overloads create the layout and pass it to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when both are found; otherwise it
 * throws with the first missing id's resource name.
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

@SuppressWarnings("ALL")
public final class DialogColorSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final TextView tvCardColor;

  private DialogColorSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView colorRecycler, @NonNull TextView tvCardColor) {
    this.rootView = rootView;
    this.colorRecycler = colorRecycler;
    this.tvCardColor = tvCardColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when asked, so the parent only
    // supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_color_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // the code after the block turns into a resource name.
    missingId: {
      id = R.id.colorRecycler;
      RecyclerView colorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (colorRecycler == null) {
        break missingId;
      }

      id = R.id.tv_card_color;
      TextView tvCardColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCardColor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogColorSelectorBinding((LinearLayout) rootView, colorRecycler, tvCardColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if colorRecycler is found but tv_card_color is not, the message names the
    // tv_card_color resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
