/*
 * Drives the tag manager through its UI and checks both the screen and the database. Each test
 * starts from a fresh install with one diary book. Tags are created either through the add dialog
 * or straight through the tag DAO, and diaries receive tag ids through the diary helper. Helpers
 * fill and confirm the latest dialog, open the first tag's option menu, and flatten the list's row
 * texts so that waits can compare tag names.
 */
package cn.ralverel.minespacex.activities.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.search.SearchActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.diary.Tag;

/** Tags: added, renamed, deleted from the diaries that had them; "view uses" searches for them. */
@RunWith(RobolectricTestRunner.class)
public class TagManagerActivityTest {
    /**
     * Opened on the application context after the fresh install, so each test sees an empty tag
     * table.
     */
    private MineSpaceDatabase database;
    private DiaryBook book;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        book = AppRunner.book("Home");
    }

    @Test
    public void aTagIsAddedRenamedAndItsUsesAreSearched() {
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_mine);
        AppRunner.tap(main, R.id.currencyBtnTagManager);
        TagManagerActivity tags = AppRunner.next(main, TagManagerActivity.class);

        // The add menu item opens the dialog that edit fills in.
        tags.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tag_add));
        edit("sea");
        RecyclerView list = tags.binding.recycler;
        AppRunner.waitFor(() -> names(list).equals(Collections.singletonList("sea")));
        // The trailing 1 is the id of the tag just added, so only this diary carries it. The
        // second diary has no tags and must not come up in the search.
        AppRunner.diary(book, "Harbour", "2026-08-01", false, 1);
        AppRunner.diary(book, "Forest", "2026-08-02", false);

        // A long press on a tag opens the rename dialog, which edit then fills.
        list.getChildAt(0).performLongClick();
        edit("ocean");
        AppRunner.waitFor(() -> names(list).equals(Collections.singletonList("ocean")));
        // The rename must reach the stored tag, not only the list on screen.
        assertEquals("ocean", database.tagDAO().getAllTag().get(0).getTagName());

        // Option 1 searches for diaries carrying the tag, which must still match by id after the
        // rename.
        choose(list, 1);
        SearchActivity search = AppRunner.next(tags, SearchActivity.class);
        List<List<String>> results = AppRunner.rows(search.findViewById(R.id.recycler));
        assertEquals(1, results.size());
        assertEquals("Harbour", results.get(0).get(0));
    }

    /** Tag removal: every diary that had the tag loses it, trashed ones too; other tags stay. */
    @Test
    public void deletingATagRemovesItFromEveryDiaryThatHadIt() {
        for (String name : new String[]{"sea", "hills"}) {
            Tag tag = new Tag();
            tag.setTagName(name);
            database.tagDAO().insert(tag);
        }
        // Tags inserted in this order get ids 1 and 2. This diary carries both, the next one only
        // "sea" and the last one only "hills".
        Diary both = AppRunner.diary(book, "Coast walk", "2026-08-01", false, 1, 2);
        Diary trashed = AppRunner.diary(book, "Old boat", "2026-08-02", false, 1);
        Diary other = AppRunner.diary(book, "Ridge", "2026-08-03", false, 2);
        // The diary is trashed before the screen opens, so the count in the confirm dialog below
        // must include trashed diaries.
        database.trashDiary(trashed, true);
        MainActivity main = AppRunner.startToMain();
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_tag, 0);
        TagManagerActivity tags = AppRunner.next(main, TagManagerActivity.class);
        RecyclerView list = tags.binding.recycler;
        // Both tags must be listed before the tap. The test then advances 300 ms before touching a
        // row.
        AppRunner.waitFor(() -> names(list).size() == 2);
        AppRunner.advance(300);

        choose(list, 0);
        AlertDialog confirm = (AlertDialog) AppRunner.latestDialog();
        // "sea" is on two diaries, the trashed one included, so the confirm message carries the
        // count 2.
        assertEquals(tags.getString(R.string.tagmanager_delete_confirm, "2"), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The neutral button is the one that carries out the deletion.
        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.idle();

        assertEquals(1, database.tagDAO().getAllTag().size());
        // Only id 1 is removed; the diary keeps tag id 2.
        assertEquals(Collections.singletonList(2), database.diaryDAO().getDiaryById(both.getId()).getTags());
        // The trashed diary loses the tag too and ends up with no tags.
        assertTrue(database.diaryDAO().getDiaryById(trashed.getId()).getTags().isEmpty());
        assertEquals(Collections.singletonList(2), database.diaryDAO().getDiaryById(other.getId()).getTags());

        // The diaries changed: the other tag's count is still the number of diaries that carry it.
        AppRunner.waitFor(() -> names(list).equals(Collections.singletonList("hills")));
        AppRunner.advance(300);
        choose(list, 0);
        confirm = (AlertDialog) AppRunner.latestDialog();
        // "hills" is still on the first and the last diary, so its count is again 2.
        assertEquals(tags.getString(R.string.tagmanager_delete_confirm, "2"), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Writes the name into the latest dialog's text field and confirms it with the positive
     * button. It serves both the add and the rename dialogs, and idles afterwards so the change
     * can reach the list.
     */
    private static void edit(String name) {
        AlertDialog dialog = (AlertDialog) AppRunner.latestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    /** Taps the first tag and picks the option: 0 delete, 1 view uses. */
    private static void choose(RecyclerView list, int option) {
        // rows is called here only for its effect before the list's children are read; its result
        // is discarded.
        AppRunner.rows(list);
        list.getChildAt(0).performClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, option, option);
        AppRunner.idle();
    }

    /**
     * Concatenates the texts of every row. The waits rely on each tag row giving just its name, so
     * the result is the tag names in list order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (List<String> row : AppRunner.rows(list)) names.addAll(row);
        return names;
    }
}
