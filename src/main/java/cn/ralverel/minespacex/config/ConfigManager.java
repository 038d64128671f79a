/*
 * Builds and holds one instance of each config object for an activity, plus the activity's default
 * SharedPreferences, so callers reach every setting through getters on a single manager. Each
 * config constructor receives this manager, and the constructors shown here open their named
 * preferences files at once through getActivity. The manager therefore needs its activity assigned
 * before any of them is built.
 */
package cn.ralverel.minespacex.config;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import cn.ralverel.minespacex.config.settings.AnimationPreferences;
import cn.ralverel.minespacex.config.settings.GuidePreferences;
import cn.ralverel.minespacex.config.settings.TipsDialogConfig;
import cn.ralverel.minespacex.config.settings.custom.ShortCutsSettings;
import cn.ralverel.minespacex.config.settings.custom.WebDavBackupSettings;

public class ConfigManager implements IConfigManager {
    private final Activity activity;
    private final SharedPreferences sharedPreferences;

    private final PreferenceConfig preferenceConfig;
    private final TipsDialogConfig tipsDialogConfig;
    private final GuidePreferences guidePreferences;
    private final ShortCutsSettings shortCutsSettings;
    private final AnimationPreferences animationPreferences;
    private final UserConfig userConfig;
    private final WebDavBackupSettings webDavBackupSettings;

    public ConfigManager(Activity activity) {
        // Must come first: the config constructors below call install, which reads getActivity().
        this.activity = activity;
        this.preferenceConfig = new PreferenceConfig(this);
        // Default preferences, separate from the named files that the config objects open.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Built in order within this constructor; a config that looked up another through this
        // manager's getters while being constructed would see null for any not yet assigned.
        this.tipsDialogConfig = new TipsDialogConfig(this);
        this.guidePreferences = new GuidePreferences(this);
        this.shortCutsSettings = new ShortCutsSettings(this);
        this.userConfig = new UserConfig(this);
        this.animationPreferences = new AnimationPreferences(this);
        this.webDavBackupSettings = new WebDavBackupSettings(this);
    }

    public TipsDialogConfig getTipsDialogConfig() {
        return tipsDialogConfig;
    }

    public Activity getActivity() {
        return activity;
    }

    public PreferenceConfig getPreferenceConfig() {
        return preferenceConfig;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public GuidePreferences getGuidePreferences() {
        return guidePreferences;
    }

    public ShortCutsSettings getShortCutsSettings() {
        return shortCutsSettings;
    }

    public AnimationPreferences getAnimationPreferences() {
        return animationPreferences;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public WebDavBackupSettings getWebDavBackupSettings() {
        return webDavBackupSettings;
    }
}
