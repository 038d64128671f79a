/*
 * Drives the diary book selector popup opened from the main toolbar. Creating a book there makes
 * it current and empties the list. Choosing the first book switches back, reloads its diary and
 * stores that book as the default. Only the Home book and its single diary exist before the main
 * screen starts.
 */
package cn.ralverel.minespacex.activities.mainactivity.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryFragment;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** Diary books: created in the selector popup; the list switches to the chosen book. */
@RunWith(RobolectricTestRunner.class)
public class DiaryBookSelectorPopupWindowTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void aBookCreatedInTheSelectorIsShownAndAChosenBookSwitchesTheList() {
        DiaryBook home = AppRunner.book("Home");
        AppRunner.diary(home, "At home", "2026-06-01", false);
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_diary);
        RecyclerView list = DiaryFragment.getInstance().binding.recycler;
        // Waits for the single Home diary, so the zero count later comes from switching books, not
        // from a list that has not yet loaded.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);

        openSelector(main).getContentView().findViewById(R.id.create_diarybook).performClick();
        Dialog creator = AppRunner.latestDialog();
        ((EditText) creator.findViewById(R.id.bookname)).setText("Travel");
        creator.findViewById(R.id.create).performClick();
        AppRunner.idle();
        assertEquals("Travel", main.binding.appBarMain.toolbarCustomtext.getText().toString());
        // Index 1 relies on the DAO listing Home first and the new book after it.
        assertEquals("Travel", MineSpaceDatabase.getInstance().diaryBookDAO().getAllDiaryBookNotLive().get(1).getName());
        // Travel has no diaries, so the list drops to zero rows.
        AppRunner.waitFor(() -> DiaryFragment.getInstance().binding.recycler.getAdapter().getItemCount() == 0);

        RecyclerView books = openSelector(main).getContentView().findViewById(R.id.recycler);
        // Its result is unused; the call comes before getChildAt(0), which reads the list's child
        // views.
        AppRunner.rows(books);
        // Row 0 is Home, the first book.
        books.getChildAt(0).performClick();
        AppRunner.waitFor(() -> "Home".contentEquals(main.binding.appBarMain.toolbarCustomtext.getText()));
        AppRunner.waitFor(() -> DiaryFragment.getInstance().binding.recycler.getAdapter().getItemCount() == 1);
        // The chosen book's id is stored in the preference as the default selected diary book.
        assertEquals(home.getId(), MainActivity.configManager.getPreferenceConfig().actionDefaultSelectedDiaryBook(0, -1));
    }

    private static PopupWindow openSelector(MainActivity main) {
        // Each call reopens the popup, and getLatestPopupWindow returns the newest window, so the
        // second call gets a fresh popup rather than the first.
        main.binding.appBarMain.toolbarCustomtext.performClick();
        AppRunner.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
