/*
 * Implements TagDAO over a RoomDatabase. The constructor builds three statement adapters, for
 * insert, delete and update, and each write method runs its adapter inside one transaction, so a
 * batch either commits whole or rolls back. The read methods share one mapping from the id and
 * tagName columns to new Tag objects. They differ only in how they deliver results: a one-shot
 * list, a single row or null, a LiveData that re-queries when the tag table changes, and a
 * PagingSource that loads the same query page by page.
 */
package cn.ralverel.minespacex.database.diary;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDAO_Impl implements TagDAO {
  // Every statement and transaction runs against this database, and the three adapters below are
  // bound to it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  private final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  public TagDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; a nonzero id is
    // inserted as given, and under OR ABORT a clash with an existing id throws.
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tag` (`id`,`tagName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, and the readers below turn a NULL tagName back into
        // null.
        if (value.getTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagName());
        }
      }
    };
    // Deletion matches on id alone, so only the Tag's id matters; an id with no row deletes
    // nothing.
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, to SET and to WHERE, from the same getter, so an update rewrites
        // tagName but never moves a row to another id.
        return "UPDATE OR ABORT `tag` SET `id` = ?,`tagName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
        if (value.getTagName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(final Tag... tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any tag fails, the exception skips setTransactionSuccessful and endTransaction in
      // finally rolls back the whole batch, including tags already inserted in this call.
      __insertionAdapterOfTag.insert(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Tag... tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one DELETE per tag, all inside the transaction opened above.
      __deletionAdapterOfTag.handleMultiple(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tag... tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTag.handleMultiple(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Tag> getAllTag() {
    final String _sql = "SELECT * FROM tag";
    // Borrows a pooled statement with zero argument slots; the finally block closes the cursor and
    // then returns the statement with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // if the result lacks the column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      // getCount only presizes the list; an empty table gives an empty list, not null.
      final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tag _item;
        _item = new Tag();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _item.setTagName(_tmpTagName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tag getTagById(final int tagId) {
    final String _sql = "SELECT * FROM tag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final Tag _result;
      // The id is the primary key, so at most one row matches; with no match moveToFirst is false
      // and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Tag();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        _result.setTagName(_tmpTagName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Tag>> getAllTagToLive() {
    final String _sql = "SELECT * FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs whenever a write touches the tag table while the LiveData is active;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag"}, false, new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tag _item;
            _item = new Tag();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            _item.setTagName(_tmpTagName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-query, so it is released only when this Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, Tag> getAllTagToPaging() {
    final String _sql = "SELECT * FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source adds LIMIT and OFFSET per page and invalidates itself when the tag table
    // changes; convertRows maps the rows of one page only.
    return new LimitOffsetPagingSource<Tag>(_statement, __db, "tag") {
      @Override
      protected List<Tag> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(cursor, "tagName");
        final List<Tag> _result = new ArrayList<Tag>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Tag _item;
          _item = new Tag();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpTagName;
          if (cursor.isNull(_cursorIndexOfTagName)) {
            _tmpTagName = null;
          } else {
            _tmpTagName = cursor.getString(_cursorIndexOfTagName);
          }
          _item.setTagName(_tmpTagName);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // No converters are needed because both columns map to a plain int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
