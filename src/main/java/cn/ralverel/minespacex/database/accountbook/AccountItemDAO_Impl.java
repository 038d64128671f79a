/*
 * Stores and loads AccountItem objects in the accountItems table of a Room database, implementing
 * AccountItemDAO. Writes go through three statement adapters built once in the constructor, and
 * each write call wraps its whole batch in one transaction, so the batch commits together or rolls
 * back together. Blocking reads bind arguments into a pooled RoomSQLiteQuery, copy each cursor row
 * column by column into a new AccountItem, then close the cursor and release the query. Paging and
 * LiveData reads instead hand the bound query to an object that runs it again whenever
 * accountItems changes. Every blocking method first calls assertNotSuspendingTransaction.
 */
package cn.ralverel.minespacex.database.accountbook;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method maps to one declaration in AccountItemDAO. The column-to-field mapping is
 * written out separately in every read method, so a change to AccountItem's columns must be made
 * in every copy and in all three adapters.
 */
public final class AccountItemDAO_Impl implements AccountItemDAO {
  /**
   * Database that every adapter, query, paging source and LiveData in this class runs against. It
   * also provides transactions and invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement. The adapter is created once and reused by every insert
   * call.
   */
  private final EntityInsertionAdapter<AccountItem> __insertionAdapterOfAccountItem;

  /**
   * Deletes rows by primary key only. No other field of the passed item is bound.
   */
  private final EntityDeletionOrUpdateAdapter<AccountItem> __deletionAdapterOfAccountItem;

  /**
   * Rewrites every column of the row whose id matches the item's id.
   */
  private final EntityDeletionOrUpdateAdapter<AccountItem> __updateAdapterOfAccountItem;

  public AccountItemDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountItem = new EntityInsertionAdapter<AccountItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new item whose id is 0 is not stored with
        // the literal key 0, while an id of 7 is bound as 7. OR ABORT makes a constraint conflict,
        // such as a duplicate id, throw. Inside insert() that leaves the transaction unmarked, so
        // the whole batch rolls back.
        return "INSERT OR ABORT INTO `accountItems` (`id`,`parentBookId`,`catId`,`value`,`dateTime`,`timestamp`,`isIncome`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountItem value) {
        // Binding indexes 1 to 8 must follow the column order in the INSERT text above. A
        // reordered column list needs the same reorder here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentBookId());
        stmt.bindLong(3, value.getCatId());
        stmt.bindDouble(4, value.getValue());
        // A null dateTime is stored as SQL NULL rather than as a string. The read methods turn it
        // back into null through isNull.
        if (value.getDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTime());
        }
        stmt.bindLong(6, value.getTimestamp());
        final int _tmp;
        // The flag is stored as the integer 1 or 0, and every reader turns it back with != 0.
        _tmp = value.isIncome() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfAccountItem = new EntityDeletionOrUpdateAdapter<AccountItem>(__db) {
      @Override
      public String createQuery() {
        // An item whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `accountItems` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountItem value) {
        // Only the id is read from the item, so a stale copy with other fields changed still
        // deletes the right row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccountItem = new EntityDeletionOrUpdateAdapter<AccountItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, and the WHERE clause uses the same id. Because both are bound
        // from one getter, the key never changes through this statement. An id with no matching
        // row updates nothing.
        return "UPDATE OR ABORT `accountItems` SET `id` = ?,`parentBookId` = ?,`catId` = ?,`value` = ?,`dateTime` = ?,`timestamp` = ?,`isIncome` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountItem value) {
        // Indexes 1 to 8 fill the SET list in column order. Index 9 fills the WHERE clause.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentBookId());
        stmt.bindLong(3, value.getCatId());
        stmt.bindDouble(4, value.getValue());
        if (value.getDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTime());
        }
        stmt.bindLong(6, value.getTimestamp());
        final int _tmp;
        _tmp = value.isIncome() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // The ninth placeholder selects the row. It must be the item's current id, or a different
        // row would be overwritten.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Inserts every given item inside one transaction. setTransactionSuccessful is reached only if
   * no insert throws, and endTransaction in finally then commits; on any exception it rolls back
   * every row of this call. An empty array opens and commits an empty transaction.
   */
  @Override
  public void insert(final AccountItem... accountItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountItem.insert(accountItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each item by id in one transaction, so a failure partway through keeps every row. Same
   * commit and rollback steps as insert.
   */
  @Override
  public void delete(final AccountItem... accountItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountItem.handleMultiple(accountItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete. It binds and runs the same statement per element, inside its own
   * transaction.
   */
  @Override
  public void delete(final List<AccountItem> accountItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountItem.handleMultiple(accountItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each item in one transaction. Items whose id is missing from the table are skipped
   * silently, because UPDATE matches zero rows.
   */
  @Override
  public void update(final AccountItem... accountItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountItem.handleMultiple(accountItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row, newest dateTime first. SQLite sorts NULL lowest, so in DESC order rows with
   * a null dateTime come last. For text values the order is by characters, which matches time
   * order only when all values share one layout.
   */
  @Override
  public List<AccountItem> getAllItems() {
    final String _sql = "SELECT * FROM accountItems ORDER BY dateTime DESC";
    // Takes a pooled query object for zero arguments. The finally block gives it back through
    // release, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and without a cancellation
    // signal. The caller must therefore be off the main thread if Room enforces that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop and reused for every row. A
      // missing column throws here instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Sized to the row count so the list does not grow while rows are added. With zero rows an
      // empty list is returned, never null.
      final List<AccountItem> _result = new ArrayList<AccountItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountItem _item;
        _item = new AccountItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpDateTime;
        // The NULL check keeps SQL NULL as Java null instead of reading some other value for it.
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        _tmpIsIncome = _tmp != 0;
        _item.setIncome(_tmpIsIncome);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is always closed and the pooled
      // query always returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when none matches. Callers must handle
   * null. Only the first row is read, which is enough because the match is on id.
   */
  @Override
  public AccountItem getItemById(final int id) {
    final String _sql = "SELECT * FROM accountItems WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the id. Index 1 because SQLite placeholders count from 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final AccountItem _result;
      // moveToFirst is false on an empty result, which selects the null branch below instead of
      // building an empty item.
      if(_cursor.moveToFirst()) {
        _result = new AccountItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _result.setParentBookId(_tmpParentBookId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _result.setCatId(_tmpCatId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _result.setDateTime(_tmpDateTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        _tmpIsIncome = _tmp != 0;
        _result.setIncome(_tmpIsIncome);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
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
   * Returns all items with the given catId, in no ORDER BY order, so callers needing a stable
   * order must sort the list themselves.
   */
  @Override
  public List<AccountItem> getItemsByCatId(final int catId) {
    final String _sql = "SELECT * FROM accountItems WHERE catId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<AccountItem> _result = new ArrayList<AccountItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountItem _item;
        _item = new AccountItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        _tmpIsIncome = _tmp != 0;
        _item.setIncome(_tmpIsIncome);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all items of one book, newest dateTime first. It uses the same mapping and cleanup as
   * getAllItems, with the book id bound to the single placeholder.
   */
  @Override
  public List<AccountItem> getItemsByBookId(final int bookId) {
    final String _sql = "SELECT * FROM accountItems WHERE parentBookId = ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<AccountItem> _result = new ArrayList<AccountItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountItem _item;
        _item = new AccountItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        _tmpIsIncome = _tmp != 0;
        _item.setIncome(_tmpIsIncome);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one book's items whose dateTime lies between date(start) and date(end) inclusive,
   * newest first. SQLite's date() reduces each bound string to its day in YYYY-MM-DD form. A
   * stored text dateTime that has a time after the end day's date begins with the same characters
   * and is longer, so it compares greater than date(end) and is left out. A null or unparseable
   * start or end makes date() NULL, and then no row matches.
   */
  @Override
  public List<AccountItem> getItemsByBookIdWithRange(final int bookId, final String start,
      final String end) {
    final String _sql = "SELECT * FROM accountItems WHERE parentBookId = ? AND dateTime >= date(?) AND dateTime <= date(?) ORDER BY dateTime DESC";
    // Three placeholders, in order: book id, start, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // A null start is bound as NULL instead of a string, which makes the lower bound unknown and
    // excludes every row.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 3;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<AccountItem> _result = new ArrayList<AccountItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountItem _item;
        _item = new AccountItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpCatId;
        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final boolean _tmpIsIncome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
        _tmpIsIncome = _tmp != 0;
        _item.setIncome(_tmpIsIncome);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a paging source over one book's items in a date range, limited to the category ids in
   * catIds, newest first. The IN list gets one placeholder per array entry, so the query text
   * depends on the array length. A null catIds throws NullPointerException when its length is
   * read.
   */
  @Override
  public PagingSource<Integer, AccountItem> getItemsByBookIdWithRangeInTopToPager(final int bookId,
      final String start, final String end, final int[] catIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM accountItems WHERE catId IN (");
    final int _inputSize = catIds.length;
    // Writes catIds.length comma-separated placeholders. For an empty array nothing is written
    // between the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND parentBookId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dateTime >= date(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND dateTime <= date(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY dateTime DESC");
    final String _sql = _stringBuilder.toString();
    // Total placeholders are the category ids plus three. For catIds {4, 9} that makes 5: indexes
    // 1 and 2 take 4 and 9, index 3 takes bookId, index 4 takes start and index 5 takes end.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Category ids fill the first placeholders in array order, because the IN list comes first in
    // the SQL text.
    for (int _item : catIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The later arguments sit after the IN list, so each index is shifted by the array length.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2 + _inputSize;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 3 + _inputSize;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    // LimitOffsetPagingSource runs the bound query one page at a time with LIMIT and OFFSET, and
    // it tracks accountItems so the source is invalidated when that table changes. The query
    // object passes to it and is not released here.
    return new LimitOffsetPagingSource<AccountItem>(_statement, __db, "accountItems") {
      @Override
      protected List<AccountItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(cursor, "parentBookId");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(cursor, "isIncome");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final List<AccountItem> _result = new ArrayList<AccountItem>(cursor.getCount());
        // The loop starts from the cursor's current position, which the paging source supplies
        // before the first row.
        while(cursor.moveToNext()) {
          final AccountItem _item_1;
          _item_1 = new AccountItem();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpParentBookId;
          _tmpParentBookId = cursor.getInt(_cursorIndexOfParentBookId);
          _item_1.setParentBookId(_tmpParentBookId);
          final int _tmpCatId;
          _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
          _item_1.setCatId(_tmpCatId);
          final double _tmpValue;
          _tmpValue = cursor.getDouble(_cursorIndexOfValue);
          _item_1.setValue(_tmpValue);
          final String _tmpDateTime;
          if (cursor.isNull(_cursorIndexOfDateTime)) {
            _tmpDateTime = null;
          } else {
            _tmpDateTime = cursor.getString(_cursorIndexOfDateTime);
          }
          _item_1.setDateTime(_tmpDateTime);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item_1.setTimestamp(_tmpTimestamp);
          final boolean _tmpIsIncome;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsIncome);
          _tmpIsIncome = _tmp_1 != 0;
          _item_1.setIncome(_tmpIsIncome);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          _result.add(_item_1);
        }
        return _result;
      }
    };
  }

  /**
   * Pages one book's items whose dateTime matches dateMonth as a LIKE pattern, newest first. The
   * caller supplies any wildcard: a value ending in % matches every dateTime starting with the
   * text before it, while one without % must equal the whole dateTime, ignoring ASCII case. A null
   * dateMonth matches nothing.
   */
  @Override
  public PagingSource<Integer, AccountItem> getItemsByIdAndMonth(final int bookId,
      final String dateMonth) {
    final String _sql = "SELECT * FROM accountItems WHERE parentBookId = ? AND dateTime LIKE ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    if (dateMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateMonth);
    }
    // Same paging setup as the category query. Page loading and invalidation on accountItems are
    // handled by LimitOffsetPagingSource.
    return new LimitOffsetPagingSource<AccountItem>(_statement, __db, "accountItems") {
      @Override
      protected List<AccountItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(cursor, "parentBookId");
        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(cursor, "isIncome");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final List<AccountItem> _result = new ArrayList<AccountItem>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AccountItem _item;
          _item = new AccountItem();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpParentBookId;
          _tmpParentBookId = cursor.getInt(_cursorIndexOfParentBookId);
          _item.setParentBookId(_tmpParentBookId);
          final int _tmpCatId;
          _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
          _item.setCatId(_tmpCatId);
          final double _tmpValue;
          _tmpValue = cursor.getDouble(_cursorIndexOfValue);
          _item.setValue(_tmpValue);
          final String _tmpDateTime;
          if (cursor.isNull(_cursorIndexOfDateTime)) {
            _tmpDateTime = null;
          } else {
            _tmpDateTime = cursor.getString(_cursorIndexOfDateTime);
          }
          _item.setDateTime(_tmpDateTime);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          final boolean _tmpIsIncome;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsIncome);
          _tmpIsIncome = _tmp != 0;
          _item.setIncome(_tmpIsIncome);
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns LiveData for the same month query as getItemsByIdAndMonth. It holds a full list
   * instead of pages, and it is recomputed whenever accountItems changes while the LiveData is
   * observed.
   */
  @Override
  public LiveData<List<AccountItem>> getItemsByIdAndMonthToLive(final int bookId,
      final String dateMonth) {
    final String _sql = "SELECT * FROM accountItems WHERE parentBookId = ? AND dateTime LIKE ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    if (dateMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateMonth);
    }
    // Lists accountItems as the watched table, and false means the callable is not run inside a
    // transaction. The callable runs on Room's query executor, not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {"accountItems"}, false, new Callable<List<AccountItem>>() {
      @Override
      public List<AccountItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "isIncome");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<AccountItem> _result = new ArrayList<AccountItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountItem _item;
            _item = new AccountItem();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpParentBookId;
            _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
            _item.setParentBookId(_tmpParentBookId);
            final int _tmpCatId;
            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
            _item.setCatId(_tmpCatId);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _item.setDateTime(_tmpDateTime);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final boolean _tmpIsIncome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsIncome);
            _tmpIsIncome = _tmp != 0;
            _item.setIncome(_tmpIsIncome);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            _result.add(_item);
          }
          // Each run produces a fresh list, so observers receive new AccountItem objects rather
          // than updated copies of earlier ones.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is finalized. The query must stay bound
      // for as long as the LiveData may re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every mapped field
   * is read and written through SQLite's own integer, real, text and null types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
