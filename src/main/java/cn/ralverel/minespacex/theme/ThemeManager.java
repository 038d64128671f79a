/*
 * Keeps the app's color theme in the default SharedPreferences under app_theme, stored as a
 * numeric string, and maps it to the Themes enum. Each call to getTheme re-reads the preference
 * and copies the chosen style resource id into a static field, so getSelectedTheme can return it
 * without an instance. The constructor and setTheme both call getTheme to keep that copy current.
 */
package cn.ralverel.minespacex.theme;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.preference.PreferenceManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.config.ConfigManager;

public class ThemeManager {
    /**
     * Holds a style resource id, not a Themes id, and stays 0 until some ThemeManager has called
     * getTheme.
     */
    private static int selectedTheme;

    private ConfigManager configManager;

    private SharedPreferences preferenceManager;

    public enum Themes {
        LightBlue(0, R.string.theme_default, R.style.Theme_MineSpaceX_Blue),
        BilibiliPink(1, R.string.theme_bilibili, R.style.Theme_MineSpaceX_Bilibili),
        DynamicColor(2, R.string.theme_default, R.style.Theme_MineSpaceX_Dynamic),
        Green(3, R.string.theme_green, R.style.Theme_MineSpaceX_Green),
        Orange(4, R.string.theme_orange, R.style.Theme_MineSpaceX_Orange),
        Pinkish(5, R.string.theme_minecraft_pink, R.style.Theme_MineSpaceX_Pinkish);

        public int id, nameStrId, resId;

        Themes(int id, @StringRes int nameStrId, @StyleRes int resId) {
            this.id = id;
            this.nameStrId = nameStrId;
            this.resId = resId;
        }

        /**
         * Unknown ids fall back to LightBlue, so 9 gives LightBlue while 3 gives Green.
         */
        public static Themes getById(int id) {
            for (Themes value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return LightBlue;
        }
    }

    public ThemeManager(ConfigManager configManager) {
        this.configManager = configManager;

        this.preferenceManager = PreferenceManager.getDefaultSharedPreferences(configManager.getActivity());
        getTheme();
    }

    public void applyTheme(Activity activity) {
        // Must run before the activity inflates its views for the style to take effect.
        activity.setTheme(getTheme().resId);
    }

    public void setTheme(Themes key) {
        // Stored as a string, matching how getTheme() reads it
        preferenceManager.edit().putString("app_theme", String.valueOf(key.id)).apply();
        // SharedPreferences.apply updates the in-memory values at once, so this read already sees
        // the new key and refreshes the static copy.
        getTheme();
    }

    public Themes getTheme() {
        Themes selectedTheme = Themes.getById(Integer.parseInt(preferenceManager.getString("app_theme", "0")));
        ThemeManager.selectedTheme = selectedTheme.resId;
        return selectedTheme;
    }

    public static int getSelectedTheme() {
        return selectedTheme;
    }
}
