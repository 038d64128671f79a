/*
 * Robolectric tests of the check-in rules at the data level. One test asks CheckInDataBuilder
 * which events it lists for each day from the 24th to the 31st of one month. The others store
 * events and their logs with withLogs and read back the arrays that database.checkInIsCompleted
 * returns. event() builds an event from every field it takes. withLogs reads the new event's id
 * from the first stored event, so each test keeps at most one event in the table at a time.
 */
package cn.ralverel.minespacex.activities.checkin.data;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.utils.CalendarM;

/** Which events are due on a day, and when a day, a week or a month counts as done. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRulesTest {
    private MineSpaceDatabase database;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        // The database is opened with the application context of an activity built only for this
        // purpose.
        database = MineSpaceDatabase.getInstance(Robolectric.buildActivity(Activity.class).get().getApplicationContext());
    }

    static CheckInEvent event(String title, String start, String end, Repeat repeat, int repeatTimes, String... customRepeats) {
        CheckInEvent event = new CheckInEvent();
        event.setTitle(title);
        event.setStart(start);
        event.setEnd(end);
        event.setRepeat(repeat);
        event.setRepeatTimes(repeatTimes);
        event.setCustomRepeats(new ArrayList<>(Arrays.asList(customRepeats)));
        return event;
    }

    /** Inserts the event with logs at 08:00 of the given days; returns it with its id. */
    CheckInEvent withLogs(CheckInEvent event, String... days) {
        database.insertCheckIn(event);
        // Reads the id from the first stored event, which is this event only while it is the only
        // event in the table.
        event.setId(database.checkInEventDAO().getAllCheckInEvent().get(0).getId());
        for (String day : days) {
            CheckInLog log = new CheckInLog();
            log.setParent(event.getId());
            log.setDateTime(day + " 08:00:00");
            database.checkInLogsDAO().insert(log);
        }
        return event;
    }

    @Test
    public void eventsAreDueOnTheDaysOfTheirRepeatRule() {
        List<CheckInEvent> events = Arrays.asList(
                event("daily", "2025-03-01", "", Repeat.EveryDay, 1),
                event("2/week", "2025-03-01", "", Repeat.EveryWeek, 1, "", ""),
                event("mon+sun", "2025-03-01", "", Repeat.EveryWeek, 1, "1", "7"),
                event("3/month", "2025-03-01", "", Repeat.EveryMonth, 1, "", "", ""),
                event("30+31", "2025-03-01", "", Repeat.EveryMonth, 1, "30", "31"),
                event("ends 27", "2025-03-01", "2025-03-27", Repeat.EveryDay, 1),
                event("from 29", "2025-03-29", "", Repeat.EveryDay, 1));
        // The builder gets null as its first argument, and only buildDailyRelistItems is used.
        CheckInDataBuilder builder = new CheckInDataBuilder(null, Robolectric.buildActivity(Activity.class).get());
        List<String> due = new ArrayList<>();
        for (int day = 24; day <= 31; day++) {
            com.haibin.calendarview.Calendar selected = new com.haibin.calendarview.Calendar();
            selected.setYear(2025);
            selected.setMonth(3);
            selected.setDay(day);
            List<String> titles = new ArrayList<>();
            for (CheckInActivityRecyclerAdapter.CheckInRelistItem item : builder.buildDailyRelistItems(events, CalendarM.parseCalendarToDate(selected), selected.getWeek())) {
                titles.add(item.getCheckInEvent().getTitle());
            }
            due.add(day + " " + titles);
        }
        // Blank custom entries (2/week, 3/month) make an event due every day. mon+sun is due on
        // the 24th, 30th and 31st, which are a Monday, a Sunday and a Monday. The end day 27 is
        // not listed, while the start day 29 is.
        assertEquals(Arrays.asList(
                "24 [daily, 2/week, mon+sun, 3/month, ends 27]",
                "25 [daily, 2/week, 3/month, ends 27]",
                "26 [daily, 2/week, 3/month, ends 27]",
                "27 [daily, 2/week, 3/month]",
                "28 [daily, 2/week, 3/month]",
                "29 [daily, 2/week, 3/month, from 29]",
                "30 [daily, 2/week, mon+sun, 3/month, 30+31, from 29]",
                "31 [daily, 2/week, mon+sun, 3/month, 30+31, from 29]"), due);
    }

    @Test
    public void aDayIsDoneWithEveryTimeOfTheDayChecked() {
        CheckInEvent twice = withLogs(event("twice", "2025-03-01", "", Repeat.EveryDay, 2), "2025-03-10", "2025-03-11", "2025-03-11");
        // The pair is {day done, logs of the day}. With 2 times a day, one log leaves the 10th
        // undone, and two logs on the 11th complete it.
        assertEquals("[0, 1]", Arrays.toString(database.checkInIsCompleted(twice, "2025-03-10")));
        assertEquals("[1, 2]", Arrays.toString(database.checkInIsCompleted(twice, "2025-03-11")));
        assertEquals("[0, 0]", Arrays.toString(database.checkInIsCompleted(twice, "2025-03-12")));
    }

    /** {period done, day done, done days in the period, logs of the day}; weeks run Monday to Sunday. */
    @Test
    public void weeksAndMonthsCountTheirOwnDoneDays() {
        CheckInEvent weekly = withLogs(event("2/week", "2025-03-01", "", Repeat.EveryWeek, 1, "", ""), "2025-03-31", "2025-04-06");
        assertEquals("[0, 0, 0, 0]", Arrays.toString(database.checkInIsCompleted(weekly, "2025-03-30")));
        // The week of the 31st holds two done days, which meets its two times, so the week is
        // done, and the 31st itself has one log.
        assertEquals("[1, 1, 2, 1]", Arrays.toString(database.checkInIsCompleted(weekly, "2025-03-31")));
        // The 2nd has no log of its own, but the week it is in is already done.
        assertEquals("[1, 0, 2, 0]", Arrays.toString(database.checkInIsCompleted(weekly, "2025-04-02")));
        // The 7th starts a new week and the 30th belongs to the week before, so neither sees these
        // logs.
        assertEquals("[0, 0, 0, 0]", Arrays.toString(database.checkInIsCompleted(weekly, "2025-04-07")));

        // Clears the weekly event and its logs so that the next withLogs reads the monthly event's
        // id.
        database.checkInLogsDAO().delete(database.checkInLogsDAO().getAllLogsToList());
        database.checkInEventDAO().delete(weekly);
        CheckInEvent monthly = withLogs(event("2/month", "2025-03-01", "", Repeat.EveryMonth, 1, "", ""), "2025-03-01", "2025-03-31", "2025-04-01");
        // March holds two done days (the 1st and the 31st), which completes the month even though
        // the 15th has no log.
        assertEquals("[1, 0, 2, 0]", Arrays.toString(database.checkInIsCompleted(monthly, "2025-03-15")));
        // April holds one done day out of two, so the month is not done, but the 1st itself is.
        assertEquals("[0, 1, 1, 1]", Arrays.toString(database.checkInIsCompleted(monthly, "2025-04-01")));
    }
}
