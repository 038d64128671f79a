/*
 * Each public call checks both calendar permissions first and then works through the content
 * resolver. Adding finds or creates a target calendar, inserts the event row built by eventValues,
 * then inserts one reminder row and reports the new id through the listener. Updating rewrites the
 * event and the minutes of its reminders, and deleting removes the event row.
 */
package cn.ralverel.minespacex.utils.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Adds, updates and deletes events through Android's calendar provider. Each call returns 0 when
 * it worked, -1 when the provider refused, -2 without the calendar permissions.
 */
public class CalendarProviderManager {
    /**
     * Used as the name, display name, account and owner of the local calendar that is created when
     * none fits.
     */
    private static final String ACCOUNT_NAME = "MineSpace";

    public interface OnEventIdReceived {
        void onEventId(long eventId);
    }

    public static int addCalendarEvent(Context context, CalendarEvent event, OnEventIdReceived listener) {
        if (!hasPermission(context)) return -2;
        long calendarId = obtainCalendarId(context);
        if (calendarId < 0) return -1;
        ContentValues values = eventValues(event);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri == null) return -1;
        // The provider returns the new row's URI, whose last path segment is the event id used for
        // the reminder and the listener.
        long eventId = ContentUris.parseId(uri);

        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // The alert fires advanceTime minutes before the start; for example, advanceTime 15 on a
        // 09:00 start fires at 08:45.
        reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);

        // Called only on success and after the reminder insert, whose result does not change the
        // return value.
        if (listener != null) listener.onEventId(eventId);
        return 0;
    }

    public static int updateCalendarEvent(Context context, long eventId, CalendarEvent event) {
        if (!hasPermission(context)) return -2;
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        // An update count of 0, as for an id with no event row, yields -1.
        if (context.getContentResolver().update(uri, eventValues(event), null, null) <= 0) return -1;
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
        // Changes the minutes of every reminder row of this event, and adds none if the event has
        // no reminder.
        context.getContentResolver().update(CalendarContract.Reminders.CONTENT_URI, reminder,
                CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(eventId)});
        return 0;
    }

    public static int deleteCalendarEvent(Context context, long eventId) {
        if (!hasPermission(context)) return -2;
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        return context.getContentResolver().delete(uri, null, null) > 0 ? 0 : -1;
    }

    private static boolean hasPermission(Context context) {
        // Both permissions are required; holding only one still gives -2.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A repeating event has a duration instead of an end, as the provider requires.
     */
    private static ContentValues eventValues(CalendarEvent event) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        // A single event stores DTEND and nulls the repeat fields, so an update that turns a
        // repeating event into a single one also clears them.
        if (event.getRRule() == null) {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
            values.putNull(CalendarContract.Events.RRULE);
            values.putNull(CalendarContract.Events.DURATION);
        } else {
            values.putNull(CalendarContract.Events.DTEND);
            values.put(CalendarContract.Events.RRULE, event.getRRule());
            // Example: a repeating 09:00 to 10:30 event has end minus start of 5,400,000 ms, which
            // becomes "P5400S"; the integer division drops any leftover milliseconds.
            values.put(CalendarContract.Events.DURATION, "P" + (event.getEnd() - event.getStart()) / 1000 + "S");
        }
        values.put(CalendarContract.Events.ALL_DAY, event.isAllDay() ? 1 : 0);
        // The device's current zone is written on every add and update, so an update made in
        // another zone also changes the stored zone.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        return values;
    }

    /**
     * The first visible calendar that takes new events, or a local one made for the app when there is none.
     */
    private static long obtainCalendarId(Context context) {
        // Visible calendars whose access level is at least contributor can take new events; a null
        // cursor or an empty result falls through to creating one.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.VISIBLE + "=? AND " + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?",
                new String[]{"1", String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Inserting a calendar needs the caller marked as a sync adapter, with the matching
        // account name and type in the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
