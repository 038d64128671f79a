/*
 * Remembers per-tip show flags in the private 'tips_configs' file, keyed by the
 * CONFIG_SHOW_TIPS_OF constants.
 */
package cn.ralverel.minespacex.config.settings;

import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;

public class TipsDialogConfig extends BaseConfig {
    public static final String CONFIG_SHOW_TIPS_OF_APP = "isShowTipsOfApp";
    public static final String CONFIG_SHOW_TIPS_OF_DIARY_EDITOR = "isShowTipsOfDiaryEditor";
    public static final String CONFIG_SHOW_TIPS_OF_FORUM = "isShowTipsOfForum";
    public static final String CONFIG_SHOW_TIPS_OF_CHECK_IN = "isShowTipsOfCheckIn";
    public static final String CONFIG_SHOW_TIPS_OF_ACCOUNT_BOOK_VIEW = "isShowTipsOfAccountBookView";

    public static final boolean IS_DEBUG_MODE = false;

    public TipsDialogConfig(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "tips_configs";
        install();
    }

    public boolean isShow(String key) {
        // Any key never written reads as true, so each tip shows until write(key, false) hides it;
        // keys outside the constants work the same way.
        return this.getConfig().getBoolean(key, true);
    }

    public void write(String key, boolean value) {
        // apply returns at once and persists later.
        getConfig().edit().putBoolean(key, value).apply();
    }
}
