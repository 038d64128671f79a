/*
 * Runs the app's update check against a local server that is started before each test and stopped
 * after it. The check is reached from two places: the check item on the About settings page and
 * the button on the emergency screen. Both paths show a dialog of release notes when the server
 * offers a newer release; dialogContent waits for that dialog and returns its text.
 */
package cn.ralverel.minespacex.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.emergency.EmergencyHandlerActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivity;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import standin.server.StandInServer;

/** The update check against the update server: Settings › About and the emergency screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private StandInServer server;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String dialogContent() {
        // The check answers asynchronously, so this polls until the latest dialog holds the notes
        // view.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_illustration_content) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_illustration_content)).getText().toString();
    }

    @Test
    public void aboutOffersANewerReleaseAndSaysWhenThereIsNone() {
        MainActivity main = AppRunner.startToMain();
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_settings, 0);
        SettingsActivity settings = AppRunner.next(main, SettingsActivity.class);
        PreferenceScreen headers = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings)).getPreferenceScreen();
        // About is the last header on the settings screen; clicking it swaps the fragment in the
        // settings container.
        headers.getPreference(headers.getPreferenceCount() - 1).performClick();
        // Lets the fragment change finish before the container is looked up again.
        AppRunner.idle();
        // Fetched again because the fragment read above is the headers page.
        Preference check = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference("about_check_update");

        check.performClick();
        String notes = dialogContent();
        assertTrue(notes, notes.contains("1.3.9 Beta -> 1.4.0 beta") && notes.contains("Fixes known problems."));
        // The summary also names the offered version.
        assertEquals(settings.getString(R.string.settings_about_check_up_date_summary_new, "1.4.0 beta"), check.getSummary().toString());

        // Publishes version code 32 as 1.3.9, the code the app reports for itself, so no newer
        // release is offered.
        server.publish(32, "1.3.9");
        check.performClick();
        String latest = settings.getString(R.string.settings_about_check_up_date_summary_latest);
        // The summary changes only when the reply arrives, so the test waits for the latest text.
        AppRunner.waitFor(() -> latest.contentEquals(check.getSummary()));
    }

    @Test
    public void emergencyScreenOffersTheNewerRelease() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRunner.tap(start, R.id.emergency);
        EmergencyHandlerActivity emergency = AppRunner.next(start, EmergencyHandlerActivity.class);

        emergency.binding.checkUpdate.performClick();
        assertTrue(dialogContent().contains("1.3.9 Beta -> 1.4.0 beta"));
    }
}
