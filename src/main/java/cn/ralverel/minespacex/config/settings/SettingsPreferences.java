/*
 * Returns the activity's default SharedPreferences, the store that the settings snapshot classes
 * here read their keys from.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SettingsPreferences {
    public static SharedPreferences getSettings(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }
}
