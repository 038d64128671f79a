/*
 * Handles the login page. It validates the username, the password and, when the captcha row is
 * showing, the captcha, then calls UserAPI.login with the password passed through
 * Encryptions.SHA1_Encrypt and the device model. If the returned user is logged in, it clears the
 * captcha data, refreshes MineFragment if present, reports the login to TalkingData and closes
 * LoginActivity. Otherwise, updateUi shows a new captcha when one is needed and a dialog explains
 * the failure. In both cases the returned user is stored as the current user when a config manager
 * exists.
 */
package cn.ralverel.minespacex.activities.loginactivity.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.loginactivity.LoginActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.mine.MineFragment;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.databinding.FragmentLoginLoginBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.utils.BitmapX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.secure.Encryptions;

import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;

public class LoginFragment extends Fragment implements IActivity {
    /**
     * Assigned in onViewCreated and read by other classes through getInstance; null before the
     * first view exists.
     */
    public static LoginFragment instance;

    public FragmentLoginLoginBinding binding;

    public static LoginFragment getInstance() {
        return instance;
    }

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLoginLoginBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        initComponents();
        installComponents();
    }

    @Override
    public void installComponents() {


        binding.forgetPassword.setOnClickListener(view -> {
            // Page 2 of the login pager is the page this forget-password button opens; the sign-up
            // button below opens page 1.
            LoginActivity.getInstance().binding.viewpager.setCurrentItem(2);
        });

        binding.signUp.setOnClickListener(view -> {
            LoginActivity.getInstance().binding.viewpager.setCurrentItem(1);
        });

        binding.login.setOnClickListener(view -> {
            // Each check shows its dialog and returns early, so at most one message appears per
            // tap.
            if ("".equals(binding.username.getText().toString())) {
                DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_empty_username));
                return;
            }
            if ("".equals(binding.password.getText().toString())) {
                DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_empty_password));
                return;
            }

            boolean needCaptcha = false;
            // The visibility of the captcha row is the only signal that a captcha is required;
            // updateUi makes it visible when the server asks for one.
            if (binding.captchaL.getVisibility() == View.VISIBLE) {
                // 需要验证码
                needCaptcha = true;
                if ("".equals(binding.captcha.getText().toString())) {
                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_empty_captcha));
                    return;
                }
            }

            String captchaToken = "";
            if (needCaptcha) {
                // The token is read from the user held in MainActivity's view model, so that
                // LiveData must hold a non-null user whenever the captcha row is visible.
                captchaToken = MainActivity._ViewModel.getLoggedUser().getValue().getCaptchaToken();
            }

            // The captcha text is passed even when no captcha is needed; in that case the token is
            // empty and the text is whatever the hidden field holds.
            new UserAPI().login(binding.username.getText().toString(), Encryptions.SHA1_Encrypt(binding.password.getText().toString()), Build.MODEL, captchaToken, binding.captcha.getText().toString(), new APIRequestCallBack<MineSpaceUser, MineSpaceAPI.Response>() {
                @Override
                public void onSuccess(RequestStates requestStates, MineSpaceUser mineSpaceUser, MineSpaceAPI.Response response) {
                    // When there is no config manager, the result is dropped entirely: no UI
                    // change, no dialog and no save.
                    if (!(MainActivity.configManager == null)) {
                        if (mineSpaceUser.isLogged()) {
                            // The captcha data is cleared before the user is passed to
                            // MineFragment and saved as the current user below.
                            mineSpaceUser.setCaptchaToken("");
                            mineSpaceUser.setCaptchaImage("");
                            if (MineFragment.getInstance() != null) {
                                MineFragment.getInstance().reloadUserMeta(mineSpaceUser);
                            }
                            TalkingDataSDK.onLogin(String.valueOf(mineSpaceUser.getUserId()), TalkingDataProfile.createProfile().setType(TalkingDataProfileType.REGISTERED).setName(mineSpaceUser.getUsername()));
                            LoginActivity.getInstance().finish();
                        } else {
                            updateUi(mineSpaceUser);


                            handler.post(() -> {
                                // The errors JSON is matched as text against two fixed server
                                // messages. The captcha message takes priority over the banned
                                // message, and anything else gives the generic failure text.
                                boolean isCaptchaError = response.getErrors().toJSONString().contains("图形验证码错误");
                                boolean ban = response.getErrors().toJSONString().contains("该账号已被禁用");
                                DialogX.generateFastMessageDialog(getContext(), isCaptchaError ? getString(R.string.activity_login_captcha_error) : (ban ? getString(R.string.activity_login_banned) : getString(R.string.activity_login_failed)));
                            });
                        }
                        // This runs on both branches, so a failed attempt also stores the returned
                        // user together with its captcha fields.
                        MainActivity.configManager.getUserConfig().updateCurrentUser(mineSpaceUser);
                    }
                }

                @Override
                public void onFailed(RequestStates requestStates, Exception e) {
                    // Unlike the branches above, this dialog is shown directly from the callback
                    // rather than posted through the handler.
                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.activity_login_failed));
                }
            });
        });
    }

    public void updateUi(MineSpaceUser mineSpaceUser) {
        if (mineSpaceUser == null) {
            return;
        }
        if (mineSpaceUser.isNeedCaptcha()) {
            // Views are changed through LoginActivity's runOnUiThread, which puts them on the UI
            // thread just as the handler does elsewhere.
            LoginActivity.getInstance().runOnUiThread(() -> {
                binding.captchaL.setVisibility(View.VISIBLE);
                binding.captchaImg.setImageBitmap(BitmapX.stringToBitmap(mineSpaceUser.getCaptchaImage()));
            });
        }
    }

    @Override
    public void initComponents() {

    }
}
