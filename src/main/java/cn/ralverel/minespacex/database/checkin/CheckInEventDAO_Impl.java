/*
 * Maps CheckInEvent objects to and from rows of the checkIn table through the Room runtime. The
 * constructor builds three statement adapters holding the insert, delete and update SQL. insert,
 * delete and update each wrap their adapter call in a transaction, so a batch of events is written
 * as a whole or not at all. The three readers share one row-to-object mapping: plain columns are
 * copied, repeat goes through CheckInConverters, customRepeats through DiaryTypeConverters as JSON
 * text, and iconColor through the two private Colors helpers at the end. Bind positions and column
 * names must stay in step with the SQL strings and the table's columns.
 */
package cn.ralverel.minespacex.database.checkin;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.database.diary.DiaryTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CheckInEventDAO_Impl implements CheckInEventDAO {
  /**
   * Database that every adapter and query runs against; it also supplies the transactions and the
   * invalidation tracking used below.
   */
  private final RoomDatabase __db;

  /**
   * Binds one event into the INSERT statement; reused for each element passed to insert.
   */
  private final EntityInsertionAdapter<CheckInEvent> __insertionAdapterOfCheckInEvent;

  /**
   * Binds only the id, so deletion matches rows by primary key alone and ignores every other field
   * of the passed event.
   */
  private final EntityDeletionOrUpdateAdapter<CheckInEvent> __deletionAdapterOfCheckInEvent;

  /**
   * Binds all ten columns, then the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<CheckInEvent> __updateAdapterOfCheckInEvent;

  /**
   * Adapters keep their compiled statement for reuse, so they are built once here and shared by
   * all later calls.
   */
  public CheckInEventDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckInEvent = new EntityInsertionAdapter<CheckInEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid: an event with
        // id 0 gets a fresh key, while id 7 is inserted as 7, and if row 7 already exists OR ABORT
        // raises a constraint error.
        return "INSERT OR ABORT INTO `checkIn` (`id`,`title`,`description`,`repeat`,`repeatTimes`,`customRepeats`,`icon`,`iconColor`,`start`,`end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInEvent value) {
        // Placeholder positions 1 to 10 follow the column list in the SQL above; reordering one
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The repeat value is stored as the integer CheckInConverters gives for it and is read
        // back with idToRepeat.
        stmt.bindLong(4, CheckInConverters.repeatToId(value.getRepeat()));
        stmt.bindLong(5, value.getRepeatTimes());
        final String _tmp;
        // The custom repeat list is stored as one JSON text; a null result from the converter
        // becomes SQL NULL.
        _tmp = DiaryTypeConverters.stringListToJSON(value.getCustomRepeats());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getIcon());
        // Colors are stored by constant name, e.g. Colors.Teal becomes the text "Teal", so
        // renaming an enum constant makes older rows unreadable.
        if (value.getIconColor() == null) {
          stmt.bindNull(8);
        } else {
          final String _tmp_1;
          _tmp_1 = __Colors_enumToString(value.getIconColor());
          stmt.bindString(8, _tmp_1);
        }
        if (value.getStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnd());
        }
      }
    };
    this.__deletionAdapterOfCheckInEvent = new EntityDeletionOrUpdateAdapter<CheckInEvent>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row per event since id is the primary key; an event whose id has no
        // row is skipped without error.
        return "DELETE FROM `checkIn` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCheckInEvent = new EntityDeletionOrUpdateAdapter<CheckInEvent>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten, and the WHERE clause uses the same id, so the
        // key does not change through this path.
        return "UPDATE OR ABORT `checkIn` SET `id` = ?,`title` = ?,`description` = ?,`repeat` = ?,`repeatTimes` = ?,`customRepeats` = ?,`icon` = ?,`iconColor` = ?,`start` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, CheckInConverters.repeatToId(value.getRepeat()));
        stmt.bindLong(5, value.getRepeatTimes());
        final String _tmp;
        _tmp = DiaryTypeConverters.stringListToJSON(value.getCustomRepeats());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getIcon());
        if (value.getIconColor() == null) {
          stmt.bindNull(8);
        } else {
          final String _tmp_1;
          _tmp_1 = __Colors_enumToString(value.getIconColor());
          stmt.bindString(8, _tmp_1);
        }
        if (value.getStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnd());
        }
        // Position 11 feeds the WHERE clause and repeats the value bound at position 1, so the row
        // updated is the one whose id the event already carries.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(final CheckInEvent... checkInEvents) {
    // Fails fast when a suspending transaction is active, since this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes a varargs call atomic: with three events, if the second insert aborts,
    // none of the three is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckInEvent.insert(checkInEvents);
      // Reached only when every row was written; without this mark endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, closing the transaction and rolling it back when it was not
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CheckInEvent... checkInEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; an empty array leaves the table
      // unchanged.
      __deletionAdapterOfCheckInEvent.handleMultiple(checkInEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CheckInEvent... checkInEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own id; an event whose id has no row changes nothing and
      // raises no error.
      __updateAdapterOfCheckInEvent.handleMultiple(checkInEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CheckInEvent>> getAllCheckInEventToLiveData() {
    // start is compared as text, so newest-first order matches time order only when every start
    // string uses the same fixed-width format.
    final String _sql = "SELECT * FROM checkIn ORDER BY start DESC";
    // The statement is acquired once and reused on every re-run of the query below, so it is
    // released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the checkIn table: each committed change to it re-runs call() and delivers a fresh
    // list to active observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"checkIn"}, false, new Callable<List<CheckInEvent>>() {
      @Override
      public List<CheckInEvent> call() throws Exception {
        // A fresh cursor per run, closed in finally so a failure while mapping a row does not leak
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so a missing column throws here instead of
          // yielding values from the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfRepeatTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTimes");
          final int _cursorIndexOfCustomRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "customRepeats");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          // Capacity is taken from the row count; an empty table yields an empty list, not null.
          final List<CheckInEvent> _result = new ArrayList<CheckInEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInEvent _item;
            _item = new CheckInEvent();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            _item.setRepeat(CheckInConverters.idToRepeat(_cursor.getInt(_cursorIndexOfRepeat)));
            final int _tmpRepeatTimes;
            _tmpRepeatTimes = _cursor.getInt(_cursorIndexOfRepeatTimes);
            _item.setRepeatTimes(_tmpRepeatTimes);
            final List<String> _tmpCustomRepeats;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomRepeats)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCustomRepeats);
            }
            // A NULL column reaches the JSON converter as null; which list that yields is decided
            // by DiaryTypeConverters.
            _tmpCustomRepeats = DiaryTypeConverters.jsonToStringList(_tmp);
            _item.setCustomRepeats(_tmpCustomRepeats);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final Colors _tmpIconColor;
            final String _tmp_1;
            // No isNull check here: a NULL iconColor passes null to the helper, which returns null
            // for it.
            _tmp_1 = _cursor.getString(_cursorIndexOfIconColor);
            _tmpIconColor = __Colors_stringToEnum(_tmp_1);
            _item.setIconColor(_tmpIconColor);
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            _item.setEnd(_tmpEnd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor ends this run only; the statement stays acquired for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to its pool once the callable is garbage collected, since
        // no single run owns it.
        _statement.release();
      }
    });
  }

  @Override
  public List<CheckInEvent> getAllCheckInEvent() {
    final String _sql = "SELECT * FROM checkIn ORDER BY start DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfRepeatTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTimes");
      final int _cursorIndexOfCustomRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "customRepeats");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final List<CheckInEvent> _result = new ArrayList<CheckInEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckInEvent _item;
        _item = new CheckInEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setRepeat(CheckInConverters.idToRepeat(_cursor.getInt(_cursorIndexOfRepeat)));
        final int _tmpRepeatTimes;
        _tmpRepeatTimes = _cursor.getInt(_cursorIndexOfRepeatTimes);
        _item.setRepeatTimes(_tmpRepeatTimes);
        final List<String> _tmpCustomRepeats;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomRepeats)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomRepeats);
        }
        _tmpCustomRepeats = DiaryTypeConverters.jsonToStringList(_tmp);
        _item.setCustomRepeats(_tmpCustomRepeats);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final Colors _tmpIconColor;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconColor);
        _tmpIconColor = __Colors_stringToEnum(_tmp_1);
        _item.setIconColor(_tmpIconColor);
        final String _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getString(_cursorIndexOfStart);
        }
        _item.setStart(_tmpStart);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _item.setEnd(_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement belongs to this one call, so it goes back to the pool together with the
      // cursor.
      _statement.release();
    }
  }

  @Override
  public CheckInEvent getEventById(final int id) {
    final String _sql = "SELECT * FROM checkIn WHERE id = ? ORDER BY start DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder 1 receives the requested id, keeping the value out of the SQL text.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfRepeatTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatTimes");
      final int _cursorIndexOfCustomRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "customRepeats");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final CheckInEvent _result;
      // Only the first row is mapped; when no row matches, the method returns null instead of
      // throwing, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new CheckInEvent();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        _result.setRepeat(CheckInConverters.idToRepeat(_cursor.getInt(_cursorIndexOfRepeat)));
        final int _tmpRepeatTimes;
        _tmpRepeatTimes = _cursor.getInt(_cursorIndexOfRepeatTimes);
        _result.setRepeatTimes(_tmpRepeatTimes);
        final List<String> _tmpCustomRepeats;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomRepeats)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomRepeats);
        }
        _tmpCustomRepeats = DiaryTypeConverters.jsonToStringList(_tmp);
        _result.setCustomRepeats(_tmpCustomRepeats);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final Colors _tmpIconColor;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconColor);
        _tmpIconColor = __Colors_stringToEnum(_tmp_1);
        _result.setIconColor(_tmpIconColor);
        final String _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getString(_cursorIndexOfStart);
        }
        _result.setStart(_tmpStart);
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _result.setEnd(_tmpEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to supply; CheckInConverters and DiaryTypeConverters are
   * reached through static calls instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps a Colors constant to its exact name; null stays null, so the column is stored as NULL.
   */
  private String __Colors_enumToString(final Colors _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Default: return "Default";
      case Grey: return "Grey";
      case Bilibili: return "Bilibili";
      case DarkRed: return "DarkRed";
      case DarkGreen: return "DarkGreen";
      case DarkGrey: return "DarkGrey";
      case LightGreen: return "LightGreen";
      case LightBlue: return "LightBlue";
      case LightPurple: return "LightPurple";
      case Green: return "Green";
      case Teal: return "Teal";
      case Blue: return "Blue";
      case Indigo: return "Indigo";
      case DarkPurple: return "DarkPurple";
      case White: return "White";
      case Gold: return "Gold";
      case Yellow: return "Yellow";
      case Orange: return "Orange";
      case Pink: return "Pink";
      // Reached only for a Colors constant not listed above, which makes the whole write fail.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of __Colors_enumToString; matching is exact and case-sensitive, so "teal" does not map
   * to Colors.Teal.
   */
  private Colors __Colors_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Default": return Colors.Default;
      case "Grey": return Colors.Grey;
      case "Bilibili": return Colors.Bilibili;
      case "DarkRed": return Colors.DarkRed;
      case "DarkGreen": return Colors.DarkGreen;
      case "DarkGrey": return Colors.DarkGrey;
      case "LightGreen": return Colors.LightGreen;
      case "LightBlue": return Colors.LightBlue;
      case "LightPurple": return Colors.LightPurple;
      case "Green": return Colors.Green;
      case "Teal": return Colors.Teal;
      case "Blue": return Colors.Blue;
      case "Indigo": return Colors.Indigo;
      case "DarkPurple": return Colors.DarkPurple;
      case "White": return Colors.White;
      case "Gold": return Colors.Gold;
      case "Yellow": return Colors.Yellow;
      case "Orange": return Colors.Orange;
      case "Pink": return Colors.Pink;
      // Any stored text outside the listed names throws, which aborts the whole read, not just the
      // one row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
