/*
 * Runs a two-step sign-up page inside the login activity's view pager. Clicking send-code asks
 * UserAPI to email a verification code. If the server refuses, it returns a captcha token and
 * image, which are stored in fields and shown, so the next attempt must include the typed captcha.
 * A successful send reveals the full form and the next button. Next submits the username, the
 * SHA1-hashed password, the email and the emailed code to UserAPI.register. Success returns the
 * pager to page 0 and reports the new user to the analytics SDK.
 */
package cn.ralverel.minespacex.activities.loginactivity.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.loginactivity.LoginActivity;
import cn.ralverel.minespacex.databinding.FragmentLoginRegisterBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.utils.BitmapX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.MineSpaceUrls;
import cn.ralverel.minespacex.utils.secure.Encryptions;

import com.alibaba.fastjson.JSON;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;

public class RegisterFragment extends Fragment implements IActivity {
    /**
     * Set in onViewCreated so other code can reach the live fragment through getInstance; it stays
     * null until a view has been created.
     */
    public static RegisterFragment instance;
    public FragmentLoginRegisterBinding binding;
    /**
     * Tied to the main looper so that every view change and dialog started from an API callback is
     * posted to the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Captcha token and image text from the latest refused send. Both start empty, and together
     * they decide whether a typed captcha is required.
     */
    private String captchaToken = "";
    private String captchaImage = "";

    public static RegisterFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLoginRegisterBinding.inflate(inflater);
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The static instance is published before the listeners are wired, so it is already set
        // when any click can happen.
        RegisterFragment.instance = this;
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {
        // Uses the activity's static instance to switch the pager to page 0, the login page.
        binding.backToLogin.setOnClickListener((view1) -> handler.post(() -> LoginActivity.getInstance().binding.viewpager.setCurrentItem(0)));
        binding.goToForum.setOnClickListener((view1) -> MineSpaceUrls.openInBrowser(getContext(), "https://forum.example/"));

        binding.sendCode.setOnClickListener((view1) -> {
            // Only an exactly empty field is rejected; whitespace-only input passes this check.
            if ("".equals(binding.email.getText().toString())) {
                handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_email_empty)));
            } else if (!(captchaToken == null || "".equals(captchaToken)) && !(captchaImage == null || "".equals(captchaImage)) && "".equals(binding.captcha.getText().toString())) {
                handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_code_empty)));
            } else {
                // The email field is locked while the request runs, so the address cannot change
                // between sending and registering. It is unlocked again on both failure paths.
                handler.post(() -> binding.email.setEnabled(false));
                new UserAPI().sendRegisterEmail(binding.email.getText().toString(), captchaToken, binding.captcha.getText().toString(), new APIRequestCallBack<MineSpaceAPI.Response, Void>() {
                    @Override
                    public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Void unused) {
                        // A response code of 0 means the mail was sent. Any other code is treated
                        // as a refusal that may carry a new captcha.
                        if (response.getCode() == 0) {
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_email_send_success));
                                binding.forms.setVisibility(View.VISIBLE);
                                binding.sendCode.setVisibility(View.GONE);
                                binding.next.setVisibility(View.VISIBLE);
                            });
                        } else {
                            handler.post(() -> binding.email.setEnabled(true));
                            // Each refusal replaces the stored token and image with the values
                            // from the response's parent object, so the captcha shown is always
                            // the newest one.
                            captchaToken = response.getParent().getString("captcha_token");
                            captchaImage = response.getParent().getString("captcha_image");
                            handler.post(() -> {
                                binding.captchaL.setVisibility(View.VISIBLE);
                                binding.captchaImg.setImageBitmap(BitmapX.stringToBitmap(captchaImage));
                            });
                            handler.post(() -> {
                                // The errors value is serialized to JSON text and searched for a
                                // fixed phrase. A match shows the user-exists message; otherwise
                                // the generic send-failed message is shown.
                                boolean isEmailExists = JSON.toJSONString(response.getParent().getString("errors")).contains("该邮箱已被注册");
                                DialogX.generateFastMessageDialog(getContext(), getString(isEmailExists ? R.string.activity_login_register_user_exists : R.string.activity_login_register_email_send_failed));
                            });
                        }
                    }

                    @Override
                    public void onFailed(RequestStates requestStates, Exception e) {
                        // On a request failure the stored captcha state is kept; only the email
                        // lock is lifted and an error dialog shown.
                        handler.post(() -> binding.email.setEnabled(true));
                        handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_email_send_error)));
                    }
                });
            }
        });

        binding.next.setOnClickListener((view1) -> {
            // The checks run in order: username, then password, then emailed code. The first empty
            // one shows its dialog and nothing is sent.
            if ("".equals(binding.username.getText().toString())) {
                handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_empty_username)));
            } else if ("".equals(binding.password.getText().toString())) {
                handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_empty_password)));
            } else if ("".equals(binding.emailCaptcha.getText().toString())) {
                handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_code_empty)));
            } else {
                handler.post(() -> binding.email.setEnabled(false));
                UserAPI api = new UserAPI();
                // The password is passed to the API only as its SHA1 hash. The email comes from
                // the field locked during the send step.
                api.register(binding.username.getText().toString(), Encryptions.SHA1_Encrypt(binding.password.getText().toString()), binding.email.getText().toString(), binding.emailCaptcha.getText().toString(), new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
                    @Override
                    public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response objectX, Boolean isSuccess) {
                        // The Boolean from the callback decides the outcome; the response data is
                        // read only on success.
                        if(isSuccess){
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_success));
                                LoginActivity.getInstance().binding.viewpager.setCurrentItem(0);
                                // The user_id integer from the response data is turned into a
                                // string and used as the account id. The username serves both as
                                // the profile name and as the last argument.
                                TalkingDataSDK.onRegister(
                                        String.valueOf(objectX.getData().getInteger("user_id")),
                                        TalkingDataProfile.createProfile()
                                                .setType(TalkingDataProfileType.REGISTERED)
                                                .setName(objectX.getData().getString("username")),
                                        objectX.getData().getString("username"));
                            });
                        } else {
                            handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_failed)));
                        }
                    }

                    @Override
                    public void onFailed(RequestStates requestStates, Exception e) {
                        // The request state's text is appended directly after the error message,
                        // so the dialog shows which state the request ended in.
                        handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_register_error) + requestStates.toString()));
                    }
                });
            }
        });

    }
}
