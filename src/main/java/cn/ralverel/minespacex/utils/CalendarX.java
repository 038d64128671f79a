/*
 * Compares calendar dates and builds two-element arrays holding the first and last day of the
 * year, month or week that contains a given Calendar. Each bound keeps the current time of day,
 * not midnight, since only the date fields are set.
 */
package cn.ralverel.minespacex.utils;

import java.util.Calendar;

public class CalendarX {
    /**
     * 判断是否是同一天
     * @param c1    Calendar
     * @param c2    Calendar
     * @return 是否是同一天(年月日都相同)
     */
    public static boolean isTheSameYmd(Calendar c1, Calendar c2) {
        // Time of day is ignored; only year, month and day of month must match.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取某年的开始与结束时间的Calendar对象
     */
    public static Calendar[] getYearStartAndEnd(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        Calendar[] calendars = new Calendar[2];
        Calendar temp = Calendar.getInstance();
        int start = 0;
        int end = 11;
        // Start
        temp.set(year, start, 1);
        // temp is reused for the end bound, so each slot needs its own clone.
        calendars[0] = (Calendar) temp.clone();
        // End
        temp.set(year, end, 31);
        calendars[1] = (Calendar) temp.clone();
        return calendars;
    }

    /**
     * 获取某月的开始与结束时间的Calendar对象
     */
    public static Calendar[] getMonthStartAndEnd(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar[] calendars = new Calendar[2];
        // Length of the input's month, e.g. 28 for February 2023.
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar temp = Calendar.getInstance();
        // Start
        temp.set(year, month, 1);
        calendars[0] = (Calendar) temp.clone();
        // End
        temp.set(year, month, maxDate);
        calendars[1] = (Calendar) temp.clone();
        return calendars;
    }

    /**
     * 获取周期的开始和结束时间的Calendar对象
     */
    public static Calendar[] getWeekStartAndEnd(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE); // 这一天为选中日期
        Calendar[] calendars = new Calendar[2];
        int weekIndex = DateX.getWeekCodeByCalendar(calendar.get(Calendar.DAY_OF_WEEK));
        Calendar temp = Calendar.getInstance();
        // Start: Java的周日为一周起点，要把它改掉
        temp.set(year, month, date - weekIndex + 1);
        calendars[0] = (Calendar) temp.clone();
        // End
        temp.set(year, month, 7 - weekIndex + date);
        calendars[1] = (Calendar) temp.clone();
        return calendars;
    }
}
