/*
 * Builds a book with two top-level categories, their children, and items spread over the last four
 * months and today. It then opens the statistics of last month from the book view. Each test reads
 * the totals card, the charts' JSON, the budget page and the over-budget list. These views are
 * filled by work that finishes later, so every check waits for the expected text. The budget page
 * and the over-budget list are reached through their fragments' static instances.
 */
package cn.ralverel.minespacex.activities.accountbook;

import static cn.ralverel.minespacex.activities.accountbook.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.accountcatdetail.AccountCatDetailActivity;
import cn.ralverel.minespacex.activities.accountitemeditor.AccountItemEditor;
import cn.ralverel.minespacex.activities.accountstatistic.AccountStatisticActivity;
import cn.ralverel.minespacex.activities.accountstatistic.ui.home.AccountStatisticFragmentHome;
import cn.ralverel.minespacex.activities.accountstatistic.ui.prediction.AccountStatisticFragmentPrediction;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

/**
 * The statistics of last month's page of a book, with items around its ends, in the
 * months before it and today.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStatisticActivityTest {
    private AccountStatisticActivity statistic;
    /**
     * The first day of last month, which is the page the tests open; day() counts months from
     * today.
     */
    private final Calendar first = day(-1, 1);

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        int book = book("Home");
        // Budgets are Food 150, split as Lunch 80 and Dinner 70, and Salary 1000 with its child
        // Job 1000; -1 as parent makes a category top-level.
        AccountCat food = cat(book, -1, "Food", 0, 150);
        AccountCat lunch = cat(book, food.getId(), "Lunch", 0, 80);
        AccountCat dinner = cat(book, food.getId(), "Dinner", 0, 70);
        AccountCat job = cat(book, cat(book, -1, "Salary", 1000, 0).getId(), "Job", 1000, 0);
        // Expend by date: 3 four months back, 5 on the last day of two months back, 25 on the
        // first and 8 on the last day of last month, 9 on this month's first, and 20 today. The
        // only income is Job's 900 on last month's first.
        item(book, lunch, 3, false, at(day(-4, 1), "08:00:00"));
        item(book, lunch, 5, false, at(day(-2, 0), "20:00:00"));
        item(book, dinner, 25, false, at(first, "09:00:00"));
        item(book, job, 900, true, at(first, "12:00:00"));
        item(book, dinner, 8, false, at(day(-1, 0), "18:00:00"));
        item(book, lunch, 9, false, at(day(0, 1), "09:00:00"));
        item(book, lunch, 20, false, at(Calendar.getInstance(), "23:00:00"));

        AccountBookViewActivity view = openBook(openBooks(), 0);
        // Steps the book view back one month and waits for its date label to show that month, so
        // the statistics open on it.
        AppRunner.tap(view, R.id.btn_last);
        AppRunner.waitFor(() -> text(view.getWindow().getDecorView(), R.id.current_date).equals(new SimpleDateFormat("yyyy-MM").format(first.getTime())));
        menu(view, R.id.statistic);
        statistic = AppRunner.next(view, AccountStatisticActivity.class);
        // Runs 1.6 seconds of the main looper's delayed work so the pages and charts are set up
        // before any check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private String shown(int id) {
        return text(statistic.getWindow().getDecorView(), id);
    }

    /** The totals card once every statistic run that the last step started has reported. */
    private void assertTotals(String income, String expend) {
        AppRunner.waitFor(() -> shown(R.id.card1_total_expend).equals(expend));
        // The wait alone could pass while other runs are still pending; settling lets them finish
        // before both values are read.
        settle();
        assertEquals(income, shown(R.id.card1_total_income));
        assertEquals(expend, shown(R.id.card1_total_expend));
    }

    private void range(int type) {
        AppRunner.tap(statistic, R.id.timeSelector);
        choose(type);
    }

    private static RecyclerView budgets() {
        return AccountStatisticFragmentPrediction.getInstance().binding.recyclerView;
    }

    private static View overBudgetList() {
        return AccountStatisticFragmentHome.getInstance().getView().findViewById(R.id.recyclerView);
    }

    /**
     * Waits until the chart has data, parses that data as JSON, and returns the data array of the
     * series at the given index.
     */
    private static JSONArray series(int chart, int index) {
        EChartsWebView view = AccountStatisticActivity.getInstance().findViewById(chart);
        AppRunner.waitFor(() -> view.getData() != null);
        return JSON.parseObject(view.getData()).getJSONArray("series").getJSONObject(index).getJSONArray("data");
    }

    @Test
    public void aMonthShowsItsTotalsChartsBudgetsAndCategoryDetails() {
        // Last month's expend is 25 + 8 = 33 against an income of 900, which leaves 867; no
        // category is over budget, so the empty tip shows.
        assertTotals("900.0", "33.0");
        assertEquals("867.0", shown(R.id.card1_total_left));
        assertEquals(View.VISIBLE, statistic.findViewById(R.id.emptyTipOfReachBudget).getVisibility());
        // The pie groups by top-level category, so Dinner's two items make a single Food slice of
        // 33.
        JSONArray pie = series(R.id.webView, 0);
        assertEquals(1, pie.size());
        assertEquals("Food", pie.getJSONObject(0).getString("name"));
        assertEquals(33.0, pie.getJSONObject(0).getDoubleValue("value"), 0);
        // the line chart: whole months from four months ago through today
        JSONArray expend = series(R.id.charts, 1), income = series(R.id.charts, 0);
        // The month three back has no items and gets no point. That leaves 3, then 5, then 25 + 8
        // = 33 for last month and 9 + 20 = 29 for this one; the third income point is last month's
        // 900.
        assertEquals("[3.0, 5.0, 33.0, 29.0]", expend.stream().map(o -> ((JSONObject) o).getDouble("value")).toList().toString());
        assertEquals(900.0, income.getJSONObject(2).getDoubleValue("value"), 0);

        AppRunner.waitFor(() -> budgets().getAdapter().getItemCount() == 2);
        assertEquals("Salary", text(row(budgets(), 0), R.id.cat_name));
        assertEquals("900.00 / 1000.00", text(row(budgets(), 0), R.id.i));
        assertEquals("33.00 / 150.00", text(row(budgets(), 1), R.id.o));
        while (shadowOf(statistic).getNextStartedActivity() != null) ;
        row(budgets(), 1).performLongClick();
        AppRunner.idle();
        assertNull(shadowOf(statistic).getNextStartedActivity());

        // A tap opens Food's items for the month, which are Dinner's 25 and 8.
        row(budgets(), 1).performClick();
        AccountCatDetailActivity detail = AppRunner.next(statistic, AccountCatDetailActivity.class);
        RecyclerView items = detail.binding.recyclerView;
        AppRunner.waitFor(() -> items.getAdapter().getItemCount() == 2);
        settle();
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Food", detail.getTitle().toString());
        row(items, 0).findViewById(R.id.container).performClick();
        AppRunner.next(detail, AccountItemEditor.class);
    }

    @Test
    public void everyRangeCountsItsOwnItemsAndScalesTheMonthlyBudgets() {
        assertTotals("900.0", "33.0");
        // Switching to income changes the subtitle, but the card keeps showing both totals.
        menu(statistic, R.id.isIncome);
        AppRunner.waitFor(() -> statistic.getSupportActionBar().getSubtitle().toString().endsWith(statistic.getString(R.string.activity_account_statistic_income)));
        assertTotals("900.0", "33.0");

        // Range 0 is a day, the first of last month. Its 25 of expend exceeds Food's share of 150
        // for the day, shown as 4.84 (150 / 31), so Food appears in the over-budget list.
        range(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()), shown(R.id.timeSelector));
        assertTotals("900.0", "25.0");
        AppRunner.waitFor(() -> overBudgetList().getVisibility() == View.VISIBLE && ((RecyclerView) overBudgetList()).getAdapter().getItemCount() == 1);
        AppRunner.waitFor(() -> text(row(budgets(), 1), R.id.o).equals("25.00 / 4.84"));
        // One day back is the last day of two months back, with Lunch's 5 and no income; its
        // detail lists that one item.
        AppRunner.tap(statistic, R.id.timeSelector_back);
        assertTotals("0.0", "5.0");
        AppRunner.waitFor(() -> text(row(budgets(), 0), R.id.o).startsWith("5.00 / "));
        row(budgets(), 0).performClick();
        RecyclerView dayItems = AppRunner.next(statistic, AccountCatDetailActivity.class).binding.recyclerView;
        AppRunner.waitFor(() -> dayItems.getAdapter().getItemCount() == 1);
        settle();
        assertEquals(1, dayItems.getAdapter().getItemCount());

        // a week is a quarter of the monthly budget, on the budget page and in the over-budget list
        range(1);
        // Range 1 is the week holding first. If first is a Monday, the week starts on it and holds
        // only 25. Otherwise the week reaches back to the 5 on the day before, for 30. Either
        // total stays below the weekly 37.50, a quarter of 150.
        boolean monday = first.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        assertTotals("900.0", monday ? "25.0" : "30.0");
        AppRunner.waitFor(() -> text(row(budgets(), 1), R.id.o).endsWith(" / 37.50"));
        assertEquals(0, ((RecyclerView) overBudgetList()).getAdapter().getItemCount());

        // Range 3 is the year of first; items from another year are left out of the expected sum,
        // which matters when these months cross a new year.
        range(3);
        double year = 0;
        String y = String.valueOf(first.get(Calendar.YEAR));
        Calendar[] days = {day(-4, 1), day(-2, 0), first, day(-1, 0), day(0, 1), Calendar.getInstance()};
        double[] values = {3, 5, 25, 8, 9, 20};
        for (int i = 0; i < days.length; i++) {
            if (String.valueOf(days[i].get(Calendar.YEAR)).equals(y)) year += values[i];
        }
        assertTotals("900.0", String.valueOf(year));
        assertEquals(y + "-01-01 ~ " + y + "-12-31", shown(R.id.timeSelector));

        range(4);
        // Range 4 counts every item, 3 + 5 + 25 + 8 + 9 + 20 = 70, and hides the over-budget list.
        assertTotals("900.0", "70.0");
        AppRunner.waitFor(() -> overBudgetList().getVisibility() == View.GONE);

        // Range 2 is the month again; back goes to two months ago with 5, and forward returns to
        // last month.
        range(2);
        assertTotals("900.0", "33.0");
        AppRunner.waitFor(() -> overBudgetList().getVisibility() == View.VISIBLE);
        AppRunner.tap(statistic, R.id.timeSelector_back);
        assertTotals("0.0", "5.0");
        AppRunner.tap(statistic, R.id.timeSelector_forward);
        assertTotals("900.0", "33.0");
    }
}
