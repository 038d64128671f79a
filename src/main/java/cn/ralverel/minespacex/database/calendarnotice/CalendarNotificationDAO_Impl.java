/*
 * Room implementation of CalendarNotificationDAO over one shared RoomDatabase. The constructor
 * builds three statement adapters whose SQL and bind order must match the seven
 * calendar_notification columns. insert, delete and update each run their adapter inside one
 * transaction, so a batch commits or rolls back as a whole. getEventById fills a pooled query,
 * maps the first cursor row onto a fresh CalendarNotification through its setters, and closes the
 * cursor and releases the query in a finally block.
 */
package cn.ralverel.minespacex.database.calendarnotice;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.ralverel.minespacex.components.calendar.CalendarNotification;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarNotificationDAO_Impl implements CalendarNotificationDAO {
  // Database shared by all three adapters and the query; its transaction calls frame every write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CalendarNotification> __insertionAdapterOfCalendarNotification;

  private final EntityDeletionOrUpdateAdapter<CalendarNotification> __deletionAdapterOfCalendarNotification;

  private final EntityDeletionOrUpdateAdapter<CalendarNotification> __updateAdapterOfCalendarNotification;

  public CalendarNotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields to the seven placeholders in column order: eventId at 1, the four nullable text
    // columns at 2 to 5 (SQL NULL when the field is null), then startAt and endAt at 6 and 7.
    this.__insertionAdapterOfCalendarNotification = new EntityInsertionAdapter<CalendarNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate eventId fail the statement with an exception instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `calendar_notification` (`eventId`,`eventTitle`,`eventContent`,`rrule`,`location`,`startAt`,`endAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarNotification value) {
        stmt.bindLong(1, value.getEventId());
        if (value.getEventTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventTitle());
        }
        if (value.getEventContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventContent());
        }
        if (value.getRrule() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRrule());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        stmt.bindLong(6, value.getStartAt());
        stmt.bindLong(7, value.getEndAt());
      }
    };
    // Deletes match on eventId alone, so the other fields of the passed object are ignored.
    this.__deletionAdapterOfCalendarNotification = new EntityDeletionOrUpdateAdapter<CalendarNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `calendar_notification` WHERE `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarNotification value) {
        stmt.bindLong(1, value.getEventId());
      }
    };
    // Binds slots 1 to 7 the same way as the insert adapter, then binds the key again at slot 8
    // for the WHERE clause.
    this.__updateAdapterOfCalendarNotification = new EntityDeletionOrUpdateAdapter<CalendarNotification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `calendar_notification` SET `eventId` = ?,`eventTitle` = ?,`eventContent` = ?,`rrule` = ?,`location` = ?,`startAt` = ?,`endAt` = ? WHERE `eventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarNotification value) {
        stmt.bindLong(1, value.getEventId());
        if (value.getEventTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventTitle());
        }
        if (value.getEventContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventContent());
        }
        if (value.getRrule() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRrule());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        stmt.bindLong(6, value.getStartAt());
        stmt.bindLong(7, value.getEndAt());
        // Slot 8 is the WHERE key; slot 1 writes eventId with the same value, so the key never
        // changes through this update.
        stmt.bindLong(8, value.getEventId());
      }
    };
  }

  @Override
  public void insert(final CalendarNotification... events) {
    // Room check made before a blocking method touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls back the whole
      // batch; for example, a second event whose eventId already exists also undoes the first
      // event's insert.
      __insertionAdapterOfCalendarNotification.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the exception path; only a transaction marked successful
      // commits.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CalendarNotification... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per event; an eventId with no stored row deletes
      // nothing and raises no error.
      __deletionAdapterOfCalendarNotification.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CalendarNotification... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, each event is matched by its eventId, and an event with no stored row
      // changes nothing.
      __updateAdapterOfCalendarNotification.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CalendarNotification getEventById(final long eventId) {
    final String _sql = "SELECT * FROM calendar_notification WHERE eventId = ?";
    // Takes a pooled statement with one argument slot; it is released in the finally block so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments request no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once; a missing column throws here instead of the
      // code reading the wrong slot.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTitle");
      final int _cursorIndexOfEventContent = CursorUtil.getColumnIndexOrThrow(_cursor, "eventContent");
      final int _cursorIndexOfRrule = CursorUtil.getColumnIndexOrThrow(_cursor, "rrule");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final CalendarNotification _result;
      // Only the first row is read; eventId is the key the delete and update adapters match on, so
      // at most one row is expected.
      if(_cursor.moveToFirst()) {
        _result = new CalendarNotification();
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.setEventId(_tmpEventId);
        final String _tmpEventTitle;
        // A NULL text column stays null on the object rather than becoming a string.
        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
          _tmpEventTitle = null;
        } else {
          _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
        }
        _result.setEventTitle(_tmpEventTitle);
        final String _tmpEventContent;
        if (_cursor.isNull(_cursorIndexOfEventContent)) {
          _tmpEventContent = null;
        } else {
          _tmpEventContent = _cursor.getString(_cursorIndexOfEventContent);
        }
        _result.setEventContent(_tmpEventContent);
        final String _tmpRrule;
        if (_cursor.isNull(_cursorIndexOfRrule)) {
          _tmpRrule = null;
        } else {
          _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
        }
        _result.setRrule(_tmpRrule);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final long _tmpStartAt;
        _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
        _result.setStartAt(_tmpStartAt);
        final long _tmpEndAt;
        _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt);
        _result.setEndAt(_tmpEndAt);
      } else {
        // When no row matches, the result is null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
