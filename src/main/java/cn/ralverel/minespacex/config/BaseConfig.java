/*
 * Base for config objects that each own a named private SharedPreferences file: a subclass sets
 * configManager and configName, then calls install, after which getConfig returns that file (null
 * before install).
 */
package cn.ralverel.minespacex.config;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseConfig implements IBaseConfig {
    public ConfigManager configManager;
    public String configName = "";
    public SharedPreferences sharedPreferences;

    public BaseConfig() {
    }

    @Override
    public void install() {
        // configManager must already be set, since the file is opened from the manager's activity.
        sharedPreferences = configManager.getActivity().getSharedPreferences(configName, Context.MODE_PRIVATE);
    }

    @Override
    public void clearAll() {
    }

    @Override
    public SharedPreferences getConfig() {
        return this.sharedPreferences;
    }

    @Override
    public ConfigManager getConfigManager() {
        return this.configManager;
    }
}
