/*
 * Models a check-in habit: a repeat rule (daily, weekly or monthly, optionally limited to chosen
 * days), a check-in count, an icon and colour, and a start date plus an optional end date kept as
 * yyyy-MM-dd strings. Every date check parses those strings into Calendar objects through DateX on
 * each call, so a change to start or end takes effect at once. isAvailableInDay and
 * getCheckInState decide whether a given day lies in range and fits the repeat rule. The ui
 * methods turn the same fields into localized labels from an Activity's string resources.
 */
package cn.ralverel.minespacex.database.checkin;

import android.app.Activity;

import androidx.annotation.NonNull;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.utils.DateX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CheckInEvent implements Serializable {
    /**
     * Pattern for start and end; every parse and the default start use it, so stored dates must
     * match it.
     */
    public static final String FORMAT_TIME = "yyyy-MM-dd";

    /**
     * Values returned by getCheckInState: ended, not started yet, or in progress.
     */
    public static final int STATE_ENDED = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_PROGRESSING = 2;

    // 重复方式
    private Repeat repeat = Repeat.EveryDay;

    // 打卡的次数
    private int repeatTimes = 1;


    private String title;

    // 详细描述
    private String description;

    // 具体重复日期，格式是例如:(Repeat = EveryWeek) 0,1,2,3 / (Repeat = EveryMonth) 1,2,3
    private List<String> customRepeats = new ArrayList<>();

    // 图标Id
    private int icon = 5;

    private Colors iconColor = Colors.Blue;

    // 开始日期
    private String start = "";

    // 结束日期 为空则为无尽头
    private String end = "";

    private int id;


    /**
     * Start defaults to the date string DateX returns for FORMAT_TIME, and the empty end makes a
     * new event endless.
     */
    public CheckInEvent() {
        this.start = DateX.getDateStr(CheckInEvent.FORMAT_TIME);
        this.end = "";
    }

    /**
     * Uses Calendar.before, so a day equal to start counts as progressing and a day equal to end
     * counts as ended; an endless event never returns STATE_ENDED.
     */
    public int getCheckInState(Calendar ymd) {
        if (isEndless()) {
            // 无尽头
            if (ymd.before(getStartToCalendar())) {
                return STATE_WAITING;
            } else {
                return STATE_PROGRESSING;
            }
        } else {
            // 有尽头
            if (ymd.before(getStartToCalendar())) {
                return STATE_WAITING;
            } else {
                if (ymd.before(getEndToCalendar())) {
                    return STATE_PROGRESSING;
                } else {
                    return STATE_ENDED;
                }
            }
        }
    }

    /**
     * Null and empty both mean there is no end date; getEndToCalendar and getEndToDate return null
     * in exactly this case.
     */
    public boolean isEndless() {
        return end == null || "".equals(end);
    }


    // 判断 ymd 当天是否可以打卡
    public boolean isAvailableInDay(Calendar ymd) {
        // 先判断 start 是否小于 ymd
        // 再判断 end 是否大于等于 ymd(end 为空, 则无尽头)
        if (isEndless()) {
            // 无尽头

            // Return to false when the date of ymd is before the start date
            if (getStartToCalendar().after(ymd)) {
                return false;
            }
        } else {
            // 有尽头
            // Return to false when the date of ymd is before the start date or after the end date
            if (getStartToCalendar().after(ymd) || getEndToCalendar().before(ymd)) {
                // Both bounds are inclusive here, so a day equal to the start or to the end is
                // still available.
                return false;
            }
        }

        // After the range check, the repeat rule decides; for example, EveryMonth with
        // customRepeats ["1","15"] accepts the 15th of a month because "15" is in the list, and
        // rejects the 14th.
        switch (this.getRepeat()) {
            case EveryDay:
                return true;
            case EveryWeek:
                // 判断是否有重复
                if (isRandomRepeat()) {
                    // With no chosen days, every in-range day qualifies.
                    return true;
                } else {
                    // The DAY_OF_WEEK value is converted to the code DateX uses for week days and
                    // compared as a string, so stored entries must use that same code.
                    return this.getCustomRepeats().contains(String.valueOf(DateX.getWeekCodeByCalendar(ymd.get(Calendar.DAY_OF_WEEK))));
                }
            case EveryMonth:
                // 判断是否有重复
                if (isRandomRepeat()) {
                    return true;
                } else {
                    return this.getCustomRepeats().contains(String.valueOf(ymd.get(Calendar.DAY_OF_MONTH)));
                }
            default:
                break;
        }

        // Reached for any Repeat constant other than the three handled above.
        return false;
    }

    public Icons getIconToObject() {
        return Icons.getById(this.getIcon());
    }


    // True when no custom day is chosen and the repeat is not daily
    public boolean isRandomRepeat() {
        // Entries equal to "" do not count as chosen days, so ["", ""] with EveryWeek is still
        // random, while ["", "3"] is not.
        boolean fEmpty = true;
        for (String day : this.customRepeats) {
            if (!"".equals(day)) fEmpty = false;
        }
        return fEmpty && !repeat.equals(Repeat.EveryDay);
    }


    /*
     ##########################################################################
     ##################    Integration support for ui     ####################
     ##########################################################################
     */


    @NonNull
    public String uiGetEndTime(@NonNull Activity context) {
        if (end != null && !"".equals(end)) {
            return this.end;
        } else {
            return context.getString(R.string.activity_check_in_editor_end_time_unlimited);
        }
    }

    @NonNull
    public String uiGetRepeat(@NonNull Activity context) {

        // Judge whether customRepeats is empty. The user didn't choose some day to repeat.
        boolean customRepeatsNotEmpty = (this.customRepeats != null && this.customRepeats.size() != 0);
        // Here any null or empty entry marks the whole list as unset, whereas isRandomRepeat needs
        // only one non-empty entry to treat days as chosen.
        if (customRepeatsNotEmpty) {
            for (String s : this.customRepeats) {
                if (s == null || "".equals(s)) {
                    customRepeatsNotEmpty = false;
                    break;
                }
            }
        }

        switch (this.repeat) {
            case EveryDay:
                return context.getString(R.string.activity_check_in_editor_repeat_everyday);
            case EveryWeek:
                // Chosen days select the irregular string and unset days the regular one; both get
                // the list size as the format argument, e.g. three chosen week days give 3.
                return customRepeatsNotEmpty ?
                        String.format(context.getString(R.string.activity_check_in_editor_repeat_weekly_irregular), this.getCustomRepeats().size())
                        :
                        String.format(context.getString(R.string.activity_check_in_editor_repeat_weekly_regular), this.getCustomRepeats().size());
            case EveryMonth:
                return customRepeatsNotEmpty ?
                        String.format(context.getString(R.string.activity_check_in_editor_repeat_monthly_irregular), this.getCustomRepeats().size())
                        :
                        String.format(context.getString(R.string.activity_check_in_editor_repeat_monthly_regular), this.getCustomRepeats().size());
            default:
                break;
        }

        // Empty label when repeat matches none of the cases.
        return "";
    }

    @NonNull
    public String uiGetRepeatTimes(@NonNull Activity context) {
        return String.format(context.getString(R.string.activity_check_in_editor_repeat_time_suf), this.getRepeatTimes());
    }

    @NonNull
    public String uiGetRepeatTimesX(@NonNull Activity context) {
        return String.format(context.getString(R.string.activity_check_in_editor_repeat_time_suf_x), this.getRepeatTimes());
    }

    /**
     * The change is applied only if the count stays at least 1: from 1, i = -1 would give 0 and is
     * ignored, while from 5, i = -3 gives 2.
     */
    public void repeatTimesIncrease(int i) {
        if (this.getRepeatTimes() + i > 0) {
            this.setRepeatTimes(this.getRepeatTimes() + i);
        }
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public Colors getIconColor() {
        return iconColor;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public int getIcon() {
        return icon;
    }

    public List<String> getCustomRepeats() {
        return customRepeats;
    }

    public Repeat getRepeat() {
        return repeat;
    }

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

    public Date getStartToDate() {
        return DateX.parseToDate(this.start, CheckInEvent.FORMAT_TIME);
    }

    public Date getEndToDate() {
        // A null or empty end yields null without a parse attempt.
        return (this.getEnd() == null || "".equals(this.getEnd())) ? null : DateX.parseToDate(this.end, CheckInEvent.FORMAT_TIME);
    }

    public Calendar getStartToCalendar() {
        return DateX.parseToCalendar(this.start, CheckInEvent.FORMAT_TIME);
    }

    public Calendar getEndToCalendar() {
        if (this.end != null && !"".equals(this.end)) {
            return DateX.parseToCalendar(this.end, CheckInEvent.FORMAT_TIME);
        } else {
            return null;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCustomRepeats(List<String> customRepeats) {
        // Stores the given list itself, so later changes the caller makes to it show through
        // getCustomRepeats.
        this.customRepeats = customRepeats;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconColor(Colors iconColor) {
        this.iconColor = iconColor;
    }

    public void setRepeat(Repeat repeat) {
        this.repeat = repeat;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setStart(String start) {
        this.start = start;
    }

    /**
     * Compares all ten fields including id, matching hashCode, so a copy with identical content
     * but a different id is not equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        CheckInEvent that = (CheckInEvent) object;
        return id == that.id && repeatTimes == that.repeatTimes && icon == that.icon && Objects.equals(title, that.title) && Objects.equals(description, that.description) && repeat == that.repeat && Objects.equals(customRepeats, that.customRepeats) && iconColor == that.iconColor && Objects.equals(start, that.start) && Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description, repeat, repeatTimes, customRepeats, icon, iconColor, start, end);
    }
}
