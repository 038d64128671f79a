/*
 * Exercises the trash bin screen against the database. Trashed diaries are listed in order, and a
 * long-press menu either recovers a diary or deletes it for good. A cancelled delete mode leaves
 * taps without effect. Diaries are created and trashed through the database before the screen
 * opens, longPress opens a row's menu and picks an item, and every check reads the diary back by
 * id.
 */
package cn.ralverel.minespacex.activities.trashbin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** The trash bin: trashed diaries are listed, recovered to the list or deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class TrashBinActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void trashedDiariesAreListedRecoveredAndDeletedForGood() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        DiaryBook book = AppRunner.book("Home");
        AppRunner.diary(book, "Kept", "2026-05-01", false);
        Diary regretted = AppRunner.diary(book, "Regretted", "2026-05-02", false);
        Diary unwanted = AppRunner.diary(book, "Unwanted", "2026-05-03", false);
        // One diary stays untrashed, so the bin should list only these two.
        database.trashDiary(regretted, true);
        database.trashDiary(unwanted, true);
        MainActivity main = AppRunner.startToMain();

        main.binding.navView.getMenu().performIdentifierAction(R.id.drawer_trash_bin, 0);
        TrashBinActivity trash = AppRunner.next(main, TrashBinActivity.class);
        RecyclerView list = trash.findViewById(R.id.recycler);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<List<String>> rows = AppRunner.rows(list);
        // Regretted must come before Unwanted; the row texts form the failure message.
        assertTrue(rows.toString(), rows.get(0).contains("Regretted") && rows.get(1).contains("Unwanted"));

        // Menu item 0 recovers the diary, so the bin shrinks to one row.
        longPress(list, 0, 0);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(database.diaryDAO().getDiaryById(regretted.getId()).isTrashed());
        // Kept and Regretted are now the book's two untrashed diaries.
        assertEquals(2, database.diaryDAO().getDiaryByBookId(book.getId(), false).size());

        // Item 1 deletes the diary for good after a confirmation, which the neutral button
        // accepts.
        longPress(list, 0, 1);
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Permanent deletion removes the record entirely, so the lookup by id gives null.
        assertNull(database.diaryDAO().getDiaryById(unwanted.getId()));
    }

    /** Delete mode cancelled in its dialog stays off: a tap then deletes nothing. */
    @Test
    public void aCancelledDeleteModeLeavesATappedDiaryInTheBin() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        Diary trashed = AppRunner.diary(AppRunner.book("Home"), "Trashed", "2026-05-01", false);
        database.trashDiary(trashed, true);
        // The activity is built directly instead of through the drawer; the diary was trashed
        // before setup.
        TrashBinActivity trash = Robolectric.buildActivity(TrashBinActivity.class).setup().get();
        RecyclerView list = trash.findViewById(R.id.recycler);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);

        trash.onOptionsItemSelected(new RoboMenuItem(R.id.trashbin_delete_mode));
        // The negative answer cancels turning on delete mode.
        AppRunner.pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
        AppRunner.rows(list);
        list.getChildAt(0).performClick();
        AppRunner.idle();
        // The diary still exists, so the tap did not delete it.
        assertNotNull(database.diaryDAO().getDiaryById(trashed.getId()));
    }

    /**
     * row and menuItem are positions in the list and in the menu. rows runs first for its effect,
     * and idle lets the chosen action finish.
     */
    private static void longPress(RecyclerView list, int row, int menuItem) {
        AppRunner.rows(list);
        list.getChildAt(row).performLongClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, menuItem, menuItem);
        AppRunner.idle();
    }
}
