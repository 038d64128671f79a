/*
 * Implements AccountBookDAO over a RoomDatabase. Prepared SQL is paired with binders that copy
 * AccountBook fields into statement slots, and with cursor loops that copy columns back into new
 * objects. The constructor builds three reusable adapters. The write methods run those adapters
 * inside a transaction, so a batch either commits whole or rolls back. The list and single-row
 * reads acquire a pooled RoomSQLiteQuery, map every row through the setters, and release the
 * statement in finally. The paging read instead hands its statement to a LimitOffsetPagingSource,
 * which reloads when the accountBooks table changes.
 */
package cn.ralverel.minespacex.database.accountbook;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountBookDAO_Impl implements AccountBookDAO {
  // The database that every adapter and query in this class runs against; it also provides the
  // transaction calls used by the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountBook> __insertionAdapterOfAccountBook;

  private final EntityDeletionOrUpdateAdapter<AccountBook> __deletionAdapterOfAccountBook;

  private final EntityDeletionOrUpdateAdapter<AccountBook> __updateAdapterOfAccountBook;

  public AccountBookDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountBook = new EntityInsertionAdapter<AccountBook>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh key for a new book; any
        // other id is inserted as given, and if that key already exists INSERT OR ABORT fails the
        // statement. Example: a book with id 0 binds NULL and gets the next free key; a book with
        // id 7 while row 7 exists raises a constraint error.
        return "INSERT OR ABORT INTO `accountBooks` (`id`,`name`,`description`,`feature`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBook value) {
        stmt.bindLong(1, value.getId());
        // The branch keeps a null field as SQL NULL rather than passing null to bindString;
        // description and feature below follow the same rule, so the readers can restore nulls
        // exactly.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeature());
        }
      }
    };
    this.__deletionAdapterOfAccountBook = new EntityDeletionOrUpdateAdapter<AccountBook>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row, so a book object with the right id but stale
        // name or description still deletes that row.
        return "DELETE FROM `accountBooks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBook value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccountBook = new EntityDeletionOrUpdateAdapter<AccountBook>(__db) {
      @Override
      public String createQuery() {
        // id appears twice. Slot 1 rewrites the key to the value it already has, and slot 5
        // selects the row; both are bound from getId, so the key never moves. A book whose id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `accountBooks` SET `id` = ?,`name` = ?,`description` = ?,`feature` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBook value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeature());
        }
        // The WHERE slot is bound last to match the fifth placeholder; binding a different value
        // here would update a different row or none.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long[] insert(final AccountBook... accountBooks) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any book fails, the exception skips setTransactionSuccessful, and endTransaction rolls
      // back the books already inserted in this call, so no partial batch is left behind.
      final long[] _result = __insertionAdapterOfAccountBook.insertAndReturnIdsArray(accountBooks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AccountBook... accountBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per book. Its affected-row count is discarded, so
      // callers cannot tell a missed id from a hit.
      __updateAdapterOfAccountBook.handleMultiple(accountBooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AccountBook... accountBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each book by id inside one transaction; ids with no matching row are skipped
      // silently.
      __deletionAdapterOfAccountBook.handleMultiple(accountBooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, AccountBook> getAllAccountBooks() {
    final String _sql = "SELECT * FROM accountBooks";
    // Zero argument slots. This method does not release the statement, because ownership passes to
    // the paging source below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name lets the source observe accountBooks and invalidate itself after any write,
    // so the pager reloads. convertRows receives each loaded page's cursor.
    return new LimitOffsetPagingSource<AccountBook>(_statement, __db, "accountBooks") {
      @Override
      protected List<AccountBook> convertRows(Cursor cursor) {
        // Column positions are resolved by name once per page, so the column order of SELECT *
        // does not matter; a missing column throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(cursor, "feature");
        final List<AccountBook> _result = new ArrayList<AccountBook>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AccountBook _item;
          _item = new AccountBook();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final String _tmpFeature;
          if (cursor.isNull(_cursorIndexOfFeature)) {
            _tmpFeature = null;
          } else {
            _tmpFeature = cursor.getString(_cursorIndexOfFeature);
          }
          _item.setFeature(_tmpFeature);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<AccountBook> getAllAccountBooksToList() {
    final String _sql = "SELECT * FROM accountBooks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      // Pre-sized with the row count; an empty table yields an empty list, never null.
      final List<AccountBook> _result = new ArrayList<AccountBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountBook _item;
        _item = new AccountBook();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpFeature;
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _tmpFeature = null;
        } else {
          _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
        }
        _item.setFeature(_tmpFeature);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both clean-up steps run even when mapping throws: the cursor closes first, then the
      // statement returns to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccountBook getBookById(final int id) {
    final String _sql = "SELECT * FROM accountBooks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so the id goes into the only slot, number 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
      final AccountBook _result;
      // moveToFirst is false when no book has this id, which leads to the null result below.
      // Because id is the key, at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new AccountBook();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpFeature;
        if (_cursor.isNull(_cursorIndexOfFeature)) {
          _tmpFeature = null;
        } else {
          _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
        }
        _result.setFeature(_tmpFeature);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists no converter classes, since every AccountBook column is an int or a String.
    return Collections.emptyList();
  }
}
