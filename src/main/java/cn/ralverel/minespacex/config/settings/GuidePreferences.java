/*
 * Tracks first-run state in the private 'guide_configs' file.
 */
package cn.ralverel.minespacex.config.settings;

import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;

public class GuidePreferences extends BaseConfig {
    public static final String CONFIG_IS_FIRST_TIME_USE = "isFirstTimeUse";

    public GuidePreferences(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "guide_configs";
        install();
    }

    public boolean isFirstTimeUse() {
        // Returns true until setFirstTimeUse(false) is called, since a fresh install has no stored
        // value; apply updates memory at once and writes to disk later.
        return getConfig().getBoolean(CONFIG_IS_FIRST_TIME_USE, true);
    }

    public void setFirstTimeUse(boolean firstTimeUse) {
        getConfig().edit().putBoolean(CONFIG_IS_FIRST_TIME_USE, firstTimeUse).apply();
    }
}
