/*
 * Implements DiaryBookDAO over a RoomDatabase. The constructor builds three statement adapters
 * once, each holding the SQL for insert, delete or update and binding DiaryBook getters to its
 * placeholders. Each write runs in its own transaction, which is marked successful only after the
 * adapter returns, so an exception rolls it back. Reads acquire a pooled RoomSQLiteQuery, map each
 * cursor row to a new DiaryBook by column name, then close the cursor and release the query. The
 * LiveData read hands its query to the invalidation tracker and releases it only in finalize.
 */
package cn.ralverel.minespacex.database.diary;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DiaryBookDAO_Impl implements DiaryBookDAO {
  /**
   * The single database handle behind every adapter, transaction and query here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DiaryBook> __insertionAdapterOfDiaryBook;

  private final EntityDeletionOrUpdateAdapter<DiaryBook> __deletionAdapterOfDiaryBook;

  private final EntityDeletionOrUpdateAdapter<DiaryBook> __updateAdapterOfDiaryBook;

  public DiaryBookDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryBook = new EntityInsertionAdapter<DiaryBook>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new row id. Any other id is
        // inserted as given, and a clash with an existing row aborts. Example: id 0 gets a fresh
        // id; an id already in the table aborts.
        return "INSERT OR ABORT INTO `diaryBook` (`id`,`name`,`description`,`cover`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryBook value) {
        // Positions 1 to 4 must follow the column list id, name, description, cover; a null string
        // is bound as SQL NULL.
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
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
      }
    };
    this.__deletionAdapterOfDiaryBook = new EntityDeletionOrUpdateAdapter<DiaryBook>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the book's other fields are ignored.
        return "DELETE FROM `diaryBook` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryBook value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDiaryBook = new EntityDeletionOrUpdateAdapter<DiaryBook>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder is the WHERE key, so the SET id and the matched id are the same
        // value and the row keeps its key.
        return "UPDATE OR ABORT `diaryBook` SET `id` = ?,`name` = ?,`description` = ?,`cover` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryBook value) {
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
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        // Binds the same id as position 1 to select the row being rewritten.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final DiaryBook... diaryBooks) {
    // This is Room's guard that stops this blocking call from running inside a suspending
    // transaction on the same thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryBook.insert(diaryBooks);
      // Without this call endTransaction rolls back, so an exception from the adapter discards the
      // whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DiaryBook diaryBook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so deleting a book that is not in the table
      // just does nothing.
      __deletionAdapterOfDiaryBook.handle(diaryBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DiaryBook... diaryBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per book inside the one transaction, so all books are written or none
      // are.
      __updateAdapterOfDiaryBook.handleMultiple(diaryBooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DiaryBook>> getAllDiaryBook() {
    final String _sql = "SELECT * FROM diarybook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table's changes re-run the Callable,
    // and false means no wrapping transaction. Each re-run builds a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diarybook"}, false, new Callable<List<DiaryBook>>() {
      @Override
      public List<DiaryBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          // Sizes the list to the cursor's row count up front.
          final List<DiaryBook> _result = new ArrayList<DiaryBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryBook _item;
            _item = new DiaryBook();
            final int _tmpId;
            // id is read as a plain int; the string columns are checked with isNull first so SQL
            // NULL becomes Java null.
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
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query serves every re-run of call, so it can be returned only once the
        // Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<DiaryBook> getAllDiaryBookNotLive() {
    final String _sql = "SELECT * FROM diarybook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final List<DiaryBook> _result = new ArrayList<DiaryBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiaryBook _item;
        _item = new DiaryBook();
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
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed and the list is fully built; the statement goes
      // back to Room's pool.
      _statement.release();
    }
  }

  @Override
  public DiaryBook getDiaryBookById(final int bookId) {
    final String _sql = "SELECT * FROM diarybook WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument index is 1-based and matches the single ? in the SQL.
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final DiaryBook _result;
      // Only the first matching row is read; with no row the method returns null, so callers must
      // check.
      if(_cursor.moveToFirst()) {
        _result = new DiaryBook();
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
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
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
   * Returns an empty list because every column here maps straight to int or String without a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
