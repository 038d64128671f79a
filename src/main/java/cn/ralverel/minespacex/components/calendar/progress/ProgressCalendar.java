/*
 * Builds marker Calendar objects from ProgressItem entries and hands them to a CalendarView,
 * either replacing the markers it shows or adding to them. Both public entry points delegate to
 * schemeDateActions, which collects every built Calendar into a map keyed by its toString() form
 * and then passes the whole map to the view in one call.
 */
package cn.ralverel.minespacex.components.calendar.progress;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressCalendar {
    public static Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    public static void addSchemeDate(CalendarView calendarView, List<ProgressItem> progressItem) {
        schemeDateActions(calendarView, progressItem, 1);
    }

    public static void setSchemeDate(CalendarView calendarView, List<ProgressItem> progressItem) {
        schemeDateActions(calendarView, progressItem,0);
    }

    //mode: 0-setSchemeDate, 1-addSchemeDate
    public static void schemeDateActions(CalendarView calendarView, List<ProgressItem> progressItem, int mode) {
        Map<String, Calendar> map = new HashMap<>();
        for (ProgressItem item : progressItem) {
            // Two equal Calendar objects are built for each item, one only to produce the key. If
            // two items give the same key, the later item overwrites the earlier one in the map.
            map.put(getSchemeCalendar(item.getYear(), item.getMonth(), item.getDay(), item.getColor(), item.getProgress()).toString(),
                    getSchemeCalendar(item.getYear(), item.getMonth(), item.getDay(), item.getColor(), item.getProgress()));
        }
        switch (mode) {
            case 0:
            // Any mode other than 1 also lands here, so 0, 2 or -1 all replace the markers through
            // setSchemeDate.
            default:
                calendarView.setSchemeDate(map);
                break;
            // Mode 1 adds the map to the marks already shown.
            case 1:
                calendarView.addSchemeDate(map);
                break;
        }
    }
}
