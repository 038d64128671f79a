/*
 * Implements AccountCatDAO on top of a RoomDatabase, mapping AccountCat objects to and from rows
 * of the accountCats table. Writes go through three adapters built once in the constructor, and
 * each public write method wraps its adapter in one transaction, so a batch either fully commits
 * or rolls back. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the cursor, and
 * rebuild each AccountCat column by column. Icons go through CheckInConverters and colors through
 * the two private Colors helpers at the end, which store each enum constant as its exact name. The
 * four read styles are a plain list, a single row, a paging source and a live list.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.database.checkin.CheckInConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AccountCatDAO_Impl implements AccountCatDAO {
  /**
   * Shared database handle; every query, transaction and adapter in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; created once so each insert call reuses its compiled
   * statement.
   */
  private final EntityInsertionAdapter<AccountCat> __insertionAdapterOfAccountCat;

  /**
   * Deletes rows matched by id alone; no other field of the passed AccountCat affects which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<AccountCat> __deletionAdapterOfAccountCat;

  /**
   * Rewrites every column of the row whose id matches the passed AccountCat.
   */
  private final EntityDeletionOrUpdateAdapter<AccountCat> __updateAdapterOfAccountCat;

  /**
   * The adapters only capture __db here; no SQL runs until a write method is called.
   */
  public AccountCatDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountCat = new EntityInsertionAdapter<AccountCat>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an AccountCat whose id is still 0 gets its key
        // from the table instead of being stored with key 0. OR ABORT makes a clashing row throw,
        // which fails the whole insert batch.
        return "INSERT OR ABORT INTO `accountCats` (`id`,`name`,`parentBookId`,`parentCatId`,`icon`,`colors`,`incomePrediction`,`expendPrediction`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Placeholders are bound by position in the column order of the INSERT text, so the two
      // lists must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountCat value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParentBookId());
        stmt.bindLong(4, value.getParentCatId());
        // The icon is stored as the integer that CheckInConverters.iconToId returns; reads reverse
        // it with idToIcon.
        stmt.bindLong(5, CheckInConverters.iconToId(value.getIcon()));
        if (value.getColors() == null) {
          stmt.bindNull(6);
        } else {
          // Stored as the enum constant's name, so Colors.Blue becomes "Blue".
          stmt.bindString(6, __Colors_enumToString(value.getColors()));
        }
        stmt.bindDouble(7, value.getIncomePrediction());
        stmt.bindDouble(8, value.getExpendPrediction());
      }
    };
    this.__deletionAdapterOfAccountCat = new EntityDeletionOrUpdateAdapter<AccountCat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `accountCats` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountCat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccountCat = new EntityDeletionOrUpdateAdapter<AccountCat>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder is the WHERE key; binding the same id to SET and WHERE means
        // update can never change a row's id.
        return "UPDATE OR ABORT `accountCats` SET `id` = ?,`name` = ?,`parentBookId` = ?,`parentCatId` = ?,`icon` = ?,`colors` = ?,`incomePrediction` = ?,`expendPrediction` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountCat value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getParentBookId());
        stmt.bindLong(4, value.getParentCatId());
        stmt.bindLong(5, CheckInConverters.iconToId(value.getIcon()));
        if (value.getColors() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __Colors_enumToString(value.getColors()));
        }
        stmt.bindDouble(7, value.getIncomePrediction());
        stmt.bindDouble(8, value.getExpendPrediction());
        // Matches the row by the object's current id; if no row has it, nothing is updated and no
        // error is raised.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final AccountCat... accountCats) {
    // Blocking write: it must not be called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row violates a constraint, the ABORT conflict rule throws, setTransactionSuccessful
      // is skipped, and endTransaction rolls back every row of this call.
      __insertionAdapterOfAccountCat.insert(accountCats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AccountCat... accountCats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per entity; ids with no matching row are skipped silently.
      __deletionAdapterOfAccountCat.handleMultiple(accountCats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs delete but takes a List; both share the one deletion adapter.
   */
  @Override
  public void delete(final List<AccountCat> accountCats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccountCat.handleMultiple(accountCats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AccountCat... accountCats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows returned by handleMultiple is dropped, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfAccountCat.handleMultiple(accountCats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the categories under one parent category within one book, one page at a time.
   */
  @Override
  public PagingSource<Integer, AccountCat> getCatsByIdToPaging(final int parentId,
      final int bookId) {
    final String _sql = "SELECT * FROM accountCats WHERE parentCatId = ? AND parentBookId = ?";
    // Takes a pooled statement sized for two arguments; arguments are bound by 1-based position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the query for each page and watches the
    // accountCats table, so a change there invalidates the source and the pager reloads.
    return new LimitOffsetPagingSource<AccountCat>(_statement, __db, "accountCats") {
      @Override
      protected List<AccountCat> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(cursor, "parentBookId");
        final int _cursorIndexOfParentCatId = CursorUtil.getColumnIndexOrThrow(cursor, "parentCatId");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
        final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(cursor, "colors");
        final int _cursorIndexOfIncomePrediction = CursorUtil.getColumnIndexOrThrow(cursor, "incomePrediction");
        final int _cursorIndexOfExpendPrediction = CursorUtil.getColumnIndexOrThrow(cursor, "expendPrediction");
        // Sized to the row count of this page only, not the whole result.
        final List<AccountCat> _result = new ArrayList<AccountCat>(cursor.getCount());
        while (cursor.moveToNext()) {
          final AccountCat _item;
          _item = new AccountCat();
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
          final int _tmpParentBookId;
          _tmpParentBookId = cursor.getInt(_cursorIndexOfParentBookId);
          _item.setParentBookId(_tmpParentBookId);
          final int _tmpParentCatId;
          _tmpParentCatId = cursor.getInt(_cursorIndexOfParentCatId);
          _item.setParentCatId(_tmpParentCatId);
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIcon);
          _item.setIcon(CheckInConverters.idToIcon(_tmp));
          // A NULL colors column yields null because the helper returns null for null input.
          _item.setColors(__Colors_stringToEnum(cursor.getString(_cursorIndexOfColors)));
          final float _tmpIncomePrediction;
          _tmpIncomePrediction = cursor.getFloat(_cursorIndexOfIncomePrediction);
          _item.setIncomePrediction(_tmpIncomePrediction);
          final float _tmpExpendPrediction;
          _tmpExpendPrediction = cursor.getFloat(_cursorIndexOfExpendPrediction);
          _item.setExpendPrediction(_tmpExpendPrediction);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<AccountCat> getCatsByBookId(final int parentId, final int bookId) {
    final String _sql = "SELECT * FROM accountCats WHERE parentCatId = ? AND parentBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    // Runs the query synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfParentCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfIncomePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "incomePrediction");
      final int _cursorIndexOfExpendPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "expendPrediction");
      final List<AccountCat> _result = new ArrayList<AccountCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountCat _item;
        _item = new AccountCat();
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
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpParentCatId;
        _tmpParentCatId = _cursor.getInt(_cursorIndexOfParentCatId);
        _item.setParentCatId(_tmpParentCatId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(CheckInConverters.idToIcon(_tmp));
        _item.setColors(__Colors_stringToEnum(_cursor.getString(_cursorIndexOfColors)));
        final float _tmpIncomePrediction;
        _tmpIncomePrediction = _cursor.getFloat(_cursorIndexOfIncomePrediction);
        _item.setIncomePrediction(_tmpIncomePrediction);
        final float _tmpExpendPrediction;
        _tmpExpendPrediction = _cursor.getFloat(_cursorIndexOfExpendPrediction);
        _item.setExpendPrediction(_tmpExpendPrediction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AccountCat> getCatsByBookId(final int bookId) {
    final String _sql = "SELECT * FROM accountCats WHERE  parentBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfParentCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfIncomePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "incomePrediction");
      final int _cursorIndexOfExpendPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "expendPrediction");
      final List<AccountCat> _result = new ArrayList<AccountCat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccountCat _item;
        _item = new AccountCat();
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
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _item.setParentBookId(_tmpParentBookId);
        final int _tmpParentCatId;
        _tmpParentCatId = _cursor.getInt(_cursorIndexOfParentCatId);
        _item.setParentCatId(_tmpParentCatId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIcon);
        _item.setIcon(CheckInConverters.idToIcon(_tmp));
        _item.setColors(__Colors_stringToEnum(_cursor.getString(_cursorIndexOfColors)));
        final float _tmpIncomePrediction;
        _tmpIncomePrediction = _cursor.getFloat(_cursorIndexOfIncomePrediction);
        _item.setIncomePrediction(_tmpIncomePrediction);
        final float _tmpExpendPrediction;
        _tmpExpendPrediction = _cursor.getFloat(_cursorIndexOfExpendPrediction);
        _item.setExpendPrediction(_tmpExpendPrediction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AccountCat>> getCatsByBookIdToLive(final int bookId) {
    final String _sql = "SELECT * FROM accountCats WHERE  parentBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // The false flag means the callable does not run inside a transaction; the callable runs off
    // the caller's thread whenever an active observer needs fresh data.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accountCats"}, false, new Callable<List<AccountCat>>() {
      @Override
      public List<AccountCat> call() throws Exception {
        // The same bound statement is reused on every rerun, so it is not released after each
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
          final int _cursorIndexOfParentCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfIncomePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "incomePrediction");
          final int _cursorIndexOfExpendPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "expendPrediction");
          final List<AccountCat> _result = new ArrayList<AccountCat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountCat _item;
            _item = new AccountCat();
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
            final int _tmpParentBookId;
            _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
            _item.setParentBookId(_tmpParentBookId);
            final int _tmpParentCatId;
            _tmpParentCatId = _cursor.getInt(_cursorIndexOfParentCatId);
            _item.setParentCatId(_tmpParentCatId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIcon);
            _item.setIcon(CheckInConverters.idToIcon(_tmp));
            _item.setColors(__Colors_stringToEnum(_cursor.getString(_cursorIndexOfColors)));
            final float _tmpIncomePrediction;
            _tmpIncomePrediction = _cursor.getFloat(_cursorIndexOfIncomePrediction);
            _item.setIncomePrediction(_tmpIncomePrediction);
            final float _tmpExpendPrediction;
            _tmpExpendPrediction = _cursor.getFloat(_cursorIndexOfExpendPrediction);
            _item.setExpendPrediction(_tmpExpendPrediction);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is only released when this callable is garbage collected, since every
      // rerun needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AccountCat getCatById(final int id) {
    final String _sql = "SELECT * FROM accountCats WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBookId");
      final int _cursorIndexOfParentCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCatId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfIncomePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "incomePrediction");
      final int _cursorIndexOfExpendPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "expendPrediction");
      final AccountCat _result;
      // moveToFirst is false on an empty result, which is what selects the null branch.
      if(_cursor.moveToFirst()) {
        _result = new AccountCat();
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
        final int _tmpParentBookId;
        _tmpParentBookId = _cursor.getInt(_cursorIndexOfParentBookId);
        _result.setParentBookId(_tmpParentBookId);
        final int _tmpParentCatId;
        _tmpParentCatId = _cursor.getInt(_cursorIndexOfParentCatId);
        _result.setParentCatId(_tmpParentCatId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIcon);
        _result.setIcon(CheckInConverters.idToIcon(_tmp));
        _result.setColors(__Colors_stringToEnum(_cursor.getString(_cursorIndexOfColors)));
        final float _tmpIncomePrediction;
        _tmpIncomePrediction = _cursor.getFloat(_cursorIndexOfIncomePrediction);
        _result.setIncomePrediction(_tmpIncomePrediction);
        final float _tmpExpendPrediction;
        _tmpExpendPrediction = _cursor.getFloat(_cursorIndexOfExpendPrediction);
        _result.setExpendPrediction(_tmpExpendPrediction);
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
   * Returns no classes: icon conversion here calls CheckInConverters statically and colors use
   * this class's own helpers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each Colors constant to its name; a null color is stored as NULL.
   */
  private String __Colors_enumToString(final Colors _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Default: return "Default";
      case Blue: return "Blue";
      case Indigo: return "Indigo";
      case Green: return "Green";
      case LightBlue: return "LightBlue";
      case LightGreen: return "LightGreen";
      case Teal: return "Teal";
      case Orange: return "Orange";
      case White: return "White";
      case Grey: return "Grey";
      case Bilibili: return "Bilibili";
      case DarkRed: return "DarkRed";
      case DarkGreen: return "DarkGreen";
      case Yellow: return "Yellow";
      case Gold: return "Gold";
      case Pink: return "Pink";
      case LightPurple: return "LightPurple";
      case DarkPurple: return "DarkPurple";
      case DarkGrey: return "DarkGrey";
      // Reached only by a Colors constant with no case above, so adding a constant to the enum
      // needs a matching case here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __Colors_enumToString: the stored text must equal a constant name exactly, with
   * case, so "Blue" gives Colors.Blue.
   */
  private Colors __Colors_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Default": return Colors.Default;
      case "Blue": return Colors.Blue;
      case "Indigo": return Colors.Indigo;
      case "Green": return Colors.Green;
      case "LightBlue": return Colors.LightBlue;
      case "LightGreen": return Colors.LightGreen;
      case "Teal": return Colors.Teal;
      case "Orange": return Colors.Orange;
      case "White": return Colors.White;
      case "Grey": return Colors.Grey;
      case "Bilibili": return Colors.Bilibili;
      case "DarkRed": return Colors.DarkRed;
      case "DarkGreen": return Colors.DarkGreen;
      case "Yellow": return Colors.Yellow;
      case "Gold": return Colors.Gold;
      case "Pink": return Colors.Pink;
      case "LightPurple": return Colors.LightPurple;
      case "DarkPurple": return Colors.DarkPurple;
      case "DarkGrey": return Colors.DarkGrey;
      // Any other stored text, such as a renamed constant or different casing, throws and aborts
      // the whole read.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
