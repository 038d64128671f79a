/*
 * Runs the app's unlock flow for an activity: it chooses between a fingerprint prompt, a text
 * password dialog or an immediate pass, based on SecuritySettings. start() is the entry point.
 * From there the private dialog methods call each other as the user switches method, retries or
 * cancels, and each outcome is reported through IBaseAuthEvents. The optional IExtraAuthEvents is
 * told when the flow starts and each time a dialog is about to appear. Both listeners are
 * null-checked before every call, so either may be absent.
 */
package cn.ralverel.minespacex.utils.biometriauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.secure.PHPass.PHPass;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

@SuppressLint("InflateParams")
public class MineSpaceAuth {
    /**
     * Used to build dialogs, read strings and create the biometric helper; it must stay valid
     * while any dialog of this flow is showing.
     */
    public Activity activity;
    public SecuritySettings securitySettings;
    public IBaseAuthEvents iAuthEvents;
    public IExtraAuthEvents iExtraAuthEvents;

    public void setiExtraAuthEvents(IExtraAuthEvents iExtraAuthEvents) {
        this.iExtraAuthEvents = iExtraAuthEvents;
    }

    public void setiAuthEvents(IBaseAuthEvents iAuthEvents) {
        this.iAuthEvents = iAuthEvents;
    }

    /**
     * A fingerprint is only offered when a text password is both enabled and stored. Without one,
     * authPassed(NONE) fires at once and no dialog is shown.
     */
    public void start() {
        if (iExtraAuthEvents != null) {
            iExtraAuthEvents.startAuth(Type.START);
        }

        if (getSecuritySettings().isTextPwdEnabled() && getSecuritySettings().hasTextPwd()) {
            if (getSecuritySettings().isTouchIDEnabled()) {
                showTouchIDAuthDialog();
            } else {
                showPasswordEnterDialog();
            }
        } else {
            if (iAuthEvents != null) {
                iAuthEvents.authPassed(Type.NONE);
            }
        }
    }

    public SecuritySettings getSecuritySettings() {
        return securitySettings;
    }

    public MineSpaceAuth(Activity activity, SecuritySettings securitySettings, IBaseAuthEvents iAuthEvents) {
        this.activity = activity;
        this.securitySettings = securitySettings;
        this.iAuthEvents = iAuthEvents;
    }

    private void showPasswordEnterDialog() {
        showPasswordEnterDialog(activity.getString(R.string.activity_starting_auth_pwd_hint));
    }

    /**
     * The hint changes between the normal prompt and the error text after a wrong entry. The
     * fingerprint button label is passed only when Touch ID is enabled, so it is null otherwise.
     */
    private void showPasswordEnterDialog(String hint) {
        if (iExtraAuthEvents != null) {
            iExtraAuthEvents.onShowTextPasswordDialog();
        }

        if (securitySettings.isTextPwdEnabled() && securitySettings.hasTextPwd()) {
            DialogX.showInputDialog(activity.getLayoutInflater(),
                    activity,
                    activity.getString(R.string.activity_starting_auth_pwd_title),
                    hint,
                    "",
                    new String[]{activity.getString(R.string.btn_confirm), null, securitySettings.isTouchIDEnabled() ? activity.getString(R.string.activity_starting_auth_fingerprint) : null},
                    false,
                    new DialogX.IInputDialog() {
                        @Override
                        public void onPositive(DialogInterface dialogInterface, String input) {
                            // Checks the input against the stored hash with PHPass, using 8 as its
                            // constructor argument; the stored password is kept as a hash, not
                            // compared as text.
                            PHPass pHasher = new PHPass(8);
                            if (pHasher.CheckPassword(input, securitySettings.getTextPwd())) {
                                dialogInterface.dismiss();
                                if (iAuthEvents != null) {
                                    iAuthEvents.authPassed(Type.TEXT);
                                }
                            } else {
                                if (iAuthEvents != null) {
                                    // A wrong password is reported with the raw input. The dialog
                                    // is then reopened with the error hint, so the user can retry
                                    // any number of times.
                                    iAuthEvents.authFailed(Type.TEXT, input);
                                }
                                dialogInterface.dismiss();
                                showPasswordEnterDialog(activity.getString(R.string.activity_starting_auth_pwd_error));
                            }
                        }

                        @Override
                        public void onNegative(DialogInterface dialogInterface, String input) {

                        }

                        @Override
                        public void onNeutral(DialogInterface dialogInterface, String input) {
                            // Switches to the fingerprint prompt, then closes the password dialog.
                            showTouchIDAuthDialog();
                            dialogInterface.dismiss();
                        }
                    }
            );
        }
    }

    private void showOnTouchIDAuthCanceledDialog() {
        if (iExtraAuthEvents != null) {
            iExtraAuthEvents.onShowFingerPrintCanceledDialog();
        }
        // Shown after a fingerprint error or cancel. Retry goes back to the fingerprint prompt and
        // Exit reports userCanceled.
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.activity_starting_auth_fingerprint_title).setMessage(R.string.activity_starting_auth_fingerprint_error)
                .setPositiveButton(R.string.btn_retry, (di, i) -> {
                    di.dismiss();
                    showTouchIDAuthDialog();
                })
                .setNeutralButton(R.string.btn_exit, (di, i) -> {
                    di.dismiss();
                    if (iAuthEvents != null) {
                        iAuthEvents.userCanceled();
                    }
                });

        // The password option is added only when a text password is enabled and stored.
        if (securitySettings.isTextPwdEnabled() && securitySettings.hasTextPwd()) {
            materialAlertDialogBuilder.setNegativeButton(activity.getString(R.string.activity_starting_auth_pwd), (di, i) -> {
                showPasswordEnterDialog();
                di.dismiss();
            });
        }

        // Not cancelable, so the user must pick one of the buttons; the flow cannot be left by
        // tapping outside.
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.create().show();
    }

    private void showTouchIDAuthDialog() {
        if (iExtraAuthEvents != null) {
            iExtraAuthEvents.onShowFingerPrintAuthDialog();
        }

        BiometricPromptUtilX fpUtil = new BiometricPromptUtilX(this.activity);
        // Without fingerprint support, the password dialog is tried when either password setting
        // holds; if neither holds, the flow passes as FINGERPRINT.
        if (!fpUtil.supportFingerprint()) {
            if (securitySettings.isTextPwdEnabled() || securitySettings.hasTextPwd()) {
                showPasswordEnterDialog();
            } else {
                if (iAuthEvents != null) {
                    iAuthEvents.authPassed(Type.FINGERPRINT);
                }
            }
            return;
        }

        // On API 28 and up, the prompt's negative button is labelled for the password when one is
        // set, and Exit otherwise. On API 23–27 it is always Exit.
        if (Build.VERSION.SDK_INT >= 28) {
            fpUtil.startBiometricPromptIn28(
                    activity.getString(R.string.activity_starting_auth_fingerprint),
                    activity.getString(R.string.activity_starting_auth_fingerprint_tips),
                    (securitySettings.isTextPwdEnabled() && securitySettings.hasTextPwd()) ? activity.getString(R.string.activity_starting_auth_pwd) : activity.getString(R.string.btn_exit));
        } else if (Build.VERSION.SDK_INT >= 23) {
            fpUtil.startBiometricPromptIn23(
                    activity.getString(R.string.activity_starting_auth_fingerprint),
                    activity.getString(R.string.btn_exit));
        }
        fpUtil.addFingerResultListener(new BiometricPromptUtilX.OnFingerResultListener() {
            @Override
            public void onAuthSucceeded() {
                if (iAuthEvents != null) {
                    iAuthEvents.authPassed(Type.FINGERPRINT);
                }
            }

            @Override
            public void onAuthFailed() {
                if (iAuthEvents != null) {
                    // Fingerprint failures have no typed input, so an empty string is passed.
                    iAuthEvents.authFailed(Type.FINGERPRINT, "");
                }
            }

            @Override
            public void onAuthError(int errorCode, CharSequence errString) {
                showOnTouchIDAuthCanceledDialog();
            }

            @Override
            public void onNegativeButtonClicked(DialogInterface dialog, int which) {
                // Mirrors the labelling above: the negative button meant "password" only on API
                // 28+ with a password set. In every other case it was Exit, so the user is treated
                // as having canceled.
                if (Build.VERSION.SDK_INT >= 28 && securitySettings.isTextPwdEnabled() && securitySettings.hasTextPwd()) {
                    showPasswordEnterDialog();
                } else if (iAuthEvents != null) {
                    iAuthEvents.userCanceled();
                }
            }

            @Override
            public void onCanceled() {
                showOnTouchIDAuthCanceledDialog();
            }
        });
    }

    /**
     * Result callbacks; the Type argument tells which path, TEXT, FINGERPRINT or NONE, produced
     * the result.
     */
    public interface IBaseAuthEvents {
        void authPassed(Type loginType);

        void authFailed(Type loginType, String input);

        void userCanceled();
    }

    /**
     * Progress callbacks: startAuth receives START, and the other three fire just before their
     * dialog is built.
     */
    public interface IExtraAuthEvents {
        void startAuth(Type loginType);

        void onShowFingerPrintAuthDialog();

        void onShowFingerPrintCanceledDialog();

        void onShowTextPasswordDialog();
    }

    /**
     * Labels for auth paths, dialogs and app screens. In this class, START, TEXT, FINGERPRINT and
     * NONE are the values passed to the callbacks.
     */
    public enum Type {
        START,
        TEXT,
        FINGERPRINT,
        FINGERPRINT_UNAVAILABLE,
        NONE,
        USER_CANCELED,
        DIALOG_FINGERPRINT,
        DIALOG_TEXT,
        DIALOG_CANCEL_FINGERPRINT,
        ACCOUNT_BOOK_VIEW,
        DIARY_EDITOR,
        CHECK_IN_VIEW,
        DIARY_VIEW
    }
}
