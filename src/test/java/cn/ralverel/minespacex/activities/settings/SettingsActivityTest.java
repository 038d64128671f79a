/*
 * Tests the settings opened from the main screen's drawer: header navigation, theme and language,
 * dark mode, shortcuts, and the daily reminder written to the calendar. The static helpers
 * openSettings, open, shown and choose let other tests reach any screen. open always starts from
 * the header list, so an index means the same header each time. Index 0 is appearance, 4
 * notifications, 5 shortcuts and 8 about; 1 and 2 hold the lock and start-page switches.
 */
package cn.ralverel.minespacex.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryrandomfeatures.DiaryRandomFeaturesActivity;
import cn.ralverel.minespacex.activities.exceptions.ExceptionViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.config.settings.NotificationsConfig;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.theme.ThemeManager;

/** The settings, opened from the main screen's drawer: each screen and what its choices do. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private MainActivity main;
    private SettingsActivity settings;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        main = AppRunner.startToMain();
        settings = openSettings(main);
        preferences = PreferenceManager.getDefaultSharedPreferences(settings);
    }

    /**
     * The default night mode is static process state that the dark-mode test changes, so it is
     * reset after each test.
     */
    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static SettingsActivity openSettings(MainActivity main) {
        // Earlier queued starts are cleared so the next started activity read is the one this
        // drawer action launches.
        shadowOf(main).clearNextStartedActivities();
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_settings, 0);
        return AppRunner.next(main, SettingsActivity.class);
    }

    /** Taps the header list's entry at index and returns the screen shown. */
    public static PreferenceFragmentCompat open(SettingsActivity settings, int index) {
        while (settings.getSupportFragmentManager().popBackStackImmediate()) ;
        // With the back stack emptied, the shown fragment is the header list, and index counts its
        // preferences.
        shown(settings).getPreferenceScreen().getPreference(index).performClick();
        AppRunner.idle();
        return shown(settings);
    }

    static PreferenceFragmentCompat shown(SettingsActivity settings) {
        // The cast assumes the R.id.settings container always holds a preference fragment.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** What the list dialog does with a tapped entry. */
    static void choose(ListPreference list, String value) {
        // As in the real dialog, the value is stored only if the change listener accepts it, so a
        // refused choice keeps the old value.
        if (list.callChangeListener(value)) list.setValue(value);
        AppRunner.idle();
    }

    @Test
    public void eachHeaderOpensItsScreen() {
        assertEquals("Settings", settings.getTitle().toString());
        PreferenceScreen headers = shown(settings).getPreferenceScreen();
        for (int i = 0; i < headers.getPreferenceCount(); i++) {
            Preference header = headers.getPreference(i);
            // Headers without a fragment open no screen here and are skipped.
            if (header.getFragment() == null) continue;
            PreferenceFragmentCompat screen = open(settings, i);
            assertEquals(header.getFragment(), screen.getClass().getName());
            assertEquals(header.getTitle(), settings.getTitle());
            assertTrue(screen.getPreferenceScreen().getPreferenceCount() > 0);
        }

        // The about screen's summary must carry the version string.
        assertTrue(open(settings, 8).findPreference("about_minespace").getSummary().toString().contains("1.3.9 Beta"));
        open(settings, 3).findPreference("diary_random_features_settings").performClick();
        assertEquals(DiaryRandomFeaturesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Popping returns to the header list, where the exceptions entry lives.
        settings.getSupportFragmentManager().popBackStackImmediate();
        shown(settings).findPreference("exceptions").performClick();
        assertEquals(ExceptionViewActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themesAndLanguagesShowOnTheNextScreen() {
        PreferenceFragmentCompat theme = open(settings, 0);
        for (ThemeManager.Themes each : ThemeManager.Themes.values()) {
            choose(theme.findPreference("app_theme"), String.valueOf(each.id));
            // Settings is opened anew for each theme, so the new activity shows the theme id just
            // stored.
            assertEquals(each.resId, (int) shadowOf(openSettings(main)).callGetThemeResId());
        }

        // SDK_INT is faked below S to make choice "2" refused. The finally block puts back 35 so
        // later code sees the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            choose(theme.findPreference("app_theme"), "2");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The refused "2" was never stored, and "5" is still there.
        assertEquals("5", preferences.getString("app_theme", null));
        assertEquals(settings.getString(R.string.theme_dynamic_unavaliable, 30, Build.VERSION_CODES.S),
                ((TextView) AppRunner.latestDialog().findViewById(android.R.id.message)).getText().toString());

        choose(theme.findPreference("language"), "2");
        // Choice "2" gives a reopened screen the Simplified Chinese locale, and "0" returns it to
        // the system's locale.
        assertEquals(Locale.SIMPLIFIED_CHINESE, openSettings(main).getResources().getConfiguration().getLocales().get(0));
        choose(theme.findPreference("language"), "0");
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0), openSettings(main).getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void darkModeSwitchesTheNightMode() {
        open(settings, 0).findPreference("dark_mode").performClick();
        AppRunner.idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(MainActivity.isDarkMode());
    }

    @Test
    public void shortcutsCarryTheChosenBooks() {
        // One book of each kind makes position 0 the only entry in each list dialog below.
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(settings);
        DiaryBook diaryBook = new DiaryBook();
        diaryBook.setName("Travel");
        database.diaryBookDAO().insert(diaryBook);
        AccountBook accountBook = new AccountBook();
        accountBook.setName("Household");
        database.accountBookDAO().insert(accountBook);

        PreferenceFragmentCompat screen = open(settings, 5);
        // The custom diary book switch is turned on before its book id is chosen.
        screen.findPreference("sc_custom_diary_book").performClick();
        screen.findPreference("sc_custom_diary_book_id").performClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, 0, 0);
        screen.findPreference("sc_custom_account_book_id").performClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, 0, 0);
        // This tap toggles the check-in shortcut; since only two shortcuts remain, it is left out.
        screen.findPreference("sc_enable_check_in").performClick();
        // The main looper is moved three seconds on before the shortcuts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        List<String> labels = new ArrayList<>();
        for (ShortcutInfo shortcut : settings.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            labels.add(shortcut.getId() + " " + shortcut.getShortLabel());
            assertTrue(shortcut.getIntent().getBooleanExtra("needAuth", false));
        }
        assertEquals(2, labels.size());
        assertTrue(labels.toString(), labels.contains("sc_new_diary " + settings.getString(R.string.short_cut_new_diary_short, "Travel")));
        assertTrue(labels.toString(), labels.contains("sc_new_account " + settings.getString(R.string.short_cut_account_book_short, "Household")));
        // The summary shows the chosen book's name, not its id.
        assertEquals("Travel", screen.findPreference("sc_custom_diary_book_id").getSummary());
    }

    @Test
    public void dailyReminderIsACalendarEventUntilTurnedOff() {
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("minespace"));
        // Calendar permissions are granted so enabling the reminder can write an event.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PreferenceFragmentCompat screen = open(settings, 4);
        // Without a time the switch is refused, which does not refuse the later tries.
        screen.findPreference("notifications_daily_diary_enabled").performClick();
        AppRunner.idle();
        assertFalse(preferences.getBoolean("notifications_daily_diary_enabled", false));

        screen.findPreference("notifications_daily_diary_time").performClick();
        AppRunner.idle();
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("1")).getDialog()
                .findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();
        DialogFragment timePicker = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("1");
        timePicker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        AppRunner.idle();
        String time = preferences.getString("notifications_daily_diary_time", "");
        assertEquals(time, screen.findPreference("notifications_daily_diary_time").getSummary());

        screen.findPreference("notifications_daily_diary_enabled").performClick();
        AppRunner.idle();
        // The id of the written event is kept in the notifications settings and used to find its
        // row.
        long id = NotificationsConfig.getSettings(settings).getDailyNoticeCalendarEventId();
        try (Cursor event = settings.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.RRULE}, CalendarContract.Events._ID + " = " + id, null, null)) {
            assertTrue(event.moveToFirst());
            assertEquals(settings.getString(R.string.settings_notifications_title_daily_diary_title_default_value), event.getString(0));
            // Characters 11–12 of the stored time give the hour, and those from 14 on give the
            // minute. If they are "08" and "05", the rule reads BYHOUR=8;BYMINUTE=5, because
            // parseInt drops the leading zeros.
            assertEquals("FREQ=DAILY;INTERVAL=1;BYHOUR=" + Integer.parseInt(time.substring(11, 13))
                    + ";BYMINUTE=" + Integer.parseInt(time.substring(14)), event.getString(1));
        }

        // A second tap turns the reminder off and leaves no calendar events at all.
        screen.findPreference("notifications_daily_diary_enabled").performClick();
        AppRunner.idle();
        assertFalse(preferences.getBoolean("notifications_daily_diary_enabled", true));
        try (Cursor events = settings.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, events.getCount());
        }
    }
}
