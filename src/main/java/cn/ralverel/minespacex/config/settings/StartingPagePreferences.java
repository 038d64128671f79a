/*
 * Snapshot of starting page settings taken from the default SharedPreferences by getSettings:
 * whether the page shows, its wait time, and whether it skips itself after authentication.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

public class StartingPagePreferences {
    public static final String KEY_WAIT_TIME = "startingpage_wait_time";
    private boolean autoSkipAfterAuth, enabled;
    private int waitTime;

    public StartingPagePreferences() {
    }

    public static StartingPagePreferences getSettings(Activity activity) {
        SharedPreferences sharedPreferences = SettingsPreferences.getSettings(activity);
        StartingPagePreferences startingPagePreferences = new StartingPagePreferences();
        // Read with getInt, so the wait time must be stored as an integer; a missing key gives 5.
        startingPagePreferences.setWaitTime(sharedPreferences.getInt(KEY_WAIT_TIME, 5));
        // Missing keys leave the page enabled and auto-skip after auth off.
        startingPagePreferences.setEnabled(sharedPreferences.getBoolean("enable_starting_page", true));
        startingPagePreferences.setAutoSkipAfterAuth(sharedPreferences.getBoolean("enable_auto_skip_starting_page_after_auth", false));
        return startingPagePreferences;
    }

    public boolean isAutoSkipAfterAuth() {
        return autoSkipAfterAuth;
    }

    public void setAutoSkipAfterAuth(boolean autoSkipAfterAuth) {
        this.autoSkipAfterAuth = autoSkipAfterAuth;
    }

    /**
     * Setters change only this object and leave stored preferences as they are.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
