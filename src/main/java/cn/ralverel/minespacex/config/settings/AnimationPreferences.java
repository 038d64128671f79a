/*
 * Reads animation settings from the default SharedPreferences, though install also opens an
 * 'animation_configs' file that these getters never read.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;

public class AnimationPreferences extends BaseConfig {
    /**
     * Hides BaseConfig's field: this one holds the default preferences, while getConfig returns
     * the named file.
     */
    private SharedPreferences sharedPreferences;
    private Activity activity;

    public AnimationPreferences(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "animation_configs";
        this.activity = configManager.getActivity();
        this.sharedPreferences = SettingsPreferences.getSettings(this.activity);
        this.install();
    }

    public boolean isAnimationEnabled() {
        return this.sharedPreferences.getBoolean("animation_enabled", true);
    }

    /**
     * A stored value that is not an integer string makes parseInt throw NumberFormatException.
     */
    public MineSpaceAnimation.AnimationStyle getSelectedAnimationStyle() {
        // Defaults: animations on, style id 1. The list preference stores the id as a string.
        return MineSpaceAnimation.AnimationStyle.getById(Integer.parseInt(this.sharedPreferences.getString("animation_styles", "1")));
    }
}
