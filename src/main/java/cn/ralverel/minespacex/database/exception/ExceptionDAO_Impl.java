/*
 * Implements ExceptionDAO on a RoomDatabase. The constructor builds an insertion adapter and an
 * id-keyed deletion adapter once, and every write method runs its adapter inside a single
 * transaction. Both read methods run the same newest-first query, one of them with a bound LIMIT,
 * and copy each cursor row into a new ExceptionObject, turning NULL text columns into null fields.
 * Reads borrow a pooled statement and close the cursor and release the statement in finally.
 */
package cn.ralverel.minespacex.database.exception;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExceptionDAO_Impl implements ExceptionDAO {
  // Both adapters are bound to this database, and every query and transaction runs against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExceptionObject> __insertionAdapterOfExceptionObject;

  private final EntityDeletionOrUpdateAdapter<ExceptionObject> __deletionAdapterOfExceptionObject;

  public ExceptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insert call, which binds each object in turn into the
    // same statement.
    this.__insertionAdapterOfExceptionObject = new EntityInsertionAdapter<ExceptionObject>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders are bound in column order. nullif turns an id of 0 into NULL, so a
        // fresh ExceptionObject, whose int id starts at 0, gets a row id chosen by SQLite.
        return "INSERT OR ABORT INTO `exceptions` (`id`,`timestamp`,`threadName`,`message`,`causedByMessage`,`content`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionObject value) {
        stmt.bindLong(1, value.getId());
        // The timestamp is stored as given; ExceptionObject fills it with its creation time in
        // milliseconds unless a setter replaced it.
        stmt.bindLong(2, value.getTimestamp());
        // Each text field is optional: a null value is bound as SQL NULL instead of calling
        // bindString.
        if (value.getThreadName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThreadName());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getCausedByMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCausedByMessage());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfExceptionObject = new EntityDeletionOrUpdateAdapter<ExceptionObject>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the other fields of the passed object are ignored.
        return "DELETE FROM `exceptions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionObject value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final ExceptionObject... exceptionObjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any object skips setTransactionSuccessful, so endTransaction rolls back every
      // row of this call.
      __insertionAdapterOfExceptionObject.insert(exceptionObjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExceptionObject... exceptionObjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object becomes one DELETE, and an id with no row simply affects zero rows.
      __deletionAdapterOfExceptionObject.handleMultiple(exceptionObjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ExceptionObject> exceptionObjects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Shares the adapter and transaction handling of the varargs overload; an empty list deletes
      // nothing.
      __deletionAdapterOfExceptionObject.handleMultiple(exceptionObjects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExceptionObject> getAllExceptionsToList() {
    // There is no LIMIT here, so the whole table is loaded into memory at once.
    final String _sql = "SELECT * FROM exceptions ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfThreadName = CursorUtil.getColumnIndexOrThrow(_cursor, "threadName");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCausedByMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "causedByMessage");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<ExceptionObject> _result = new ArrayList<ExceptionObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExceptionObject _item;
        _item = new ExceptionObject();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        // timestamp is read with getLong to keep its full millisecond range, while id is read as
        // an int.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpThreadName;
        // isNull is checked before getString so a NULL column leaves the field null.
        if (_cursor.isNull(_cursorIndexOfThreadName)) {
          _tmpThreadName = null;
        } else {
          _tmpThreadName = _cursor.getString(_cursorIndexOfThreadName);
        }
        _item.setThreadName(_tmpThreadName);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCausedByMessage;
        if (_cursor.isNull(_cursorIndexOfCausedByMessage)) {
          _tmpCausedByMessage = null;
        } else {
          _tmpCausedByMessage = _cursor.getString(_cursorIndexOfCausedByMessage);
        }
        _item.setCausedByMessage(_tmpCausedByMessage);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExceptionObject> getNearliestExceptionsToList(final int limit) {
    // The limit is bound as a parameter: limit 5 over 12 rows returns the 5 with the largest
    // timestamps, and limit 0 returns an empty list. In SQLite a negative limit means no limit.
    final String _sql = "SELECT * FROM exceptions ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfThreadName = CursorUtil.getColumnIndexOrThrow(_cursor, "threadName");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCausedByMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "causedByMessage");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // With a positive limit the list holds at most that many entries, already newest first.
      final List<ExceptionObject> _result = new ArrayList<ExceptionObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExceptionObject _item;
        _item = new ExceptionObject();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpThreadName;
        if (_cursor.isNull(_cursorIndexOfThreadName)) {
          _tmpThreadName = null;
        } else {
          _tmpThreadName = _cursor.getString(_cursorIndexOfThreadName);
        }
        _item.setThreadName(_tmpThreadName);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCausedByMessage;
        if (_cursor.isNull(_cursorIndexOfCausedByMessage)) {
          _tmpCausedByMessage = null;
        } else {
          _tmpCausedByMessage = _cursor.getString(_cursorIndexOfCausedByMessage);
        }
        _item.setCausedByMessage(_tmpCausedByMessage);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int, long or String without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
