/*
 * Declares the base binding for the forgot-password layout and exposes its eleven views as final
 * fields that the subclass constructor fills. The static inflate and bind factories all pass
 * fragment_login_forgetpwd to ViewDataBinding, which selects the concrete binding.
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

public abstract class FragmentLoginForgetpwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final ImageView captchaImg;

  @NonNull
  public final LinearLayout captchaL;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailCaptcha;

  @NonNull
  public final LinearLayout forms;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button sendCode;

  /**
   * Receives the views in a fixed parameter order, and the implementing subclass must cast its
   * bindings array slots to match that order exactly.
   */
  protected FragmentLoginForgetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToLogin, EditText captcha, ImageView captchaImg, LinearLayout captchaL,
      EditText confirmPassword, EditText email, EditText emailCaptcha, LinearLayout forms,
      Button next, EditText password, Button sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.captcha = captcha;
    this.captchaImg = captchaImg;
    this.captchaL = captchaL;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.emailCaptcha = emailCaptcha;
    this.forms = forms;
    this.next = next;
    this.password = password;
    this.sendCode = sendCode;
  }

  /**
   * Uses the default DataBindingComponent and inflates under parent, attaching to it only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentLoginForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<FragmentLoginForgetpwdBinding>inflateInternal(inflater, cn.ralverel.minespacex.R.layout.fragment_login_forgetpwd, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent and does not attach, by delegating to the component overload.
   */
  @NonNull
  public static FragmentLoginForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginForgetpwdBinding>inflateInternal(inflater, cn.ralverel.minespacex.R.layout.fragment_login_forgetpwd, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentLoginForgetpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginForgetpwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_login_forgetpwd, because the binding returned
    // is the one for that layout.
    return (FragmentLoginForgetpwdBinding)bind(component, view, cn.ralverel.minespacex.R.layout.fragment_login_forgetpwd);
  }
}
