/*
 * Abstract data binding for the account category editor layout, with one bindable AccountCat
 * variable. It exposes the name field, the preset income and expense fields, the icon image, the
 * icon color row and the toolbar. Callers set the category through setCat, which a subclass
 * implements, and read it back with getCat. The inflate and bind overloads resolve the binding
 * through the data binding library with this layout's id, using the default component when none is
 * given.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAccountCatEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCatName;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout lIconColor;

  @NonNull
  public final EditText preExpend;

  @NonNull
  public final EditText preIncome;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AccountCat mCat;

  protected ActivityAccountCatEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCatName,
      ShapeableImageView icon,
      LinearLayout lIconColor,
      EditText preExpend,
      EditText preIncome,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCatName = etCatName;
    this.icon = icon;
    this.lIconColor = lIconColor;
    this.preExpend = preExpend;
    this.preIncome = preIncome;
    this.toolbar = toolbar;
  }

  public abstract void setCat(@Nullable AccountCat cat);

  @Nullable
  public AccountCat getCat() {
    // Returns the last category stored in mCat, or null before one is set.
    return mCat;
  }

  @NonNull
  public static ActivityAccountCatEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCatEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads forward here with DataBindingUtil's default component.
    return ViewDataBinding.<ActivityAccountCatEditorBinding>inflateInternal(inflater, R.layout.activity_account_cat_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCatEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCatEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCatEditorBinding>inflateInternal(inflater, R.layout.activity_account_cat_editor, null, false, component);
  }

  public static ActivityAccountCatEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCatEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountCatEditorBinding)bind(component, view, R.layout.activity_account_cat_editor);
  }
}
