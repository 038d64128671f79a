/*
 * Data binding holder for the user profile screen. It exposes the app bar, avatar, banner, button
 * groups, level and username views, plus a nested binding for the page content and a bindable
 * UserProfileViewModel. The generated subclass implements setViewModel and so decides how the
 * model reaches the views, while getViewModel only reads the stored field. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component, and ViewDataBinding
 * builds the subclass for activity_user_profile.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.userprofile.viewmodel.UserProfileViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ShapeableImageView editProfile;

  @NonNull
  public final ShapeableImageView followUser;

  @NonNull
  public final TextView level;

  /**
   * Unlike the other fields this is a binding object, not a View; the views of the page content
   * are reached through its own fields.
   */
  @NonNull
  public final ContentUserProfileBinding page;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final LinearLayout selfBtns;

  @NonNull
  public final LinearLayout strangerBtns;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView username;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Called only by the generated subclass, which passes the views and the nested page binding it
   * has mapped.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ShapeableImageView avatar, ImageView banner,
      ShapeableImageView editProfile, ShapeableImageView followUser, TextView level,
      ContentUserProfileBinding page, ImageView proIcon, LinearLayout selfBtns,
      LinearLayout strangerBtns, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.banner = banner;
    this.editProfile = editProfile;
    this.followUser = followUser;
    this.level = level;
    this.page = page;
    this.proIcon = proIcon;
    this.selfBtns = selfBtns;
    this.strangerBtns = strangerBtns;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.username = username;
  }

  /**
   * Implemented by the generated subclass for activity_user_profile; null is accepted.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    // Stays null until a subclass stores a model, for example through setViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated subclass to create; root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_user_profile; the cast holds because the
    // layout id selects this class's subclass.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
