/*
 * Stand-in for Android's calendar provider (authority "com.android.calendar"), a host component
 * that Robolectric lacks. It keeps calendars, events and reminders in an in-memory SQLite
 * database. The start command and the tests register it with
 * Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY).
 */
package standin.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CalendarContract;

public class CalendarProvider extends ContentProvider {
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String[] TABLES = {"Calendars", "Events", "Reminders"};

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(CalendarContract.AUTHORITY, TABLES[i].toLowerCase(), i * 2);
            MATCHER.addURI(CalendarContract.AUTHORITY, TABLES[i].toLowerCase() + "/#", i * 2 + 1);
        }
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT, account_type TEXT,"
                        + " calendar_displayName TEXT, visible INTEGER, calendar_access_level INTEGER, ownerAccount TEXT, sync_events INTEGER)");
                db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL, title TEXT, description TEXT,"
                        + " eventLocation TEXT, dtstart INTEGER NOT NULL, dtend INTEGER, duration TEXT, rrule TEXT, allDay INTEGER,"
                        + " eventTimezone TEXT, hasAlarm INTEGER)");
                db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL, minutes INTEGER, method INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        return helper.getReadableDatabase().query(TABLES[match / 2], projection, where(match, selection), args(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        // The real provider refuses an event that has neither an end nor a duration.
        if (TABLES[match / 2].equals("Events") && values.get("dtend") == null && values.get("duration") == null) {
            throw new IllegalArgumentException("DTEND and DURATION cannot both be null for an event.");
        }
        long id = helper.getWritableDatabase().insertOrThrow(TABLES[match / 2], null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        return helper.getWritableDatabase().update(TABLES[match / 2], values, where(match, selection), args(uri, match, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Matched rows are always removed outright here. Android's provider instead only marks an
        // event as deleted when the caller is not a sync adapter, and leaves the row for the sync
        // adapter to remove.
        int match = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        if (TABLES[match / 2].equals("Events") && match % 2 == 1) {
            db.delete("Reminders", "event_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        return db.delete(TABLES[match / 2], where(match, selection), args(uri, match, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // This stub always returns null, whereas Android's calendar provider answers with a MIME
        // type for its calendar, event and reminder URIs.
        return null;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    /** A row URI (…/events/7) narrows the selection to that row. */
    private static String where(int match, String selection) {
        if (match % 2 == 0) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, int match, String[] selectionArgs) {
        if (match % 2 == 0) return selectionArgs;
        String[] args = selectionArgs == null ? new String[1] : java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }
}
