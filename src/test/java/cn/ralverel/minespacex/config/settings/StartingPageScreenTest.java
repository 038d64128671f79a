/*
 * Writes the starting page screen's declared defaults into the default shared preferences and
 * checks that the start-up settings class reads them back with the expected types and values.
 */
package cn.ralverel.minespacex.config.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import cn.ralverel.minespacex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The starting page screen stores its values in the types the start-up reads. */
@RunWith(RobolectricTestRunner.class)
public class StartingPageScreenTest {

    @Test
    public void startUpReadsWhatTheScreenStores() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // With false, defaults are applied only if they were never applied in this context;
        // nothing has been stored yet, so they are written here.
        PreferenceManager.setDefaultValues(activity, R.xml.startingpage_preferences, false);

        StartingPagePreferences preferences = StartingPagePreferences.getSettings(activity);

        assertEquals(5, preferences.getWaitTime());
        assertTrue(preferences.isEnabled());
        // Checks that the key really was stored, so the 5 above comes from the screen's default
        // and not from a fallback inside the reader.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).contains(StartingPagePreferences.KEY_WAIT_TIME));
    }
}
