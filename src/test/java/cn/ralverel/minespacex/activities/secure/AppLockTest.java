/*
 * Tests the password and fingerprint lock. They turn it on through Settings, then check it at
 * StartActivity and on a check-in shortcut, and read the auth log both from the database and from
 * SecureActivity. The public static helpers drive the latest AlertDialog and read the authLogs
 * table directly. Each test begins from a fresh install already standing on the main screen.
 */
package cn.ralverel.minespacex.activities.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivityTest;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.auth.AuthLog;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;
import cn.ralverel.minespacex.utils.secure.PHPass.PHPass;

/** The app lock set in Settings › Security, asked for at start and on shortcuts, and its log. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private MainActivity main;
    /**
     * These are the default shared preferences, read to see what the Settings screens stored.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        main = AppRunner.startToMain();
        preferences = PreferenceManager.getDefaultSharedPreferences(main);
    }

    /** Types into the shown input dialog and confirms it. */
    public static void enter(String text) {
        Dialog dialog = AppRunner.latestDialog();
        // Preference edit dialogs hold android.R.id.edit, and the app's own password dialog holds
        // R.id.et; the cast on the next line uses whichever is present.
        EditText input = dialog.findViewById(android.R.id.edit);
        ((EditText) (input != null ? input : dialog.findViewById(R.id.et))).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The cast means this works only for AlertDialogs. The idle afterwards runs whatever the click
     * posted, so callers see its effects.
     */
    public static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        AppRunner.idle();
    }

    /** The auth log's rows, oldest first: type and whether it succeeded. */
    public static List<String> logged(Context context) {
        List<String> rows = new ArrayList<>();
        // Ordering by id gives insertion order. An isSucceed of 1 adds nothing, and any other
        // value adds " failed", so a row (TEXT, 0) reads "TEXT failed".
        try (Cursor cursor = MineSpaceDatabase.getInstance(context).query("SELECT type, isSucceed FROM authLogs ORDER BY id", null)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + (cursor.getInt(1) == 1 ? "" : " failed"));
        }
        return rows;
    }

    @Test
    public void passwordAndFingerprintAreAskedAtTheNextStartAndOnShortcuts() {
        SettingsActivity settings = SettingsActivityTest.openSettings(main);
        PreferenceFragmentCompat secure = SettingsActivityTest.open(settings, 1);
        // Fingerprint is tapped while no password is set, and the next line shows it stays off.
        secure.findPreference("enable_fingerprint").performClick();
        assertFalse(preferences.getBoolean("enable_fingerprint", false));
        secure.findPreference("enable_pwd").performClick();
        // An empty password is refused. The dialog shown next is unwrapped through its
        // ContextWrappers until an Activity is reached, to prove it belongs to the settings
        // screen.
        enter("");
        Context shownOn = AppRunner.latestDialog().getContext();
        while (!(shownOn instanceof Activity)) shownOn = ((ContextWrapper) shownOn).getBaseContext();
        assertSame(settings, shownOn);
        assertFalse(preferences.getBoolean("enable_pwd", false));

        secure.findPreference("enable_pwd").performClick();
        enter("s3cret");
        String stored = preferences.getString("text_pwd", "");
        assertTrue(preferences.getBoolean("enable_pwd", false));
        assertTrue(stored, stored.startsWith("$P$B") && new PHPass(8).CheckPassword("s3cret", stored));
        secure.findPreference("enable_fingerprint").performClick();
        // Turning the auth log on here is what fills the list asserted at the end of this test.
        secure.findPreference("enable_auth_log").performClick();
        assertTrue(preferences.getBoolean("enable_fingerprint", false));
        // Screen 2 holds the start-page switch. StartActivity's llTime is later checked to stay
        // hidden until the password is accepted.
        SettingsActivityTest.open(settings, 2).findPreference("enable_starting_page").performClick();
        AppRunner.idle();
        assertTrue(preferences.getBoolean("enable_starting_page", false));

        ShadowFingerprintManager sensor = Shadow.extract(main.getSystemService(FingerprintManager.class));
        // Fake hardware with one enrolled fingerprint lets StartActivity offer the fingerprint
        // prompt.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRunner.idle();
        // One failed match is logged as "FINGERPRINT failed". The cancel that follows adds no row
        // of its own in the expected log.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "");
        AppRunner.idle();
        // The negative button leads to the text input that enter fills next.
        press(AppRunner.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        enter("secret");
        // A wrong password swaps the input's hint for the error string and leaves the page hidden.
        assertEquals(main.getString(R.string.activity_starting_auth_pwd_error), ((EditText) AppRunner.latestDialog().findViewById(R.id.et)).getHint());
        assertEquals(View.GONE, start.binding.llTime.getVisibility());
        enter("s3cret");
        assertEquals(View.VISIBLE, start.binding.llTime.getVisibility());

        // The main looper is moved three seconds on before the dynamic shortcuts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent shortcut = null;
        for (ShortcutInfo info : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals("sc_check_in")) shortcut = info.getIntent();
        }
        // With the hardware gone, the shortcut's check-in asks only for the password.
        sensor.setIsHardwareDetected(false);
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, shortcut).setup().get();
        enter("secret");
        // The view pager gets no adapter until the right password is entered.
        assertNull(checkIn.binding.viewpager.getAdapter());
        enter("s3cret");
        assertNotNull(checkIn.binding.viewpager.getAdapter());
        // START comes from the start page. Then come one failed fingerprint, a wrong and a right
        // password, CHECK_IN_VIEW from the shortcut, and its wrong and right password.
        assertEquals(Arrays.asList("START", "FINGERPRINT failed", "TEXT failed", "TEXT", "CHECK_IN_VIEW", "TEXT failed", "TEXT"), logged(main));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void authLogScreenListsTheAttemptsByDayAndClearsThem() {
        // Only the password and the log are on, which the two protection cards read as enabled and
        // disabled.
        preferences.edit().putBoolean("enable_pwd", true).putString("text_pwd", new PHPass(8).HashPassword("pw"))
                .putBoolean("enable_auth_log", true).commit();
        AuthLog yesterday = new AuthLog(MineSpaceAuth.Type.FINGERPRINT, true);
        // 86,400,000 ms is one day, so this seeded entry falls under the previous date's header.
        yesterday.setTimestamp(yesterday.getTimestamp() - 86_400_000L);
        MineSpaceDatabase.getInstance(main).authLogsDAO().insert(yesterday);
        Robolectric.buildActivity(StartActivity.class).setup();
        // "p" fails and "pw" passes. Together with the START entry, that makes three new rows
        // today beside the seeded one.
        enter("p");
        enter("pw");

        // Earlier queued starts are cleared so the next started activity read is SecureActivity.
        shadowOf(main).clearNextStartedActivities();
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_secure, 0);
        SecureActivity secure = AppRunner.next(main, SecureActivity.class);
        AppRunner.waitFor(() -> secure.binding.recyclerView.getChildCount() == 4);
        List<String> texts = new ArrayList<>();
        AppRunner.collectTexts(secure.binding.recyclerView, texts);
        // Entries ending in HH:mm:ss depend on the clock and are dropped before comparing.
        texts.removeIf(text -> text.matches(".* \\d\\d:\\d\\d:\\d\\d"));
        // Both timestamps are millisecond values, divided by 1000 before being passed to DateX.
        String today = DateX.timeStamp2Date(String.valueOf(System.currentTimeMillis() / 1000), "yyyy-MM-dd");
        String dayBefore = DateX.timeStamp2Date(String.valueOf(yesterday.getTimestamp() / 1000), "yyyy-MM-dd");
        // Days run newest first, and so do the entries within a day. A failed and a successful
        // password show the same label.
        assertEquals(Arrays.asList(today, main.getString(R.string.activity_secure_text), main.getString(R.string.activity_secure_text),
                main.getString(R.string.activity_secure_start), dayBefore, main.getString(R.string.activity_secure_finger_print)), texts);
        assertEquals(main.getString(R.string.activity_secure_logs_count, 4), secure.binding.logsCount.getText().toString());
        assertEquals(main.getString(R.string.activity_secure_card_protection_state_enabled), secure.binding.cardPwdState.getText().toString());
        assertEquals(main.getString(R.string.activity_secure_card_protection_state_disabled), secure.binding.cardFpState.getText().toString());

        secure.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_all_logs));
        // The negative button is what confirms the clearing here, as the empty tip and zero count
        // then show.
        press(AppRunner.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        AppRunner.waitFor(() -> secure.binding.emptyTip.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.activity_secure_logs_count, 0), secure.binding.logsCount.getText().toString());
    }
}
