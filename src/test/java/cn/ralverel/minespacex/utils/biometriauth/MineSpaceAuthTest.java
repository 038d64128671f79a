/*
 * Starts the app lock with chosen settings on a bare activity and records which callback fires,
 * alongside the entries the auth logger writes. start builds the settings, wraps the lock in
 * AuthLogger and idles the looper, so any prompt is up before the test answers it through
 * Robolectric's biometric and fingerprint shadows. One test lowers the reported API level to reach
 * the older fingerprint dialog. The last opens the check-in screen with needAuth true and false.
 */
package cn.ralverel.minespacex.utils.biometriauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.secure.AppLockTest;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.utils.secure.PHPass.PHPass;

/** The lock's branches: no password, fingerprint cancelled or by API level, screens without needAuth. */
@RunWith(RobolectricTestRunner.class)
public class MineSpaceAuthTest {
    private AppCompatActivity activity;
    private ShadowFingerprintManager sensor;
    /**
     * Each callback appends its name and type, so a test compares the whole sequence.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Shadow of the activity's fingerprint manager; tests set hardware and enrolled prints on
        // it to make fingerprint available.
        sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
    }

    private void start(boolean password, boolean fingerprint, boolean logs) {
        SecuritySettings settings = new SecuritySettings();
        settings.setTextPwdEnabled(password);
        // A hash of pw when a password is on, otherwise an empty string.
        settings.setTextPwd(password ? new PHPass(8).HashPassword("pw") : "");
        settings.setTouchIDEnabled(fingerprint);
        settings.setLogsEnabled(logs);
        // start is called on the object AuthLogger.join returns, which logs the lock's events when
        // logging is on.
        AuthLogger.join(new MineSpaceAuth(activity, settings, new MineSpaceAuth.IBaseAuthEvents() {
            @Override
            public void authPassed(MineSpaceAuth.Type type) {
                outcomes.add("passed " + type);
            }

            @Override
            public void authFailed(MineSpaceAuth.Type type, String input) {
                outcomes.add("failed " + type);
            }

            @Override
            public void userCanceled() {
                outcomes.add("canceled");
            }
        })).start();
        // Lets any prompt or dialog appear before the test drives it.
        AppRunner.idle();
    }

    @Test
    public void withoutAPasswordItPassesAtOnceEvenWithFingerprintOn() {
        start(false, true, true);

        assertEquals(Collections.singletonList("passed NONE"), outcomes);
        // Log entries read back through AppLockTest.logged: a START and the NONE pass.
        assertEquals(Arrays.asList("START", "NONE"), AppLockTest.logged(activity));
    }

    @Test
    public void cancelledFingerprintOffersRetryAndExit() {
        // Hardware plus one enrolled print makes the fingerprint path available.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        start(true, true, true);
        // A user cancel shows a dialog; its positive button retries, and the next success passes.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "");
        AppLockTest.press(AppRunner.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppRunner.idle();
        start(true, true, true);
        // This time the neutral button exits, which reaches userCanceled.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "");
        AppLockTest.press(AppRunner.latestDialog(), DialogInterface.BUTTON_NEUTRAL);

        assertEquals(Arrays.asList("passed FINGERPRINT", "canceled"), outcomes);
        // The retried run logs only its pass; the exit is logged as USER_CANCELED failed.
        assertEquals(Arrays.asList("START", "FINGERPRINT", "START", "USER_CANCELED failed"), AppLockTest.logged(activity));
    }

    @Test
    public void belowApi28TheFingerprintDialogAsks() {
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // Reports API 27 so the lock uses its own fingerprint dialog instead of BiometricPrompt.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            // Logging is off here, so the log stays empty below.
            start(true, true, false);
            Dialog dialog = AppRunner.latestDialog();
            // A failed touch leaves the dialog open with the failure text.
            sensor.authenticationFails();
            AppRunner.idle();
            assertEquals(activity.getString(R.string.activity_secure_dialog_info_finger_print_auth_failed), ((TextView) dialog.findViewById(R.id.error_msg)).getText().toString());
            sensor.authenticationSucceeds();
            AppRunner.idle();
            assertFalse(dialog.isShowing());
        } finally {
            // Restored even if an assertion fails, so later tests run at API 35.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(Arrays.asList("failed FINGERPRINT", "passed FINGERPRINT"), outcomes);
        assertEquals(Collections.emptyList(), AppLockTest.logged(activity));
    }

    @Test
    public void screensOpenWithoutAskingUnlessNeedAuthMeetsTheLock() {
        AppRunner.startToMain();
        // needAuth true with no lock set: the screen still builds its pager.
        assertNotNull(Robolectric.buildActivity(CheckInActivity.class, CheckInActivity.getIntentToThis(activity, true)).setup().get().binding.viewpager.getAdapter());
        // Turns the password on directly in shared preferences under enable_pwd and text_pwd.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("enable_pwd", true).putString("text_pwd", new PHPass(8).HashPassword("pw")).commit();
        // With the lock on and needAuth false, the screen still opens straight to its pager.
        assertNotNull(Robolectric.buildActivity(CheckInActivity.class, CheckInActivity.getIntentToThis(activity, false)).setup().get().binding.viewpager.getAdapter());
    }
}
