package cn.ralverel.minespacex.utils;

import android.app.Activity;

import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.theme.ThemeManager;

/**
 * Register ConfigManager and ThemeManager to the app<br>
 * To ensure that the new opened Activity can use {@link cn.ralverel.minespacex.config.ConfigManager} and {@link cn.ralverel.minespacex.theme.ThemeManager}
 */
public class ExternalRegister {
    /**
     * Auto init all main components<br>
     * Including {@link ConfigManager} and {@link ThemeManager}
     */
    public static void autoInstallMainComponents(Activity activity) {
        // Config must come first, because the theme manager is built from
        // MainActivity.configManager.
        initConfigManager(activity);
        initThemeManager(MainActivity.configManager);
    }

    public static void initConfigManager(Activity activity) {
        // Created only once; later activities reuse the first instance and the activity it was
        // given.
        if (MainActivity.configManager == null) MainActivity.configManager = new ConfigManager(activity);
    }

    public static void initThemeManager(ConfigManager configManager) {
        if (MainActivity._ThemeManager == null) MainActivity._ThemeManager = new ThemeManager(configManager);
    }

    public static void autoApplyTheme(Activity activity) {
        autoInstallMainComponents(activity);
        // The theme is applied on every call, even when both managers already existed.
        if (MainActivity._ThemeManager != null) MainActivity._ThemeManager.applyTheme(activity);
    }
}
