/*
 * Implements the auth log DAO on a Room database. The constructor prepares one statement per
 * write, each write method runs its statement inside a transaction, and the two reads turn cursor
 * rows back into AuthLog objects. Writes bind fields in the column order id, timestamp, type,
 * isSucceed, extraMessage, and reads find the columns by name. The type column holds the enum
 * constant's name, converted by the two private switch methods at the end, which the insert and
 * update binders and both row mappers call.
 */
package cn.ralverel.minespacex.database.auth;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthLogsDAO_Impl implements AuthLogsDAO {
  // Database every statement runs on; it also supplies the transactions and the invalidation
  // tracker used by the LiveData read.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthLog> __insertionAdapterOfAuthLog;

  private final EntityDeletionOrUpdateAdapter<AuthLog> __deletionAdapterOfAuthLog;

  private final EntityDeletionOrUpdateAdapter<AuthLog> __updateAdapterOfAuthLog;

  // Reusable statement for wiping the table; it must be acquired before use and released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AuthLogsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthLog = new EntityInsertionAdapter<AuthLog>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks a fresh id: a new AuthLog, whose id is
        // still 0, gets the next free id, while a nonzero id is kept as given. OR ABORT makes a
        // clash with an existing id fail with an exception.
        return "INSERT OR ABORT INTO `authLogs` (`id`,`timestamp`,`type`,`isSucceed`,`extraMessage`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // A null type is stored as SQL NULL instead of being passed to the converter.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __Type_enumToString(value.getType()));
        }
        // SQLite has no boolean type, so success is stored as 1 and failure as 0.
        final int _tmp = value.isSucceed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getExtraMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtraMessage());
        }
      }
    };
    this.__deletionAdapterOfAuthLog = new EntityDeletionOrUpdateAdapter<AuthLog>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so deleting an object whose id is still 0 matches
        // nothing, since insert never stores id 0.
        return "DELETE FROM `authLogs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAuthLog = new EntityDeletionOrUpdateAdapter<AuthLog>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, id included, of the row whose id matches; the sixth parameter
        // repeats the same id, so the id itself never changes.
        return "UPDATE OR ABORT `authLogs` SET `id` = ?,`timestamp` = ?,`type` = ?,`isSucceed` = ?,`extraMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __Type_enumToString(value.getType()));
        }
        final int _tmp = value.isSucceed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getExtraMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtraMessage());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM authLogs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AuthLog... authLogs) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call. For example, with three logs
    // where the second clashes, none is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthLog.insert(authLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AuthLog... authLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per object; an object whose id is in no row simply affects nothing.
      __deletionAdapterOfAuthLog.handleMultiple(authLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AuthLog... authLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-object pattern as delete; objects whose id is not in the table change nothing.
      __updateAdapterOfAuthLog.handleMultiple(authLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction starts and handed back in
    // finally after the transaction ends, so it returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AuthLog>> getAllLogsToLive() {
    final String _sql = "SELECT * FROM authLogs ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the authLogs table: while the LiveData is active, every committed change to that
    // table reruns the callable on a background thread and posts a fresh list. The false flag
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"authLogs"}, false, new Callable<List<AuthLog>>() {
      @Override
      public List<AuthLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; a missing column throws instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsSucceed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSucceed");
          final int _cursorIndexOfExtraMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "extraMessage");
          // Rows arrive newest first, so index 0 holds the latest event; an empty table gives an
          // empty list.
          final List<AuthLog> _result = new ArrayList<AuthLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MineSpaceAuth.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final boolean _tmpIsSucceed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSucceed);
            _tmpIsSucceed = _tmp != 0;
            // The constructor stamps the current time, so the stored timestamp must be set after
            // it: a row holding 1000 first gets the current time, then setTimestamp(1000) restores
            // the stored value.
            final AuthLog _item = new AuthLog(_tmpType,_tmpIsSucceed);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpExtraMessage;
            // extraMessage is nullable, so NULL is checked before the value is read as a string.
            if (_cursor.isNull(_cursorIndexOfExtraMessage)) {
              _tmpExtraMessage = null;
            } else {
              _tmpExtraMessage = _cursor.getString(_cursorIndexOfExtraMessage);
            }
            _item.setExtraMessage(_tmpExtraMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a row fails to convert, such as a
          // row with an unknown type name.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object has to outlive each run, since every table change reruns the callable,
        // so it goes back to its pool only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, AuthLog> getAllLogsToPaging() {
    final String _sql = "SELECT * FROM authLogs ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source wraps this query with LIMIT and OFFSET for each page and invalidates
    // itself when authLogs changes, so paging restarts on fresh data; convertRows maps the rows of
    // one page the same way the LiveData read does.
    return new LimitOffsetPagingSource<AuthLog>(_statement, __db, "authLogs") {
      @Override
      protected List<AuthLog> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfIsSucceed = CursorUtil.getColumnIndexOrThrow(cursor, "isSucceed");
        final int _cursorIndexOfExtraMessage = CursorUtil.getColumnIndexOrThrow(cursor, "extraMessage");
        final List<AuthLog> _result = new ArrayList<AuthLog>(cursor.getCount());
        while(cursor.moveToNext()) {
          final MineSpaceAuth.Type _tmpType;
          _tmpType = __Type_stringToEnum(cursor.getString(_cursorIndexOfType));
          final boolean _tmpIsSucceed;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsSucceed);
          _tmpIsSucceed = _tmp != 0;
          final AuthLog _item = new AuthLog(_tmpType,_tmpIsSucceed);
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          final String _tmpExtraMessage;
          if (cursor.isNull(_cursorIndexOfExtraMessage)) {
            _tmpExtraMessage = null;
          } else {
            _tmpExtraMessage = cursor.getString(_cursorIndexOfExtraMessage);
          }
          _item.setExtraMessage(_tmpExtraMessage);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists no converter classes; the type column is converted by the private methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes each enum constant as its own name, and a null type as null. A constant with no case
  // here reaches default and throws IllegalArgumentException, so a new constant needs a matching
  // case in both methods.
  private String __Type_enumToString(final MineSpaceAuth.Type _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case START: return "START";
      case TEXT: return "TEXT";
      case FINGERPRINT: return "FINGERPRINT";
      case FINGERPRINT_UNAVAILABLE: return "FINGERPRINT_UNAVAILABLE";
      case NONE: return "NONE";
      case USER_CANCELED: return "USER_CANCELED";
      case DIALOG_FINGERPRINT: return "DIALOG_FINGERPRINT";
      case DIALOG_TEXT: return "DIALOG_TEXT";
      case DIALOG_CANCEL_FINGERPRINT: return "DIALOG_CANCEL_FINGERPRINT";
      case ACCOUNT_BOOK_VIEW: return "ACCOUNT_BOOK_VIEW";
      case DIARY_EDITOR: return "DIARY_EDITOR";
      case CHECK_IN_VIEW: return "CHECK_IN_VIEW";
      case DIARY_VIEW: return "DIARY_VIEW";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above: text from the type column becomes its constant, NULL becomes a
  // null type, and any other text throws IllegalArgumentException, which fails the whole read.
  private MineSpaceAuth.Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "START": return MineSpaceAuth.Type.START;
      case "TEXT": return MineSpaceAuth.Type.TEXT;
      case "FINGERPRINT": return MineSpaceAuth.Type.FINGERPRINT;
      case "FINGERPRINT_UNAVAILABLE": return MineSpaceAuth.Type.FINGERPRINT_UNAVAILABLE;
      case "NONE": return MineSpaceAuth.Type.NONE;
      case "USER_CANCELED": return MineSpaceAuth.Type.USER_CANCELED;
      case "DIALOG_FINGERPRINT": return MineSpaceAuth.Type.DIALOG_FINGERPRINT;
      case "DIALOG_TEXT": return MineSpaceAuth.Type.DIALOG_TEXT;
      case "DIALOG_CANCEL_FINGERPRINT": return MineSpaceAuth.Type.DIALOG_CANCEL_FINGERPRINT;
      case "ACCOUNT_BOOK_VIEW": return MineSpaceAuth.Type.ACCOUNT_BOOK_VIEW;
      case "DIARY_EDITOR": return MineSpaceAuth.Type.DIARY_EDITOR;
      case "CHECK_IN_VIEW": return MineSpaceAuth.Type.CHECK_IN_VIEW;
      case "DIARY_VIEW": return MineSpaceAuth.Type.DIARY_VIEW;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
