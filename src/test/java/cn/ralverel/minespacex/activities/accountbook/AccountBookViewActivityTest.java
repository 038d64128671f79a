/*
 * Tests the month view of one book: items are added through the item editor, the view moves
 * between months with the arrow buttons and the calendar, and each step reads the row texts and
 * the income and expense totals. Each item is created with "note " plus the typed amount as its
 * description. Both the row lookup and the database lookup use that description to find the item
 * again.
 */
package cn.ralverel.minespacex.activities.accountbook;

import static cn.ralverel.minespacex.activities.accountbook.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.accountitemeditor.AccountItemEditor;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;

/** Account items in a book's month view. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookViewActivityTest {
    /**
     * The month view under test, set by each test before newItem or assertTotals is used.
     */
    private AccountBookViewActivity view;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    /**
     * Taps the add button and types the amount and its note. A negative top skips the category;
     * otherwise top and sub are positions in the two category pickers, so (0, 0) is Food and then
     * Lunch here.
     */
    private AccountItemEditor newItem(String value, int top, int sub) {
        AppRunner.tap(view, R.id.fab);
        AccountItemEditor editor = AppRunner.next(view, AccountItemEditor.class);
        type(editor, R.id.et_value, value);
        type(editor, R.id.et_description, "note " + value);
        if (top >= 0) {
            AppRunner.tap(editor, R.id.icon);
            pick(top);
            pick(sub);
        }
        return editor;
    }

    /**
     * Finds the first stored item with this description; a missing item fails the test.
     */
    private static AccountItem item(String description) {
        for (AccountItem item : db().accountItemDAO().getAllItems()) {
            if (item.getDescription().equals(description)) return item;
        }
        throw new AssertionError(description);
    }

    /**
     * Scans adapter positions for the row whose description matches, and fails when none does.
     */
    private static android.view.View rowWith(RecyclerView list, String description) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.description).equals(description)) return row(list, i);
        }
        throw new AssertionError(description);
    }

    private void assertTotals(String income, String expend) {
        // the totals arrive from a worker thread: they must hold once everything settled
        AppRunner.waitFor(() -> text(view.getWindow().getDecorView(), R.id.bar_total_expend).equals(expend));
        settle();
        assertEquals(income, text(view.getWindow().getDecorView(), R.id.bar_total_income));
        assertEquals(expend, text(view.getWindow().getDecorView(), R.id.bar_total_expend));
    }

    @Test
    public void itemsAreAddedEditedAndDeletedAndTheMonthViewShowsThemUnderTheirDaysWithTotals() {
        int book = book("Home");
        AccountCat food = cat(book, -1, "Food", 0, 0);
        AccountCat lunch = cat(book, food.getId(), "Lunch", 0, 0);
        // Salary, with Job under it, is the second top-level entry and is reached as positions (1,
        // 0).
        cat(book, cat(book, -1, "Salary", 0, 0).getId(), "Job", 0, 0);
        view = openBook(openBooks(), 0);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        String lastMonth = new SimpleDateFormat("yyyy-MM").format(day(-1, 1).getTime());

        // Saving an amount with no category shows the empty-category message, and the editor stays
        // open until Food and Lunch are picked.
        AccountItemEditor editor = newItem("12.345", -1, -1);
        menu(editor, R.id.action_save);
        assertEquals(editor.getString(R.string.activity_account_item_editor_save_cat_empty), text(AppRunner.latestDialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(editor.isFinishing());
        AppRunner.tap(editor, R.id.icon);
        pick(0);
        pick(0);
        menu(editor, R.id.action_save);
        assertFinished(editor);
        editor = newItem("900", 1, 0);
        // Marked with type_trans, the 900 item counts toward income, as the 900.00 total below
        // shows.
        AppRunner.tap(editor, R.id.type_trans);
        menu(editor, R.id.action_save);
        assertFinished(editor);

        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(thisMonth, text(view.getWindow().getDecorView(), R.id.current_date));
        String header = text(row(list, 0), R.id.timeBar);
        assertTrue(header, header.startsWith(new SimpleDateFormat("MM-dd").format(Calendar.getInstance().getTime())));
        assertEquals("Lunch", text(rowWith(list, "note 12.345"), R.id.cat_name));
        // 12.345 is shown with two decimals as 12.34, and the expense total carries the same
        // 12.34.
        assertEquals("12.34", text(rowWith(list, "note 12.345"), R.id.value));
        assertTotals("900.00", "12.34");

        // a new item in another month starts on its 1st at 12:00; picking its day keeps the time
        AppRunner.tap(view, R.id.btn_last);
        AppRunner.waitFor(() -> text(view.getWindow().getDecorView(), R.id.current_date).equals(lastMonth));
        editor = newItem("5", 0, 0);
        AppRunner.tap(editor, R.id.l_time);
        pickDate(editor, day(-1, 0));
        confirmTime(editor);
        menu(editor, R.id.action_save);
        assertFinished(editor);
        // The picked day keeps the 12:00:00 time the new item started with.
        assertEquals(at(day(-1, 0), "12:00:00"), item("note 5").getDateTime());
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTotals("0.00", "5.00");

        AppRunner.tap(view, R.id.bar_calendar);
        // The month two ahead holds no items, so both totals read 0.00; two presses of btn_last
        // then return to this month.
        pickDate(view, day(2, 10));
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTotals("0.00", "0.00");
        AppRunner.tap(view, R.id.btn_last);
        AppRunner.tap(view, R.id.btn_last);
        AppRunner.waitFor(() -> text(view.getWindow().getDecorView(), R.id.current_date).equals(thisMonth));
        editor = newItem("3", 0, 0);
        menu(editor, R.id.action_save);
        assertFinished(editor);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // This month now holds 12.345, 900 and 3, giving income 900.00 and expenses 12.34 + 3 =
        // 15.34.
        assertTotals("900.00", "15.34");

        rowWith(list, "note 12.345").findViewById(R.id.container).performClick();
        editor = AppRunner.next(view, AccountItemEditor.class);
        type(editor, R.id.et_value, "2");
        type(editor, R.id.et_description, "tea");
        menu(editor, R.id.action_save);
        assertFinished(editor);
        // Editing 12.345 to 2 gives expenses of 2 + 3 = 5.00.
        assertTotals("900.00", "5.00");
        rowWith(list, "note 900").findViewById(R.id.container).performLongClick();
        choose(1);
        // Long-press on the 900 row, second entry, then the negative button: the item goes and
        // income drops to 0.00.
        button(DialogInterface.BUTTON_NEGATIVE);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTotals("0.00", "5.00");
        // Lunch still holds three items: the edited tea, the 5 from last month and the 3.
        assertEquals(3, db().accountItemDAO().getItemsByCatId(lunch.getId()).size());
        assertEquals(2.0, item("tea").getValue(), 0);
    }

    @Test
    public void anAmountOfOnlyADecimalPointIsSavedAsZero() {
        int book = book("Home");
        cat(book, cat(book, -1, "Food", 0, 0).getId(), "Lunch", 0, 0);
        view = openBook(openBooks(), 0);
        // A lone decimal point is accepted as an amount and is stored as 0.0.
        AccountItemEditor editor = newItem(".", 0, 0);
        menu(editor, R.id.action_save);
        assertFinished(editor);
        assertEquals(0.0, item("note .").getValue(), 0);
    }
}
