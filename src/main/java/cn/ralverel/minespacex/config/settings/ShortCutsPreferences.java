/*
 * Snapshot of which app shortcuts are enabled, read from the default SharedPreferences into public
 * fields by getSettings.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralverel.minespacex.config.BaseConfig;

/**
 * Extends BaseConfig yet never calls install, so getConfig and getConfigManager return null on
 * objects from getSettings.
 */
public class ShortCutsPreferences extends BaseConfig {
    public boolean isEnabledDiary, isEnabledAccountBook, isEnabledCheckIn, useCustomDiaryBook;

    public static ShortCutsPreferences getSettings(Activity activity) {
        SharedPreferences sharedPreferences = SettingsPreferences.getSettings(activity);
        ShortCutsPreferences shortCutsPreferences = new ShortCutsPreferences();
        // Missing keys leave all three shortcuts on and the custom diary book off.
        shortCutsPreferences.isEnabledDiary = sharedPreferences.getBoolean("sc_enable_diary", true);
        shortCutsPreferences.isEnabledAccountBook = sharedPreferences.getBoolean("sc_enable_account_book", true);
        shortCutsPreferences.isEnabledCheckIn = sharedPreferences.getBoolean("sc_enable_check_in", true);
        shortCutsPreferences.useCustomDiaryBook = sharedPreferences.getBoolean("sc_custom_diary_book", false);
        return shortCutsPreferences;
    }
}
