/*
 * Drives the category manager of an account book through its screens and, after each step, checks
 * the stored categories against the database. The test opens a book from the start screen. newCat
 * adds a category through the editor, rowOf finds a list row by its name, delete removes one
 * through the long-press menu, and stored reads a category back by name. These helpers share the
 * manager and list fields, so the test must set both before calling any of them. The test checks a
 * parent's budget after its children are added and edited, and checks deletion on both levels.
 */
package cn.ralverel.minespacex.activities.accountbook;

import static cn.ralverel.minespacex.activities.accountbook.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.accountcateditor.AccountCatEditorActivity;
import cn.ralverel.minespacex.activities.accountcatmanager.AccountCatManagerActivity;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

/** Two levels of categories with icon, colour and budgets, from a book's menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountCatManagerActivityTest {
    /**
     * Set by the test once the manager is open; newCat, rowOf and delete all read it.
     */
    private AccountCatManagerActivity manager;
    /**
     * The manager's category list; its adapter changes as the manager moves between levels or
     * refreshes, which is why rowOf waits on it.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    /**
     * Adds a category on the level the manager shows at the time of the call. icon and colour are
     * row positions in the picker dialogs, and the test expects them to match the ordinals of
     * Icons and Colors. An empty income or expend types nothing into that field.
     */
    private void newCat(String name, int icon, int colour, String income, String expend) {
        menu(manager, R.id.action_add);
        AccountCatEditorActivity editor = AppRunner.next(manager, AccountCatEditorActivity.class);
        type(editor, R.id.et_cat_name, name);
        AppRunner.tap(editor, R.id.icon);
        pick(icon);
        button(DialogInterface.BUTTON_POSITIVE);
        AppRunner.tap(editor, R.id.l_icon_color);
        pick(colour);
        button(DialogInterface.BUTTON_POSITIVE);
        type(editor, R.id.pre_income, income);
        type(editor, R.id.pre_expend, expend);
        menu(editor, R.id.action_save);
        assertFinished(editor);
        manager.refreshList(); // as on the return to the manager
    }

    /**
     * Waits until a row with the name is shown, then scans again from the top to return it. The
     * second loop has no bound, so it depends on the wait having seen the name. row() lays the
     * list out again before each read.
     */
    private View rowOf(String name) {
        AppRunner.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (text(row(list, i), R.id.cat_name).equals(name)) return true;
            }
            return false;
        });
        for (int i = 0; ; i++) {
            if (text(row(list, i), R.id.cat_name).equals(name)) return row(list, i);
        }
    }

    /**
     * Entry 1 of the long-press menu is delete, and the positive button confirms it. The neutral
     * button then answers the dialog that follows; the test expects the category's items to be
     * gone afterwards.
     */
    private void delete(String name) {
        rowOf(name).performLongClick();
        choose(1);
        button(DialogInterface.BUTTON_POSITIVE);
        button(DialogInterface.BUTTON_NEUTRAL);
    }

    /**
     * Looks through all of the book's categories on both levels; the first match by name wins, and
     * null means none is stored.
     */
    private static AccountCat stored(int book, String name) {
        for (AccountCat cat : db().accountCatDAO().getCatsByBookId(book)) {
            if (cat.getName().equals(name)) return cat;
        }
        return null;
    }

    /**
     * Food starts with an expend budget of 100, but once it has children its budget is their sum.
     * Lunch 60 and Dinner 70 give 130, and raising Lunch to 80 gives 150.
     */
    @Test
    public void categoriesOnTwoLevelsKeepTheParentBudgetUpToItsChildrenAndAreDeletedWithChildrenAndItems() {
        int book = book("Home");
        AccountBookViewActivity view = openBook(openBooks(), 0);
        menu(view, R.id.action_cat_manager);
        manager = AppRunner.next(view, AccountCatManagerActivity.class);
        list = manager.findViewById(R.id.recyclerView);

        newCat("Food", 1, 2, "", "100");
        newCat("Salary", 2, 3, "1000", "");
        // The icon and colour picked at positions 1 and 2 are stored as the enum values with those
        // ordinals.
        AccountCat food = stored(book, "Food");
        assertEquals(Icons.values()[1], food.getIcon());
        assertEquals(Colors.values()[2], food.getColors());
        assertEquals(1000f, stored(book, "Salary").getIncomePrediction(), 0);

        // Tapping a top-level row opens its children, and the toolbar takes the parent's name;
        // categories added now get Food as their parent.
        rowOf("Food").performClick();
        AppRunner.waitFor(() -> "Food".contentEquals(manager.binding.toolbar.getTitle()));
        newCat("Lunch", 3, 4, "", "60");
        newCat("Dinner", 4, 5, "", "70");
        assertEquals(food.getId(), stored(book, "Lunch").getParentCatId());
        assertEquals(130f, stored(book, "Food").getExpendPrediction(), 0);

        rowOf("Lunch").performLongClick();
        choose(0);
        AccountCatEditorActivity editor = AppRunner.next(manager, AccountCatEditorActivity.class);
        // The editor shows the stored float as text, so 60 comes back as 60.0.
        assertEquals("60.0", text(editor.getWindow().getDecorView(), R.id.pre_expend));
        type(editor, R.id.pre_expend, "80");
        menu(editor, R.id.action_save);
        assertFinished(editor);
        assertEquals(80f, stored(book, "Lunch").getExpendPrediction(), 0);
        assertEquals(150f, stored(book, "Food").getExpendPrediction(), 0);

        // Job is written straight to the database under Salary, so one item survives both
        // deletions.
        AccountCat job = cat(book, stored(book, "Salary").getId(), "Job", 1000, 0);
        item(book, stored(book, "Dinner"), 7, false, "2024-05-01 19:00:00");
        item(book, stored(book, "Lunch"), 5, false, "2024-05-01 12:00:00");
        item(book, job, 900, true, "2024-05-01 09:00:00");
        // Job and the items were added behind the manager, so the list is reloaded before any rows
        // are looked up.
        manager.refreshList();
        delete("Dinner");
        // Only Lunch is left on Food's level. Of the three items, Dinner's 7 is gone, while
        // Lunch's and Job's remain.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(stored(book, "Dinner"));
        assertEquals(2, db().accountItemDAO().getItemsByBookId(book).size());

        manager.onKeyBack();
        delete("Food");
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(stored(book, "Food"));
        assertNull(stored(book, "Lunch"));
        // Deleting Food also removed its child Lunch and Lunch's item, which leaves Salary and
        // Job, with Job's single item.
        assertEquals(2, db().accountCatDAO().getCatsByBookId(book).size());
        assertEquals(1, db().accountItemDAO().getItemsByBookId(book).size());
        assertEquals(job.getId(), db().accountItemDAO().getItemsByBookId(book).get(0).getCatId());
    }
}
