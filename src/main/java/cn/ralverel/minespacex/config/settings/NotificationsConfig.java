/*
 * Holds the daily diary reminder settings from two stores. getSettings copies five values from the
 * default SharedPreferences into the object's fields, and setters change those only in memory. The
 * calendar event id is read and written live in the private 'notifications_configs' file.
 * getSettings builds a fresh ConfigManager for the activity, so each call constructs every config
 * object that the manager owns.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;

public class NotificationsConfig extends BaseConfig {
    public final static String CONFIG_DAILY_NOTICE_CALENDAR_EVENT_ID = "dailyNoticeCalendarEventId";
    public final static String KEY_IS_DAILY_DIARY_NOTICE_ENABLED = "notifications_daily_diary_enabled";
    public final static String KEY_DAILY_DIARY_NOTICE_TIME = "notifications_daily_diary_time";
    public final static String KEY_DAILY_DIARY_NOTICE_EVENT_TITLE = "notifications_daily_diary_event_title";
    public final static String KEY_DAILY_DIARY_NOTICE_EVENT_DESCRIPTION = "notifications_daily_diary_event_description";
    public final static String KEY_DAILY_DIARY_NOTICE_EVENT_LOCATION = "notifications_daily_diary_event_location";

    /**
     * Snapshot fields filled by getSettings; a bare constructor call leaves the strings null.
     */
    private boolean isDailyDiaryEnabled;
    private String dailyDiaryNoticeTime;
    private String dailyDiaryNoticeTitle, dailyDiaryNoticeDescription, dailyDiaryNoticeLocation;

    public NotificationsConfig(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "notifications_configs";
        install();
    }

    /**
     * Only null and empty are rejected; the string's format is not checked, and getSettings yields
     * empty for a missing key.
     */
    public boolean isNoticeTimeValid() {
        return dailyDiaryNoticeTime != null && !"".equals(dailyDiaryNoticeTime);
    }

    public static NotificationsConfig getSettings(Activity activity) {
        SharedPreferences sharedPreferences = SettingsPreferences.getSettings(activity);
        // The new manager gives install an activity to open the 'notifications_configs' file with.
        NotificationsConfig settings = new NotificationsConfig(new ConfigManager(activity));
        settings.setDailyDiaryEnabled(sharedPreferences.getBoolean(KEY_IS_DAILY_DIARY_NOTICE_ENABLED, false));
        // Missing keys give false and empty strings, so an unconfigured reminder reports
        // isNoticeTimeValid as false.
        settings.setDailyDiaryNoticeTime(sharedPreferences.getString(KEY_DAILY_DIARY_NOTICE_TIME, ""));
        settings.setDailyDiaryNoticeTitle(sharedPreferences.getString(KEY_DAILY_DIARY_NOTICE_EVENT_TITLE, ""));
        settings.setDailyDiaryNoticeDescription(sharedPreferences.getString(KEY_DAILY_DIARY_NOTICE_EVENT_DESCRIPTION, ""));
        settings.setDailyDiaryNoticeLocation(sharedPreferences.getString(KEY_DAILY_DIARY_NOTICE_EVENT_LOCATION, ""));
        return settings;
    }

    public String getDailyDiaryNoticeDescription() {
        return dailyDiaryNoticeDescription;
    }

    public String getDailyDiaryNoticeLocation() {
        return dailyDiaryNoticeLocation;
    }

    public String getDailyDiaryNoticeTitle() {
        return dailyDiaryNoticeTitle;
    }

    public void setDailyDiaryNoticeLocation(String dailyDiaryNoticeLocation) {
        this.dailyDiaryNoticeLocation = dailyDiaryNoticeLocation;
    }

    public void setDailyDiaryNoticeDescription(String dailyDiaryNoticeDescription) {
        this.dailyDiaryNoticeDescription = dailyDiaryNoticeDescription;
    }

    public void setDailyDiaryNoticeTitle(String dailyDiaryNoticeTitle) {
        this.dailyDiaryNoticeTitle = dailyDiaryNoticeTitle;
    }

    public long getDailyNoticeCalendarEventId() {
        // -1 means no calendar event id has been saved.
        return getConfig().getLong(CONFIG_DAILY_NOTICE_CALENDAR_EVENT_ID, -1);
    }

    public void setDailyNoticeCalendarEventId(long dailyNoticeCalendarEventLongId) {
        // apply updates the in-memory copy immediately and commits to disk in the background.
        getConfig().edit().putLong(CONFIG_DAILY_NOTICE_CALENDAR_EVENT_ID, dailyNoticeCalendarEventLongId).apply();
    }

    /**
     * Setters change this object only; nothing is written to preferences.
     */
    public void setDailyDiaryEnabled(boolean dailyDiaryEnabled) {
        isDailyDiaryEnabled = dailyDiaryEnabled;
    }

    public void setDailyDiaryNoticeTime(String dailyDiaryNoticeTime) {
        this.dailyDiaryNoticeTime = dailyDiaryNoticeTime;
    }

    public String getDailyDiaryNoticeTime() {
        return dailyDiaryNoticeTime;
    }

    @Override
    public ConfigManager getConfigManager() {
        // Only delegates to BaseConfig.
        return super.getConfigManager();
    }
}
