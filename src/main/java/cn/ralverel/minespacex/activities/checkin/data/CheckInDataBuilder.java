/*
 * Turns stored check-in events into rows for CheckInActivityRecyclerAdapter. buildDailyRelistItems
 * keeps only events that are active on a given date and scheduled for it, then reads that day's
 * completion records from the database into each row. buildEventRelistItems keeps every event and
 * gives it a custom summary made of its state relative to a selected date, the day distance and
 * its repeat description. The shorter overloads default to keeping completed rows and to today's
 * date.
 */
package cn.ralverel.minespacex.activities.checkin.data;

import android.app.Activity;
import android.content.Context;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.utils.CalendarM;
import cn.ralverel.minespacex.utils.DateX;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckInDataBuilder {
    public MineSpaceDatabase database;
    public Activity activity;

    public CheckInDataBuilder(Context context, Activity activity) {
        // The database instance is obtained through the activity's application context.
        this.database = MineSpaceDatabase.getInstance(activity.getApplicationContext());
        this.activity = activity;
    }

    public List<CheckInActivityRecyclerAdapter.CheckInRelistItem> buildDailyRelistItems(List<CheckInEvent> events, Calendar date, int weekDay) {
        return buildDailyRelistItems(events, date, weekDay, false);
    }


    public List<CheckInActivityRecyclerAdapter.CheckInRelistItem> buildDailyRelistItems(List<CheckInEvent> events, Calendar date, int weekDay, boolean ignoreCompleted) {
        final List<CheckInActivityRecyclerAdapter.CheckInRelistItem> relistItems = new ArrayList<>();

        for (CheckInEvent e : events) {
            Calendar start = e.getStartToCalendar();
            Calendar end = e.getEndToCalendar();

            // Both bounds are strict: a date equal to the start is excluded, and a null end means
            // the event never ends.
            boolean canBeShowed = (end != null ? end.after(date) : true) && start.before(date);

            if (canBeShowed) {
                boolean todayShouldBeShowed = false;

                // Check repeat
                if (e.isRandomRepeat() || e.getRepeat().equals(Repeat.EveryDay)) {
                    todayShouldBeShowed = true;
                } else {
                    for (String s : e.getCustomRepeats()) {
                        if (e.getRepeat() == Repeat.EveryWeek) {
                            if (CalendarM.checkIsThisDayOfWeek(Integer.parseInt(s), weekDay)) {
                                todayShouldBeShowed = true;
                            }
                        } else if (e.getRepeat() == Repeat.EveryMonth) {
                            // Monthly entries are days of the month, e.g. "15" matches only when
                            // date is the 15th.
                            if (Integer.parseInt(s) == date.get(Calendar.DAY_OF_MONTH)) {
                                todayShouldBeShowed = true;
                            }
                        }

                    }
                }
                if (todayShouldBeShowed) {
                    final CheckInActivityRecyclerAdapter.CheckInRelistItem relistItem = new CheckInActivityRecyclerAdapter.CheckInRelistItem();
                    relistItem.setCheckInEvent(e);

                    // For random-repeat events the array is read as completed-in-range flag,
                    // completed-today flag, count in range, count today; otherwise as
                    // completed-today flag, then count today.
                    final int[] completedRecords = this.database.checkInIsCompleted(e, DateX.getDateStr(date, "yyyy-MM-dd", 0));

                    if (e.isRandomRepeat()) {
                        relistItem.setCompletedToday(completedRecords[1] == 1);
                        relistItem.setCompletedInRange(completedRecords[0] == 1);
                        relistItem.setAlreadyCompletedToday(completedRecords[3]);
                        relistItem.setAlreadyCompletedCountInRange(completedRecords[2]);
                    } else {
                        relistItem.setCompletedToday(completedRecords[0] == 1);
                        relistItem.setAlreadyCompletedToday(completedRecords[1]);
                    }

                    // With ignoreCompleted, rows already complete for the day are dropped;
                    // otherwise every scheduled row is kept.
                    if (!(ignoreCompleted && relistItem.isCompletedToday())) {
                        relistItems.add(relistItem);
                    }
                }
            }
        }

        return relistItems;
    }

    public List<CheckInActivityRecyclerAdapter.CheckInRelistItem> buildEventRelistItems(List<CheckInEvent> events) {
        return buildEventRelistItems(events, DateX.getDateStr("yyyy-MM-dd"));
    }

    public List<CheckInActivityRecyclerAdapter.CheckInRelistItem> buildEventRelistItems(List<CheckInEvent> events, String selectedDate) {
        final List<CheckInActivityRecyclerAdapter.CheckInRelistItem> relistItems = new ArrayList<>();

        for (CheckInEvent e : events) {
            final CheckInActivityRecyclerAdapter.CheckInRelistItem relistItem = new CheckInActivityRecyclerAdapter.CheckInRelistItem();
            relistItem.setCheckInEvent(e);

            String summary1 = "";

            long dIntervalSection = 0;
            // State is evaluated at the selected day with the current time of day, through
            // toCalendar.
            int state = e.getCheckInState(toCalendar(selectedDate));
            if (state == CheckInEvent.STATE_WAITING) {
                // Waiting events report days from their start to the selected date; ended events
                // report days from their end; progressing events leave the prefix empty.
                dIntervalSection = DateX.dateDiff(e.getStart(), selectedDate, "yyyy-MM-dd");
                summary1 = String.format(this.activity.getString(R.string.dialog_check_in_home_item_waiting_time), DateX.getDateStr(e.getStartToCalendar(), "yyyy-MM-dd", 0), dIntervalSection);
            } else if (state == CheckInEvent.STATE_ENDED) {
                dIntervalSection = DateX.dateDiff(e.getEnd(), selectedDate, "yyyy-MM-dd");
                summary1 = String.format(this.activity.getString(R.string.dialog_check_in_home_item_ended_time), DateX.getDateStr(e.getEndToCalendar(), "yyyy-MM-dd", 0), dIntervalSection);
            }
            // The repeat label is skipped for daily events; this summary is what the adapter shows
            // in place of completion counts.
            relistItem.setCustomSummary(summary1 + (e.getRepeat() == Repeat.EveryDay ? "" : (e.uiGetRepeat(activity) + " ")) + e.uiGetRepeatTimesX(activity));

            relistItems.add(relistItem);
        }



        return relistItems;
    }

    /**
     * The given yyyy-MM-dd day at the current time of day, or now if the date does not parse.
     */
    private static Calendar toCalendar(String date) {
        Calendar c = Calendar.getInstance();
        Calendar day = DateX.parseToCalendar(date, "yyyy-MM-dd");
        if (day != null) {
            // Only year, month and day are replaced, so the hour and minute stay those of the
            // current moment.
            c.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        return c;
    }
}
