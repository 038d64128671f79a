/*
 * Wraps the dialog_illustration layout so callers reach its title text, content text, image and
 * the LinearLayout around the image through typed final fields instead of repeated view lookups.
 * Both inflate overloads end in bind. bind resolves every child view once and builds the object,
 * and the root must be a LinearLayout. The instance holds nothing but these references, so it
 * stays tied to the one view tree it was built from.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

/**
 * Every field is assigned once in the private constructor and never reassigned, so each reference
 * points into the same inflated tree for the object's lifetime.
 */
public final class DialogIllustrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIllustrationContent;

  @NonNull
  public final ImageView dialogIllustrationImg;

  @NonNull
  public final LinearLayout dialogIllustrationImgbackground;

  @NonNull
  public final TextView dialogIllustrationTitle;

  private DialogIllustrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIllustrationContent, @NonNull ImageView dialogIllustrationImg,
      @NonNull LinearLayout dialogIllustrationImgbackground,
      @NonNull TextView dialogIllustrationTitle) {
    this.rootView = rootView;
    this.dialogIllustrationContent = dialogIllustrationContent;
    this.dialogIllustrationImg = dialogIllustrationImg;
    this.dialogIllustrationImgbackground = dialogIllustrationImgbackground;
    this.dialogIllustrationTitle = dialogIllustrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against; use the three-argument form when the view is meant for a ViewGroup.
   */
  @NonNull
  public static DialogIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent is still passed so its layout params apply. Attaching
    // happens by hand below, and attachToParent true with a null parent fails in addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIllustrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, with id still holding the view
    // that was not found. Reaching the return means all four views were found.
    missingId: {
      id = R.id.dialog_illustration_content;
      TextView dialogIllustrationContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogIllustrationContent == null) {
        break missingId;
      }

      id = R.id.dialog_illustration_img;
      ImageView dialogIllustrationImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogIllustrationImg == null) {
        break missingId;
      }

      id = R.id.dialog_illustration_imgbackground;
      LinearLayout dialogIllustrationImgbackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogIllustrationImgbackground == null) {
        break missingId;
      }

      id = R.id.dialog_illustration_title;
      TextView dialogIllustrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogIllustrationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogIllustrationBinding((LinearLayout) rootView, dialogIllustrationContent,
          dialogIllustrationImg, dialogIllustrationImgbackground, dialogIllustrationTitle);
    }
    // Converts the numeric id into its package-qualified resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
