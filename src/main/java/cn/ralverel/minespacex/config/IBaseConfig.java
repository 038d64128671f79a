/*
 * Contract for config objects that install their SharedPreferences file and expose it along with
 * their owning manager.
 */
package cn.ralverel.minespacex.config;

import android.content.SharedPreferences;

public interface IBaseConfig {
    void install();

    void clearAll();

    SharedPreferences getConfig();

    ConfigManager getConfigManager();
}
