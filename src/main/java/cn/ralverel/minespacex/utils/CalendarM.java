/*
 * Converts week codes and CalendarView dates into java.util.Calendar terms and computes month
 * lengths.
 */
package cn.ralverel.minespacex.utils;

import java.util.Calendar;

public class CalendarM {
    /**
     * 将Java周码转换周码
     * @param javaName  Java自带Calendar以周日开头的周码
     * @return 周码(0~6)
     */
    public static int parseJavaCalendarToCalendarWeek(int javaName) {
        int i = DateX.getWeekCodeByCalendar(javaName);
        // A code of 7 maps to 0; every other code from DateX passes through unchanged.
        if (i == 7) {
            return 0;
        } else {
            return i;
        }
    }

    /**
     * 获得某月的最大日期
     * @param year      年
     * @param month     月(需要真实月-1)
     * @return 某月的最大天数
     */
    public static int getMaxDayInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // Stepping back a day from the 1st lands on the previous month's last day: (2024, 2) sets
        // March 1 and returns 29, and month 0 returns 31 from the prior December.
        calendar.add(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 解析CalendarView-Calendar到Java的Calendar
     */
    public static Calendar parseCalendarToDate(com.haibin.calendarview.Calendar calendar) {
        Calendar date = Calendar.getInstance();
        // CalendarView months start at 1; the time of day stays that of now.
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date;
    }

    /**
     * 判定所选日期是不是当前周
     */
    public static boolean checkIsThisDayOfWeek(int index, int thisDay) {
        // True when both values match for 1 to 6, or when thisDay is 0 and index is 7; (0, 0)
        // gives false.
        return (thisDay == 0 && index == 7) || (thisDay == 6 && index == 6) || (thisDay == 5 && index == 5) || (thisDay == 4 && index == 4) || (thisDay == 3 && index == 3) || (thisDay == 2 && index == 2) || (thisDay == 1 && index == 1);
    }
}
