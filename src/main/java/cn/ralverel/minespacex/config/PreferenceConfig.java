/*
 * Stores the default selected diary book id in the private 'preference' file.
 */
package cn.ralverel.minespacex.config;

public class PreferenceConfig extends BaseConfig {

    public static final String CONFIGNAME_DEFAULT_SELECTED_DIARYBOOK = "defaultSelectedDiaryBook";

    public PreferenceConfig(ConfigManager configManager) {
        this.configManager = configManager;
        this.configName = "preference";
        install();
    }

    /**
     * 设置默认选中的日记本
     * @param actionType 0 获取 1 设置
     * @param newBookId 新日记本id
     */
    public int actionDefaultSelectedDiaryBook(int actionType, int newBookId) {
        // Action 0 returns the stored id, or -1 if none is stored; action 1 saves newBookId and
        // returns it; any other action returns -1 without touching storage, so (2, 7) gives -1.
        if (actionType == 0) {
            return getConfig().getInt(CONFIGNAME_DEFAULT_SELECTED_DIARYBOOK, -1);
        } else if (actionType == 1) {
            getConfig().edit().putInt(CONFIGNAME_DEFAULT_SELECTED_DIARYBOOK, newBookId).apply();
            return newBookId;
        }
        return -1;
    }

}
