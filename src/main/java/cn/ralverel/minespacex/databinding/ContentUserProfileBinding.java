/*
 * Declares the abstract binding for the user profile layout. It holds the five profile text views
 * and the swipe-refresh container, plus one bindable variable: the logged-in MineSpaceUser. A
 * subclass setter stores that user and refreshes the views from it. The static factories inflate
 * or bind content_user_profile through ViewDataBinding, using the default component unless one is
 * passed.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;

public abstract class ContentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView blog;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView location;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Null until setLoggedUser runs; getLoggedUser returns it unchanged.
   */
  @Bindable
  protected MineSpaceUser mLoggedUser;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ContentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bio, TextView blog, TextView company, TextView headline, TextView location,
      SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bio = bio;
    this.blog = blog;
    this.company = company;
    this.headline = headline;
    this.location = location;
    this.swipe = swipe;
  }

  public abstract void setLoggedUser(@Nullable MineSpaceUser loggedUser);

  @Nullable
  public MineSpaceUser getLoggedUser() {
    return mLoggedUser;
  }

  @NonNull
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ContentUserProfileBinding>inflateInternal(inflater, R.layout.content_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout parameters are not resolved against a container.
    return ViewDataBinding.<ContentUserProfileBinding>inflateInternal(inflater, R.layout.content_user_profile, null, false, component);
  }

  @NonNull
  public static ContentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from content_user_profile.
    return (ContentUserProfileBinding)bind(component, view, R.layout.content_user_profile);
  }
}
