/*
 * Implements NoteDAO on a RoomDatabase for the Note table, whose rows are filtered by an
 * is_directory flag and a directory_parent id. The constructor builds insert, delete and update
 * adapters, and every write method runs one of them inside a single transaction. All four read
 * paths turn cursor rows into Note objects the same way. Booleans are stored as 1 or 0, NoteType
 * as its constant name through the two private switch helpers at the bottom, and note meta and
 * background as text through NoteTypeConverter. Results come as a one-shot list, a single note or
 * null, a LiveData of directories, or a PagingSource.
 */
package cn.ralverel.minespacex.database.note;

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

import cn.ralverel.minespacex.components.datastruction.BackgroundX;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDAO_Impl implements NoteDAO {
  // All adapters, queries and transactions below run against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  public NoteDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Eleven placeholders are bound in column order. nullif(?, 0) turns id 0 into NULL so SQLite
    // picks the row id, and OR ABORT throws on an id clash.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Note` (`id`,`name`,`datetime_timestamp`,`datetime_modify`,`datetime_create`,`is_directory`,`directory_parent`,`note_type`,`note_meta`,`backgroundx`,`bind_event_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // datetime_timestamp is a long column, while the modify and create times are stored as
        // text exactly as their getters return them.
        stmt.bindLong(3, value.getTimestamp());
        if (value.getModifiedTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedTime());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        final int _tmp;
        // SQLite has no boolean type, so isDirectory is stored as 1 for true and 0 for false; the
        // read paths turn any nonzero value back into true.
        _tmp = value.isDirectory() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // directory_parent is bound from an int without a null check; the same goes for
        // bind_event_id, which is read back as a long.
        stmt.bindLong(7, value.getDirectoryParent());
        if (value.getNoteType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __NoteType_enumToString(value.getNoteType()));
        }
        final String _tmp_1;
        // noteMetaToJSON supplies the text to store; if it returns null, the column is bound as
        // NULL.
        _tmp_1 = NoteTypeConverter.noteMetaToJSON(value.getNoteMeta());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // The background goes through the same converter route, with the same null handling.
        _tmp_2 = NoteTypeConverter.backgroundToJSON(value.getBackgroundX());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Parameter 11 fills the bind_event_id column from getCalendarEventId, so the field name
        // and the column name differ.
        stmt.bindLong(11, value.getCalendarEventId());
      }
    };
    // Deletion keys on id only; every other field of the passed Note is ignored.
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Uses the insert's eleven columns plus a twelfth placeholder for WHERE id, so an update
        // rewrites every column but leaves the id unchanged.
        return "UPDATE OR ABORT `Note` SET `id` = ?,`name` = ?,`datetime_timestamp` = ?,`datetime_modify` = ?,`datetime_create` = ?,`is_directory` = ?,`directory_parent` = ?,`note_type` = ?,`note_meta` = ?,`backgroundx` = ?,`bind_event_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getModifiedTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedTime());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        final int _tmp;
        _tmp = value.isDirectory() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getDirectoryParent());
        if (value.getNoteType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __NoteType_enumToString(value.getNoteType()));
        }
        final String _tmp_1;
        _tmp_1 = NoteTypeConverter.noteMetaToJSON(value.getNoteMeta());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = NoteTypeConverter.backgroundToJSON(value.getBackgroundX());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        stmt.bindLong(11, value.getCalendarEventId());
        // The twelfth value repeats the id to select the row; an id with no row updates nothing
        // and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public PagingSource<Integer, Note> getNoteByDirectoryToPaging(final boolean isDirectory,
      final int directoryParent) {
    // For example, isDirectory false and directoryParent 5 bind 0 and 5, returning the
    // non-directory rows whose directory_parent is 5.
    final String _sql = "SELECT * FROM Note WHERE is_directory = ? AND directory_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0 to match how is_directory is written.
    final int _tmp = isDirectory ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, directoryParent);
    // The statement is fully bound before it is handed over; the paging source reruns it with
    // LIMIT and OFFSET for each page and invalidates itself when the Note table changes.
    return new LimitOffsetPagingSource<Note>(_statement, __db, "Note") {
      @Override
      protected List<Note> convertRows(Cursor cursor) {
        // Indexes are resolved on each page's cursor, since every page load passes a new cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "datetime_timestamp");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime_modify");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime_create");
        final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(cursor, "is_directory");
        final int _cursorIndexOfDirectoryParent = CursorUtil.getColumnIndexOrThrow(cursor, "directory_parent");
        final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(cursor, "note_type");
        final int _cursorIndexOfNoteMeta = CursorUtil.getColumnIndexOrThrow(cursor, "note_meta");
        final int _cursorIndexOfBackgroundX = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundx");
        final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(cursor, "bind_event_id");
        final List<Note> _result = new ArrayList<Note>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Note _item;
          _item = new Note();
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
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final boolean _tmpIsDirectory;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsDirectory);
          // Any nonzero value reads as true, so 1 and 2 both mean directory and only 0 means
          // false.
          _tmpIsDirectory = _tmp_1 != 0;
          _item.setDirectory(_tmpIsDirectory);
          final int _tmpDirectoryParent;
          _tmpDirectoryParent = cursor.getInt(_cursorIndexOfDirectoryParent);
          _item.setDirectoryParent(_tmpDirectoryParent);
          final NoteType _tmpNoteType;
          // note_type is read without an isNull check. A NULL reaches __NoteType_stringToEnum as
          // null and gives a null NoteType, while an unknown name throws IllegalArgumentException
          // out of this mapping.
          _tmpNoteType = __NoteType_stringToEnum(cursor.getString(_cursorIndexOfNoteType));
          _item.setNoteType(_tmpNoteType);
          final BaseNoteMeta _tmpNoteMeta;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfNoteMeta)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfNoteMeta);
          }
          // A NULL note_meta is passed to the converter as null, so the Note's meta in that case
          // depends on jsonToNoteMeta.
          _tmpNoteMeta = NoteTypeConverter.jsonToNoteMeta(_tmp_2);
          _item.setNoteMeta(_tmpNoteMeta);
          final BackgroundX _tmpBackgroundX;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfBackgroundX)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfBackgroundX);
          }
          _tmpBackgroundX = NoteTypeConverter.jsonToBackground(_tmp_3);
          _item.setBackgroundX(_tmpBackgroundX);
          final long _tmpCalendarEventId;
          // bind_event_id is read as a long, matching the long bound on write.
          _tmpCalendarEventId = cursor.getLong(_cursorIndexOfCalendarEventId);
          _item.setCalendarEventId(_tmpCalendarEventId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<Note> getNoteByDirectory(final boolean isDirectory, final int directoryParent) {
    final String _sql = "SELECT * FROM Note WHERE is_directory = ? AND directory_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = isDirectory ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, directoryParent);
    // This runs before the cursor opens, so a call from inside a suspending transaction fails
    // before any database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_timestamp");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_modify");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_create");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final int _cursorIndexOfDirectoryParent = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_parent");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      final int _cursorIndexOfNoteMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "note_meta");
      final int _cursorIndexOfBackgroundX = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundx");
      final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_event_id");
      // An empty match returns an empty list, not null.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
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
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        _item.setDirectory(_tmpIsDirectory);
        final int _tmpDirectoryParent;
        _tmpDirectoryParent = _cursor.getInt(_cursorIndexOfDirectoryParent);
        _item.setDirectoryParent(_tmpDirectoryParent);
        final NoteType _tmpNoteType;
        _tmpNoteType = __NoteType_stringToEnum(_cursor.getString(_cursorIndexOfNoteType));
        _item.setNoteType(_tmpNoteType);
        final BaseNoteMeta _tmpNoteMeta;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNoteMeta)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNoteMeta);
        }
        // Same conversion as in the paging mapper: stored text or null goes to NoteTypeConverter,
        // and its result is set as is.
        _tmpNoteMeta = NoteTypeConverter.jsonToNoteMeta(_tmp_2);
        _item.setNoteMeta(_tmpNoteMeta);
        final BackgroundX _tmpBackgroundX;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBackgroundX)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBackgroundX);
        }
        _tmpBackgroundX = NoteTypeConverter.jsonToBackground(_tmp_3);
        _item.setBackgroundX(_tmpBackgroundX);
        final long _tmpCalendarEventId;
        _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
        _item.setCalendarEventId(_tmpCalendarEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Note>> getDirectories() {
    // The directory flag is fixed in the SQL, so the statement takes no arguments and can be
    // reused for every re-query.
    final String _sql = "SELECT * FROM Note WHERE is_directory = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs whenever the Note table changes while the LiveData is active, so a
    // write to any Note row, directory or not, triggers a full re-read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Note"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_timestamp");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_modify");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_create");
          final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
          final int _cursorIndexOfDirectoryParent = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_parent");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
          final int _cursorIndexOfNoteMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "note_meta");
          final int _cursorIndexOfBackgroundX = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundx");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_event_id");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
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
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            _item.setModifiedTime(_tmpModifiedTime);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final boolean _tmpIsDirectory;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
            // Nonzero is_directory reads as true here too, though the WHERE clause already limits
            // rows to the value 1.
            _tmpIsDirectory = _tmp != 0;
            _item.setDirectory(_tmpIsDirectory);
            final int _tmpDirectoryParent;
            _tmpDirectoryParent = _cursor.getInt(_cursorIndexOfDirectoryParent);
            _item.setDirectoryParent(_tmpDirectoryParent);
            final NoteType _tmpNoteType;
            _tmpNoteType = __NoteType_stringToEnum(_cursor.getString(_cursorIndexOfNoteType));
            _item.setNoteType(_tmpNoteType);
            final BaseNoteMeta _tmpNoteMeta;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNoteMeta)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNoteMeta);
            }
            _tmpNoteMeta = NoteTypeConverter.jsonToNoteMeta(_tmp_1);
            _item.setNoteMeta(_tmpNoteMeta);
            final BackgroundX _tmpBackgroundX;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBackgroundX)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundX);
            }
            _tmpBackgroundX = NoteTypeConverter.jsonToBackground(_tmp_2);
            _item.setBackgroundX(_tmpBackgroundX);
            final long _tmpCalendarEventId;
            _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
            _item.setCalendarEventId(_tmpCalendarEventId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each single query, so it goes back to the pool only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Note getNoteById(final int noteId) {
    final String _sql = "SELECT * FROM Note WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_timestamp");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_modify");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_create");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final int _cursorIndexOfDirectoryParent = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_parent");
      final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      final int _cursorIndexOfNoteMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "note_meta");
      final int _cursorIndexOfBackgroundX = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundx");
      final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_event_id");
      final Note _result;
      if(_cursor.moveToFirst()) {
        _result = new Note();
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
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final boolean _tmpIsDirectory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp != 0;
        _result.setDirectory(_tmpIsDirectory);
        final int _tmpDirectoryParent;
        _tmpDirectoryParent = _cursor.getInt(_cursorIndexOfDirectoryParent);
        _result.setDirectoryParent(_tmpDirectoryParent);
        final NoteType _tmpNoteType;
        // A stored name outside the switch throws IllegalArgumentException here, before the cursor
        // is closed in finally.
        _tmpNoteType = __NoteType_stringToEnum(_cursor.getString(_cursorIndexOfNoteType));
        _result.setNoteType(_tmpNoteType);
        final BaseNoteMeta _tmpNoteMeta;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNoteMeta)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNoteMeta);
        }
        _tmpNoteMeta = NoteTypeConverter.jsonToNoteMeta(_tmp_1);
        _result.setNoteMeta(_tmpNoteMeta);
        final BackgroundX _tmpBackgroundX;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackgroundX)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundX);
        }
        _tmpBackgroundX = NoteTypeConverter.jsonToBackground(_tmp_2);
        _result.setBackgroundX(_tmpBackgroundX);
        final long _tmpCalendarEventId;
        _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
        _result.setCalendarEventId(_tmpCalendarEventId);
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
  public void insert(final Note... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any note aborts the statement, skips setTransactionSuccessful and makes
      // endTransaction roll back every note in this call.
      __insertionAdapterOfNote.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Note... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each note gets its own UPDATE, and all of them are committed together.
      __updateAdapterOfNote.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Note... notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id; the varargs and List overloads share one adapter and the same transaction
      // pattern.
      __deletionAdapterOfNote.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Note> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNote.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no converter classes; the NoteTypeConverter methods used above are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each NoteType constant to its own name for storage, and null gives null. A constant
  // missing from the switch throws IllegalArgumentException, so a new NoteType value must be added
  // here and in __NoteType_stringToEnum.
  private String __NoteType_enumToString(final NoteType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case SingleText: return "SingleText";
      case Normal: return "Normal";
      case Calendar: return "Calendar";
      case List: return "List";
      case TodoList: return "TodoList";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __NoteType_enumToString: the text List gives NoteType.List and null gives null. Any
  // other text, including a different case such as list, throws IllegalArgumentException.
  private NoteType __NoteType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "SingleText": return NoteType.SingleText;
      case "Normal": return NoteType.Normal;
      case "Calendar": return NoteType.Calendar;
      case "List": return NoteType.List;
      case "TodoList": return NoteType.TodoList;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
