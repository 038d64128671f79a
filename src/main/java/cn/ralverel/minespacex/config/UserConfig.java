/*
 * Persists the logged-in user as JSON in the 'user_configs' file and mirrors each change into the
 * main activity's logged-user live data.
 */
package cn.ralverel.minespacex.config;

import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;

import com.alibaba.fastjson.JSON;

public class UserConfig extends BaseConfig {
    public final static String CONFIG_CURRENT_USER = "current_user";

    public UserConfig(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "user_configs";
        install();
    }

    public void logOut() {
        // '{}' is the logged-out marker, which getCurrentUser maps back to null.
        this.getConfig().edit().putString(CONFIG_CURRENT_USER, "{}").apply();
        reloadLoggedUserViewModel(null);
    }

    public MineSpaceUser getCurrentUser() {
        String _userJson = this.getConfig().getString(CONFIG_CURRENT_USER, "{}");
        // Any other stored string is parsed by fastjson into a MineSpaceUser.
        return "{}".equals(_userJson) ? null : JSON.parseObject(_userJson, MineSpaceUser.class);
    }

    /**
     * 更新本地存储的用户
     * @param newUser 新用户信息
     */
    public void updateCurrentUser(MineSpaceUser newUser) {
        this.getConfig().edit().putString(CONFIG_CURRENT_USER, JSON.toJSONString(newUser)).apply();
        reloadLoggedUserViewModel(newUser);
    }

    public void reloadLoggedUserViewModel(MineSpaceUser newUser) {
        // Skipped while the main view model is not set; postValue lets callers run off the main
        // thread.
        if (MainActivity._ViewModel != null)
            MainActivity._ViewModel.getLoggedUser().postValue(newUser);
    }
}
