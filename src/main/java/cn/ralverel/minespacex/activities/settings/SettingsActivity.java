/*
 * Hosts the app's settings screens. A header fragment is shown first. Choosing an entry that names
 * a fragment makes onPreferenceStartFragment swap in that nested PreferenceFragmentCompat, push it
 * on the back stack and copy its title to the toolbar. The nested fragments are static classes
 * that reach the running activity through the static instance field and write the default
 * SharedPreferences held in a static field, so onCreate must set both before any fragment is
 * created. Listeners in the fragments validate toggles, store a hashed text password, add or
 * delete a repeating calendar reminder, pick shortcut books from the database, switch dark mode
 * and dynamic colour, and check for updates. The title is saved across configuration changes and
 * reset whenever the back stack empties.
 */
package cn.ralverel.minespacex.activities.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryrandomfeatures.DiaryRandomFeaturesActivity;
import cn.ralverel.minespacex.activities.exceptions.ExceptionViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.config.settings.NotificationsConfig;
import cn.ralverel.minespacex.config.settings.SettingsPreferences;
import cn.ralverel.minespacex.config.settings.ShortCutsPreferences;
import cn.ralverel.minespacex.config.settings.custom.ShortCutsSettings;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.SettingsActivityBinding;
import cn.ralverel.minespacex.update.MineSpaceUpdate;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.MineSpaceUrls;
import cn.ralverel.minespacex.utils.NetworkRequest;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.calendar.CalendarEvent;
import cn.ralverel.minespacex.utils.calendar.CalendarProviderManager;
import cn.ralverel.minespacex.utils.secure.PHPass.PHPass;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SettingsActivity extends BaseActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Default SharedPreferences of the activity, assigned in onCreate; the security fragment
     * writes the hashed password to it under the "text_pwd" key.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Set to the running activity at the start of onCreate; the nested fragments use it through
     * getInstance() as their context, dialog owner and database holder.
     */
    public static SettingsActivity instance;
    public static SettingsActivity getInstance() {
        return instance;
    }

    /**
     * Security screen whose listeners keep the text password, the password switch and the
     * fingerprint switch consistent; fingerprint can be switched on only while a text password is
     * both enabled and set.
     */
    public static class SecureFragment extends PreferenceFragmentCompat{
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.secure_preferences,rootKey);
            SwitchPreference textPwdSwitchPreference =findPreference("enable_pwd");
            if (textPwdSwitchPreference != null) {
                // Turning the switch on with a password already stored is accepted at once.
                // Otherwise the listener returns false so the framework does not persist the
                // click, and the switch is instead moved by setChecked from the dialog callbacks
                // after the user answers. Example: enabling with no stored hash opens the input
                // dialog, and the switch turns on only if a non-empty password is entered.
                textPwdSwitchPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    SecuritySettings securitySettings=SecuritySettings.getObject(getInstance());
                    if ((boolean) newValue){
                        if(securitySettings.hasTextPwd()){
                            return true;
                        }
                        new XPopup.Builder(getContext())
                                .asInputConfirm(getString(R.string.settings_secure_pwd_setreset), "", s -> {
                                    // An empty or null entry leaves the switch off and explains
                                    // why; nothing is written.
                                    if (s == null || "".equals(s)) {
                                        textPwdSwitchPreference.setChecked(false);
                                        new MaterialAlertDialogBuilder(getInstance()).setMessage(getString(R.string.settings_secure_pwd_empty)).create().show();
                                    }else {
                                        textPwdSwitchPreference.setChecked(true);
                                        // Only the PHPass hash is stored, never the plain text, so
                                        // a later password check has to hash and compare the same
                                        // way.
                                        String hash=new PHPass(8).HashPassword(s);
                                        sharedPreferences.edit().putString("text_pwd",hash).apply();
                                    }
                                }).show();
                    }else{
                        // Confirming clears the stored hash to an empty string and turns the
                        // switch off; cancelling puts the switch back on. The third button slot
                        // and its listener are null.
                        DialogX.generateFastMessageDialog(getInstance(),"",getString(R.string.settings_secure_pwd_disable),new String[]{getString(R.string.btn_confirm),getString(R.string.btn_cancel),null},new DialogInterface.OnClickListener[]{(dialogInterface, i) -> {
                            sharedPreferences.edit().putString("text_pwd","").apply();
                            textPwdSwitchPreference.setChecked(false);
                        }, (dialogInterface, i) -> {
                            textPwdSwitchPreference.setChecked(true);
                            dialogInterface.dismiss();
                        }, null},true).show();

                    }
                    return false;
                });
            }
            SwitchPreference fingerprintPreference=findPreference("enable_fingerprint");
            if (fingerprintPreference!= null) {
                fingerprintPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        SecuritySettings securitySettings=SecuritySettings.getObject(getInstance());
                        if ((boolean) newValue){
                            // Both conditions must hold; a switch that is on with an empty hash,
                            // or a stored hash with the switch off, still blocks fingerprint.
                            if(!securitySettings.isTextPwdEnabled() || !securitySettings.hasTextPwd()){
                                new MaterialAlertDialogBuilder(getInstance()).setMessage(getString(R.string.settings_secure_bio_empty_pwd)).create().show();
                                return false;
                            }
                        }
                        return true;
                    }
                });
            }
            // Setting or resetting the password from this entry also forces the enable switch on,
            // while an empty entry only shows the error and keeps the old hash.
            findPreference("text_pwd").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    new XPopup.Builder(getContext())
                            .asInputConfirm(getString(R.string.settings_secure_pwd_setreset), "", s -> {
                                if (s == null || "".equals(s)) {
                                    new MaterialAlertDialogBuilder(getInstance()).setMessage(getString(R.string.settings_secure_pwd_empty)).create().show();
                                }else {
                                    textPwdSwitchPreference.setChecked(true);
                                    String hash=new PHPass(8).HashPassword(s);
                                    sharedPreferences.edit().putString("text_pwd",hash).apply();
                                }
                            }).show();
                    return false;
                }
            });

        }
    }

    /**
     * Starting-page screen; turning the starting page off is refused while SecuritySettings
     * reports app authentication enabled.
     */
    public static class StartingPageFragment extends PreferenceFragmentCompat{
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.startingpage_preferences,rootKey);
            SwitchPreference startingPage=findPreference("enable_starting_page");
            startingPage.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if (!(boolean)newValue){
                        SecuritySettings securitySettings=SecuritySettings.getObject(getInstance());
                        if(securitySettings.isAppAuthEnabled()){
                            // The dialog is posted to the main-looper handler instead of being
                            // shown inline; the listener still returns false at once, so the
                            // switch stays on.
                            instance.handler.post(() -> DialogX.generateFastMessageDialog(getInstance(),getString(R.string.settings_starting_disable_failed)));
                            return false;
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Main-looper handler owned by the activity; the static fragments reach it through the
     * instance field.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Notification screen for the daily diary reminder. The title, description and location
     * entries mirror their values in their summaries, the time entry opens a date-time picker, and
     * the enable switch adds or deletes a daily repeating calendar event built from those values.
     */
    public static class NotificationFragment extends PreferenceFragmentCompat{
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Holds the value the enable-switch listener returns; the permission callback clears
            // it when event creation cannot go ahead.
            AtomicBoolean isAllowChangeSwitch = new AtomicBoolean(true);

            setPreferencesFromResource(R.xml.notification_preferences, rootKey);

            NotificationsConfig settings = NotificationsConfig.getSettings(getInstance());

            Preference title = findPreference("notifications_daily_diary_event_title");
            Preference description = findPreference("notifications_daily_diary_event_description");
            Preference location = findPreference("notifications_daily_diary_event_location");
            // Summaries start from the stored NotificationsConfig values and are then kept in step
            // by the change listeners below.
            title.setSummary(settings.getDailyDiaryNoticeTitle());
            description.setSummary(settings.getDailyDiaryNoticeDescription());
            location.setSummary(settings.getDailyDiaryNoticeLocation());
            title.setOnPreferenceChangeListener((preference, newValue) -> {
                // Any non-string new value is shown as an empty summary.
                title.setSummary(String.valueOf(newValue instanceof String ? newValue : ""));
                return true;
            });
            description.setOnPreferenceChangeListener((preference, newValue) -> {
                description.setSummary(String.valueOf(newValue instanceof String ? newValue : ""));
                return true;
            });
            location.setOnPreferenceChangeListener((preference, newValue) -> {
                location.setSummary(String.valueOf(newValue instanceof String ? newValue : ""));
                return true;
            });

            // Enable Daily Diary
            SwitchPreference dailyDiaryPreference = findPreference("notifications_daily_diary_enabled");
            // Each change reloads NotificationsConfig so it sees the latest saved title, time and
            // event id, and resets the flag to true before the checks run.
            dailyDiaryPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                NotificationsConfig notificationsConfig = NotificationsConfig.getSettings(getInstance());
                isAllowChangeSwitch.set(true);
                // Check title
                String _title = ((EditTextPreference) findPreference("notifications_daily_diary_event_title")).getText();
                // An empty title rejects both enabling and disabling; a null text is not equal to
                // "" and passes this check.
                if ("".equals(_title)) {
                    MaterialAlertDialogBuilder err = new MaterialAlertDialogBuilder(getInstance());
                    err.setMessage(R.string.settings_notifications_title_daily_diary_title_empty);
                    err.create().show();
                    return false;
                }

                // Enabling first checks calendar permission and adds the event only inside
                // passed(); failed() does nothing, so the flag stays true.
                if ((boolean) newValue) {
                    // 添加
                    NoteEditorActivity.hasPermissionToChangeCalendar(getInstance(), new ActivityOperations.Permission.IPermissionChecker() {
                        @Override
                        public void passed() {
                            if (notificationsConfig.isNoticeTimeValid()) {
                                try {
                                    // Parsing the saved time can throw, which the catch below
                                    // turns into a rejected change.
                                    Calendar calendar = DateX.parseToCalendar(notificationsConfig.getDailyDiaryNoticeTime(), "yyyy-MM-dd HH:mm");
                                    long startTs = calendar.getTimeInMillis();

                                    // The event starts at the saved time and lasts five minutes,
                                    // since 5 * 60 * 1000 = 300000 ms are added to the start. The
                                    // recurrence rule repeats daily at the saved hour and minute;
                                    // a saved time of 21:30 gives
                                    // "FREQ=DAILY;INTERVAL=1;BYHOUR=21;BYMINUTE=30".
                                    CalendarEvent calendarEvent = new CalendarEvent(
                                            notificationsConfig.getDailyDiaryNoticeTitle(),
                                            notificationsConfig.getDailyDiaryNoticeDescription(),
                                            notificationsConfig.getDailyDiaryNoticeLocation(),
                                            startTs,
                                            startTs + 5 * 60 * 1000,
                                            0,
                                            String.format("FREQ=DAILY;" +
                                                            "INTERVAL=1;BYHOUR=%s;BYMINUTE=%s",
                                                    calendar.get(Calendar.HOUR_OF_DAY),
                                                    calendar.get(Calendar.MINUTE)),
                                            false
                                    );

                                    // The new event id is stored in NotificationsConfig from the
                                    // callback, and the disable branch later reads it to delete
                                    // the event.
                                    CalendarProviderManager.addCalendarEvent(getInstance(), calendarEvent, eventId -> {
                                        notificationsConfig.setDailyNoticeCalendarEventId(eventId);

                                        MaterialAlertDialogBuilder done = new MaterialAlertDialogBuilder(getInstance());
                                        done.setMessage(String.format(getString(R.string.settings_notifications_title_daily_diary_enabled), notificationsConfig.getDailyDiaryNoticeTime()));
                                        done.create().show();
                                    });
                                } catch (Exception e) {
                                    isAllowChangeSwitch.set(false);
                                    MaterialAlertDialogBuilder err = new MaterialAlertDialogBuilder(getInstance());
                                    err.setMessage("");
                                    err.create().show();
                                    e.printStackTrace();
                                }
                            } else {
                                // An invalid or unset notice time rejects the change with an
                                // explanatory message.
                                isAllowChangeSwitch.set(false);
                                MaterialAlertDialogBuilder err = new MaterialAlertDialogBuilder(getInstance());
                                err.setMessage(R.string.settings_notifications_title_daily_diary_invalid_time);
                                err.create().show();
                            }
                        }

                        @Override
                        public void failed(List<String> permissions) {

                        }
                    });
                } else {
                    // 删除
                    long eventId = notificationsConfig.getDailyNoticeCalendarEventId();
                    // -1 marks that no event id is stored, so there is nothing to delete; the
                    // switch is still allowed to turn off.
                    if (eventId != -1) {
                        CalendarProviderManager.deleteCalendarEvent(getInstance(), eventId);
                        MaterialAlertDialogBuilder disabled = new MaterialAlertDialogBuilder(getInstance());
                        disabled.setMessage(R.string.settings_notifications_title_daily_diary_disabled);
                        disabled.create().show();
                    } else {
                        MaterialAlertDialogBuilder err = new MaterialAlertDialogBuilder(getInstance());
                        err.setMessage("");
                        err.create().show();
                    }
                }
                // The listener's answer is whatever the flag holds at the moment it returns.
                return isAllowChangeSwitch.get();
            });

            Preference timePreference = findPreference("notifications_daily_diary_time");
            // Without a valid stored time the summary keeps its resource default.
            if (settings.isNoticeTimeValid()) {
                timePreference.setSummary(settings.getDailyDiaryNoticeTime());
            }

            timePreference.setOnPreferenceClickListener(preference -> {
                NotificationsConfig dailyDiaryEventInfo = NotificationsConfig.getSettings(getInstance());

                // The picker defaults to the current date and time; Calendar.MONTH is zero-based,
                // so January is 0.
                Calendar calendar = Calendar.getInstance();

                int initYear = calendar.get(Calendar.YEAR);
                int initMonth = calendar.get(Calendar.MONTH);
                int initDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                int initHr = calendar.get(Calendar.HOUR_OF_DAY);
                int initMin = calendar.get(Calendar.MINUTE);

                if (dailyDiaryEventInfo.isNoticeTimeValid()) {
                    // Start the picker at the saved notice time
                    Calendar saved = DateX.parseToCalendar(dailyDiaryEventInfo.getDailyDiaryNoticeTime(), "yyyy-MM-dd HH:mm");
                    // A parse that returns null keeps the current time as the start point; the
                    // fields are re-read either way.
                    if (saved != null) {
                        calendar = saved;
                    }
                    initYear = calendar.get(Calendar.YEAR);
                    initMonth = calendar.get(Calendar.MONTH);
                    initDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    initHr = calendar.get(Calendar.HOUR_OF_DAY);
                    initMin = calendar.get(Calendar.MINUTE);
                }

                // The picked value is written straight to SettingsPreferences under the time
                // entry's key, so NotificationsConfig sees it the next time the switch is toggled;
                // an event that is already scheduled is not rebuilt here.
                DialogX.showDateTimePicker(getParentFragmentManager(), getInstance(), (year, month, dayOfMonth, hourOfDay, minute) -> {
                    String res = DateX.combineDateString(year, month, dayOfMonth, hourOfDay, minute);
                    timePreference.setSummary(res);

                    SettingsPreferences.getSettings(getInstance()).edit().putString("notifications_daily_diary_time", res).apply();
                }, initYear, initMonth, initDayOfMonth, initHr, initMin);
                return true;
            });
        }
    }

    /**
     * Diary screen whose custom entry opens DiaryRandomFeaturesActivity.
     */
    public static class DiaryFragment extends PreferenceFragmentCompat{
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.diary_preferences,rootKey);
            findPreference("diary_random_features_settings").setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(getInstance(), DiaryRandomFeaturesActivity.class));
                return true;
            });

        }
    }

    /**
     * Shortcut screen. Each toggle and each book selection ends in currencyListener, which asks
     * MainActivity to rebuild its shortcuts from ShortCutsPreferences. The chosen diary and
     * account books are kept in the ShortCutsSettings of MainActivity.configManager, not in these
     * preferences.
     */
    public static class ShortCutsPageFragment extends PreferenceFragmentCompat {
        public Preference preferenceCustomDiary;
        public Preference preferenceCustomAccount;
        /**
         * Ignores its arguments, which is why the selection dialogs can call it with null, null,
         * and always accepts the change. The 2000 is passed through to initShortCuts unchanged.
         */
        Preference.OnPreferenceChangeListener currencyListener =(preference, newValue) -> {
            ShortCutsPreferences shortCutsPreferences=ShortCutsPreferences.getSettings(getInstance());
            if(shortCutsPreferences!=null){
                MainActivity.getInstance().initShortCuts(shortCutsPreferences.useCustomDiaryBook, 2000);
            }
            return true;
        };
        /**
         * Fills the two book summaries from the ids in ShortCutsSettings, reading the names from
         * the database; an id of -1 means no book is chosen and leaves that summary as it is.
         */
        public void updateUI(){
            ShortCutsSettings settings=MainActivity.configManager.getShortCutsSettings();
            if(settings.getDiaryBookId()!=-1){
                DiaryBook diaryBook=getInstance().mineSpaceDatabase.diaryBookDAO().getDiaryBookById(settings.getDiaryBookId());
                if(preferenceCustomDiary!=null) preferenceCustomDiary.setSummary(diaryBook.getName());
            }
            if(settings.getAccountBookId()!=-1){
                AccountBook accountBook=getInstance().mineSpaceDatabase.accountBookDAO().getBookById(settings.getAccountBookId());

                if(preferenceCustomAccount!=null) preferenceCustomAccount.setSummary(accountBook.getName());
            }
        }
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.short_cut_settings,rootKey);
            findPreference("sc_enable_diary").setOnPreferenceChangeListener(currencyListener);
            findPreference("sc_custom_diary_book").setOnPreferenceChangeListener(currencyListener);
            findPreference("sc_enable_account_book").setOnPreferenceChangeListener(currencyListener);
            findPreference("sc_enable_check_in").setOnPreferenceChangeListener(currencyListener);
            preferenceCustomDiary=findPreference("sc_custom_diary_book_id");
            preferenceCustomDiary.setOnPreferenceClickListener(preference -> {
                // Book names are listed in the DAO's order, so the tapped index i maps back to the
                // same DiaryBook.
                List<DiaryBook> diaryBooks=getInstance().mineSpaceDatabase.diaryBookDAO().getAllDiaryBookNotLive();
                String[] title=new String[diaryBooks.size()];
                for(int x=0;x<title.length;x++){
                    title[x]=diaryBooks.get(x).getName();
                }
                MaterialAlertDialogBuilder selection=new MaterialAlertDialogBuilder(getInstance());
                selection.setItems(title,(dialogInterface, i) -> {
                    // Without a config manager the choice cannot be saved, so the summary shows an
                    // error instead.
                    if(MainActivity.configManager!=null){
                        preferenceCustomDiary.setSummary(diaryBooks.get(i).getName());
                        MainActivity.configManager.getShortCutsSettings().setDiaryBookId(diaryBooks.get(i));
                        currencyListener.onPreferenceChange(null,null);
                    }else{
                        preferenceCustomDiary.setSummary(getString(R.string.settings_short_cuts_unknown_error));

                    }
                });
                selection.create().show();
                return true;
            });
            preferenceCustomAccount=findPreference("sc_custom_account_book_id");
            preferenceCustomAccount.setOnPreferenceClickListener(preference -> {
                // Same flow as the diary picker but over all account books; the list named
                // diaryBooks holds AccountBook items.
                List<AccountBook> diaryBooks=getInstance().mineSpaceDatabase.accountBookDAO().getAllAccountBooksToList();
                String[] title=new String[diaryBooks.size()];
                for(int x=0;x<title.length;x++){
                    title[x]=diaryBooks.get(x).getName();
                }
                MaterialAlertDialogBuilder selection=new MaterialAlertDialogBuilder(getInstance());
                selection.setItems(title,(dialogInterface, i) -> {
                    if(MainActivity.configManager!=null){
                        preferenceCustomAccount.setSummary(diaryBooks.get(i).getName());
                        MainActivity.configManager.getShortCutsSettings().setAccountBookId(diaryBooks.get(i));
                        currencyListener.onPreferenceChange(null,null);
                    }else{
                        preferenceCustomAccount.setSummary(getString(R.string.settings_short_cuts_unknown_error));
                    }
                });
                selection.create().show();
                return true;
            });
            // Runs after both preferences are found so the summaries show saved choices on first
            // display.
            updateUI();

        }
    }

    /**
     * Theme screen: the dark-mode switch applies its mode through MainActivity, and the theme list
     * refuses the dynamic-colour option on devices without dynamic colour.
     */
    public static class ThemeSelectorFragment extends PreferenceFragmentCompat{
        public SwitchPreference switchDarkMode;
        public SwitchPreference switchAutoDarkMode;
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.theme_preferences,rootKey);
            SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(getInstance());
            switchDarkMode=findPreference("dark_mode");
            switchAutoDarkMode=findPreference("dark_mode_auto");
            // 设置切换监听
            switchDarkMode.setOnPreferenceChangeListener((preference, newValue) -> {
                // On maps to MODE_NIGHT_YES and off to MODE_NIGHT_NO.
                MainActivity.getInstance().setDarkMode(((boolean) newValue)? AppCompatDelegate.MODE_NIGHT_YES:AppCompatDelegate.MODE_NIGHT_NO);
                return true;
            });
            ListPreference themeListPreference=((ListPreference)findPreference("app_theme"));
            if (themeListPreference != null) {
                themeListPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    // List values arrive as strings, and "2" selects dynamic colour; any other
                    // value is accepted without checks.
                    if (Integer.parseInt(((String) newValue))==2){
                        boolean dynamicAvaliable= DynamicColors.isDynamicColorAvailable();
                        // When dynamic colour is unavailable, the dialog shows the device SDK
                        // level next to Build.VERSION_CODES.S (31) and the change is rejected.
                        if(!dynamicAvaliable) DialogX.generateFastMessageDialog(getInstance(),String.format(getString(R.string.theme_dynamic_unavaliable),Build.VERSION.SDK_INT,Build.VERSION_CODES.S));
                        return dynamicAvaliable;
                    }
                    return true;
                });
            }
        }
    }

    /**
     * Root settings screen shown first; its fragment entries are opened through
     * onPreferenceStartFragment, and the exceptions entry starts ExceptionViewActivity.
     */
    public static class HeaderFragment extends PreferenceFragmentCompat{

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.header_preferences,rootKey);
            findPreference("exceptions").setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(getInstance(), ExceptionViewActivity.class));
                return true;
            });
        }
    }

    /**
     * Usage screen with no listeners; the framework persists its values.
     */
    public static class PreferencesFragment extends PreferenceFragmentCompat{

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.usage_preferences,rootKey);
        }
    }

    /**
     * About screen: fills in the version summary, runs the update check, and opens documentation
     * pages in the browser.
     */
    public static class AboutFragment extends PreferenceFragmentCompat{

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.about_preferences,rootKey);
            findPreference("about_minespace").setSummary(String.format(getString(R.string.settings_about_minespace_summary),"1.3.9 Beta"));
            findPreference("about_check_update").setOnPreferenceClickListener(preference -> {
                // finish() hops to the UI thread with runOnUiThread before touching the preference
                // summary.
                MineSpaceUpdate.requestUpdateInfo(new MineSpaceUpdate.OnCheckUpdateCallBack() {
                    @Override
                    public void finish(MineSpaceUpdate update) {
                        getInstance().runOnUiThread(() -> {
                            if(update.isLatest()){
                                preference.setSummary(getString(R.string.settings_about_check_up_date_summary_latest));
                            }else{
                                preference.setSummary(String.format(getString(R.string.settings_about_check_up_date_summary_new),update.getVersionFullName()));
                                // For a newer version the summary names it, and checkUpdate is
                                // handed a fresh main-looper handler and the activity to continue
                                // the update flow.
                                MineSpaceUpdate.checkUpdate(new Handler(Looper.getMainLooper()),getInstance(),update);
                            }

                    });
                    }

                    @Override
                    public void failed(NetworkRequest.NetworkResponseCode responseCode, Exception exception) {

                    }
                });

                // Returning false leaves the click unconsumed; the summary is updated later from
                // the callback.
                return false;

            });
            // This entry and each of the ones below open a fixed documentation or author page in
            // the browser and leave the click unconsumed.
            findPreference("about_permissions").setOnPreferenceClickListener(preference -> {
                MineSpaceUrls.openInBrowser(getInstance(),"https://doc.author-site.example/minespace/site/permissions/");
                return false;
            });
            findPreference("about_privacy").setOnPreferenceClickListener(preference -> {
                MineSpaceUrls.openInBrowser(getInstance(),"https://doc.author-site.example/minespace/site/privacy/");
                return false;
            });
            findPreference("about_open_source_licenses").setOnPreferenceClickListener(preference -> {
                MineSpaceUrls.openInBrowser(getInstance(),"https://doc.author-site.example/minespace/site/open-source-licenses/");
                return false;
            });
            findPreference("about_update_logs").setOnPreferenceClickListener(preference -> {
                MineSpaceUrls.openInBrowser(getInstance(),"https://doc.author-site.example/minespace/site/update-logs/");
                return false;
            });

            findPreference("about_author").setOnPreferenceClickListener(preference -> {
                MineSpaceUrls.openInBrowser(getInstance(),"https://author-site.example/");
                return false;
            });
        }
    }

    /**
     * Obtained in onCreate and read by the shortcut fragment through getInstance().
     */
    private MineSpaceDatabase mineSpaceDatabase;

    private SettingsActivityBinding binding;

    /**
     * Bundle key for the toolbar title, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String TITLE_TAG = "settingsActivityTitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that fragments the framework restores during
        // super.onCreate can already use getInstance() and the static preferences.
        instance=this;
        mineSpaceDatabase=MineSpaceDatabase.getInstance(getApplicationContext());
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);

        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(),binding.toolbar);
        setContentView(binding.getRoot());
        // On first launch the header screen is placed in the container; after a configuration
        // change the fragment manager restores the current screen itself, and only the title needs
        // restoring.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new HeaderFragment())
                    .commit();
        } else {
            setTitle(savedInstanceState.getCharSequence(TITLE_TAG));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // An empty back stack means the header screen is visible again, so the
                        // title returns to the activity's own.
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            setTitle(R.string.title_activity_settings);
                        }
                    }
                });
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // Opens the analytics page session that onDestroy closes.
        TalkingDataSDK.onPageBegin(getInstance(),"Settings");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current activity title so we can set it again after a configuration change
        outState.putCharSequence(TITLE_TAG, getTitle());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Popping a sub-screen counts as handled; only at the header does up navigation fall
        // through to the default.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Instantiate the new Fragment
        final Bundle args = pref.getExtras();
        // The fragment class is named by the preference's fragment attribute and created through
        // the fragment factory. It then receives the preference extras as arguments and the
        // calling fragment as its target.
        final Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(),
                pref.getFragment());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);
        // Replace the existing Fragment with the new Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack(null)
                .commit();
        // The toolbar title follows the opened entry; the back-stack listener restores the default
        // once the stack empties.
        setTitle(pref.getTitle());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true for every item marks all as handled, so home finishes the activity with
        // its exit transition even while a sub-screen is on the back stack.
        switch (item.getItemId()){
            case android.R.id.home:
                finishAfterTransition();
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the analytics page session begun in onCreate.
        TalkingDataSDK.onPageEnd(getInstance(),"Settings");

    }


}
