/*
 * Binds the content_diary_editor_scrolling layout, wrapping its NestedScrollView root and one
 * ViewPager child found by id. Both inflate paths end in bind, which throws NullPointerException
 * naming the viewpager id if that child is absent.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;

public final class ContentDiaryEditorScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ViewPager viewpager;

  private ContentDiaryEditorScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDiaryEditorScrollingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDiaryEditorScrollingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps bind working on the layout's own root; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.content_diary_editor_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDiaryEditorScrollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewpager;
      // findChildViewById searches the root's children, so the ViewPager must sit inside the root.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new ContentDiaryEditorScrollingBinding((NestedScrollView) rootView, viewpager);
    }
    // Only viewpager is checked, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
