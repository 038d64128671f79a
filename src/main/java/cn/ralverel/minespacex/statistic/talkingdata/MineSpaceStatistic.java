/*
 * Reports app usage events to the TalkingData analytics SDK. Each static method packs details of
 * one action, such as creating a diary, note, check-in or account item, a backup step, a daily
 * sign-in or an app start, into a string-to-object map. It then passes that map to
 * TalkingDataSDK.onEvent with a fixed event name and a numeric value. The methods keep no state
 * and can be called in any order.
 */
package cn.ralverel.minespacex.statistic.talkingdata;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.config.settings.StartingPagePreferences;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.theme.ThemeManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

public class MineSpaceStatistic {
    /**
     * Page names exposed for callers to tag screens; no method in this class uses them.
     */
    public static final String PAGE_MAIN_ACTIVITY = "MainActivity";
    public static final String PAGE_DIARY_EDITOR = "DiaryEditor";
    public static final String PAGE_ACCOUNT_BOOK_VIEW = "AccountBookView";
    public static final String PAGE_ACCOUNT_BOOK_STATISTICS = "AccountBookStatistics";
    public static final String PAGE_ACCOUNT_CAT_EDITOR = "AccountCatEditor";
    public static final String PAGE_ACCOUNT_ITEM_EDITOR = "AccountItemEditor";
    public static final String PAGE_SETTINGS = "Settings";
    public static final String PAGE_BACK_UP = "BackUp";
    public static final String PAGE_WEBDAV = "WebDAVBackup";
    public static final String PAGE_ALBUM = "Album";
    public static final String PAGE_STORAGE_MANAGER = "StorageManager";
    public static final String PAGE_CHECK_IN = "CheckIn";
    public static final String PAGE_CHECK_IN_VIEW = "CheckInView";
    public static final String PAGE_CHECK_IN_EDITOR = "CheckInEditor";

    /**
     * Event names passed as the first argument of onEvent; each reporting method below uses
     * exactly one of them.
     */
    private static final String EVENT_ON_SIGN = "dailySign",
            EVENT_UPDATE = "update",
            EVENT_DIARY_CREATED = "diaryCreated",
            EVENT_CHECK_IN_CHECK = "checkIn",
            EVENT_CHECK_IN_CHECK_CREATED = "checkInCreated",
            EVENT_ACCOUNT_ITEM_CREATED = "accountItemCreated",
            EVENT_NOTE_CREATED = "noteCreated",
            EVENT_START_APP = "startApp",
            EVENT_EXTERNAL_URL_BROWSER = "browser",
            EVENT_BACKUP_CREATED = "backUpCreated",
            EVENT_BACKUP_RECOVERED = "backUpRecovered",
            EVENT_BACKUP_WEBDAV_CONNECTED = "connectedToWebDAV",
            EVENT_BACKUP_WEBDAV_UPLOADED = "uploadedToWebDAV";

    /**
     * Sends coins and exp separately, plus a readable log line. A user with id 7 and name Ann
     * earning 10 exp and 5 coins gives (7)Ann - 10 exp - 5 coins. currentUser must be non-null
     * because its id and name are read.
     */
    public static void onSign(Context context, int coins, int exp, MineSpaceUser currentUser) {
        Map<String, Object> args = new HashMap<>();
        args.put("coins", coins);
        args.put("exp", exp);
        args.put("logs", String.format("(%s)%s - %s exp - %s coins", currentUser.getUserId(), currentUser.getDisplayName(), exp, coins));
        TalkingDataSDK.onEvent(context, EVENT_ON_SIGN, 1d, args);
    }

    /**
     * Records an update from before to target; 30 and 32 produce the log 30 to 32.
     */
    public static void onUpdate(Context context, int before, int target) {
        Map<String, Object> args = new HashMap<>();
        args.put("old", before);
        args.put("new", target);
        args.put("logs", String.format("%s to %s", before, target));
        TalkingDataSDK.onEvent(context, EVENT_UPDATE, 1d, args);
    }

    /**
     * The event value is the word count instead of the usual 1. The features key carries the
     * number of images attached to the diary, and mood, weather and text mode are sent by their
     * numeric ids.
     */
    public static void onDiaryCreated(Context context, Diary diary, int wordCount, boolean isEditor) {
        Map<String, Object> args = new HashMap<>();
        args.put("mood", diary.getMood().id);
        args.put("weather", diary.getWeather().id);
        args.put("isEditor", isEditor);
        args.put("features", diary.getImgs().size());
        args.put("locked", diary.hasPassword());
        args.put("textMode", diary.getRichTextMode().id);
        TalkingDataSDK.onEvent(context, EVENT_DIARY_CREATED, wordCount, args);
    }

    /**
     * Sends a value of 1 together with whether this was a mend check.
     */
    public static void onCheckInChecked(Context context, boolean isMendCheck) {
        Map<String, Object> args = new HashMap<>();
        args.put("isMendCheck", isMendCheck);
        TalkingDataSDK.onEvent(context, EVENT_CHECK_IN_CHECK, 1, args);
    }

    /**
     * Sends the repeat mode id and the repeat count, and also joins them into a log such as 2(5)
     * for mode 2 repeated 5 times.
     */
    public static void onCheckInCreated(Context context, CheckInEvent event) {
        Map<String, Object> args = new HashMap<>();
        args.put("repeat", event.getRepeat().getId());
        args.put("repeatTimes", event.getRepeatTimes());
        args.put("logs", String.format("%s(%s)", event.getRepeat().getId(), event.getRepeatTimes()));
        TalkingDataSDK.onEvent(context, EVENT_CHECK_IN_CHECK_CREATED, 1, args);
    }

    /**
     * No attribute map is sent; the amount itself is the event value, negated for an outlay. An
     * expense of 25.5 is reported as -25.5, while an income of 25.5 is reported as 25.5.
     */
    public static void onAccountItemCreated(Context context, AccountItem item, boolean isOutlay) {
        double valueCount = item.getValue();
        TalkingDataSDK.onEvent(context, EVENT_ACCOUNT_ITEM_CREATED, isOutlay ? -valueCount : valueCount, null);
    }

    public static void onNoteCreated(Context context, Note note) {
        Map<String, Object> args = new HashMap<>();
        args.put("type", note.getNoteType().id);
        args.put("hasCalendarEvent", note.hasCalendarEvent());
        TalkingDataSDK.onEvent(context, EVENT_NOTE_CREATED, 1d, args);
    }

    /**
     * Takes a snapshot of the setup at launch: the theme id, the username, whether the starting
     * page is turned off, and both security flags from SecuritySettings. The user is reported as
     * guest when there is no current user or it is not effective. The version attribute is a fixed
     * literal, not read from the package.
     */
    public static void onStartApp(Activity activity, ConfigManager configManager, @NonNull ThemeManager.Themes currentTheme) {
        Map<String, Object> args = new HashMap<>();
        args.put("themeId", currentTheme.id);
        if (configManager.getUserConfig().getCurrentUser() == null || !configManager.getUserConfig().getCurrentUser().isEffective()) {
            args.put("user", "guest");
        } else {
            args.put("user", String.format("%s", configManager.getUserConfig().getCurrentUser().getUsername()));
        }
        // Inverted: true means the starting page preference is disabled.
        args.put("isSkippedStartingPage", !StartingPagePreferences.getSettings(activity).isEnabled());
        SecuritySettings securitySettings = SecuritySettings.getObject(activity);
        args.put("isAuthEnabled", securitySettings.isAppAuthEnabled());
        args.put("isUsingTouchID", securitySettings.isTouchIDEnabled());
        args.put("version", 32);

        TalkingDataSDK.onEvent(activity, EVENT_START_APP, 1d, args);
    }

    /**
     * The full URL is sent as the only attribute.
     */
    public static void onBrowserOpened(Context context, @NonNull String url) {
        Map<String, Object> args = new HashMap<>();
        args.put("url", url);

        TalkingDataSDK.onEvent(context, EVENT_EXTERNAL_URL_BROWSER, 1d, args);
    }

    /**
     * The four backup events carry only the event name and a value of 1, with no attributes.
     */
    public static void onBackUpCreated(Context context) {
        TalkingDataSDK.onEvent(context, EVENT_BACKUP_CREATED, 1d, null);
    }

    public static void onBackUpRecovered(Context context) {
        TalkingDataSDK.onEvent(context, EVENT_BACKUP_RECOVERED, 1d, null);
    }

    public static void onConnectedToWebDav(Context context) {
        TalkingDataSDK.onEvent(context, EVENT_BACKUP_WEBDAV_CONNECTED, 1d, null);
    }

    public static void onUploadedToWebDav(Context context) {
        TalkingDataSDK.onEvent(context, EVENT_BACKUP_WEBDAV_UPLOADED, 1d, null);
    }
}
