/*
 * Seeds one finished diary and two drafts, then follows the drafts banner on the diary tab into
 * the draft manager. The banner counts only drafts, and the manager lists only them. The test
 * opens one draft in the editor and saves it, so it leaves the list, then deletes the other
 * through its long-press menu. At the end the database holds two diaries, the finished one and the
 * newly saved draft.
 */
package cn.ralverel.minespacex.activities.draftmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryFragment;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** Drafts: only drafts are counted and listed; one opens in the editor, one is deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class DraftManagerActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void onlyDraftsAreListedAndASavedDraftBecomesADiary() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        DiaryBook book = AppRunner.book("Home");
        // The last argument marks a draft: false here gives a finished diary, true for the next
        // two gives drafts.
        AppRunner.diary(book, "Finished", "2026-04-01", false);
        Diary first = AppRunner.diary(book, "Half done", "2026-04-02", true);
        Diary second = AppRunner.diary(book, "Barely begun", "2026-04-03", true);
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_diary);
        DiaryFragment diaries = DiaryFragment.getInstance();
        // The banner is shown once the drafts are loaded, and its text counts two, leaving out the
        // finished diary.
        AppRunner.waitFor(() -> diaries.binding.drafts.isShown());
        assertEquals(main.getString(R.string.diaryfrgment_drafts_exists, 2), diaries.binding.drafts.getText().toString());

        diaries.binding.drafts.performClick();
        DraftManagerActivity drafts = AppRunner.next(main, DraftManagerActivity.class);
        RecyclerView list = drafts.binding.recyclerView;
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Rows are read by their first text field; the older draft comes first.
        assertEquals("Half done", AppRunner.rows(list).get(0).get(0));
        assertEquals("Barely begun", AppRunner.rows(list).get(1).get(0));

        list.getChildAt(0).performClick();
        DiaryEditorActivity editor = AppRunner.next(drafts, DiaryEditorActivity.class);
        // The editor's first dialog is dismissed, and the title field already holds the draft's
        // title.
        AppRunner.latestDialog().dismiss();
        assertEquals("Half done", ((EditText) editor.findViewById(R.id.et_description)).getText().toString());
        editor.findViewById(R.id.fab).performClick();
        AppRunner.waitFor(editor::isFinishing);
        // The save turns the draft into a diary: its isPublished() now reads false.
        assertFalse(database.diaryDAO().getDiaryById(first.getId()).isPublished());
        // The manager list then drops to one row without being reopened.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);

        AppRunner.rows(list);
        list.getChildAt(0).performLongClick();
        ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(database.diaryDAO().getDiaryById(second.getId()));
        // The deleted draft's row is gone, and the finished diary and the saved draft remain.
        assertEquals(2, database.diaryDAO().getDiary().size());
    }
}
