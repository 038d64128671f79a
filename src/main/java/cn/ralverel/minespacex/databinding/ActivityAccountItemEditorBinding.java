/*
 * Defines typed access to the account item editor layout: public final fields hold the catName
 * text view, the two edit texts, the icon, the time row, the toolbar and the type button, and two
 * bindable slots hold an AccountCat and an AccountItem. Static inflate methods create an instance
 * from R.layout.activity_account_item_editor, and bind wraps a view that was already inflated from
 * that layout. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the ones that take it. Subclasses implement the setters that decide how
 * new data reaches the views.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAccountItemEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView catName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout lTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button typeTrans;

  /**
   * Read back through getCat but written only through the abstract setCat, so the subclass decides
   * whether an assignment marks anything for rebinding.
   */
  @Bindable
  protected AccountCat mCat;

  /**
   * Stays null until setItem runs; getItem returns whatever reference was last stored.
   */
  @Bindable
  protected AccountItem mItem;

  /**
   * Receives views the subclass has already located and keeps each one in its final field;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityAccountItemEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catName, EditText etDescription, EditText etValue, ShapeableImageView icon,
      LinearLayout lTime, Toolbar toolbar, Button typeTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catName = catName;
    this.etDescription = etDescription;
    this.etValue = etValue;
    this.icon = icon;
    this.lTime = lTime;
    this.toolbar = toolbar;
    this.typeTrans = typeTrans;
  }

  public abstract void setCat(@Nullable AccountCat cat);

  @Nullable
  public AccountCat getCat() {
    return mCat;
  }

  /**
   * Callers go through this setter rather than writing mItem, because only the implementation can
   * schedule the views to refresh.
   */
  public abstract void setItem(@Nullable AccountItem item);

  @Nullable
  public AccountItem getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityAccountItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot true the new hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding made for it, typed through the
    // generic parameter.
    return ViewDataBinding.<ActivityAccountItemEditorBinding>inflateInternal(inflater, R.layout.activity_account_item_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityAccountItemEditorBinding>inflateInternal(inflater, R.layout.activity_account_item_editor, null, false, component);
  }

  public static ActivityAccountItemEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountItemEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an existing view; the view must come from this same layout
    // for the cast to hold.
    return (ActivityAccountItemEditorBinding)bind(component, view, R.layout.activity_account_item_editor);
  }
}
