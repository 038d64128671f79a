/*
 * Inflates each settings screen into a preference manager tied to a bare Robolectric activity,
 * moves every preference away from its default, and then reads the stored values back through the
 * app's own settings classes. Setting a value on an inflated preference stores it under that
 * preference's key. So each assertion fails if a screen writes a key or type that the reading
 * class does not use. The expected values follow from the rules in changeAll: booleans inverted,
 * lists at their last entry, seek bars at their maximum, texts set to the key plus an exclamation
 * mark.
 */
package cn.ralverel.minespacex.config.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.theme.ThemeManager;

/** What the settings screens store is what the app reads back, under the same keys and types. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceKeysTest {

    /** Moves every preference of a screen away from its default, as a user would. */
    private static void changeAll(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // Recurses into nested groups so preferences inside categories are changed too; a
            // group itself matches none of the value types below.
            if (preference instanceof PreferenceGroup) changeAll((PreferenceGroup) preference);
            if (preference instanceof TwoStatePreference) ((TwoStatePreference) preference).setChecked(!((TwoStatePreference) preference).isChecked());
            // The last entry value is chosen, so an expected value such as the Pinkish theme is
            // whatever that list declares last.
            if (preference instanceof ListPreference) ((ListPreference) preference).setValueIndex(((ListPreference) preference).getEntryValues().length - 1);
            // Seek bars go to their maximum; the diary font size read back as 30 is that maximum.
            if (preference instanceof SeekBarPreference) ((SeekBarPreference) preference).setValue(((SeekBarPreference) preference).getMax());
            // Texts become the key plus '!', so the value stored under
            // notifications_daily_diary_event_title reads back as that key with the mark.
            if (preference instanceof EditTextPreference) ((EditTextPreference) preference).setText(preference.getKey() + "!");
        }
    }

    @Test
    public void everyScreenIsReadAsWritten() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A manager built on the activity writes to the app's default shared preferences, which is
        // where the reading classes below look.
        PreferenceManager manager = new PreferenceManager(activity);
        for (int screen : new int[]{R.xml.theme_preferences, R.xml.usage_preferences, R.xml.diary_preferences,
                R.xml.notification_preferences, R.xml.secure_preferences, R.xml.short_cut_settings}) {
            // Inflation attaches each screen to the manager, so the setters in changeAll persist
            // their values.
            changeAll(manager.inflateFromResource(activity, screen, null));
        }
        // Built only after every screen is written, so it reads the changed values.
        ConfigManager configManager = new ConfigManager(activity);

        assertEquals(ThemeManager.Themes.Pinkish, new ThemeManager(configManager).getTheme());
        assertFalse(configManager.getAnimationPreferences().isAnimationEnabled());
        assertEquals(MineSpaceAnimation.AnimationStyle.ELEGENT, configManager.getAnimationPreferences().getSelectedAnimationStyle());
        DiaryPreferences diary = DiaryPreferences.getSettings(activity);
        assertEquals(30, diary.getViewFontSize());
        // These switches must read back false after inversion, so their defaults are on; the next
        // line checks switches whose defaults are off.
        assertFalse(diary.isCopyFeatures() || diary.isRandomFeaturesEnabled());
        assertTrue(diary.isCompressCopiedFeatures() && diary.isCompressQuality() && diary.isShowDiarySizeInCardAtLeftTop());
        NotificationsConfig notifications = NotificationsConfig.getSettings(activity);
        assertEquals("notifications_daily_diary_event_title!", notifications.getDailyDiaryNoticeTitle());
        assertEquals("notifications_daily_diary_event_description!", notifications.getDailyDiaryNoticeDescription());
        assertEquals("notifications_daily_diary_event_location!", notifications.getDailyDiaryNoticeLocation());
        SecuritySettings security = SecuritySettings.getObject(activity);
        assertTrue(security.isTextPwdEnabled() && security.isTouchIDEnabled() && security.isLogsEnabled());
        ShortCutsPreferences shortCuts = ShortCutsPreferences.getSettings(activity);
        assertFalse(shortCuts.isEnabledDiary || shortCuts.isEnabledAccountBook || shortCuts.isEnabledCheckIn);
        assertTrue(shortCuts.useCustomDiaryBook);
    }
}
