/*
 * Declares the base binding for the login layout and exposes its eight views, including the
 * captcha row, as final fields that the subclass constructor fills. The inflate and bind factories
 * all pass fragment_login_login to ViewDataBinding to get the concrete binding.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText captcha;

  @NonNull
  public final ImageView captchaImg;

  @NonNull
  public final LinearLayout captchaL;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final EditText username;

  /**
   * The subclass must pass the views in this exact parameter order, from captcha to username.
   */
  protected FragmentLoginLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText captcha, ImageView captchaImg, LinearLayout captchaL, TextView forgetPassword,
      Button login, EditText password, TextView signUp, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captcha = captcha;
    this.captchaImg = captchaImg;
    this.captchaL = captchaL;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.password = password;
    this.signUp = signUp;
    this.username = username;
  }

  /**
   * Uses the default DataBindingComponent and attaches to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the login layout and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<FragmentLoginLoginBinding>inflateInternal(inflater, cn.ralverel.minespacex.R.layout.fragment_login_login, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginLoginBinding>inflateInternal(inflater, cn.ralverel.minespacex.R.layout.fragment_login_login, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentLoginLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_login_login.
    return (FragmentLoginLoginBinding)bind(component, view, cn.ralverel.minespacex.R.layout.fragment_login_login);
  }
}
