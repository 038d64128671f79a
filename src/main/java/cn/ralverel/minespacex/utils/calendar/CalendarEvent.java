package cn.ralverel.minespacex.utils.calendar;

/**
 * An event for the system calendar. Times are epoch milliseconds; advanceTime is how many minutes
 * before the start its reminder fires; rRule is an RFC 5545 rule such as "FREQ=DAILY", or null for
 * a single event.
 */
public class CalendarEvent {
    private final String title;
    private final String description;
    private final String eventLocation;
    private final long start;
    private final long end;
    private final int advanceTime;
    private final String rRule;
    private final boolean allDay;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule, boolean allDay) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
        this.allDay = allDay;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }

    public boolean isAllDay() {
        return allDay;
    }
}
