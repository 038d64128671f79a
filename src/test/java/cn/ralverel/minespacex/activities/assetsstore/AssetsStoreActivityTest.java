/*
 * Starts the app against a local server, adds one account book, and opens the assets store from
 * the Home page card. The store's first page lists the server's two presets. Tapping the first
 * preset and choosing the book in the dialog that follows writes that preset's categories into the
 * book. The test reads them back level by level: Food and Transport at the top, each with its own
 * children. The server is stopped in finally, so a failing check does not leave it running.
 */
package cn.ralverel.minespacex.activities.assetsstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.home.HomeFragment;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import standin.server.StandInServer;

/** The assets store: the server's preset category lists, one added to an account book. */
@RunWith(RobolectricTestRunner.class)
public class AssetsStoreActivityTest {

    /**
     * Keeps the order the DAO returns, so the comparisons below check order as well as names.
     */
    private static List<String> names(List<AccountCat> cats) {
        List<String> names = new ArrayList<>();
        for (AccountCat cat : cats) names.add(cat.getName());
        return names;
    }

    @Test
    public void aPresetsCategoriesAreAddedToTheChosenAccountBook() {
        AppRunner.freshInstall();
        StandInServer server = AppRunner.startServer();
        try {
            MainActivity main = AppRunner.startToMain();
            MineSpaceDatabase database = MineSpaceDatabase.getInstance(main);
            AccountBook household = new AccountBook();
            household.setName("Household");
            database.accountBookDAO().insert(household);
            // Takes the first listed book's id as Household's, which holds only while no other
            // book exists.
            int bookId = database.accountBookDAO().getAllAccountBooksToList().get(0).getId();

            HomeFragment.getInstance().binding.cardAssetsStore.performClick();
            // Runs 100 ms of delayed main-looper work before the started store is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AssetsStoreActivity store = AppRunner.next(main, AssetsStoreActivity.class);
            ListView list = (ListView) ((ViewPager) store.findViewById(R.id.viewpager)).getChildAt(0);
            // The presets come from the server, so the test waits for both rows; each row shows a
            // preset's title line over its top-level names.
            AppRunner.waitFor(() -> list.getAdapter().getCount() == 2);
            assertEquals("Daily spending · MineSpace\nFood, Transport", list.getAdapter().getItem(0));

            list.performItemClick(null, 0, 0);
            ((AlertDialog) AppRunner.latestDialog()).getListView().performItemClick(null, 0, 0);
            AppRunner.idle();

            // -1 as parent reads the top level; each child list is then read with its parent's id.
            List<AccountCat> top = database.accountCatDAO().getCatsByBookId(-1, bookId);
            assertEquals(List.of("Food", "Transport"), names(top));
            assertEquals(List.of("Breakfast", "Lunch"), names(database.accountCatDAO().getCatsByBookId(top.get(0).getId(), bookId)));
            assertEquals(List.of("Metro"), names(database.accountCatDAO().getCatsByBookId(top.get(1).getId(), bookId)));
        } finally {
            server.stop();
        }
    }
}
