/*
 * Declares the view fields and the bound MineSpaceUser for the profile-editor layout, and leaves
 * setUser and the view lookup to a subclass. Each inflate overload ends in inflateInternal with
 * R.layout.activity_user_profile_editor, and each bind overload resolves through a binding
 * component. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityUserProfileEditorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final EditText blog;

  @NonNull
  public final EditText company;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText headline;

  /**
   * The l-prefixed layouts wrap the matching inputs; no binding expression in the subclass reads
   * or writes them.
   */
  @NonNull
  public final RelativeLayout lAvatar;

  @NonNull
  public final LinearLayout lBlog;

  @NonNull
  public final LinearLayout lCompany;

  @NonNull
  public final LinearLayout lDescription;

  @NonNull
  public final LinearLayout lHeadline;

  @NonNull
  public final LinearLayout lLocation;

  @NonNull
  public final EditText location;

  @NonNull
  public final Button save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getUser and by the subclass's bindings and text listeners; null means no user is
   * bound, and the form fields then receive null text.
   */
  @Bindable
  protected MineSpaceUser mUser;

  /**
   * _localFieldCount sizes the observable-field tracking in ViewDataBinding; the subclass passes
   * 0.
   */
  protected ActivityUserProfileEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, EditText blog, EditText company, ImageView cover,
      EditText description, EditText headline, RelativeLayout lAvatar, LinearLayout lBlog,
      LinearLayout lCompany, LinearLayout lDescription, LinearLayout lHeadline,
      LinearLayout lLocation, EditText location, Button save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blog = blog;
    this.company = company;
    this.cover = cover;
    this.description = description;
    this.headline = headline;
    this.lAvatar = lAvatar;
    this.lBlog = lBlog;
    this.lCompany = lCompany;
    this.lDescription = lDescription;
    this.lHeadline = lHeadline;
    this.lLocation = lLocation;
    this.location = location;
    this.save = save;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the user, sets its dirty bit and requests a rebind.
   */
  public abstract void setUser(@Nullable MineSpaceUser user);

  @Nullable
  public MineSpaceUser getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityUserProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot is forwarded so that inflateInternal adds the inflated view to root only when it
   * is true.
   */
  @NonNull
  @Deprecated
  public static ActivityUserProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProfileEditorBinding>inflateInternal(inflater, R.layout.activity_user_profile_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<ActivityUserProfileEditorBinding>inflateInternal(inflater, R.layout.activity_user_profile_editor, null, false, component);
  }

  public static ActivityUserProfileEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an already-inflated view through the binding component, keyed by the
    // editor layout id.
    return (ActivityUserProfileEditorBinding)bind(component, view, R.layout.activity_user_profile_editor);
  }
}
