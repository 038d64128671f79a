/*
 * Declares the view fields of the registration screen and the static entry points that create
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login_register, and each bind overload wraps a view that is already inflated.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * fields are final and are assigned once, from the views a concrete subclass passes to the
 * protected constructor.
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

import cn.ralverel.minespacex.R;

/**
 * View references for fragment_login_register: the e-mail step, the captcha row and the account form.
 */
public abstract class FragmentLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final ImageView captchaImg;

  @NonNull
  public final LinearLayout captchaL;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailCaptcha;

  @NonNull
  public final LinearLayout forms;

  @NonNull
  public final TextView goToForum;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button sendCode;

  @NonNull
  public final EditText username;

  /**
   * Only subclasses call this. Each view argument is stored unchanged in the matching field, and
   * _localFieldCount goes to the base class as the number of observable fields to track.
   */
  protected FragmentLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToLogin, EditText captcha, ImageView captchaImg, LinearLayout captchaL, EditText email, EditText emailCaptcha, LinearLayout forms, TextView goToForum, Button next, EditText password, Button sendCode, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.captcha = captcha;
    this.captchaImg = captchaImg;
    this.captchaL = captchaL;
    this.email = email;
    this.emailCaptcha = emailCaptcha;
    this.forms = forms;
    this.goToForum = goToForum;
    this.next = next;
    this.password = password;
    this.sendCode = sendCode;
    this.username = username;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_register, null, false, component);
  }

  public static FragmentLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this view against the register layout, and the result
    // is cast to this type.
    return (FragmentLoginRegisterBinding)bind(component, view, R.layout.fragment_login_register);
  }
}
