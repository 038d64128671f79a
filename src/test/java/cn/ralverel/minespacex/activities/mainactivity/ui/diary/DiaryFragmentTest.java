/*
 * Checks the Diary tab's list for the Home book. The rows are that book's diaries, newest first;
 * the reverse switch flips the order, and the month spinner narrows it. A long press opens a menu
 * whose item 0 opens the editor and item 1 trashes the diary. Rows are read through
 * AppRunner.rows, with each row's first text taken as its title, and waits cover the list's
 * delayed rebuilds.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** The diary list: the selected book's diaries, newest first, by month or reversed; long press edits or trashes. */
@RunWith(RobolectricTestRunner.class)
public class DiaryFragmentTest {
    private MineSpaceDatabase database;
    private DiaryBook home;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        // Kept to check what the screens saved, after the UI has changed diaries.
        database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        home = AppRunner.book("Home");
    }

    @Test
    public void theListShowsTheBooksDiariesNewestFirstByMonthOrReversed() {
        AppRunner.diary(home, "January", "2026-01-05", false);
        AppRunner.diary(home, "Early February", "2026-02-10", false);
        AppRunner.diary(home, "Late February", "2026-02-20", false);
        // This diary goes into a second book; the list must leave it out and show only three rows.
        AppRunner.diary(AppRunner.book("Work"), "Meeting", "2026-02-15", false);
        DiaryFragment page = openList(3);

        // Sorted by created time, newest first.
        assertEquals(Arrays.asList("Late February", "Early February", "January"), titles(page));
        page.binding.switchReverse.setChecked(true);
        // The reverse switch shows oldest first. waitFor is needed because the list rebuilds after
        // the switch.
        AppRunner.waitFor(() -> titles(page).equals(Arrays.asList("January", "Early February", "Late February")));

        // The switch goes back off so the filtered list is newest first again.
        page.binding.switchReverse.setChecked(false);
        SpinnerAdapter months = page.binding.spinnerDatefilter.getAdapter();
        // Picks the month item matching the two February diaries, so the January one drops out.
        for (int i = 0; i < months.getCount(); i++) {
            if ("2026-02".equals(months.getItem(i))) page.binding.spinnerDatefilter.setSelection(i);
        }
        AppRunner.waitFor(() -> titles(page).equals(Arrays.asList("Late February", "Early February")));
    }

    @Test
    public void aLongPressEditsTheDiaryOrMovesItToTheTrash() {
        AppRunner.diary(home, "Older", "2026-03-01", false);
        Diary newer = AppRunner.diary(home, "Newer", "2026-03-02", false);
        DiaryFragment page = openList(2);
        MainActivity main = MainActivity.getInstance();

        // Row 0 is Newer, the newest diary; menu item 0 opens the editor.
        longPress(page, 0, 0);
        DiaryEditorActivity editor = AppRunner.next(main, DiaryEditorActivity.class);
        // The editor opens with a dialog on top, which is closed before typing.
        AppRunner.latestDialog().dismiss();
        // et_description holds the diary's title.
        EditText title = editor.findViewById(R.id.et_description);
        assertEquals("Newer", title.getText().toString());
        title.setText("Newer, edited");
        AppRunner.idle();
        editor.findViewById(R.id.fab).performClick();
        AppRunner.waitFor(editor::isFinishing);
        // Still two diaries: saving an edit updates the diary instead of adding one.
        assertEquals(2, database.diaryDAO().getDiary().size());
        assertEquals("Newer, edited", database.diaryDAO().getDiaryById(newer.getId()).getTitle());

        // Menu item 1 raises a dialog whose neutral button moves the diary to the trash.
        longPress(page, 0, 1);
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.waitFor(() -> titles(page).equals(Arrays.asList("Older")));
        // The trashed diary stays in the table with its flag set, and the list no longer shows it.
        assertTrue(database.diaryDAO().getDiaryById(newer.getId()).isTrashed());
    }

    private static DiaryFragment openList(int count) {
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_diary);
        DiaryFragment page = DiaryFragment.getInstance();
        // The month filter is filled in once the diaries load, and rebuilds the list.
        AppRunner.advance(500);
        AppRunner.waitFor(() -> AppRunner.rows(page.binding.recycler).size() == count);
        return page;
    }

    private static List<String> titles(DiaryFragment page) {
        List<String> titles = new ArrayList<>();
        // A row with no text counts as an empty title, so positions still line up with rows.
        for (List<String> row : AppRunner.rows(page.binding.recycler)) titles.add(row.isEmpty() ? "" : row.get(0));
        return titles;
    }

    private static void longPress(DiaryFragment page, int row, int menuItem) {
        // Lets pending rebuilds run, then waits until the requested row exists so getChildAt does
        // not return null.
        AppRunner.advance(300);
        AppRunner.waitFor(() -> AppRunner.rows(page.binding.recycler).size() > row);
        page.binding.recycler.getChildAt(row).performLongClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, menuItem, menuItem);
        AppRunner.idle();
    }
}
