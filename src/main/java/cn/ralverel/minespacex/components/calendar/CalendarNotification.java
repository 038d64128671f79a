/*
 * Holds one calendar event's fields as a Serializable object, with -1 marking an unset event id
 * and unset start or end times. isValid checks the id and hasSetTime checks both times.
 * isOutOfDate compares the start, cut to the minute through a formatted string, with the current
 * time.
 */
package cn.ralverel.minespacex.components.calendar;

import cn.ralverel.minespacex.utils.DateX;

import java.io.Serializable;
import java.util.Date;

public class CalendarNotification implements Serializable {
    private String eventContent;
    private String eventTitle;
    private long eventId = -1;
    private long startAt = -1;
    private long endAt = -1;
    private String location;
    private String rrule; // FREQ=MONTHLY;BYMONTHDAY=-1
    /**
     * This flag is independent of isValid and changes only through setSetEvent.
     */
    private boolean isSetEvent = false;

    public boolean isOutOfDate() {
        // The start is formatted and parsed back at minute precision, so seconds are dropped
        // before the comparison. A start that cannot be parsed counts as out of date.
        Date start = DateX.parseToDate(this.getStartStr(), "yyyy-MM-dd HH:mm");
        if (start == null) {
            return true;
        }

        Date now = new Date();
        // A negative compareTo means the start lies before now. A start in the current minute but
        // earlier than now's seconds therefore also counts as past.
        return start.compareTo(now) < 0;
    }

    public void setSetEvent(boolean setEvent) {
        isSetEvent = setEvent;
    }

    public boolean isSetEvent() {
        return isSetEvent;
    }

    public boolean isValid() {
        // Only the -1 sentinel counts as unset, so an id of 0 is still valid.
        return eventId != -1;
    }

    public boolean hasSetTime() {
        // Both times must be set, so a start with no end reports false.
        return startAt != -1 && endAt != -1;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getLocation() {
        return location;
    }

    public long getEndAt() {
        return endAt;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getStartStr() {
        // startAt is divided by 1000 before formatting, so 90061000 becomes "90061". An unset -1
        // becomes "0", because integer division truncates toward zero.
        return DateX.timeStamp2Date(String.valueOf(this.startAt / 1000), "yyyy-MM-dd HH:mm");
    }

    public String getRrule() {
        return rrule;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }
}
