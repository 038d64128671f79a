/*
 * Each start method stores a fresh CancellationSignal in the shared field and wires the framework
 * callbacks to whichever listener is set when a result arrives. The caller picks
 * startBiometricPromptIn28 or startBiometricPromptIn23 by API level. onCanceled is reached only
 * from the API 28 path; the API 23 cancel button reports through onNegativeButtonClicked.
 */
package cn.ralverel.minespacex.utils.biometriauth;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.databinding.DialogFingerprintBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Fingerprint authentication through the framework: BiometricPrompt from API 28, FingerprintManager
 * with the dialog_fingerprint dialog on API 23 to 27. The listener may be added after the prompt
 * has started, since every result arrives later on the main thread.
 */
@SuppressWarnings("deprecation")
public class BiometricPromptUtilX {
    private final Activity activity;
    /**
     * Read when a callback fires, not when the prompt starts, which is why it can be set or
     * replaced after a prompt starts; while it is null, results are dropped.
     */
    private OnFingerResultListener listener;
    private CancellationSignal cancellationSignal;

    public BiometricPromptUtilX(Activity activity) {
        this.activity = activity;
    }

    public void addFingerResultListener(OnFingerResultListener listener) {
        this.listener = listener;
    }

    /**
     * True when the device has a fingerprint sensor with at least one enrolled finger.
     */
    public boolean supportFingerprint() {
        // FingerprintManager exists only from API 23, so older devices report no fingerprint
        // support.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    @RequiresApi(28)
    public void startBiometricPromptIn28(String title, String desc, String negText) {
        BiometricPrompt prompt = new BiometricPrompt.Builder(activity)
                .setTitle(title)
                .setDescription(desc)
                .setNegativeButton(negText, activity.getMainExecutor(), (dialog, which) -> {
                    if (listener != null) {
                        listener.onNegativeButtonClicked(dialog, which);
                    }
                })
                .build();
        cancellationSignal = new CancellationSignal();
        prompt.authenticate(cancellationSignal, activity.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (listener != null) {
                    listener.onAuthSucceeded();
                }
            }

            // A failure here is not final: for an unrecognised finger the prompt stays up, and
            // onAuthFailed may fire several times.
            @Override
            public void onAuthenticationFailed() {
                if (listener != null) {
                    listener.onAuthFailed();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (listener == null) {
                    return;
                }
                // A user cancel and a system cancel both become onCanceled; every other error
                // code, such as lockout, goes to onAuthError with the framework's message.
                if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED || errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED) {
                    listener.onCanceled();
                } else {
                    listener.onAuthError(errorCode, errString);
                }
            }
        });
    }

    @RequiresApi(23)
    public void startBiometricPromptIn23(String title, String negText) {
        DialogFingerprintBinding binding = DialogFingerprintBinding.inflate(activity.getLayoutInflater());
        binding.tvTitle.setText(title);
        binding.cancel.setText(negText);
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        cancellationSignal = new CancellationSignal();
        binding.cancel.setOnClickListener(v -> {
            // Cancelling makes the manager report an error, which the callback below ignores.
            cancellationSignal.cancel();
            dialog.dismiss();
            if (listener != null) {
                listener.onNegativeButtonClicked(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        // No CryptoObject and flags 0; the null handler leaves callback delivery to the
        // framework's default.
        activity.getSystemService(FingerprintManager.class).authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAuthSucceeded();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The dialog stays open after a rejected finger; only its message changes, and
                // help hints overwrite that message the same way.
                binding.errorMsg.setText(R.string.activity_secure_dialog_info_finger_print_auth_failed);
                if (listener != null) {
                    listener.onAuthFailed();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                binding.errorMsg.setText(helpString);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // After the cancel button the listener has already had onNegativeButtonClicked, so
                // this check keeps it from also getting onAuthError.
                if (cancellationSignal.isCanceled()) {
                    return;
                }
                // Any other error, such as too many attempts, is final: the dialog closes before
                // the listener hears of it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onAuthError(errorCode, errString);
                }
            }
        }, null);
        dialog.show();
    }

    public interface OnFingerResultListener {
        void onAuthSucceeded();

        void onAuthFailed();

        void onAuthError(int errorCode, CharSequence errString);

        void onNegativeButtonClicked(DialogInterface dialog, int which);

        void onCanceled();
    }
}
