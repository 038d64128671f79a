// Stands in for the CalendarView library's CalendarView: a month of six week rows (Sunday first)
// under a header with the month and previous/next buttons. It selects one day, or several up to a
// maximum in multi mode, shows scheme marks and tells its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.ralverel.minespacex.R;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * isClick is false when the selection came from scrollToCurrent/scrollToCalendar.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        /**
         * True keeps the day from being selected.
         */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1900, MAX_YEAR = 2099;

    /**
     * Scheme marks by Calendar.toString().
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final boolean multiMode;
    private final TextView title = new TextView(getContext());
    private final List<MultiWeekView> weeks = new ArrayList<>();
    private final List<Calendar> multiSelected = new ArrayList<>();
    private Calendar selected;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private int showYear, showMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;

    /**
     * Layout attributes: app:select_mode (single_mode, the default, or multi_mode) and
     * app:week_view (class name of the MultiWeekView subclass that draws the rows).
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String weekViewClass = a.getString(R.styleable.CalendarView_week_view);
        multiMode = a.getInt(R.styleable.CalendarView_select_mode, 0) == 1;
        a.recycle();

        LinearLayout header = new LinearLayout(context);
        header.addView(monthButton("\u2039", -1));
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton("\u203A", 1));
        addView(header);
        LinearLayout weekBar = new LinearLayout(context);
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView weekday = new TextView(context);
            weekday.setText(weekdays[i]);
            weekday.setGravity(Gravity.CENTER);
            weekBar.addView(weekday, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        for (int i = 0; i < 6; i++) {
            MultiWeekView week;
            try {
                week = weekViewClass == null ? new DefaultWeekView(context)
                        : (MultiWeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("week_view " + weekViewClass, e);
            }
            week.calendarView = this;
            weeks.add(week);
            addView(week);
        }

        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        if (!multiMode) {
            selected = today;
        }
        showMonth(today.getYear(), today.getMonth());
    }

    private TextView monthButton(String text, int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(24);
        button.setPadding(48, 0, 48, 0);
        button.setOnClickListener(v -> {
            int index = showYear * 12 + showMonth - 1 + step;
            showMonth(index / 12, index % 12 + 1);
        });
        return button;
    }

    /**
     * Fills the rows with the weeks of the month (1-12), telling the month listener if it changed.
     */
    private void showMonth(int year, int month) {
        boolean changed = showYear != 0 && (year != showYear || month != showMonth);
        showYear = year;
        showMonth = month;
        title.setText(String.format(Locale.getDefault(), "%d-%02d", year, month));
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, 1 - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (MultiWeekView week : weeks) {
            List<Calendar> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Calendar day = Calendar.of(date);
                day.setCurrentMonth(day.getMonth() == month);
                days.add(day);
                date.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            week.setWeek(days);
        }
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void redraw() {
        for (MultiWeekView week : weeks) {
            week.invalidate();
        }
    }

    /**
     * Copies the day's scheme mark (if any) into it; true if it has one.
     */
    boolean applyScheme(Calendar calendar) {
        Calendar scheme = schemes.get(calendar.toString());
        boolean hasScheme = scheme != null && scheme.getScheme() != null;
        calendar.setScheme(hasScheme ? scheme.getScheme() : null);
        calendar.setSchemeColor(hasScheme ? scheme.getSchemeColor() : 0);
        return hasScheme;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return multiMode ? multiSelected.contains(calendar) : calendar.equals(selected);
    }

    /**
     * A tapped day: refused if intercepted or out of range; in multi mode it toggles (no more than
     * the maximum); otherwise it becomes the selection, and its month is shown.
     */
    void onDayClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
        } else if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
        } else if (multiMode) {
            if (!multiSelected.remove(calendar) && multiSelected.size() < maxMultiSelectSize) {
                multiSelected.add(calendar);
            }
            redraw();
        } else {
            select(calendar, true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        redraw();
        if (selectListener != null) {
            applyScheme(calendar);
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * Shows today's month and, in single mode, selects today.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay(), smoothScroll);
    }

    /**
     * Shows the month of the date (month 1-12) and, in single mode, selects the date.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        if (multiMode) {
            showMonth(year, month);
        } else {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            select(calendar, false);
        }
    }

    /**
     * Replaces every scheme mark with the given ones.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        addSchemeDate(schemeDates);
    }

    /**
     * Adds scheme marks, replacing those of the same days.
     */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        for (Calendar calendar : schemeDates.values()) {
            schemes.put(calendar.toString(), calendar);
        }
        redraw();
    }

    public void setMaxMultiSelectSize(int maxMultiSelectSize) {
        this.maxMultiSelectSize = maxMultiSelectSize;
    }

    /**
     * Adds the days to the multi selection, up to the maximum.
     */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (!multiSelected.contains(calendar) && multiSelected.size() < maxMultiSelectSize) {
                multiSelected.add(calendar);
            }
        }
        redraw();
    }

    /**
     * The multi selection in date order.
     */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> calendars = new ArrayList<>(multiSelected);
        calendars.sort(Comparator.comparing(Calendar::toString));
        return calendars;
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /**
     * Today's month, 1-12.
     */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        redraw();
    }
}
