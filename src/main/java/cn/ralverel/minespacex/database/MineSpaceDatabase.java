/*
 * Holds the app's single Room database and the compound operations the rest of the app runs
 * against it. getInstance(Context) builds the database once and records the context that the
 * statistics, file and calendar calls below use; close clears the instance, so the next call
 * builds a new one. The builder chains migrations from version 1 up to VERSION and allows queries
 * on the main thread, so every method here runs synchronously on its caller's thread. Every method
 * that returns a boolean checks isOpen first and returns false when the database is closed. The
 * account book, category, check-in, diary book and tag deletions each run inside runInTransaction,
 * so dependent rows and the parent row are removed together.
 */
package cn.ralverel.minespacex.database;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.activities.tagmanager.TagManagerActivity;
import cn.ralverel.minespacex.components.calendar.CalendarNotification;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountBookDAO;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountCatDAO;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.database.accountbook.AccountItemDAO;
import cn.ralverel.minespacex.database.auth.AuthLog;
import cn.ralverel.minespacex.database.auth.AuthLogsDAO;
import cn.ralverel.minespacex.database.calendarnotice.CalendarNotificationDAO;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInEventDAO;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.checkin.CheckInLogsDAO;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.diary.DiaryBookDAO;
import cn.ralverel.minespacex.database.diary.DiaryDAO;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.database.diary.TagDAO;
import cn.ralverel.minespacex.database.exception.ExceptionDAO;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.NoteDAO;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.InnerFilesManager;
import cn.ralverel.minespacex.utils.StringX;
import cn.ralverel.minespacex.utils.calendar.AndroidCalendar;
import cn.ralverel.minespacex.utils.calendar.CalendarEvent;
import cn.ralverel.minespacex.utils.calendar.CalendarProviderManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MineSpaceDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "minespacedb";
    /**
     * Must equal the end version of the last migration (10 to 11). If it is raised without a
     * matching Migration, Room cannot open an existing database.
     */
    public static final int VERSION = 11;

    /**
     * Guarded by the synchronized getters. It is null before the first getInstance(Context) call
     * and after close.
     */
    private static MineSpaceDatabase INSTANCE;

    /**
     * Captured when the database is built and reused by the statistic, inner-file and calendar
     * helpers in the methods below.
     */
    private static Context context;

    /**
     * Returns whatever instance exists without building one, so it yields null until
     * getInstance(Context) has run, or after close.
     */
    public static synchronized MineSpaceDatabase getInstance() {
        return INSTANCE;
    }

    public static synchronized MineSpaceDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = create(context);
        }
        return INSTANCE;
    }

    /**
     * A closed Room database cannot be opened again, so the next getInstance(Context) builds a new
     * one.
     */
    @Override
    public void close() {
        super.close();
        INSTANCE = null;
    }

    private static MineSpaceDatabase create(final Context context) {
        MineSpaceDatabase.context = context;

        // allowMainThreadQueries lifts Room's usual check against database access on the main
        // thread, which lets every DAO call below run directly on the caller's thread.
        return Room.databaseBuilder(
                context,
                MineSpaceDatabase.class,
                DATABASE_NAME)
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("CREATE TABLE IF NOT EXISTS `checkIn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `repeat` INTEGER, `repeatTimes` INTEGER NOT NULL, `customRepeats` TEXT, `icon` INTEGER NOT NULL, `iconColor` TEXT, `start` TEXT, `end` TEXT)");
                        database.execSQL("CREATE TABLE IF NOT EXISTS `checkInLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent` INTEGER NOT NULL, `dateTime` TEXT, `comment` TEXT)");
                    }
                })
                .addMigrations(new Migration(2, 3) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("CREATE TABLE IF NOT EXISTS `accountBooks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `feature` TEXT)");
                        database.execSQL("CREATE TABLE IF NOT EXISTS `accountCats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parentCatId` INTEGER NOT NULL, `icon` TEXT, `incomePrediction` REAL NOT NULL, `expendPrediction` REAL NOT NULL)");
                        database.execSQL("CREATE TABLE IF NOT EXISTS `accountItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentBookId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `value` REAL NOT NULL, `dateTime` TEXT, `timestamp` INTEGER NOT NULL, `isIncome` INTEGER NOT NULL, `description` TEXT)");
                    }
                })
                .addMigrations(new Migration(3, 4) {
                    // The steps from 3 to 7 run no SQL but still have to be registered, because
                    // Room throws when a step in the path from the old version is missing.
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                    }
                })
                .addMigrations(new Migration(4, 5) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {

                    }
                })
                .addMigrations(new Migration(5, 6) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {

                    }
                })
                .addMigrations(new Migration(6, 7) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {

                    }
                })
                .addMigrations(new Migration(7, 8) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("CREATE TABLE IF NOT EXISTS `authLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `isSucceed` INTEGER NOT NULL, `extraMessage` TEXT)");
                    }
                })
                .addMigrations(new Migration(8, 9) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // SQLite needs a default value when ALTER TABLE adds a NOT NULL column,
                        // and existing diaries receive 0.
                        database.execSQL("ALTER TABLE diary ADD COLUMN published INTEGER NOT NULL DEFAULT 0");
                    }
                })
                .addMigrations(new Migration(9, 10) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // The new column allows null, so existing rows read null until they are
                        // written again.
                        database.execSQL("ALTER TABLE diary ADD COLUMN combinations TEXT");
                    }
                })
                .addMigrations(new Migration(10, 11) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("CREATE TABLE IF NOT EXISTS `exceptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `threadName` TEXT, `message` TEXT, `causedByMessage` TEXT, `content` TEXT)");
                    }
                })
                .allowMainThreadQueries()
                .build();
    }

    /***
     * Resurrect diary
     * @param diaries Diary
     */
    public void recoverDiaries(Diary... diaries) {
        // The flag is cleared on the passed objects first. All of them are then written in one
        // transaction, so either every diary is restored or none is.
        for (Diary diary : diaries) {
            diary.setTrashed(false);
        }

        runInTransaction(() -> diaryDAO().update(diaries));
    }

    public void insertNote(boolean isStatisticEnabled, Note... notes) {
        noteDAO().insert(notes);

        // Statistics are reported once per note, after the insert, and only when the caller
        // enables them.
        if (isStatisticEnabled) {
            for (Note note : notes) {
                MineSpaceStatistic.onNoteCreated(context, note);
            }
        }
    }

    /**
     * Both overloads forward straight to the DAO, with no isOpen check and no statistics.
     */
    public void deleteAccountItem(List<AccountItem> accountItems) {
        accountItemDAO().delete(accountItems);
    }

    public void deleteAccountItem(AccountItem... accountItems) {
        accountItemDAO().delete(accountItems);
    }

    public void insertAccountItem(AccountItem... accountItems) {
        accountItemDAO().insert(accountItems);

        // Unlike insertNote, this sends a statistic event for every inserted item, with no flag to
        // turn it off.
        for (AccountItem accountItem : accountItems) {
            MineSpaceStatistic.onAccountItemCreated(context, accountItem, false);
        }
    }

    public void updateAccountItem(AccountItem... accountItems) {
        accountItemDAO().update(accountItems);
    }

    public void insertCheckIn(CheckInEvent... checkInEvents) {
        checkInEventDAO().insert(checkInEvents);

        // As with account items, a statistic event is sent for every inserted event without an
        // opt-out.
        for (CheckInEvent checkInEvent : checkInEvents) {
            MineSpaceStatistic.onCheckInCreated(context, checkInEvent);
        }
    }

    /**
     * Reports progress of a check-in for a yyyy-MM-dd date. For random-repeat events it returns
     * four values: whether enough days in the week or month met the daily count, whether today met
     * it, how many days met it, and today's check-in count. Otherwise it returns two values:
     * whether today met the daily count and today's count. The length of the array therefore
     * depends on the repeat kind.
     */
    public int[] checkInIsCompleted(CheckInEvent checkInEvent, String date) {
        if (checkInEvent.isRandomRepeat()) {
            // Any % from a query pattern is stripped so the date splits and parses. The % is
            // appended again for the day query below.
            date = date.replace("%", "");
            int total = 0;
            // The number of days the period needs equals the size of the custom repeat list.
            total += checkInEvent.getCustomRepeats().size();
            int year = Integer.parseInt(date.split("-")[0]);
            int month = Integer.parseInt(date.split("-")[1]);
            int day = Integer.parseInt(date.split("-")[2]);

            // Get the date range of the current week or month
            String monthString = year + "-" + StringX.dateIntAutoFillInZero(month) + "-";
            Calendar calendar = DateX.parseToCalendar(date, "yyyy-MM-dd");
            // Fallback bounds, used when the date does not parse or the repeat is neither weekly
            // nor monthly, so the range query still receives two valid dates.
            String start = "1990-01-01";
            String end = "1990-01-02";

            if (calendar != null) {
                if (checkInEvent.getRepeat().equals(Repeat.EveryWeek)) {
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(year, month - 1, day);

                    // Steps calendar2 back by the week code minus one, which gives the first day
                    // of the week as DateX numbers the days. The end date is then seven days after
                    // that start.
                    calendar2.add(Calendar.DAY_OF_MONTH, 1 - DateX.getWeekCodeByCalendar(calendar.get(Calendar.DAY_OF_WEEK)));
                    start = DateX.getDateYMDStr(calendar2);

                    calendar2.add(Calendar.DAY_OF_MONTH, 7);
                    end = DateX.getDateYMDStr(calendar2);
                } else if (checkInEvent.getRepeat().equals(Repeat.EveryMonth)) {
                    // The monthly range starts on the first day of the month, and its end is
                    // derived from that date by DateX.replaceYmdString.
                    start = monthString + "01";
                    end = DateX.replaceYmdString(monthString + "01", 1, 1);
                }
            }

            List<CheckInLog> checkInLogs = checkInLogsDAO().getByParentAndDateRange(checkInEvent.getId(), start, end);
            Map<String, Integer> checkInLogMap = new HashMap<>();

            for (CheckInLog checkInLog : checkInLogs) {
                // Logs are grouped by the text before the first whitespace, which is the date
                // part, so several check-ins on one day all count toward that day.
                String checkInLogDate = checkInLog.getDateTime().split("\\s+")[0];
                if (checkInLogMap.containsKey(checkInLogDate)) {
                    checkInLogMap.put(checkInLogDate, checkInLogMap.get(checkInLogDate) + 1);
                }
                else {
                    checkInLogMap.put(checkInLogDate, 1);
                }
            }

            // Count finished days in the range
            int monthCount = 0;
            // A day counts only when its log count reaches repeatTimes. With repeatTimes 2 and
            // days logged 2, 3 and 1 times, monthCount is 2.
            for (Map.Entry<String, Integer> entry : checkInLogMap.entrySet()) {
                if (entry.getValue() >= checkInEvent.getRepeatTimes()) {
                    monthCount += 1;
                }
            }

            // Today's check-in
            int todayCount = checkInLogsDAO().getByParentAndDate(checkInEvent.getId(), date + "%").size();

            // The period is complete once monthCount reaches total. With total 3 and monthCount 2,
            // the first value is 0.
            return new int[]{(monthCount >= total ? 1 : 0), (todayCount >= checkInEvent.getRepeatTimes() ? 1 : 0), monthCount, todayCount};
        }
        else {
            // Today's check-in
            int todayCount = checkInLogsDAO().getByParentAndDate(checkInEvent.getId(), date + "%").size();

            return new int[]{(todayCount >= checkInEvent.getRepeatTimes() ? 1 : 0), todayCount};
        }
    }

    public boolean insertAuthLog(AuthLog authLog, boolean isAuthLogEnabled) {
        // Returns false only when the database is closed. When logging is disabled it returns true
        // without writing, so a true result does not prove that a row was added.
        if (isOpen()) {
            if (!isAuthLogEnabled) {
                return true;
            }

            runInTransaction(() -> {
                authLogsDAO().insert(authLog);
            });
            return true;
        }

        return false;
    }

    public boolean deleteAndResetAuthLogsTable() {
        if (isOpen()) {
            // The table is cleared only while the database is open; a false result means nothing
            // was touched.
            authLogsDAO().clearTable();
            return true;
        }

        return false;
    }

    /**
     * Room generates the implementations of these abstract accessors at build time, and each
     * returns the DAO for its table.
     */
    public abstract DiaryDAO diaryDAO();


    public abstract TagDAO tagDAO();


    public abstract NoteDAO noteDAO();


    public abstract DiaryBookDAO diaryBookDAO();


    public abstract CalendarNotificationDAO calendarNotificationDAO();


    public abstract AccountBookDAO accountBookDAO();


    public abstract AccountCatDAO accountCatDAO();


    public abstract AccountItemDAO accountItemDAO();


    public abstract CheckInEventDAO checkInEventDAO();


    public abstract CheckInLogsDAO checkInLogsDAO();


    public abstract AuthLogsDAO authLogsDAO();

    public abstract ExceptionDAO exceptionDAO();


    /*     Functions     */

    // Account Book Operation
    public boolean deleteAccountBook(AccountBook accountBook) {
        if (isOpen()) {
            // Delete feature picture
            InnerFilesManager.deleteAccountBookFeature(context, accountBook);

            runInTransaction(() -> {
                // Items are read before any category is deleted, so this list still holds every
                // item of the book. The runInTransaction inside deleteAccountCategory joins this
                // outer transaction.
                List<AccountItem> accountItems = accountItemDAO().getItemsByBookId(accountBook.getId());

                for (AccountCat accountCat : accountCatDAO().getCatsByBookId(accountBook.getId())) {
                    deleteAccountCategory(accountCat);
                }

                deleteAccountItem(accountItems);

                // The book row is deleted last, after every category and item that refers to it.
                accountBookDAO().delete(accountBook);
            });

            return true;
        }
        else {
            return false;
        }
    }

    // Account Category Operation
    public boolean deleteAccountCategory(AccountCat accountCat) {
        if (isOpen()) {
            runInTransaction(() -> {
                // Delete items that belongs to child categories of this category
                // Child-child categories will not be deleted

                List<AccountCat> childCats = accountCatDAO().getCatsByBookId(accountCat.getId(), accountCat.getParentBookId());
                for (AccountCat cat : childCats) {
                    accountItemDAO().delete(accountItemDAO().getItemsByCatId(cat.getId()));
                }

                accountCatDAO().delete(childCats);
                accountItemDAO().delete(accountItemDAO().getItemsByCatId(accountCat.getId()));
                accountCatDAO().delete(accountCat);
            });
            return true;
        }
        else {
            return false;
        }
    }

    // Check In Operation
    public boolean deleteCheckInEvent(CheckInEvent checkInEvent) {
        if (isOpen()) {
            runInTransaction(() -> {
                // Logs are removed before their event within one transaction, so no log is left
                // pointing at a deleted event.
                List<CheckInLog> checkInLogs = checkInLogsDAO().getByParent(checkInEvent.getId());
                checkInLogsDAO().delete(checkInLogs);
                checkInEventDAO().delete(checkInEvent);
            });

            return true;
        }
        else {
            return false;
        }
    }

    // Diary
    public boolean saveDiaryDraft(Diary diary, boolean isUpdate) {
        if (isOpen()) {
            diary.setPublished(true);

            if (isUpdate) {
                // The current word count is passed as the original count and statistics are
                // disabled, so saving a draft reports nothing.
                updateDiary(diary, diary.getWordCount(), false);
            }
            else {
                insertDiary(diary, false);
            }

            return true;
        }
        else {
            return false;
        }
    }

    public boolean insertDiary(Diary diary, boolean isStatisticEnabled) {
        if (isOpen()) {
            diaryDAO().insert(diary);

            if (isStatisticEnabled) {
                // For a new diary the whole word count is reported as growth, and false marks the
                // event as a creation rather than an edit.
                MineSpaceStatistic.onDiaryCreated(context, diary, diary.getWordCount(), false);
            }

            return true;
        }

        return false;
    }

    public boolean updateDiary(Diary diary, int originalWordCount, boolean isStatisticEnabled) {
        if (isOpen()) {
            diaryDAO().update(diary);

            if (isStatisticEnabled) {
                // Only the change in words is reported: 150 words after an original 120 sends 30,
                // and a shorter diary sends a negative value.
                MineSpaceStatistic.onDiaryCreated(context, diary, diary.getWordCount() - originalWordCount, true);
            }

            return true;
        }
        else {
            return false;
        }
    }

    public boolean deleteDiaryBook(DiaryBook diaryBook) {
        if (isOpen()) {
            runInTransaction(() -> {
                // Diaries are gathered for both values of the boolean flag so that none of the
                // book's diaries is missed. Each one goes through deleteDiary, which also removes
                // its feature files.
                List<Diary> diaryList = diaryDAO().getDiaryByBookId(diaryBook.getId(), false);
                diaryList.addAll(diaryDAO().getDiaryByBookId(diaryBook.getId(), true));

                for (Diary diary : diaryList) {
                    deleteDiary(diary);
                }

                // The book row is deleted only after all of its diaries.
                diaryBookDAO().delete(diaryBook);
            });
            return true;
        }
        else {
            return false;
        }
    }

    public boolean trashDiary(Diary diary, boolean trashed) {
        if (isOpen()) {
            // A soft delete that changes only the flag; passing false restores the diary.
            diary.setTrashed(trashed);
            diaryDAO().update(diary);
            return true;
        }
        else {
            return false;
        }
    }

    public boolean deleteDiary(Diary diary) {
        if (isOpen()) {
            // Delete diary features
            InnerFilesManager.diaryDeleteFeaturesFilesDir(context, diary.getTimestamp());

            // The row goes after its timestamp-keyed files. This method opens no transaction of
            // its own, so when called from deleteDiaryBook it joins that transaction.
            diaryDAO().deleteDiary(diary);
            return true;
        }
        else {
            return false;
        }
    }

    public boolean deleteTag(Tag tag, TagManagerActivity.TagStatistic statistic) {
        if (isOpen()) {
            runInTransaction(() -> {
                List<Diary> toBeUpdatedDiaryList = new ArrayList<>();
                // Every diary listed in the statistic is loaded and stripped of the tag. All of
                // them are saved in one batch before the tag row is deleted.
                for (int diaryId : statistic.diariesId) {
                    Diary diary = diaryDAO().getDiaryById(diaryId);
                    // The cast to Integer selects List.remove(Object), which removes the tag id
                    // value. Without it, remove(int) would drop the element at that index instead.
                    diary.getTags().remove((Integer) tag.getId());
                    toBeUpdatedDiaryList.add(diary);
                }

                diaryDAO().update(toBeUpdatedDiaryList);
                tagDAO().delete(tag);
            });
            return true;
        }
        else {
            return false;
        }
    }

    // Note
    public boolean deleteNoteDirectory(Activity contextActivity, List<Note> directoryList) {
        if (isOpen()) {
            // Each entry goes through the single-directory overload. Entries that are not
            // directories are left untouched, and the result is still true.
            for (Note note : directoryList) {
                deleteNoteDirectory(contextActivity, note);
            }
            return true;
        }
        else {
            return false;
        }
    }

    public boolean deleteNoteDirectory(Activity contextActivity, Note directory) {
        if (isOpen()) {
            // A plain note returns false and nothing is deleted.
            if (!directory.isDirectory()) return false;
            List<Note> noteList = noteDAO().getNoteByDirectory(false, directory.getId());
            // The directory itself is appended last, so its contents are deleted before it.
            noteList.add(directory);
            for (Note note : noteList) {
                deleteNote(contextActivity, note);
            }
            return true;
        }
        else {
            return false;
        }
    }

    public boolean setNoteEvent(Note note, CalendarNotification calendarNotification, boolean isCalendarNoticeInserted, boolean isNoteInserted, AndroidCalendar.ICreateNewCalendarNotice callback) {
        if (isOpen()) {
            if (isCalendarNoticeInserted) {  // if notice is inserted then update only
                // The stored notification is rebuilt as a CalendarEvent, which overwrites the
                // device calendar entry under the saved event id; the notification row is then
                // updated.
                CalendarEvent calendarEvent = new CalendarEvent(calendarNotification.getEventTitle(),calendarNotification.getEventContent(),
                        calendarNotification.getLocation(), calendarNotification.getStartAt(), calendarNotification.getEndAt(),0,
                        calendarNotification.getRrule(), false);
                CalendarProviderManager.updateCalendarEvent(context, calendarNotification.getEventId(), calendarEvent);
                calendarNotificationDAO().update(calendarNotification);
            }
            else {  // if notice is not inserted then we will create a new one.
                    // Creation goes through NoteEditorActivity's current instance and reports back
                    // through callback. The notification row is inserted right after this call.
                    AndroidCalendar.createNewCalendarNotice(
                            NoteEditorActivity.getInstance(),
                            calendarNotification.getEventTitle(),
                            calendarNotification.getEventContent(),
                            calendarNotification.getLocation(),
                            calendarNotification.getRrule(),
                            calendarNotification.getStartAt(),
                            calendarNotification.getEndAt(),
                            false,
                            callback
                    );
                    calendarNotificationDAO().insert(calendarNotification);
            }

            // The note keeps the event id only when the notification is valid, otherwise it gets
            // -1. The note is then saved as new or existing according to isNoteInserted.
            note.setCalendarEventId(calendarNotification.isValid() ? calendarNotification.getEventId() : -1);
            saveNote(note, isNoteInserted);

            return true;
        }
        else {
            return false;
        }
    }

    public boolean removeNoteEvent(Note note, CalendarNotification calendarNotification, boolean isNoteInserted) {
        if (isOpen()) {
            CalendarProviderManager.deleteCalendarEvent(context, calendarNotification.getEventId());
            calendarNotificationDAO().delete(calendarNotification);
            // The id is reset only after the device entry and the row are gone. Both branches of
            // the check below then give -1, so the note is always unlinked.
            calendarNotification.setEventId(-1);

            note.setCalendarEventId(calendarNotification.isValid() ? calendarNotification.getEventId() : -1);
            saveNote(note, isNoteInserted);
            return true;
        }
        else {
            return false;
        }
    }

    public boolean saveNote(Note note, boolean isNoteInserted) {
        if (isOpen()) {
            // true inserts a new row. false stamps today's date in yyyy-MM-dd form as the modified
            // time and updates the existing row.
            if (isNoteInserted) {
                noteDAO().insert(note);
            }
            else {
                note.setModifiedTime(DateX.getDateStr("yyyy-MM-dd"));
                noteDAO().update(note);
            }

            return true;
        }
        else {
            return false;
        }
    }

    public boolean deleteNote(Activity contextActivity, Note note) {
        if (isOpen()) {
            // A note tied to a calendar event is deleted only inside the permission callback,
            // together with its calendar entry. If permission fails the note stays, yet this
            // method still returns true.
            if (note.hasCalendarEvent()) {
                NoteEditorActivity.hasPermissionToChangeCalendar(contextActivity, new ActivityOperations.Permission.IPermissionChecker() {
                    @Override
                    public void passed() {
                        CalendarProviderManager.deleteCalendarEvent(context, note.getCalendarEventId());
                        noteDAO().delete(note);
                    }

                    @Override
                    public void failed(List<String> failedPermissions) {

                    }
                });
            }
            else {
                noteDAO().delete(note);
            }

            return true;
        }
        else {
            return false;
        }
    }
}
