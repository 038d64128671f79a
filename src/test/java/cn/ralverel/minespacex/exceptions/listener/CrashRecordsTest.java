/*
 * Exercises crash records end to end. An uncaught exception on a worker thread is written into the
 * exception table by the app's handler. The exceptions settings screen lists the records and
 * deletes one or all of them. The emergency screen shows device and app information, the newest
 * records and an update check. Records are seeded through the database's exception DAO by
 * makeRecords and read back through the same DAO, so each screen's counts and rows can be compared
 * with the stored rows.
 */
package cn.ralverel.minespacex.exceptions.listener;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.emergency.EmergencyHandlerActivity;
import cn.ralverel.minespacex.activities.exceptions.ExceptionViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivity;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.exception.ExceptionDAO;
import cn.ralverel.minespacex.database.exception.ExceptionObject;
import cn.ralverel.minespacex.utils.FileX;

/** Crash records: stored by the app's handler, listed, deleted and cleared; the emergency screen. */
@RunWith(RobolectricTestRunner.class)
public class CrashRecordsTest {

    @Before
    public void setUp() {
        // The tests count records exactly, so each one relies on this reset before it runs.
        AppRunner.freshInstall();
    }

    static ExceptionDAO records() {
        // The database of the application context, the same one the screens read, so seeding and
        // checking share one store.
        return MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication()).exceptionDAO();
    }

    /** Records with the given messages, a minute apart, the last one newest. */
    static void makeRecords(String... messages) {
        for (int i = 0; i < messages.length; i++) {
            ExceptionObject record = new ExceptionObject();
            // Timestamps are a minute apart from a fixed base. With two records the second is at
            // 1_700_000_060_000 ms, which the list shows as 2023-11-14 22:14:20.
            record.setTimestamp(1_700_000_000_000L + i * 60_000L);
            record.setThreadName("main");
            record.setMessage(messages[i]);
            // The stack line carries the record's index as its line number, so the row text shows
            // which record a card belongs to.
            record.setContent("at cn.ralverel.minespacex.Diary.save(Diary.java:" + i + ")\n");
            records().insert(record);
        }
    }

    static List<String> rows(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Gathers the texts under the recycler in display order; each record's card gives time,
        // thread, message and stack content.
        AppRunner.collectTexts(activity.findViewById(R.id.recycler), texts);
        return texts;
    }

    /**
     * The thread dies of an exception whose cause came from the app's code. Once the record is
     * stored the thread is interrupted, so the handler's wait before it ends the app returns.
     */
    @Test
    public void anUncaughtExceptionIsStoredWithItsThreadMessageCauseAndTheAppsStackLines() throws Exception {
        // The app is brought up through its start screen before the worker throws; the record
        // checked below is written by the app's handler, not by the test.
        Robolectric.buildActivity(StartActivity.class).setup();
        long before = System.currentTimeMillis();
        Thread worker = new Thread(() -> {
            try {
                FileX.deleteDirectory(new File("/no/such/folder"));
            } catch (IOException e) {
                // Wraps the IOException so the stored message is the wrapper's and the cause
                // message is the failing path.
                throw new IllegalStateException("cleaning failed", e);
            }
        }, "cleaner");
        worker.start();
        // Polls until a record exists, since the handler runs on the dying worker thread and not
        // on the test thread.
        AppRunner.waitFor(() -> !records().getAllExceptionsToList().isEmpty());
        // Keeps interrupting, every 2 ms, until the worker has ended, so the table is read only
        // once the thread is gone.
        while (worker.isAlive()) {
            worker.interrupt();
            Thread.sleep(2);
        }

        List<ExceptionObject> stored = records().getAllExceptionsToList();
        assertEquals(1, stored.size());
        ExceptionObject record = stored.get(0);
        assertEquals("cleaner", record.getThreadName());
        assertEquals("cleaning failed", record.getMessage());
        // The cause message is the path given to deleteDirectory, for which the IOException was
        // thrown.
        assertEquals("/no/such/folder", record.getCausedByMessage());
        assertTrue(record.getTimestamp() >= before && record.getTimestamp() <= System.currentTimeMillis());
        String[] lines = record.getContent().split("\n");
        assertTrue(lines.length >= 3);
        // Every stored line is a tab-led frame inside the app's package; frames from outside it
        // are not kept in the content.
        for (String line : lines) assertTrue(line, line.startsWith("\tat cn.ralverel.minespacex."));
        assertTrue(record.getContent().contains("at cn.ralverel.minespacex.utils.FileX.deleteDirectory(FileX.java:"));
    }

    @Test
    public void theSettingsExceptionsScreenListsDeletesOneAndClearsAll() {
        makeRecords("first failure", "second failure");
        MainActivity main = AppRunner.startToMain();
        // Opens Settings the way the navigation drawer item does.
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_settings, 0);
        SettingsActivity settings = AppRunner.next(main, SettingsActivity.class);
        PreferenceFragmentCompat header = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The header keyed exceptions opens the records screen.
        header.findPreference("exceptions").performClick();
        ExceptionViewActivity view = AppRunner.next(settings, ExceptionViewActivity.class);

        TextView count = view.findViewById(R.id.recordsCount);
        assertEquals("Reports count: 2", count.getText().toString());
        List<String> rows = rows(view);
        // Newest first: the top card is the second record, giving its time, thread and message.
        assertEquals(List.of("2023-11-14 22:14:20", "main", "second failure"), rows.subList(0, 3));
        // The fourth text is that card's stack content, trimmed; it ends in :1, the newer record's
        // index.
        assertEquals("at cn.ralverel.minespacex.Diary.save(Diary.java:1)", rows.get(3).trim());
        // Each card gives four texts, so the older record's message is at index 6.
        assertEquals("first failure", rows.get(6));

        ((RecyclerView) view.findViewById(R.id.recycler)).getChildAt(0).performLongClick();
        // A long press on the top card asks for confirmation; the positive button deletes that
        // record.
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        assertEquals("Reports count: 1", count.getText().toString());
        // With the newest card gone, the older record moves up and its message is the third text.
        assertEquals("first failure", rows(view).get(2));
        assertEquals(1, records().getAllExceptionsToList().size());

        // Clear all also asks first; the positive answer empties the table, the list and the
        // count.
        view.onOptionsItemSelected(new RoboMenuItem(R.id.clearAll));
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        assertEquals("Reports count: 0", count.getText().toString());
        assertEquals(List.of(), rows(view));
        assertEquals(0, records().getAllExceptionsToList().size());
    }

    @Test
    public void theEmergencyScreenShowsTheDeviceTheFiveNewestRecordsAndTheUpdateCheck() {
        // Six records, one more than the emergency screen lists.
        makeRecords("r1", "r2", "r3", "r4", "r5", "r6");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRunner.tap(start, R.id.emergency);
        EmergencyHandlerActivity emergency = AppRunner.next(start, EmergencyHandlerActivity.class);

        // Device and Android lines are built from Build fields, so they match whatever the runtime
        // reports.
        assertEquals("Info device: " + Build.MANUFACTURER + "." + Build.PRODUCT + "." + Build.BRAND + "." + Build.MODEL, emergency.binding.deviceInfo.getText().toString());
        assertEquals("Info android version: " + Build.VERSION.RELEASE + ", " + Build.VERSION.SDK_INT, emergency.binding.androidInfo.getText().toString());
        // The app's version name and code as the screen prints them.
        assertEquals("Info minespace: 1.3.9 Beta, 32", emergency.binding.appInfo.getText().toString());
        assertEquals(5, emergency.binding.recycler.getAdapter().getItemCount());
        List<String> rows = rows(emergency);
        // The top card's message is r6, the newest, so the five shown are the newest ones and r1
        // is left out.
        assertEquals("r6", rows.get(2));

        // No update server is started in this class, so the check ends with its failure text; the
        // text appears only once the check completes, hence waitFor.
        AppRunner.tap(emergency, R.id.checkUpdate);
        AppRunner.waitFor(() -> emergency.binding.checkUpdateResult.getVisibility() == View.VISIBLE);
        assertEquals("Check update failed", emergency.binding.checkUpdateResult.getText().toString());
    }
}
