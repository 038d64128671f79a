package cn.ralverel.minespacex.components.calendar.progress;

/**
 * One day's mark on a calendar: the date, the colour of the mark and the text drawn in it.
 */
public class ProgressItem {
    private final int year;
    private final int month;
    private final int day;
    private final int color;
    private final String progress;

    public ProgressItem(int year, int month, int day, int color, String progress) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.color = color;
        this.progress = progress;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getColor() {
        return color;
    }

    public String getProgress() {
        return progress;
    }
}
