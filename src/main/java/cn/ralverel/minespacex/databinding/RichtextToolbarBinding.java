/*
 * Collects the rich text toolbar's views into final fields: eleven ImageView buttons, the
 * bottomFont LinearLayout and the root LinearLayout. bind looks each one up under the root by id
 * in a fixed order. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id's resource, and the binding is built only when all twelve
 * are found. inflate never attaches while inflating, adds the root to parent itself when asked,
 * and then hands it to bind.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

/**
 * Holds the views of the rich text toolbar: the main pad and the font pad (bottomFont).
 */
public final class RichtextToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bold;

  /**
   * A nested row of its own, found by the same lookup as the buttons.
   */
  @NonNull
  public final LinearLayout bottomFont;

  @NonNull
  public final ImageView font;

  @NonNull
  public final ImageView fontApplybackcolor;

  @NonNull
  public final ImageView fontApplycolor;

  @NonNull
  public final ImageView fontChoosecolor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView italic;

  @NonNull
  public final ImageView strike;

  @NonNull
  public final ImageView subscript;

  @NonNull
  public final ImageView superscript;

  @NonNull
  public final ImageView underline;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private RichtextToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView bold, @NonNull LinearLayout bottomFont, @NonNull ImageView font, @NonNull ImageView fontApplybackcolor, @NonNull ImageView fontApplycolor, @NonNull ImageView fontChoosecolor, @NonNull ImageView image, @NonNull ImageView italic, @NonNull ImageView strike, @NonNull ImageView subscript, @NonNull ImageView superscript, @NonNull ImageView underline) {
    this.rootView = rootView;
    this.bold = bold;
    this.bottomFont = bottomFont;
    this.font = font;
    this.fontApplybackcolor = fontApplybackcolor;
    this.fontApplycolor = fontApplycolor;
    this.fontChoosecolor = fontChoosecolor;
    this.image = image;
    this.italic = italic;
    this.strike = strike;
    this.subscript = subscript;
    this.superscript = superscript;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static RichtextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichtextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the toolbar root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.richtext_toolbar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichtextToolbarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it identifies the missing
    // view.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw below. Because the
    // lookups run in declaration order, a layout missing both bold and italic reports only bold.
    missingId: {
      id = R.id.bold;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null if the root is not a ViewGroup.
      ImageView bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.bottom_font;
      LinearLayout bottomFont = ViewBindings.findChildViewById(rootView, id);
      if (bottomFont == null) {
        break missingId;
      }

      id = R.id.font;
      ImageView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.font_applybackcolor;
      ImageView fontApplybackcolor = ViewBindings.findChildViewById(rootView, id);
      if (fontApplybackcolor == null) {
        break missingId;
      }

      id = R.id.font_applycolor;
      ImageView fontApplycolor = ViewBindings.findChildViewById(rootView, id);
      if (fontApplycolor == null) {
        break missingId;
      }

      id = R.id.font_choosecolor;
      ImageView fontChoosecolor = ViewBindings.findChildViewById(rootView, id);
      if (fontChoosecolor == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.italic;
      ImageView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.strike;
      ImageView strike = ViewBindings.findChildViewById(rootView, id);
      if (strike == null) {
        break missingId;
      }

      id = R.id.subscript;
      ImageView subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      id = R.id.superscript;
      ImageView superscript = ViewBindings.findChildViewById(rootView, id);
      if (superscript == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RichtextToolbarBinding((LinearLayout) rootView, bold, bottomFont, font, fontApplybackcolor, fontApplycolor, fontChoosecolor, image, italic, strike, subscript, superscript, underline);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
