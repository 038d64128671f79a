/*
 * Implements CheckInLogsDAO over a Room database for the checkInLogs table, whose rows carry id,
 * parent, dateTime and comment. Writes go through three entity adapters (insert, delete by id,
 * full-row update) and two shared statements for pattern-based bulk deletes. Each write runs
 * inside its own transaction that commits only when setTransactionSuccessful is reached. Reads
 * bind their arguments into a pooled RoomSQLiteQuery, run it with DBUtil.query and turn each
 * cursor row into a new CheckInLog. The LiveData and PagingSource variants hand the query to Room
 * so that it reruns whenever checkInLogs changes.
 */
package cn.ralverel.minespacex.database.checkin;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInLogsDAO_Impl implements CheckInLogsDAO {
    // The one database handle that every adapter, shared statement, query and transaction in this
    // class is built on.
    private final RoomDatabase db;

    // Compiled insert for a CheckInLog; the statement text comes from createQuery and its values
    // from bind.
    private final EntityInsertionAdapter<CheckInLog> __insertionAdapterOfCheckInLog;

    private final EntityDeletionOrUpdateAdapter<CheckInLog> __deletionAdapterOfCheckInLog;

    // Writes every column of a CheckInLog back to the row with the same id.
    private final EntityDeletionOrUpdateAdapter<CheckInLog> __updateAdapterOfCheckInLog;

    // Reusable statement for deleteDate, borrowed with acquire and handed back with release for
    // each call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByParent;

    public CheckInLogsDAO_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfCheckInLog = new EntityInsertionAdapter<CheckInLog>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL and passes any other id through, so id 0
                // becomes NULL and id 7 stays 7. OR ABORT makes a constraint clash abort the
                // statement and throw.
                return "INSERT OR ABORT INTO `checkInLogs` (`id`,`parent`,`dateTime`,`comment`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInLog value) {
                // Bind positions must follow the column order in createQuery: 1 id, 2 parent, 3
                // dateTime, 4 comment.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParent());
                // A null Java string is bound as SQL NULL instead of being passed to bindString,
                // so the nullable text columns keep real NULLs.
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComment());
                }
            }
        };
        this.__deletionAdapterOfCheckInLog = new EntityDeletionOrUpdateAdapter<CheckInLog>(__db) {
            @Override
            public String createQuery() {
                // Only the id of the passed object is used, so a stale copy with outdated fields
                // still deletes the row.
                return "DELETE FROM `checkInLogs` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInLog value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCheckInLog = new EntityDeletionOrUpdateAdapter<CheckInLog>(__db) {
            @Override
            public String createQuery() {
                // The id appears both in SET and in WHERE and gets the same value, so the key
                // never changes. An object whose id matches no row updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `checkInLogs` SET `id` = ?,`parent` = ?,`dateTime` = ?,`comment` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInLog value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParent());
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComment());
                }
                // The fifth placeholder is the WHERE id, bound with the same value as the first.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The caller's string is used as a LIKE pattern, so % and _ inside it act as
                // wildcards. A value ending in % deletes every row whose dateTime starts with the
                // text before it. Without wildcards only an exact match is hit, compared
                // case-insensitively for ASCII letters. A null pattern matches no row.
                final String _query = "DELETE FROM checkInLogs WHERE dateTime LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByParent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same pattern rule as the date-only delete, limited to the rows of one parent.
                final String _query = "DELETE FROM checkInLogs WHERE parent = ? AND dateTime LIKE ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(CheckInLog... checkInLog) {
        // Fails fast if the call is made inside a suspending Room transaction, where this blocking
        // call must not run.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the compiled insert once per array element. An exception skips
            // setTransactionSuccessful, so endTransaction rolls back the whole batch.
            this.__insertionAdapterOfCheckInLog.insert(checkInLog);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction is in finally so the transaction closes on every path; without
            // setTransactionSuccessful it rolls back.
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(CheckInLog... checkInLog) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Deletes one row per element by id. Elements with unknown ids affect nothing; if any
            // delete throws, the batch rolls back.
            this.__deletionAdapterOfCheckInLog.handleMultiple(checkInLog);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(List<CheckInLog> checkInLog) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfCheckInLog.handleMultiple(checkInLog);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(CheckInLog... checkInLog) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Updates one row per element; a failure on any element, such as an aborted
            // constraint, rolls back the earlier updates in the same call.
            this.__updateAdapterOfCheckInLog.handleMultiple(checkInLog);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteDate(String date) {
        this.db.assertNotSuspendingTransaction();
        // acquire borrows the shared compiled statement. It must be released in the finally block
        // below, or it cannot be reused by later calls.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDate.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // Arguments are bound before the transaction begins; only the execution itself is
            // covered by it.
            _stmt.bindString(_argIndex, date);
        }
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows; that count is discarded, so
            // callers cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction, so the statement is handed back on both the
            // commit and the rollback path.
            this.__preparedStmtOfDeleteDate.release(_stmt);
        }
    }

    @Override
    public void deleteByParent(int parent, String date) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByParent.acquire();
        int _argIndex = 1;
        // Parent fills placeholder 1 and the date pattern fills placeholder 2, matching their
        // order in the statement text.
        _stmt.bindLong(_argIndex, parent);
        _argIndex = 2;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteByParent.release(_stmt);
        }
    }

    @Override
    public LiveData<List<CheckInLog>> getAllLogsToLiveData() {
        final String _sql = "SELECT * FROM checkInLogs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room reruns the Callable on a background executor each time the checkInLogs table is
        // invalidated while the LiveData is observed. The false flag means each run is not wrapped
        // in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"checkInLogs"}, false, new Callable<List<CheckInLog>>() {
            @Override
            public List<CheckInLog> call() throws Exception {
                // Each rerun opens a fresh cursor over the same query object, which is why the
                // statement is not released after a single run.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    // The list is presized from the cursor's row count to avoid growing it while
                    // rows are added.
                    final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CheckInLog _item;
                        _item = new CheckInLog();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpParent;
                        _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                        _item.setParent(_tmpParent);
                        final String _tmpDateTime;
                        // isNull is checked before getString so a NULL column reaches the entity
                        // as null rather than relying on how getString treats NULL.
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmpDateTime = null;
                        } else {
                            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        }
                        _item.setDateTime(_tmpDateTime);
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        _item.setComment(_tmpComment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The shared query is returned to Room's pool only when this Callable is
            // garbage-collected, because every rerun needs it until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<CheckInLog> getAllLogsToList() {
        final String _sql = "SELECT * FROM checkInLogs";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CheckInLog _item;
                _item = new CheckInLog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent;
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if the column lookup throws because
            // a column is missing.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CheckInLog> getByParent(final int parent) {
        // DESC ordering compares the stored dateTime values. For text this is character order,
        // which only matches time order when every value uses the same fixed-width,
        // largest-unit-first format.
        final String _sql = "SELECT * FROM checkInLogs WHERE parent = ? ORDER BY dateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parent);
        this.db.assertNotSuspendingTransaction();
        // The argument false means the cursor is not copied into memory first; it is read directly
        // and closed in finally.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CheckInLog _item;
                _item = new CheckInLog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent;
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PagingSource<Integer, CheckInLog> getByParentToPaging(final int parent) {
        final String _sql = "SELECT * FROM checkInLogs WHERE parent = ? ORDER BY dateTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parent);
        return new LimitOffsetPagingSource<CheckInLog>(_statement, db, "checkInLogs") {
            @Override
            protected List<CheckInLog> convertRows(Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
                final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
                final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                final List<CheckInLog> _result = new ArrayList<CheckInLog>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final CheckInLog _item;
                    _item = new CheckInLog();
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final int _tmpParent;
                    _tmpParent = cursor.getInt(_cursorIndexOfParent);
                    _item.setParent(_tmpParent);
                    final String _tmpDateTime;
                    if (cursor.isNull(_cursorIndexOfDateTime)) {
                        _tmpDateTime = null;
                    } else {
                        _tmpDateTime = cursor.getString(_cursorIndexOfDateTime);
                    }
                    _item.setDateTime(_tmpDateTime);
                    final String _tmpComment;
                    if (cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = cursor.getString(_cursorIndexOfComment);
                    }
                    _item.setComment(_tmpComment);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public List<CheckInLog> getByParentAndDate(final int parent, final String date) {
        // dateTime is matched with LIKE, so the caller supplies any wildcards. A null date binds
        // NULL, which LIKE never matches, and the result is an empty list.
        final String _sql = "SELECT * FROM checkInLogs WHERE parent = ? AND dateTime LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parent);
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CheckInLog _item;
                _item = new CheckInLog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent;
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CheckInLog> getByParentAndDateRange(final int parent, final String dateStart,
            final String dateEnd) {
        // Both bounds are strict and compared as text against date(?), which reduces the argument
        // to its year-month-day part. A dateTime on the start day that includes a time sorts after
        // that bare day and is kept. One on the end day that includes a time sorts after the bare
        // end day and is dropped. An argument that date() cannot parse, or null, yields NULL, so
        // no row matches.
        final String _sql = "SELECT * FROM checkInLogs WHERE parent = ? AND dateTime > date(?) AND dateTime < date(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parent);
        _argIndex = 2;
        if (dateStart == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Start and end bind to placeholders 2 and 3 in that order; swapping them gives an
            // empty range.
            _statement.bindString(_argIndex, dateStart);
        }
        _argIndex = 3;
        if (dateEnd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dateEnd);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CheckInLog _item;
                _item = new CheckInLog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent;
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CheckInLog> getByDateRange(final String dateStart, final String dateEnd) {
        // Same exclusive text-range rule as getByParentAndDateRange, across all parents; the
        // result has no ORDER BY.
        final String _sql = "SELECT * FROM checkInLogs WHERE dateTime > date(?) AND dateTime < date(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (dateStart == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dateStart);
        }
        _argIndex = 2;
        if (dateEnd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dateEnd);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final List<CheckInLog> _result = new ArrayList<CheckInLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CheckInLog _item;
                _item = new CheckInLog();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent;
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                _item.setParent(_tmpParent);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final String _tmpComment;
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                }
                _item.setComment(_tmpComment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column maps directly to a long or a string, so this DAO needs no type
    // converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
