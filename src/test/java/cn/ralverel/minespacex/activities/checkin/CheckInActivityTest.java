/*
 * Robolectric tests that drive the check-in feature through its screens and then read the database
 * to check what the screens stored. Each test starts with the reset in setUp. It then opens the
 * check-in screen from the main screen's card, or seeds events and logs through MineSpaceDatabase
 * first. The static helpers work on whatever dialog is newest: dialog() fetches it, choose() and
 * press() click an item or button and then idle the main looper, so each step sees the result of
 * the previous one. The statistics test reads the ECharts options the chart views hold, parses
 * them with fastjson and compares the counts with counts worked out from the seeded logs.
 */
package cn.ralverel.minespacex.activities.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.ui.eventlist.CheckInEventListFragment;
import cn.ralverel.minespacex.activities.checkin.ui.home.CheckInHomeFragment;
import cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity;
import cn.ralverel.minespacex.activities.checkinview.CheckInViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

/**
 * Check-in from the main screen's Home card: events in the editor, checking in with the calendar
 * marks, the event view, the statistics page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class CheckInActivityTest {
    /**
     * Every date the tests seed or expect is an offset from this one value, which is read once
     * when the class loads.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() {
        // Checks such as events().get(0) and logs().size() take the state this call leaves as
        // their starting point.
        AppRunner.freshInstall();
    }

    /** The Home card of the main screen opens the check-in screen; its tips dialog is confirmed. */
    static CheckInActivity openCheckIn(MainActivity main) {
        AppRunner.tap(main, R.id.card_checkin);
        // Advances the main looper's clock by 200 ms so that work the tap posted with a delay runs
        // before the started activity is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        CheckInActivity checkIn = AppRunner.next(main, CheckInActivity.class);
        // The check-in screen opens with a dialog, and it must be dismissed before the screen can
        // be driven.
        press(DialogInterface.BUTTON_POSITIVE);
        return checkIn;
    }

    static AlertDialog dialog() {
        // Casts the newest dialog to the AppCompat AlertDialog, so a helper used while another
        // kind of dialog is newest fails with a ClassCastException.
        return (AlertDialog) AppRunner.latestDialog();
    }

    static void choose(int item) {
        // Passes the item index as both the position and the id, and no item view, so it clicks a
        // list dialog's row by its index alone.
        dialog().getListView().performItemClick(null, item, item);
        AppRunner.idle();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        AppRunner.idle();
    }

    static List<CheckInEvent> events() {
        return MineSpaceDatabase.getInstance().checkInEventDAO().getAllCheckInEvent();
    }

    /** The date picker the tap opened: the day it starts from; then the given day typed and confirmed. */
    static LocalDate pickDate(FragmentActivity activity, LocalDate day) {
        AppRunner.idle();
        // The editor's date picker is looked up by the fragment tag "1", so it has to have been
        // shown by the tap before this call.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("1");
        // The picker's selection is UTC milliseconds at midnight, and whole division by 86,400,000
        // gives the epoch day: for example 1,700,006,400,000 / 86,400,000 = 19,676.
        LocalDate shown = LocalDate.ofEpochDay((Long) picker.getSelection() / 86_400_000L);
        // Switches the picker from its calendar grid to text entry, because the date is typed
        // rather than tapped.
        picker.getDialog().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        AppRunner.idle();
        ((TextInputLayout) picker.getDialog().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date))
                .getEditText().setText(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();
        // Returns the day the picker showed before typing, so callers can check whether it started
        // from today or from the stored date.
        return shown;
    }

    /** Taps a day of the month a calendar view shows (rows are Sunday first, under the header and the weekday bar). */
    static void tapDay(CalendarView calendar, LocalDate day) {
        // getValue() gives Monday 1 to Sunday 7, and % 7 turns Sunday into 0, which is the column
        // of the 1st in a Sunday-first grid. Worked example: a month starting on Wednesday (3)
        // with day 10 gives cell 3 + 9 = 12, which is row 1, column 5 (Friday).
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Cell 12 from the example lands in child 2 + 1 = 3.
        View row = calendar.getChildAt(2 + cell / 7);
        // Takes the left edge of the column plus one pixel, so the touch falls inside that column
        // and not on the border with the one before it.
        float x = (cell % 7) * row.getWidth() / 7f + 1;
        // A down and an up at the same point make a tap. Both events use y = 5, near the top of
        // the row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        AppRunner.idle();
    }

    /** Shows the day's month with the header's arrows, then taps the day. */
    static void select(CalendarView calendar, LocalDate day) {
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        // The first seven characters of the ISO date are year-month, for example "2025-03", and
        // the header's middle child is compared with that text.
        String month = day.toString().substring(0, 7);
        // The loop ends only when the header shows the target month, and it idles after each arrow
        // click so the header text has changed before it is read again.
        for (String shown; !(shown = ((TextView) header.getChildAt(1)).getText().toString()).equals(month); AppRunner.idle()) {
            // Child 0 is the back arrow and child 2 the forward arrow. The string comparison
            // orders months by time because ISO year-month text is zero-padded.
            header.getChildAt(month.compareTo(shown) < 0 ? 0 : 2).performClick();
        }
        tapDay(calendar, day);
    }

    /** The list row of the event with this title. */
    static View row(RecyclerView list, String title) {
        // A one-element array lets the lambda store the row it finds, since a captured local
        // variable must stay effectively final.
        View[] row = new View[1];
        AppRunner.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only the children the RecyclerView currently has are searched. If two rows share
                // a title, the last one wins.
                if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    static List<CheckInLog> logs() {
        return MineSpaceDatabase.getInstance().checkInLogsDAO().getAllLogsToList();
    }

    /**
     * Repeat, end and times keep CheckInEvent's defaults. The tests rely on these events being due
     * every day from their start, for example Nap on the Home tab today.
     */
    static CheckInEvent daily(String title, LocalDate start) {
        CheckInEvent event = new CheckInEvent();
        event.setTitle(title);
        event.setStart(str(start));
        return event;
    }

    static String str(LocalDate day) {
        return day.toString();
    }

    @Test
    public void eventsAreCreatedEditedAndDeleted() {
        CheckInActivity checkIn = openCheckIn(AppRunner.startToMain());
        // Calls the handler with a fake menu item rather than tapping the toolbar.
        checkIn.onOptionsItemSelected(new RoboMenuItem(R.id.menu_checkin_action_add));
        CheckInEditorActivity editor = AppRunner.next(checkIn, CheckInEditorActivity.class);
        editor.binding.etTitle.setText("Run");
        editor.binding.lStart.performClick();
        // A new event's start picker opens on today. The start is then set 20 days back.
        assertEquals(TODAY, pickDate(editor, TODAY.minusDays(20)));
        editor.binding.lEnd.performClick();
        // Item 1 of the end dialog leads on to a date picker.
        choose(1);
        pickDate(editor, TODAY.plusDays(30));
        editor.binding.lRepeat.performClick();
        choose(1);
        choose(0);
        ((SeekBar) dialog().findViewById(R.id.seekbar)).setProgress(3);
        press(DialogInterface.BUTTON_POSITIVE);
        // Child 3 of the times row is the choice the assertion reads back as repeatTimes 2.
        editor.binding.lTimes.getChildAt(3).performClick();
        AppRunner.idle();
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_checkin_editor_action_save));
        // After the reset the saved event is the only one, so it is at index 0.
        CheckInEvent run = events().get(0);
        assertEquals(Arrays.asList("Run", str(TODAY.minusDays(20)), str(TODAY.plusDays(30)), Repeat.EveryWeek, Arrays.asList("", "", ""), 2),
                Arrays.asList(run.getTitle(), run.getStart(), run.getEnd(), run.getRepeat(), run.getCustomRepeats(), run.getRepeatTimes()));

        // Edit from the event list: the pickers start from the event; monthly on the 1st and the 31st.
        RecyclerView list = CheckInEventListFragment.getInstance().getView().findViewById(R.id.recyclerView);
        // A long press opens the row's menu, and item 0 of that menu reopens the editor for the
        // event.
        row(list, "Run").performLongClick();
        choose(0);
        editor = AppRunner.next(checkIn, CheckInEditorActivity.class);
        assertEquals("Run", editor.binding.etTitle.getText().toString());
        editor.binding.lStart.performClick();
        assertEquals(TODAY.minusDays(20), pickDate(editor, TODAY.minusDays(10)));
        editor.binding.lEnd.performClick();
        choose(1);
        assertEquals(TODAY.plusDays(30), pickDate(editor, TODAY.plusDays(40)));
        editor.binding.lRepeat.performClick();
        choose(1);
        choose(0);
        // The three blank entries restore progress 3. The negative button then leaves the repeat
        // unchanged.
        assertEquals(3, ((SeekBar) dialog().findViewById(R.id.seekbar)).getProgress());
        press(DialogInterface.BUTTON_NEGATIVE);
        editor.binding.lRepeat.performClick();
        choose(2);
        choose(1);
        CalendarView days = dialog().findViewById(R.id.calendarView);
        // tapDay does not change the calendar's month, so these taps assume the dialog shows a
        // grid laid out like July of this year, a month that has a 31st.
        tapDay(days, LocalDate.of(TODAY.getYear(), 7, 1));
        tapDay(days, LocalDate.of(TODAY.getYear(), 7, 31));
        press(DialogInterface.BUTTON_POSITIVE);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_checkin_editor_action_save));
        run = events().get(0);
        // The tapped days are stored as the strings "1" and "31". The times count chosen earlier
        // stays at 2.
        assertEquals(Arrays.asList(str(TODAY.minusDays(10)), str(TODAY.plusDays(40)), Repeat.EveryMonth, Arrays.asList("1", "31"), 2),
                Arrays.asList(run.getStart(), run.getEnd(), run.getRepeat(), run.getCustomRepeats(), run.getRepeatTimes()));

        // Delete, after two confirmations.
        row(list, "Run").performLongClick();
        choose(1);
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting needs two confirmations: the positive button, then the neutral button.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(events().isEmpty());
    }

    @Test
    public void checkingInMarksTheDayAPastDayIsAMendAFutureDayIsRefused() {
        // The 10th of last month. Read and Swim start on the 1st of that month, so both are due
        // both on this day and today.
        LocalDate past = TODAY.minusMonths(1).withDayOfMonth(10);
        MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication())
                .insertCheckIn(daily("Read", past.withDayOfMonth(1)), daily("Swim", past.withDayOfMonth(1)), daily("Nap", TODAY));
        MainActivity main = AppRunner.startToMain();
        RecyclerView homeTab = main.findViewById(R.id.recyclerViewCheckIn);
        // The main screen's Home tab lists today's events, and deletes one (two confirmations).
        row(homeTab, "Nap").performLongClick();
        choose(1);
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEUTRAL);
        // The Home tab reloads after the deletion, so the test waits for its count to drop from 3
        // to 2.
        AppRunner.waitFor(() -> homeTab.getAdapter().getItemCount() == 2);
        assertEquals(2, events().size());
        CheckInActivity checkIn = openCheckIn(main);
        RecyclerView list = CheckInHomeFragment.getInstance().getBinding().recyclerView;
        CalendarView calendar = CheckInHomeFragment.getInstance().getBinding().calendarView;

        // Today, with a comment: 1 of the 2 events done marks the day 50 %; the Home tab hides it.
        row(list, "Read").findViewById(R.id.check).performClick();
        assertEquals("Title: Read", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((EditText) dialog().findViewById(R.id.description)).setText("done");
        press(DialogInterface.BUTTON_POSITIVE);
        // The log's date is the date part of its stored date-time, and the comment typed in the
        // dialog is kept.
        assertEquals(Arrays.asList("done", str(TODAY)), Arrays.asList(logs().get(0).getComment(), logs().get(0).getDate()));
        // An event checked in today drops off the Home tab, which leaves only Swim.
        AppRunner.waitFor(() -> homeTab.getAdapter().getItemCount() == 1);
        // One of the two due events is done, so the day's scheme is "50". Re-selecting the day on
        // each poll picks up the mark once the calendar has been refreshed.
        AppRunner.waitFor(() -> {
            select(calendar, TODAY);
            return "50".equals(CheckInActivity._ViewModel.getHomeSelectedDate().getValue().getScheme());
        });

        // Tomorrow is refused.
        select(calendar, TODAY.plusDays(1));
        CheckBox tomorrow = row(list, "Read").findViewById(R.id.check);
        tomorrow.performClick();
        assertEquals("Forward check action message", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // A refused check-in leaves the box unchecked and adds no log.
        assertFalse(tomorrow.isChecked());
        assertEquals(1, logs().size());

        // A day of last month is a mend, and its mark shows in that month.
        select(calendar, past);
        row(list, "Read").findViewById(R.id.check).performClick();
        assertEquals("Mend check action title: Read", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(str(past), logs().get(1).getDate());
        // A mend's stored comment starts with the mend text, followed by whatever was typed.
        assertTrue(logs().get(1).getComment().startsWith("Mend check action description addition: "));
        AppRunner.waitFor(() -> {
            select(calendar, past);
            return "50".equals(CheckInActivity._ViewModel.getHomeSelectedDate().getValue().getScheme());
        });

        // Unchecking removes that day's logs only.
        row(list, "Read").findViewById(R.id.check).performClick();
        // Unchecking opens a dialog whose negative button removes the logs of the selected day
        // only. Today's log stays.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, logs().size());
        assertEquals(str(TODAY), logs().get(0).getDate());
    }

    @Test
    public void eventViewShowsDetailsMarksAndLogs() {
        CheckInEvent swim = daily("Swim", TODAY.minusDays(20));
        swim.setEnd(str(TODAY.plusDays(9)));
        swim.setRepeat(Repeat.EveryWeek);
        // Entries "1" and "7" are shown as Monday and Sunday in the detail line checked below.
        swim.setCustomRepeats(new ArrayList<>(Arrays.asList("1", "7")));
        swim.setRepeatTimes(2);
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.insertCheckIn(swim);
        for (String comment : new String[]{"cold", "warm"}) {
            CheckInLog log = new CheckInLog();
            // Parent 1 is the id the reset database gives its first inserted event, which is Swim.
            log.setParent(1);
            log.setComment(comment);
            // One log three days ago and one today, both at 08:00.
            log.setDateTime(str(comment.equals("cold") ? TODAY.minusDays(3) : TODAY) + " 08:00:00");
            database.checkInLogsDAO().insert(log);
        }
        CheckInActivity checkIn = openCheckIn(AppRunner.startToMain());
        row(CheckInEventListFragment.getInstance().getView().findViewById(R.id.recyclerView), "Swim").performClick();
        CheckInViewActivity view = AppRunner.next(checkIn, CheckInViewActivity.class);

        List<String> details = new ArrayList<>();
        for (int id : new int[]{R.id.description_0, R.id.description_1, R.id.description_2}) {
            details.add(((TextView) view.findViewById(id)).getText().toString());
        }
        // The three detail lines are the date range, the repeat with its count and times, and the
        // custom weekdays.
        assertEquals(Arrays.asList(str(TODAY.minusDays(20)) + " - " + str(TODAY.plusDays(9)),
                "Repeat weekly irregular: 2 Repeat time suf x: 2",
                "Details custom weekly 2: Weekname monday, Weekname sunday"), details);
        RecyclerView logs = view.findViewById(R.id.recyclerView);
        AppRunner.waitFor(() -> logs.getChildCount() == 2);
        // The log list shows the newest log first.
        assertEquals(Arrays.asList("warm", "cold"), comments(logs));
        CalendarView calendar = view.findViewById(R.id.calendarView);
        List<String> marked = new ArrayList<>();
        // Collects each day that has a scheme as the calendar selects it, so the test can tell
        // which days are marked.
        calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar day) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar day, boolean isClick) {
                if (day.getScheme() != null) marked.add(day.toString());
            }
        });
        AppRunner.waitFor(() -> {
            // Cleared on each poll so that days marked in earlier attempts are not counted twice.
            marked.clear();
            for (int i = 0; i < 5; i++) {
                LocalDate day = TODAY.minusDays(i);
                // Each scroll selects that day and fires onCalendarSelect. Of the five days, only
                // today and the day three days back have logs, and they are found in that order.
                calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), false);
            }
            return marked.size() == 2;
        });
        // The calendar's day text has the compact yyyyMMdd form, which is the form BASIC_ISO_DATE
        // produces.
        assertEquals(Arrays.asList(TODAY.format(DateTimeFormatter.BASIC_ISO_DATE), TODAY.minusDays(3).format(DateTimeFormatter.BASIC_ISO_DATE)), marked);

        // A comment edited, then a check cancelled.
        logs.getChildAt(1).performLongClick();
        choose(0);
        ((EditText) dialog().findViewById(R.id.et)).setText("icy");
        press(DialogInterface.BUTTON_POSITIVE);
        AppRunner.waitFor(() -> comments(logs).equals(Arrays.asList("warm", "icy")));
        // Child 0 is "warm". Item 1 cancels the check, and the neutral button confirms it, which
        // removes the log.
        logs.getChildAt(0).performLongClick();
        choose(1);
        press(DialogInterface.BUTTON_NEUTRAL);
        AppRunner.waitFor(() -> comments(logs).equals(Arrays.asList("icy")));
        assertEquals(Arrays.asList("icy"), Arrays.asList(logs().get(0).getComment()));
        assertEquals(1, logs().size());
    }

    static List<String> comments(RecyclerView logs) {
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < logs.getChildCount(); i++) {
            comments.add(((TextView) logs.getChildAt(i).findViewById(R.id.description)).getText().toString());
        }
        return comments;
    }

    @Test
    public void statisticsAgreeWithTheLogs() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.insertCheckIn(daily("Read", TODAY.minusDays(30)), daily("Swim", TODAY.minusDays(30)));
        // Each entry is {event id, days ago}: three logs today (two for Read, one for Swim) and
        // one for Read a week ago. Read has id 1 because it was inserted first.
        int[][] logs = {{1, 0}, {1, 0}, {2, 0}, {1, 7}};
        for (int[] log : logs) {
            CheckInLog checkInLog = new CheckInLog();
            checkInLog.setParent(log[0]);
            checkInLog.setDateTime(str(TODAY.minusDays(log[1])) + " 08:00:00");
            database.checkInLogsDAO().insert(checkInLog);
        }
        CheckInActivity checkIn = openCheckIn(AppRunner.startToMain());
        checkIn.binding.navView.setSelectedItemId(R.id.menu_checkin_navigation_statistics);
        EChartsWebView pie = checkIn.findViewById(R.id.pieChart), line = checkIn.findViewById(R.id.lineChart);
        // getValue() is 1 for Monday, so Monday is today minus (value - 1). A Sunday (7) goes back
        // 6 days.
        LocalDate monday = TODAY.minusDays(TODAY.getDayOfWeek().getValue() - 1);
        // Week axis labels are month.day, for example 12.29.
        Function<LocalDate, String> week = day -> day.getMonthValue() + "." + day.getDayOfMonth();
        assertCharts(pie, line, logs, monday, monday.plusDays(6), week);
        AppRunner.tap(checkIn, R.id.timeSelector_back);
        // The back arrow shows the previous week, which holds only the log from seven days ago.
        assertCharts(pie, line, logs, monday.minusDays(7), monday.minusDays(1), week);
        AppRunner.tap(checkIn, R.id.timeSelector);
        choose(1);
        // Item 1 selects a month, with labels for each day of the month. Item 2 below selects a
        // year, with month numbers as labels.
        assertCharts(pie, line, logs, TODAY.withDayOfMonth(1), TODAY.withDayOfMonth(TODAY.lengthOfMonth()), day -> String.valueOf(day.getDayOfMonth()));
        AppRunner.tap(checkIn, R.id.timeSelector);
        choose(2);
        assertCharts(pie, line, logs, TODAY.withDayOfYear(1), TODAY.withDayOfYear(TODAY.lengthOfYear()), day -> String.valueOf(day.getMonthValue()));

        // The nearest week across a new year: its axis runs in date order. Each step waits for its
        // own week, as the statistics of two steps may finish in either order.
        LocalDate newYear = LocalDate.of(TODAY.getYear() + (TODAY.getMonthValue() > 6 ? 1 : 0), 1, 1);
        // A week that starts on January 1st does not cross into the new year, so the following
        // year's January 1st is used instead.
        newYear = newYear.getDayOfWeek() == DayOfWeek.MONDAY ? newYear.plusYears(1) : newYear;
        // The Monday of the week holding January 1st. For example, a Thursday (4) gives the Monday
        // 3 days earlier, and that week's axis runs 12.29 to 1.4.
        LocalDate across = newYear.minusDays(newYear.getDayOfWeek().getValue() - 1);
        AppRunner.tap(checkIn, R.id.timeSelector);
        choose(0);
        // Steps one week at a time from the current week toward the target week, in whichever
        // direction it lies.
        for (LocalDate shown = monday; ; shown = shown.plusWeeks(across.isAfter(monday) ? 1 : -1)) {
            List<String> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) days.add(week.apply(shown.plusDays(i)));
            // The labels must match the seven days exactly and in order, so a week that crosses a
            // new year must keep December's days before January's.
            AppRunner.waitFor(() -> JSON.parseObject(line.getData()).getJSONArray("xAxis").getJSONObject(0).getJSONArray("data").toJavaList(String.class).equals(days));
            if (shown.equals(across)) break;
            AppRunner.tap(checkIn, across.isAfter(monday) ? R.id.timeSelector_forward : R.id.timeSelector_back);
        }
    }

    /** Leaving the check-in screen while a new range of the statistics is computed. */
    @Test
    public void theStatisticsMayBeLeftWhileTheyAreComputed() throws InterruptedException {
        MainActivity main = AppRunner.startToMain();
        AppRunner.tap(main, R.id.card_checkin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Builds the screen from the intent the main screen started, so the test holds its
        // controller and can drive its lifecycle.
        ActivityController<CheckInActivity> controller = Robolectric.buildActivity(CheckInActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        press(DialogInterface.BUTTON_POSITIVE);
        controller.get().binding.navView.setSelectedItemId(R.id.menu_checkin_navigation_statistics);
        AppRunner.idle();
        controller.get().findViewById(R.id.timeSelector_back).performClick();
        // The new range reaches the page, which starts computing; the screen is closed before its result.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Takes the screen through pause, stop and destroy while the computation is still running.
        controller.pause().stop().destroy();
        // Gives the background work about a second, idling after each sleep so that anything it
        // posts runs after the destroy. The test passes if nothing throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            AppRunner.idle();
        }
    }

    /** The pie's count per event and the line's count per key agree with the logs {event id, days ago} of the range. */
    static void assertCharts(EChartsWebView pie, EChartsWebView line, int[][] logs, LocalDate from, LocalDate to, Function<LocalDate, String> key) {
        Map<String, Integer> perEvent = new HashMap<>(), perKey = new HashMap<>();
        // Every label in the range starts at 0. In year mode all days of a month share one label,
        // so each month appears once.
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) perKey.put(key.apply(day), 0);
        for (int[] log : logs) {
            LocalDate day = TODAY.minusDays(log[1]);
            // Logs outside the range are skipped, so a log seven days ago counts in a month only
            // if that day falls within the month.
            if (day.isBefore(from) || day.isAfter(to)) continue;
            // Id 1 is Read and any other id is Swim.
            perEvent.merge(log[0] == 1 ? "Read" : "Swim", 1, Integer::sum);
            perKey.merge(key.apply(day), 1, Integer::sum);
        }
        // perEvent holds only events that have logs in the range, so the equality also requires
        // the pie to leave out events with no logs.
        AppRunner.waitFor(() -> line.getData() != null && counts(pie.getData(), null).equals(perEvent) && counts(line.getData(), "xAxis").equals(perKey));
    }

    /** name (or x-axis label) → value of the option's first series. */
    static Map<String, Integer> counts(String option, String axis) {
        JSONObject json = JSON.parseObject(option);
        JSONArray data = json.getJSONArray("series").getJSONObject(0).getJSONArray("data");
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            // With an axis, the i-th value is keyed by the i-th label of the axis's first entry.
            // Without one, it is keyed by the data item's own name.
            counts.put(axis == null ? data.getJSONObject(i).getString("name") : json.getJSONArray(axis).getJSONObject(0).getJSONArray("data").getString(i),
                    data.getJSONObject(i).getIntValue("value"));
        }
        return counts;
    }
}
