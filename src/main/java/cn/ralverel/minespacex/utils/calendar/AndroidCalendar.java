/*
 * Adds a calendar event through CalendarProviderManager once write-calendar permission is held,
 * reporting the outcome through the ICreateNewCalendarNotice callbacks; without permission it only
 * requests it, so the caller must call again after the grant.
 */
package cn.ralverel.minespacex.utils.calendar;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class AndroidCalendar {
    public AndroidCalendar() {
    }

    public interface ICreateNewCalendarNotice {
        void onReceivedEventId(long eventId);

        void onSucceed(int resultCode);

        void onFailed(int failedCode);
    }
    /**
     * Returns the built event whenever permission was held, even if adding failed; returns null
     * when the check threw or permission was missing, and then no callback fires.
     */
    public static CalendarEvent createNewCalendarNotice(AppCompatActivity activity, String title, String description, String eventLocation, String rrule, long startDate, long endDate, boolean allDay, ICreateNewCalendarNotice iCreateNewCalendarNotice) {
        int permission;
        try {
            permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        if (permission == PackageManager.PERMISSION_GRANTED) {
            CalendarEvent calendarEvent = new CalendarEvent(title, description, eventLocation, startDate, endDate, 0, rrule, allDay);
            // Results are remapped: 0 becomes onSucceed(1), -1 becomes onFailed(0), -2 becomes
            // onFailed(-1), and any other value fires no callback.
            int result = CalendarProviderManager.addCalendarEvent(activity, calendarEvent, iCreateNewCalendarNotice::onReceivedEventId);
            if (result == 0) {
                iCreateNewCalendarNotice.onSucceed(1);
            } else if (result == -1) {
                iCreateNewCalendarNotice.onFailed(0);
            } else if (result == -2) {
                iCreateNewCalendarNotice.onFailed(-1);
            }
            return calendarEvent;
        } else {
            // Request code 100 identifies this request in the activity's permission result.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 100);
        }

        return null;
    }
}
