/*
 * Drives the password-reset page of the login pager in two stages: the user first asks for a reset
 * email, then enters the emailed code and a new password. The sendCode listener calls
 * UserAPI.sendResetPasswordEmail. A zero response code reveals the reset form and the next button.
 * Any other code stores the captcha token and image from the response, so the next attempt can
 * include the typed captcha. The next listener checks that both password fields match before
 * calling UserAPI.resetPassword. UI changes from callbacks are posted through the main-looper
 * handler, and navigation goes through LoginActivity's static instance.
 */
package cn.ralverel.minespacex.activities.loginactivity.ui.forgetpassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.loginactivity.LoginActivity;
import cn.ralverel.minespacex.databinding.FragmentLoginForgetpwdBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.utils.BitmapX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.secure.Encryptions;

public class ForgetPasswordFragment extends Fragment implements IActivity {
    /**
     * Set in onViewCreated so other classes can reach the current fragment through getInstance; it
     * stays null until a view has been created.
     */
    public static ForgetPasswordFragment instance;

    /**
     * Created in onCreateView; every listener reads the form fields through it, so listeners must
     * only run after inflation.
     */
    public FragmentLoginForgetpwdBinding binding;

    /**
     * Bound to the main looper so that UserAPI callbacks, whichever thread they arrive on, update
     * views and show dialogs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Captcha token and image from the last rejected send-email response. Both stay empty until
     * the server asks for a captcha, and the token is then sent back with the next request.
     */
    private String captchaToken = "";
    private String captchaImage = "";
    public static ForgetPasswordFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without a parent; the binding root becomes the fragment's view.
        binding = FragmentLoginForgetpwdBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        // initComponents is empty here, so all wiring happens in installComponents once the
        // binding exists.
        initComponents();
        installComponents();
    }

    @Override
    public void installComponents() {
        this.binding.backToLogin.setOnClickListener(event -> {
            handler.post(() -> {
                // Moves the login pager to page 0; LoginFragment's own buttons send the pager to
                // pages 1 and 2.
                LoginActivity.getInstance().binding.viewpager.setCurrentItem(0);
            });
        });

        this.binding.next.setOnClickListener(event -> {
            // The checks run in order and stop at the first failure: empty password, then empty
            // confirmation, then a mismatch. A request is sent only when all three pass.
            if ("".equals(this.binding.password.getText().toString())) {
                this.handler.post(() -> {
                    DialogX.generateFastMessageDialog(getContext(), this.getString(R.string.activity_login_forget_pwd_password_empty));
                });
            } else {
                if ("".equals(this.binding.confirmPassword.getText().toString())) {
                    this.handler.post(() -> {
                        DialogX.generateFastMessageDialog(getContext(), this.getString(R.string.activity_login_forget_pwd_confirm_password_empty));
                    });
                } else {
                    if (!this.binding.password.getText().toString().equals(this.binding.confirmPassword.getText().toString())) {
                        this.handler.post(() -> {
                            DialogX.generateFastMessageDialog(getContext(), this.getString(R.string.activity_login_forget_pwd_different_password));
                        });
                    } else {
                        // The email and emailed code are sent as typed. Only the new password is
                        // passed through Encryptions.SHA1_Encrypt before the request is made.
                        new UserAPI().resetPassword(this.binding.email.getText().toString(), this.binding.emailCaptcha.getText().toString(), Encryptions.SHA1_Encrypt(this.binding.password.getText().toString()), new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
                            @Override
                            public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Boolean reset) {
                                // reset carries the server's verdict. True shows success and
                                // returns to the login page; false is reported as a wrong email
                                // code.
                                if (reset) {
                                    handler.post(() -> {
                                        DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_forget_pwd_success));
                                        LoginActivity.getInstance().binding.viewpager.setCurrentItem(0);
                                    });
                                } else {
                                    handler.post(() -> {
                                        DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_forget_pwd_email_code_err));
                                    });
                                }
                            }

                            @Override
                            public void onFailed(RequestStates requestStates, Exception e) {
                                // Reached when the request itself fails, as opposed to a server
                                // refusal, which arrives in onSuccess with reset false.
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_forget_pwd_error));
                                });
                            }
                        });
                    }
                }
            }
        });

        this.binding.sendCode.setOnClickListener(event -> {
            if ("".equals(this.binding.email.getText().toString())) {
                this.handler.post(() -> {
                    DialogX.generateFastMessageDialog(getContext(), this.getString(R.string.activity_login_register_email_empty));
                });
            } else {
                // A request is sent when no captcha has been issued yet (token or image null or
                // empty), or when the captcha field has text. The only case that falls through is
                // a pending captcha with a blank field. Example: a first tap with an empty token
                // sends at once. After the server returns a captcha, tapping again with the field
                // blank shows the code-empty message instead.
                if (this.captchaToken == null || "".equals(this.captchaToken) || this.captchaImage == null || "".equals(this.captchaImage) || !("".equals(this.binding.captcha.getText().toString()))) {
                    handler.post(() -> {
                        // The email field is locked while the request runs and is unlocked again
                        // on every failure path.
                        binding.email.setEnabled(false);
                    });
                    new UserAPI().sendResetPasswordEmail(this.binding.email.getText().toString(), this.captchaToken, this.binding.captcha.getText().toString(), new APIRequestCallBack<MineSpaceAPI.Response, Void>() {
                        @Override
                        public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Void aVoid) {
                            // Code 0 means the email went out. The form and the next button appear
                            // and sendCode is hidden, so it cannot be tapped again on this view.
                            if (response.getCode() == 0) {
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_email_send_success));
                                    binding.forms.setVisibility(View.VISIBLE);
                                    binding.sendCode.setVisibility(View.GONE);
                                    binding.next.setVisibility(View.VISIBLE);
                                });
                            } else {
                                handler.post(() -> {
                                    binding.email.setEnabled(true);
                                });
                                // Any nonzero code is treated as a captcha demand, and the
                                // server's token and image are kept for the next send attempt.
                                captchaToken = response.getParent().getString("captcha_token");
                                captchaImage = response.getParent().getString("captcha_image");
                                handler.post(() -> {
                                    binding.captchaL.setVisibility(View.VISIBLE);
                                    // BitmapX.stringToBitmap turns the stored image string into
                                    // the bitmap shown beside the captcha field.
                                    binding.captchaImg.setImageBitmap(BitmapX.stringToBitmap(captchaImage));
                                });
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_forget_pwd_email_send_err));
                                });
                            }
                        }

                        @Override
                        public void onFailed(RequestStates requestStates, Exception e) {
                            handler.post(() -> {
                                binding.email.setEnabled(true);
                            });
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_email_send_error));
                            });
                        }
                    });
                    // Returning here keeps the code-empty dialog below for the single case where
                    // sending was skipped.
                    return;
                }

                this.handler.post(() -> {
                    DialogX.generateFastMessageDialog(getContext(), this.getString(R.string.activity_login_register_code_empty));
                });
            }
        });
    }

    @Override
    public void initComponents() {

    }
}
