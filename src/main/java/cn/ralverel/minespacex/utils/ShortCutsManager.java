/*
 * Publishes the app's launcher shortcuts on API 25 and later, for quick check-in, a new diary
 * entry and an account book. resetStaticShorts reads which shortcuts the user has turned on in
 * ShortCutsPreferences. The diary and account-book shortcuts also need a book set in the Options
 * object returned by getOptions. Callers should set those books first, then call
 * resetStaticShorts, which replaces the whole dynamic shortcut list in one call.
 */
package cn.ralverel.minespacex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.config.settings.ShortCutsPreferences;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

import java.util.ArrayList;
import java.util.List;

public class ShortCutsManager {
    private Activity activity;
    /**
     * Created with the manager and never replaced; getOptions returns this same object, so callers
     * change it in place.
     */
    private Options options = new Options();

    public ShortCutsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the activity argument, not the field set by the constructor.
     */
    public void resetStaticShorts(Activity activity) {
        // ShortcutManager is only available from API 25 (N_MR1); on older systems this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            ShortCutsPreferences settings = ShortCutsPreferences.getSettings(activity);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

            // The check-in shortcut depends only on the user setting, not on Options.
            if(settings.isEnabledCheckIn) {
                // 今日速报
                Intent checkInIntent = CheckInActivity.getIntentToThis(activity, true);
                checkInIntent.setAction(Intent.ACTION_VIEW);
                ShortcutInfo shortcutCheckIn = new ShortcutInfo.Builder(activity, "sc_check_in")
                        .setShortLabel(activity.getString(R.string.short_cut_check_in_short))
                        .setLongLabel(activity.getString(R.string.short_cut_check_in_long))
                        .setIcon(Icon.createWithResource(activity, R.drawable.ic_short_cut_check_in))
                        .setIntent(checkInIntent)
                        .build();
                shortcutInfoList.add(shortcutCheckIn);
            }

            if (options != null) {
                // A shortcut is added only if both a book is set and the user setting is on. Its
                // labels put the book's name into the format string from the string resource.
                if (options.getDiaryBook() != null && settings.isEnabledDiary) {
                    // 新日记
                    Intent intent = DiaryEditorActivity.getIntentToThis(activity, 1, new Diary(), options.getDiaryBook(), DiaryEditorActivity.Origin.Others, true);
                    intent.setAction(Intent.ACTION_VIEW);
                    ShortcutInfo shortcutDiary = new ShortcutInfo.Builder(activity, "sc_new_diary")
                            .setShortLabel(String.format(activity.getString(R.string.short_cut_new_diary_short), options.getDiaryBook().getName()))
                            .setLongLabel(String.format(activity.getString(R.string.short_cut_new_diary_long), options.getDiaryBook().getName()))
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_short_cut_diary_editor))
                            .setIntent(intent)
                            .build();
                    shortcutInfoList.add(shortcutDiary);
                }
                if (options.getAccountBook() != null && settings.isEnabledAccountBook) {
                    // 新账务
                    Intent intent = AccountBookViewActivity.getIntentToThis(activity, options.getAccountBook(), true);
                    intent.setAction(Intent.ACTION_VIEW);
                    ShortcutInfo shortcutAccount = new ShortcutInfo.Builder(activity, "sc_new_account")
                            .setShortLabel(String.format(activity.getString(R.string.short_cut_account_book_short), options.getAccountBook().getName()))
                            .setLongLabel(String.format(activity.getString(R.string.short_cut_account_book_long), options.getAccountBook().getName()))
                            .setIcon(Icon.createWithResource(activity, R.drawable.ic_short_cut_account_book))
                            .setIntent(intent)
                            .build();
                    shortcutInfoList.add(shortcutAccount);
                }
            }

            // setDynamicShortcuts replaces the whole list, so a shortcut turned off or without a
            // book is removed by this call. An empty list clears them all.
            shortcutManager.setDynamicShortcuts(shortcutInfoList);
        }
    }

    public Options getOptions() {
        return options;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * A holder for the books the shortcuts point to. Each setter returns this, so calls can be
     * chained, and a field left unset stays null, which leaves its shortcut out.
     */
    public static class Options {
        private AccountBook accountBook;

        private DiaryBook diaryBook;

        public Options() {

        }

        public Options setAccountBook(AccountBook accountBook) {
            this.accountBook = accountBook;
            return this;
        }

        public Options setDiaryBook(DiaryBook diaryBook) {
            this.diaryBook = diaryBook;
            return this;
        }

        public AccountBook getAccountBook() {
            return accountBook;
        }

        public DiaryBook getDiaryBook() {
            return diaryBook;
        }
    }
}
