/*
 * Seeds a fresh install with four diaries in one book, opens search from the main menu, and types
 * "sea". One diary matches by title, one by content, one matches but is trashed, and one does not
 * match. The result rows are read back by their first column and compared in order.
 */
package cn.ralverel.minespacex.activities.search;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** Search from the main menu: the untrashed diaries whose title or content match, each once. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void theDiariesWhoseTitleOrContentMatchAreListed() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        DiaryBook book = AppRunner.book("Home");
        AppRunner.diary(book, "Sea trip", "2026-09-01", false);
        Diary view = AppRunner.diary(book, "Mountain", "2026-09-02", false);
        view.setContent("a view of the sea");
        // The new content is written back through the DAO, so "Mountain" can match by its content
        // alone.
        database.diaryDAO().update(view);
        // This title also contains "Sea", yet it is absent from the expected list once it has gone
        // through trashDiary.
        database.trashDiary(AppRunner.diary(book, "Sea, thrown away", "2026-09-03", false), true);
        AppRunner.diary(book, "City", "2026-09-04", false);
        MainActivity main = AppRunner.startToMain();

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        SearchActivity search = AppRunner.next(main, SearchActivity.class);
        AppRunner.tap(search, R.id.check_diary);
        SearchView field = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // The lowercase "sea" must still find "Sea trip", so the expected result implies matching
        // that ignores case.
        field.setQuery("sea", true);
        AppRunner.idle();

        List<String> titles = new ArrayList<>();
        // Column 0 of each row is taken as the diary title.
        for (List<String> row : AppRunner.rows(search.findViewById(R.id.recycler))) titles.add(row.get(0));
        assertEquals(Arrays.asList("Sea trip", "Mountain"), titles);
    }
}
