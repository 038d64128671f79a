package cn.ralverel.minespacex.utils.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicLong;

import standin.calendar.CalendarProvider;

/** Calendar events through the system calendar provider: the codes 0, -1 and -2. */
@RunWith(RobolectricTestRunner.class)
public class CalendarProviderManagerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    private String[] event(long id) {
        try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.RRULE, CalendarContract.Events.DURATION},
                CalendarContract.Events._ID + " = ?", new String[]{String.valueOf(id)}, null)) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    @Test
    public void eventIsAddedUpdatedAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AtomicLong id = new AtomicLong(-1);

        assertEquals(0, CalendarProviderManager.addCalendarEvent(app,
                new CalendarEvent("Write", "the diary", "home", 1_000_000L, 1_300_000L, 0, "FREQ=DAILY", false), id::set));
        String[] added = event(id.get());
        assertEquals("Write", added[0]);
        assertEquals("FREQ=DAILY", added[1]);
        assertEquals("P300S", added[2]);

        assertEquals(0, CalendarProviderManager.updateCalendarEvent(app, id.get(),
                new CalendarEvent("Read", "", "", 2_000_000L, 2_060_000L, 0, null, false)));
        assertEquals("Read", event(id.get())[0]);

        assertEquals(0, CalendarProviderManager.deleteCalendarEvent(app, id.get()));
        assertNull(event(id.get()));
        assertEquals(-1, CalendarProviderManager.deleteCalendarEvent(app, id.get()));
    }

    @Test
    public void withoutPermissionNothingIsWritten() {
        AtomicLong id = new AtomicLong(-1);

        assertEquals(-2, CalendarProviderManager.addCalendarEvent(app,
                new CalendarEvent("Write", "", "", 1_000L, 2_000L, 0, null, false), id::set));
        assertEquals(-1, id.get());
        assertEquals(-2, CalendarProviderManager.deleteCalendarEvent(app, 1));
    }
}
