/*
 * Room data-access interface for the calendar_notification table; Room generates the
 * implementation, and each batch method takes any number of CalendarNotification rows keyed by
 * eventId.
 */
package cn.ralverel.minespacex.database.calendarnotice;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.ralverel.minespacex.components.calendar.CalendarNotification;

@Dao
public interface CalendarNotificationDAO {
    @Insert
    void insert(CalendarNotification... events);
    @Delete
    void delete(CalendarNotification... events);
    @Update
    void update(CalendarNotification... events);

    /**
     * Yields null when no row has this eventId.
     */
    @Query("SELECT * FROM calendar_notification WHERE eventId = :eventId")
    CalendarNotification getEventById(long eventId);
}
