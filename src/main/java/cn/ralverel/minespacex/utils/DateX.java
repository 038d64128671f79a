/*
 * Static date and time helpers for an Android app: formatting and parsing text with
 * SimpleDateFormat and the pattern constants below, shifting yyyy-MM-dd strings by days, months or
 * years, counting days between two dates, and mapping the current hour, weekday or month number to
 * string resources or English text. The class holds no mutable state; each formatting or parsing
 * call builds its own SimpleDateFormat, and calendars come from Calendar.getInstance, so results
 * follow the device's default time zone and locale. replaceYmdString delegates its output to
 * getDateStr with a zero month offset, and fm_home_getMothAndYearStr depends on numMonth2Text
 * taking a zero-based month.
 */
package cn.ralverel.minespacex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import cn.ralverel.minespacex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class DateX {
    /**
     * These codes match the type argument of replaceYmdString: 1 shifts months, 2 shifts years,
     * and any other value, including DAY, shifts days.
     */
    public static final int DAY = 0;
    public static final int MONTH = 1;
    public static final int YEAR = 2;
    public static final String FORMAT_Y = "yyyy";
    public static final String FORMAT_Y_ZH_CN = "yyyy年";
    public static final String FORMAT_MD = "MM-dd";
    public static final String FORMAT_YM = "yyyy-MM";
    public static final String FORMAT_YM_ZH_CN = "yyyy年MM月";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMD_ZH_CN = "yyyy年MM月dd日";
    public static final String FORMAT_YMD_H_24 = "yyyy-MM-dd HH";
    public static final String FORMAT_YMD_H_ZH_CN = "yyyy年MM月dd日 HH";
    public static final String FORMAT_YMD_H_12 = "yyyy-MM-dd hh";
    public static final String FORMAT_YMD_H_ZH_CN_12 = "yyyy年MM月dd日 hh";
    public static final String FORMAT_YMD_HM_24 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMD_HM_ZH_CN = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_YMD_HM_12 = "yyyy-MM-dd hh:mm";
    public static final String FORMAT_YMD_HM_ZH_CN_12 = "yyyy年MM月dd日 hh:mm";
    public static final String FORMAT_YMD_HMS_24 = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD_HMS_ZH_CN = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_YMD_HMS_12 = "yyyy-MM-dd hh:mm:ss";
    public static final String FORMAT_YMD_HMS_ZH_CN_12 = "yyyy年MM月dd日 hh:mm:ss";
    public static final String FORMAT_BACKUP_DISPLAY = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same fields as FORMAT_BACKUP_DISPLAY but joined only by underscores, so the output has no
     * spaces or colons.
     */
    public static final String FORMAT_BACKUP = "yyyy_MM_dd_HH_mm_ss";
    /**
     * Both strings must match format; a parse failure is printed and returns 0. If end is at or
     * after start, the result counts days inclusively: with yyyy-MM-dd, start on the 1st and end
     * on the 3rd gives 2 full days plus 1, so 3, and equal dates give 1. If end is before start,
     * the plus one is dropped, so the reversed pair gives 2, and a gap under one day still gives
     * 1.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        long day = 0;
        boolean minus = false;
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sd = new SimpleDateFormat(format);
        try {
            day = (sd.parse(endTime).getTime() - sd.parse(startTime).getTime());
            // The sign is kept before taking the absolute value because it alone decides whether
            // the inclusive extra day is added.
            minus = day < 0;
            day = Math.abs(day);
            // Integer division floors the milliseconds, so a span of 47 hours counts as 1 whole
            // day before the adjustment.
            day = day / 1000 / 60 / 60 / 24 + (minus ? 0 : 1);
            return day >= 1 ? day : (day == 0 ? 1 : 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Expects at least three dash-separated numeric parts; a non-number throws
     * NumberFormatException and fewer parts throw ArrayIndexOutOfBoundsException.
     */
    public static String replaceYmdString(String ymdString, int type, int add) {
        int y = Integer.parseInt(ymdString.split("-")[0]);
        int m = Integer.parseInt(ymdString.split("-")[1]);
        int d = Integer.parseInt(ymdString.split("-")[2]);
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence m - 1; the time of day stays at the current time
        // and does not affect the yyyy-MM-dd output.
        c.set(y,m-1,d);
        // Calendar.add keeps the result valid, so adding one month to the 31st of January lands on
        // the last day of February instead of overflowing into March.
        switch (type) {
            case 1: {
                c.add(Calendar.MONTH, add);
                break;
            }
            case 2:{
                c.add(Calendar.YEAR,add);
                break;
            }
            default:{
                c.add(Calendar.DATE,add);
                break;
            }
        }
        // The offset is 0 so the calendar is only formatted, not shifted again.
        return getDateStr(c, FORMAT_YMD, 0);
    }

    public static String fm_home_getMothAndYearStr() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is exactly the 0 to 11 range numMonth2Text expects,
        // giving text such as "March" followed by the year.
        return numMonth2Text(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR);
    }

    /**
     * Returns the literal "Error" without a context. Hour buckets: 0 to 5 midnight, 6 to 11
     * morning, 12 to 17 afternoon, 18 to 19 evening, 20 to 23 night.
     */
    public static String fm_home_getWelcoming(Context context) {
        if (context == null) {
            return "Error";
        }
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int m = Calendar.getInstance().get(Calendar.MINUTE);
        // Mapping hour 0 to 1 leaves it in the same first bucket as before.
        if (h == 0) {
            h = 1;
        }
        if (h <= 5) {
            return context.getString(R.string.fragment_home_welcoming_midnight);
        } else if (h <= 11) {
            return context.getString(R.string.fragment_home_welcoming_morning);
        } else if (h <= 17) {
            return context.getString(R.string.fragment_home_welcoming_afternoon);
        } else if (h <= 19) {
            return context.getString(R.string.fragment_home_welcoming_evening);
        } else {
            return context.getString(R.string.fragment_home_welcoming_night);
        }
    }

    /**
     * Branch order matters: hour 15 is tested before the 17 limit so it gets its own tip, leaving
     * 12 to 14 and 16 to 17 for the general afternoon text; 20 to 22 and 23 get separate night
     * tips.
     */
    public static String fm_home_getWelcomingTips(Context context) {
        if (context == null) {
            return "Error";
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int min = Calendar.getInstance().get(Calendar.MINUTE);
        if (hour == 0) hour = 1;
        if (hour <= 5) {
            return context.getString(R.string.fragment_home_welcoming_tips_midnight);
        } else if (hour <= 11) {
            return context.getString(R.string.fragment_home_welcoming_tips_morning);
        } else if (hour == 15) {
            return context.getString(R.string.fragment_home_welcoming_tips_afternoon_3);
        } else if (hour <= 17) {
            return context.getString(R.string.fragment_home_welcoming_tips_afternoon);
        } else if (hour <= 19) {
            return context.getString(R.string.fragment_home_welcoming_tips_evening);
        } else if (hour <= 22) {
            return context.getString(R.string.fragment_home_welcoming_tips_night_1);
        } else if (hour > 22) {
            return context.getString(R.string.fragment_home_welcoming_tips_night_2);
        }
        return String.format("For Error hour %s", hour);
    }

    /**
     * Each call returns a new calendar set to the current moment.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }


    /***
     * 将给定的分钟转化为小时和分钟的int数组
     * @param min 分钟(Int)
     * @return 若分钟大于1小时，例如为65，则返回int[2]{1,5}; ，若为33，返回int[2]{0,33}; 为313，返回int[2]{5,13};
     */
    public static int[] minuteToHM(int min) {
        int[] result = new int[2];
        // Floor division keeps the minute part in 0 to 59 even for negative input: -65 gives
        // floor(-1.083) = -2, and -65 + 120 = 55, so {-2, 55}.
        result[0] = (int) Math.floor((double) min / 60);
        result[1] = min - (result[0] * 60);

        return result;
    }


    /***
     * 将年、月、日、小时、分钟、转换为日期形式的字符串。生成Format:为 yyyy-MM-dd HH:mm
     * @param y 年
     * @param m 月
     * @param d 日
     * @param h 小时
     * @param min 分钟
     * @return 返回的日期形式的字符串
     */
    public static String combineDateString(int y, int m, int d, int h, int min) {
        // Each value of 9 or less gets a leading zero, so 3 becomes 03, while the year is written
        // as is. m is written as given, so callers pass a one-based month, unlike the zero-based
        // month divideDateString returns.
        return String.format("%s-%s-%s %s:%s", y, m > 9 ? m : "0" + m, d > 9 ? d : "0" + d, h > 9 ? h : "0" + h, min > 9 ? min : "0" + min);
    }

    public static String combineDateString(int y, int m, int d) {
        return String.format("%s-%s-%s", y, m > 9 ? m : "0" + m, d > 9 ? d : "0" + d);
    }

    /***
     * 将日期形式的字符串分割为： int[] result {年, 月, 日, 小时, 分, 秒(可能不准)}
     * @param dateString 日期形式的字符串
     * @param dateFormat 日期文本所使用的DateFormat形式 ( {@link DateX#FORMAT_BACKUP} or {@link DateX#FORMAT_YMD_HMS_24} )
     * @return 返回数组的形式
     */
    public static int[] divideDateString(String dateString, String dateFormat) {
        // The month in the returned array comes from Calendar.MONTH and is zero-based, so a caller
        // must add 1 before passing it to combineDateString; the hour is 0 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date source = sdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(source);
            return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, giving six zeros instead of null.
        return new int[6];
    }

    public static String getDateYMDStr(Calendar calendar) {
        // Adds 1 to the zero-based Calendar month so the text shows a one-based month.
        return calendar.get(Calendar.YEAR) + "-" + StringX.dateIntAutoFillInZero(calendar.get(Calendar.MONTH) + 1) + "-" + StringX.dateIntAutoFillInZero(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Formats the current moment at the time of the call.
     */
    public static String getDateStr(String format) {
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String getDateStr(Date date, String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * The passed calendar itself is moved by offSetMonth before formatting, so the caller's object
     * changes unless the offset is 0.
     */
    public static String getDateStr(Calendar calendar, String format, int offSetMonth) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(format);
        calendar.add(Calendar.MONTH, offSetMonth);
        return formatter.format(calendar.getTime());
    }

    /***
     * 将时间戳转换化为时间格式
     * @param timeStampString 时间戳字符串
     * @param format 日期格式，若为空，则默认为 yyyy-MM-dd HH:mm:ss
     * @return 日期字符串
     */
    public static String timeStamp2Date(String timeStampString, String format) {
        // Null, empty or the literal text "null" all give an empty string rather than an
        // exception.
        if (timeStampString == null || timeStampString.isEmpty() || "null".equals(timeStampString)) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = FORMAT_YMD_HMS_24;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The input is read as seconds; appending "000" as text multiplies by 1000, so "90"
        // becomes 90000 ms. Non-digit text throws NumberFormatException.
        Long ts = Long.parseLong(timeStampString + "000");
        return sdf.format(new Date(ts));
    }

    /***
     * 将字符串转换化为日期
     * @param text 待分割文本
     * @param format 所用格式
     * @return 时间
     */
    public static Date parseToDate(String text, String format) {
        // Returns null when the text does not match format, so callers must check the result.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 将字符串转换化为日期
     * @param text 待分割文本
     * @param format 所用格式
     * @return 时间
     */
    public static Calendar parseToCalendar(String text, String format) {
        // Also returns null on a parse failure; requireNonNull guards the parsed date before it is
        // set on the calendar.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date source = sdf.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Objects.requireNonNull(source));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sunday first, so index DAY_OF_WEEK - 1 picks the matching name.
     */
    public static String[] weekDays(Activity activity) {
        return new String[]{activity.getString(R.string.weekname_sunday), activity.getString(R.string.weekname_monday),
                activity.getString(R.string.weekname_tuesday), activity.getString(R.string.weekname_wednesday),
                activity.getString(R.string.weekname_thursday), activity.getString(R.string.weekname_friday),
                activity.getString(R.string.weekname_saturday)};
    }

    /**
     * Monday first, so index getWeekCodeByCalendar(...) - 1 picks the matching name.
     */
    public static String[] weekDaysZ(Activity activity) {
        return new String[]{activity.getString(R.string.weekname_monday),
                activity.getString(R.string.weekname_tuesday), activity.getString(R.string.weekname_wednesday),
                activity.getString(R.string.weekname_thursday), activity.getString(R.string.weekname_friday),
                activity.getString(R.string.weekname_saturday), activity.getString(R.string.weekname_sunday)};
    }


    /**
     * 根据日期获取星期（参数为DATE型）
     *
     * @param dt 要获取是星期几的日期
     */
    public static String getWeekOfDate(Date dt, Activity activity) {
        String[] weekDays = {activity.getString(R.string.weekname_sunday), activity.getString(R.string.weekname_monday),
                activity.getString(R.string.weekname_tuesday),
                activity.getString(R.string.weekname_wednesday), activity.getString(R.string.weekname_thursday),
                activity.getString(R.string.weekname_friday), activity.getString(R.string.weekname_saturday)};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // Sunday-first array; a negative result is clamped to Sunday.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 根据日期获取星期（参数为Calendar型）
     *
     * @param dt 要获取是星期几的日期
     */
    public static String getWeekOfDate(Calendar dt, Activity activity) {
        String[] weekDays = {
                activity.getString(R.string.weekname_sunday), activity.getString(R.string.weekname_monday),
                activity.getString(R.string.weekname_tuesday),
                activity.getString(R.string.weekname_wednesday), activity.getString(R.string.weekname_thursday),
                activity.getString(R.string.weekname_friday), activity.getString(R.string.weekname_saturday)
        };
        // Same Sunday-first indexing as the Date overload, read from the given calendar without
        // changing it.
        int w = dt.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /***
     * 将日期数字转换化为日文本 如：3-23 -- > 23rd
     * @param dayInt 待转换的Int型日期(1-31)
     * @param isZHCN 是否是中文（中文则不转换，只返回数字本身）
     * @return 返回该日期文本：如 23rd、1st
     */

    public static String numDay2OrdinalText(int dayInt, boolean isZHCN) {
        // Chinese text gets the bare number with no suffix.
        if (isZHCN) return String.valueOf(dayInt);
        // The suffix is chosen by the last digit of the day, except for 11 to 13, which take "th".
        // Entry 0 serves 10, 20 and 30, and the result is lowercased, so 23 gives "23rd".
        String[] dateStr = {"Th", "St", "Nd", "Rd", "Th", "Th", "Th", "Th", "Th", "Th"};
        String result;
        // Days 1 to 9 index the table directly, so 2 gives "Nd" and then "2nd".
        if (dayInt > 0 && dayInt < 10) {
            result = dateStr[dayInt];
        } else if (dayInt >= 10 && dayInt < 32) {
            // Takes the last character of the decimal text, equal to dayInt % 10 for these
            // positive days.
            int single = Integer.parseInt(String.valueOf(dayInt).substring(String.valueOf(dayInt).length() - 1));
            result = dateStr[single];
            // Teens 11 to 13 override the digit rule: 12 first picks "Nd" from digit 2, then
            // becomes "Th", giving "12th".
            if (single == 0 || (dayInt >= 11 && dayInt <= 13)) {
                result = "Th";
            }
        } else {
            // Values outside 1 to 31 get no suffix, so 0 gives "0" and 32 gives "32".
            result = "";
        }

        return (dayInt + result).toLowerCase();
    }

    /***
     * 将月份转换为文本
     * @param numMonth 待转换的日期int (0-11)
     * @return 月份文本(e.g. January)
     */
    public static String numMonth2Text(int numMonth) {
        return numMonth2Text(numMonth, false);
    }

    /**
     * The abbreviation is the first three letters, such as "Sep"; an index outside 0 to 11 returns
     * "ERROR" followed by the number, such as "ERROR12".
     */
    public static String numMonth2Text(int numMonth, boolean abbreviation) {
        String[] monthText = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        if (numMonth >= 0 && numMonth < 12) {
            return abbreviation ? monthText[numMonth].substring(0, 3) : monthText[numMonth];
        }
        return "ERROR" + numMonth;
    }

    /***
     * 将Calendar.DAY_OF_WEEK转换为星期码
     * @param dayofweek Calendar.DAY_OF_WEEK
     * @return 若 dayofweek < 1 || dayofweek > 7 则返回 1，否则
     * 返回值为<br></br> Sun: 7; <br></br><br></br> Mon: 1; <br></br><br></br> Tue: 2; <br></br><br></br> Wed: 3; <br></br><br></br> Thu: 4; <br></br><br></br> Fri: 5; <br></br><br></br> Sat: 6. <br></br>
     */
    public static int getWeekCodeByCalendar(int dayofweek) {

        // Renumbers Calendar's Sunday-first 1 to 7 into Monday-first codes, with Sunday moving
        // from 1 to 7.
        switch (dayofweek) {
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            case Calendar.SUNDAY:
                return 7;
        }
        return 1;

    }
}
