/*
 * Holds typed references to the title and description fields, icon, row layouts and toolbar of
 * activity_check_in_editor. It also carries two bindable variables, the editor activity and its
 * view model, that the layout's expressions can read. Instances come from inflate or bind, which
 * delegate to ViewDataBinding with this layout id. Overloads without a component use
 * DataBindingUtil's default. The setters are abstract, so the concrete binding decides how a new
 * value is stored and when views refresh, while the getters only return the stored fields.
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
import cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity;
import cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityCheckInEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout lEnd;

  @NonNull
  public final LinearLayout lIconColor;

  @NonNull
  public final LinearLayout lRepeat;

  @NonNull
  public final LinearLayout lStart;

  @NonNull
  public final LinearLayout lTimes;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These fields have no initial value here. getActivity and getViewModel return null unless the
   * concrete binding has set them, so layout expressions see null until the setters are called.
   */
  @Bindable
  protected CheckInEditorActivity mActivity;

  @Bindable
  protected CheckInEditorViewModel mViewModel;

  /**
   * The view references are stored as given. _bindingComponent, _root and _localFieldCount go
   * straight to the base class.
   */
  protected ActivityCheckInEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDescription, EditText etTitle, ShapeableImageView icon,
      LinearLayout lEnd, LinearLayout lIconColor, LinearLayout lRepeat, LinearLayout lStart,
      LinearLayout lTimes, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.icon = icon;
    this.lEnd = lEnd;
    this.lIconColor = lIconColor;
    this.lRepeat = lRepeat;
    this.lStart = lStart;
    this.lTimes = lTimes;
    this.toolbar = toolbar;
  }

  /**
   * Declared abstract so that storing the activity, and any refresh of bound views, is left to the
   * concrete binding.
   */
  public abstract void setActivity(@Nullable CheckInEditorActivity activity);

  @Nullable
  public CheckInEditorActivity getActivity() {
    return mActivity;
  }

  /**
   * Like setActivity, storing the view model and refreshing views is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable CheckInEditorViewModel viewModel);

  @Nullable
  public CheckInEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCheckInEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below both use activity_check_in_editor's id. That id is what lets
    // the base class return a binding of this type.
    return ViewDataBinding.<ActivityCheckInEditorBinding>inflateInternal(inflater, R.layout.activity_check_in_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckInEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInEditorBinding>inflateInternal(inflater, R.layout.activity_check_in_editor, null, false, component);
  }

  @NonNull
  public static ActivityCheckInEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding. The cast holds only for a view inflated
    // from activity_check_in_editor.
    return (ActivityCheckInEditorBinding)bind(component, view, R.layout.activity_check_in_editor);
  }
}
