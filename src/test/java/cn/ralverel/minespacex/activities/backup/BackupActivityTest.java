/*
 * Exercises local backups through the backup screen, reached from the main screen's drawer, from
 * the start page, or opened directly. makeData writes a known set of data so the backup's meta
 * counts can be checked: two diaries on two days with five words and one image, one account item
 * and one check-in. The tests create a backup and read its list row and its zip. They change the
 * data and restore it, compare the analysis screen with the list row, import two zips through a
 * content-picker result, and delete a backup. With the neutral button, the create dialog yields a
 * zip holding only the database and its meta.
 */
package cn.ralverel.minespacex.activities.backup;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.backupanalysis.BackupAnalysisActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.utils.InnerFilesManager;

/** Local backups: create, list, restore, analyse, delete, import. */
@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    /** Two diaries on two days (five words, one image), an account item and a check-in. */
    public static void makeData(Context context) throws Exception {
        MineSpaceDatabase db = MineSpaceDatabase.getInstance(context.getApplicationContext());
        // Opens the database for writing before any insert.
        db.getOpenHelper().getWritableDatabase();
        File png = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Diary first = new Diary();
        first.setContent("one two three");
        // The image is copied into the app's own files under the diary's timestamp, and that copy
        // is the one feature the meta counts.
        first.getImgs().add(InnerFilesManager.diaryCopyFeatures(context, first.getTimestamp(), new Url(png.getPath())));
        db.insertDiary(first, false);
        Diary second = new Diary();
        second.setContent("four five");
        // A fixed created date puts the second diary on another day, so the meta counts two days.
        // Its timestamp is one more than the first's, which keeps the two distinct.
        second.setCreatedTime("2024-01-02");
        second.setTimestamp(first.getTimestamp() + 1);
        db.insertDiary(second, false);
        AccountItem item = new AccountItem();
        item.setValue(12.5);
        db.insertAccountItem(item);
        CheckInEvent checkIn = new CheckInEvent();
        checkIn.setTitle("run");
        db.insertCheckIn(checkIn);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /**
     * Collects the texts of the list's rows in view order. With one backup, the first text is its
     * file name and the last six are its counts.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppRunner.collectTexts(list(activity), texts);
        return texts;
    }

    /**
     * Backups live in a backups folder of the external files directory; listFiles gives null if
     * that folder does not exist.
     */
    static File[] backupFiles(Activity activity) {
        return new File(activity.getExternalFilesDir(null), "backups").listFiles();
    }

    @Test
    public void aBackupFromTheDrawerIsListedAndBringsChangedDataBack() throws Exception {
        MainActivity main = AppRunner.startToMain();
        makeData(main);
        // The main screen's counters are observed values, so waiting on them ensures the main
        // screen has seen makeData's rows.
        AppRunner.waitFor(() -> MainActivity._ViewModel.getALL_JOURNAL_COUNT().getValue() == 2);
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_backup, 0);
        BackupActivity backups = AppRunner.next(main, BackupActivity.class);

        AppRunner.tap(backups, R.id.createBackUp);
        // Confirms with the positive button; this backup is restored later, and the restore brings
        // the deleted diary's image file back.
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> list(backups).getChildCount() == 1);
        List<String> row = texts(backups);
        assertEquals(backupFiles(backups)[0].getName(), row.get(0));
        assertEquals(List.of("Diaries", "2", "Days", "2", "Words", "5"), row.subList(row.size() - 6, row.size()));

        // The app goes on working after the backup: the data is changed under the main screen.
        MineSpaceDatabase db = MineSpaceDatabase.getInstance(main);
        // Removes the diary with the image, the account item and the check-in, and adds an empty
        // diary. Each restored value then differs from the current one, and the word count drops
        // to 2.
        Diary withImage = db.diaryDAO().getDiary().get(0);
        assertTrue(db.deleteDiary(withImage));
        db.accountItemDAO().delete(db.accountItemDAO().getAllItems());
        assertTrue(db.deleteCheckInEvent(db.checkInEventDAO().getAllCheckInEvent().get(0)));
        assertTrue(db.insertDiary(new Diary(), false));
        AppRunner.waitFor(() -> MainActivity._ViewModel.getWORD_COUNT().getValue() == 2);

        // Entry 0 of the long-press menu is recover, confirmed with the positive button; the first
        // text of the result dialog reports the outcome.
        list(backups).getChildAt(0).performLongClick();
        AppRunner.chooseDialogItem(0);
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> !AppRunner.dialogTexts().isEmpty());
        assertEquals("Recover finished", AppRunner.dialogTexts().get(0));

        // Fetches the database instance again after the restore before reading.
        db = MineSpaceDatabase.getInstance(main);
        assertEquals(2, db.diaryDAO().getDiary().size());
        assertEquals(12.5, db.accountItemDAO().getAllItems().get(0).getValue(), 0);
        assertEquals("run", db.checkInEventDAO().getAllCheckInEvent().get(0).getTitle());
        assertTrue(new File(withImage.getImgs().get(0).getUrl()).isFile());
        AppRunner.waitFor(() -> MainActivity._ViewModel.getWORD_COUNT().getValue() == 5);
        // The journal count reaching 3 after one more insert shows that the main screen's counters
        // still follow the database after the restore.
        assertTrue(MineSpaceDatabase.getInstance(main).insertDiary(new Diary(), false));
        AppRunner.waitFor(() -> MainActivity._ViewModel.getALL_JOURNAL_COUNT().getValue() == 3);
    }

    @Test
    public void aBackupFromTheStartPageHoldsTheDatabaseAndItsMetaButNoImages() throws Exception {
        makeData(RuntimeEnvironment.getApplication());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRunner.tap(start, R.id.backups);
        BackupActivity backups = AppRunner.next(start, BackupActivity.class);
        long before = System.currentTimeMillis();

        AppRunner.tap(backups, R.id.createBackUp);
        AppRunner.pressDialogButton(BUTTON_NEUTRAL);
        AppRunner.waitFor(() -> list(backups).getChildCount() == 1);

        File zip = backupFiles(backups)[0];
        // The zip's name without .zip names both the folder inside it and the meta file's prefix.
        String date = zip.getName().replace(".zip", "");
        List<String> entries = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            file.stream().forEach(entry -> entries.add(entry.getName()));
            Collections.sort(entries);
            assertEquals(List.of(date + "/" + date + "_BACKUP_INFO.json", date + "/minespacedb"), entries);
            JSONObject meta = JSONObject.parseObject(new String(file.getInputStream(file.getEntry(entries.get(0))).readAllBytes()));
            assertEquals(2, meta.getIntValue("diariesCount"));
            assertEquals(2, meta.getIntValue("totalDays"));
            assertEquals(1, meta.getIntValue("totalFeatures"));
            assertEquals(5, meta.getIntValue("totalDiaryWordsCount"));
            assertEquals(MineSpaceDatabase.VERSION, meta.getIntValue("databaseVersion"));
            // The meta time is compared against the time taken before creating, with one second of
            // slack.
            assertTrue(meta.getLongValue("time") >= before - 1000);
        }
    }

    @Test
    public void aBackupIsAnalysedDeletedAndImportedAndOnlyItsOwnVersionIsRecovered() throws Exception {
        makeData(RuntimeEnvironment.getApplication());
        BackupActivity backups = Robolectric.buildActivity(BackupActivity.class).setup().get();
        AppRunner.tap(backups, R.id.createBackUp);
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> list(backups).getChildCount() == 1);
        List<String> row = texts(backups);

        list(backups).getChildAt(0).performClick();
        BackupAnalysisActivity analysis = AppRunner.next(backups, BackupAnalysisActivity.class);
        // The analysis screen shows the same texts as the backup's row in the list.
        AppRunner.waitFor(() -> list(analysis).getChildCount() == 1);
        assertEquals(row, texts(analysis));
        AppRunner.tap(analysis, R.id.createBackUp);
        // In the analysis screen the same button asks to recover; the dialog is dismissed without
        // recovering.
        assertTrue(AppRunner.dialogTexts().contains("Recover this backup? The current data will be replaced."));
        AppRunner.latestDialog().dismiss();

        File saved = new File(backups.getCacheDir(), "saved.zip");
        // Moving the backup out empties the backups folder, so only the two imports are listed
        // afterwards.
        assertTrue(backupFiles(backups)[0].renameTo(saved));
        // This zip holds only a meta file with seven diaries and a database version of 10.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(backups.getCacheDir(), "old.zip")))) {
            out.putNextEntry(new ZipEntry("2020/2020_BACKUP_INFO.json"));
            out.write("{\"diariesCount\":7,\"databaseVersion\":10}".getBytes());
        }
        for (String name : new String[]{"saved.zip", "old.zip"}) {
            // Each import launches a content picker, which the test answers with a file URI. The
            // one-second sleep lets that import finish before the next starts.
            backups.onOptionsItemSelected(new RoboMenuItem(R.id.importBackup));
            Intent pick = shadowOf(backups).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(backups).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(backups.getCacheDir(), name))));
            Thread.sleep(1000);
        }
        AppRunner.waitFor(() -> list(backups).getChildCount() == 2);
        List<String> imported = texts(backups);
        // The imported backup is the second row and shows the same values as before it was moved.
        // The old zip is the first row, with its version, the zero time because its meta has no
        // time, and its seven diaries.
        assertEquals(row.subList(1, 5), imported.subList(12, 16));
        assertEquals(List.of("10", "Time", "1970-01-01 00:00:00", "Diaries", "7"), imported.subList(2, 7));

        list(backups).getChildAt(0).performLongClick();
        AppRunner.chooseDialogItem(0);
        // Recovering the old zip is refused with a message that names the backup's database
        // version and the app's.
        assertEquals("Recover version difference: backup 10, app 11", AppRunner.dialogTexts().get(0));

        list(backups).getChildAt(0).performLongClick();
        // Entry 2 of the long-press menu deletes after the positive button, leaving one row and
        // one file.
        AppRunner.chooseDialogItem(2);
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> list(backups).getChildCount() == 1);
        assertEquals(1, backupFiles(backups).length);
    }
}
