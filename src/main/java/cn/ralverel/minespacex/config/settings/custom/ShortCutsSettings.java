/*
 * Keeps which diary book and which account book the shortcuts open, as two integer ids in the
 * "short_cuts_configs" store that install() sets up. Both readers return -1 when no id has been
 * saved. getSettings copies both values into the public fields and returns this, and each setter
 * saves the given book's id and applies it at once.
 */
package cn.ralverel.minespacex.config.settings.custom;

import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/**
 * Config name: short_cuts_configs
 */
public class ShortCutsSettings extends BaseConfig {

    public static final String CONFIG_DIARY_BOOK_ID = "diary_book_id";
    public static final String CONFIG_ACCOUNT_BOOK_ID = "account_book_id";

    public int diaryBookId;
    public int accountBookId;

    public ShortCutsSettings(ConfigManager configManager) {
        super();

        super.configManager = configManager;
        super.configName = "short_cuts_configs";

        install();
    }

    /**
     * The public fields are a snapshot: setter calls made after this do not change them until
     * getSettings runs again.
     */
    public ShortCutsSettings getSettings() {
        this.diaryBookId = getDiaryBookId();
        this.accountBookId = getAccountBookId();
        return this;
    }

    public int getDiaryBookId() {
        return getConfig().getInt(CONFIG_DIARY_BOOK_ID, -1);
    }

    public int getAccountBookId() {
        return getConfig().getInt(CONFIG_ACCOUNT_BOOK_ID, -1);
    }

    public void setDiaryBookId(DiaryBook diaryBook) {
        getConfig().edit().putInt(CONFIG_DIARY_BOOK_ID, diaryBook.getId()).apply();
    }

    public void setAccountBookId(AccountBook accountBook) {
        getConfig().edit().putInt(CONFIG_ACCOUNT_BOOK_ID, accountBook.getId()).apply();
    }
}
