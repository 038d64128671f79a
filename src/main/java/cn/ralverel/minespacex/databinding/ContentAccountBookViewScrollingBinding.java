/*
 * Binds the content_account_book_view_scrolling layout, giving typed access to a LinearLayout
 * barCalendar, Buttons btnLast and btnNext, TextViews for currentDate and the two empty-state
 * texts, CardViews emptyCat and emptySecCat, and a RecyclerView, all under a NestedScrollView
 * root. inflate always inflates without attaching and then adds the root to the parent if asked,
 * so both paths end in bind. bind looks up the children by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root object is stored twice, as
 * rootView and as nested.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;

public final class ContentAccountBookViewScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout barCalendar;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final CardView emptyCat;

  @NonNull
  public final CardView emptySecCat;

  @NonNull
  public final TextView emptySecCatText;

  @NonNull
  public final TextView emptyTip;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so only bind creates instances, after checking that each view is
   * non-null.
   */
  private ContentAccountBookViewScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout barCalendar, @NonNull Button btnLast, @NonNull Button btnNext,
      @NonNull TextView currentDate, @NonNull CardView emptyCat, @NonNull CardView emptySecCat,
      @NonNull TextView emptySecCatText, @NonNull TextView emptyTip,
      @NonNull NestedScrollView nested, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.barCalendar = barCalendar;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.currentDate = currentDate;
    this.emptyCat = emptyCat;
    this.emptySecCat = emptySecCat;
    this.emptySecCatText = emptySecCatText;
    this.emptyTip = emptyTip;
    this.nested = nested;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccountBookViewScrollingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccountBookViewScrollingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_account_book_view_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccountBookViewScrollingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.bar_calendar;
      LinearLayout barCalendar = ViewBindings.findChildViewById(rootView, id);
      if (barCalendar == null) {
        break missingId;
      }

      id = R.id.btn_last;
      Button btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.emptyCat;
      CardView emptyCat = ViewBindings.findChildViewById(rootView, id);
      if (emptyCat == null) {
        break missingId;
      }

      id = R.id.emptySecCat;
      CardView emptySecCat = ViewBindings.findChildViewById(rootView, id);
      if (emptySecCat == null) {
        break missingId;
      }

      id = R.id.emptySecCatText;
      TextView emptySecCatText = ViewBindings.findChildViewById(rootView, id);
      if (emptySecCatText == null) {
        break missingId;
      }

      id = R.id.emptyTip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      // nested needs no lookup because the root itself fills it, so it can never be missing; if
      // the root is not a NestedScrollView the cast throws ClassCastException.
      NestedScrollView nested = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching this line means all nine child lookups succeeded.
      return new ContentAccountBookViewScrollingBinding((NestedScrollView) rootView, barCalendar,
          btnLast, btnNext, currentDate, emptyCat, emptySecCat, emptySecCatText, emptyTip, nested,
          recyclerView);
    }
    // Example: if both emptyCat and recyclerView are absent, emptyCat is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
