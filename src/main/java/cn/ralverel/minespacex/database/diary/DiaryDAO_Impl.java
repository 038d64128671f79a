/*
 * Implements DiaryDAO for the diary table. Three adapters built once in the constructor bind all
 * seventeen Diary columns for insert, update and delete by id. Every write runs its adapter inside
 * a transaction, so a batch commits whole or not at all. Reads come in three shapes that share one
 * row mapping: blocking lists and single rows that acquire, query, map and release in finally;
 * LimitOffsetPagingSource pagers that own their statement and load it page by page; and LiveData
 * on the invalidation tracker that reruns its query whenever diary changes. DiaryTypeConverters
 * translates the enum, list and combination fields in both directions.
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

import cn.ralverel.minespacex.components.combination.Combination;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.enums.Weather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDAO_Impl implements DiaryDAO {
  // Shared handle for every operation here. The adapters prepare their statements against it, the
  // write methods open and close transactions on it, the list and single-row reads query it
  // directly, and the LiveData readers reach its invalidation tracker through it. Nothing in this
  // class reassigns it after construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Diary> __insertionAdapterOfDiary;

  // Deletion and update share one adapter type because both bind one entity into a statement and
  // run it once per element. They differ only in their SQL text and in how many slots the binder
  // fills.
  private final EntityDeletionOrUpdateAdapter<Diary> __deletionAdapterOfDiary;

  private final EntityDeletionOrUpdateAdapter<Diary> __updateAdapterOfDiary;

  // Builds all three adapters eagerly. Each is an anonymous subclass that supplies only its SQL
  // text and its bind logic; the adapter base class runs the statement.
  public DiaryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiary = new EntityInsertionAdapter<Diary>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders in column order. nullif(?, 0) maps an id of 0 to NULL so SQLite
        // assigns the next key, while a nonzero id is inserted verbatim, and INSERT OR ABORT fails
        // the whole call if that key already exists. Example: a new Diary with id 0 gets a fresh
        // key; inserting again a loaded Diary with id 12 hits the key conflict and the batch rolls
        // back.
        return "INSERT OR ABORT INTO `diary` (`id`,`diaryBookId`,`title`,`content`,`createdTime`,`modifiedTime`,`richTextMode`,`weather`,`mood`,`password`,`tags`,`imgs`,`location`,`trashed`,`published`,`combinations`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Diary value) {
        // Slot 1 takes the raw id. The nullif in the SQL, not this line, decides whether SQLite
        // generates a key, so a negative id is stored as given; only 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        // diaryBookId is a primitive and is always bound as a number, so no NULL can reach this
        // column through the adapters.
        stmt.bindLong(2, value.getDiaryBookId());
        // title, content, createdTime and modifiedTime follow one rule: a null field is bound as
        // SQL NULL and anything else as text, so the reads can restore the null exactly.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // Times are stored as the text the object holds. The sorted queries further down compare
        // these strings character by character, so the string format alone decides which diary
        // counts as newer.
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifiedTime());
        }
        final int _tmp;
        // The three enum fields, richTextMode, weather and mood, go through DiaryTypeConverters to
        // int ids. They are bound without a null branch because each converter returns a primitive
        // int, so these columns always hold a number.
        _tmp = DiaryTypeConverters.textTypeToId(value.getRichTextMode());
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = DiaryTypeConverters.weatherToId(value.getWeather());
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = DiaryTypeConverters.moodToId(value.getMood());
        stmt.bindLong(9, _tmp_2);
        // password is stored as the string the object holds; a null password becomes SQL NULL.
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        final String _tmp_3;
        // The tag list is stored in a single text column. If intListToJSON yields null the column
        // gets NULL, and the read side then passes null back into jsonToIntList.
        _tmp_3 = DiaryTypeConverters.intListToJSON(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        // The image list takes the same route through urlListToJSON, and on the way back its
        // stored text, or null, goes to jsonToUrlList.
        _tmp_4 = DiaryTypeConverters.urlListToJSON(value.getImgs());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // location is plain nullable text with no conversion in either direction.
        if (value.getLocation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocation());
        }
        final int _tmp_5;
        // Booleans are stored as 1 or 0. The reads treat any nonzero value as true, and the
        // filters below compare trashed and published against exactly 1 or 0, which matches what
        // this binder writes.
        _tmp_5 = value.isTrashed() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPublished() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7;
        // combinations have their own converter pair: combinationsListToString here and
        // stringToCombinationsList when reading.
        _tmp_7 = DiaryTypeConverters.combinationsListToString(value.getCombinations());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        // timestamp is a long and serves as the tie-break after createdTime in every sorted read.
        stmt.bindLong(17, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfDiary = new EntityDeletionOrUpdateAdapter<Diary>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on id alone, so any Diary carrying the right id removes the row, whatever
        // its other fields hold.
        return "DELETE FROM `diary` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Diary value) {
        // Only slot 1 is bound; no other getter on the Diary is called for a delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDiary = new EntityDeletionOrUpdateAdapter<Diary>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the object, so a Diary loaded with only some fields set
        // overwrites the stored values of the others with null or 0. id is set to itself through
        // slots 1 and 18.
        return "UPDATE OR ABORT `diary` SET `id` = ?,`diaryBookId` = ?,`title` = ?,`content` = ?,`createdTime` = ?,`modifiedTime` = ?,`richTextMode` = ?,`weather` = ?,`mood` = ?,`password` = ?,`tags` = ?,`imgs` = ?,`location` = ?,`trashed` = ?,`published` = ?,`combinations` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Diary value) {
        // The binder fills slots in placeholder order, 1 through 17 for SET and 18 for WHERE. A
        // new column would mean renumbering every later slot here, in the insert binder, and in
        // every reader's column lookups.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDiaryBookId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedTime());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifiedTime());
        }
        final int _tmp;
        // Update uses the same converters as insert, so a row written by either path encodes its
        // enum, list and combination fields identically.
        _tmp = DiaryTypeConverters.textTypeToId(value.getRichTextMode());
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = DiaryTypeConverters.weatherToId(value.getWeather());
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = DiaryTypeConverters.moodToId(value.getMood());
        stmt.bindLong(9, _tmp_2);
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        final String _tmp_3;
        _tmp_3 = DiaryTypeConverters.intListToJSON(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = DiaryTypeConverters.urlListToJSON(value.getImgs());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        if (value.getLocation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocation());
        }
        final int _tmp_5;
        // Flags are written as 1 or 0 on update as well. An update with trashed set true therefore
        // makes the row match the trashed = 1 filters and drop out of the trashed = 0 ones.
        _tmp_5 = value.isTrashed() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPublished() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7;
        _tmp_7 = DiaryTypeConverters.combinationsListToString(value.getCombinations());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getTimestamp());
        // Slot 18 fills the WHERE clause with the same id as slot 1. A Diary whose id has no row
        // updates nothing, and the call still succeeds.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insert(final Diary... diary) {
    // Rejects this blocking call when it is made from inside a suspending transaction; the check
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses insert rather than an id-returning variant, so the keys SQLite assigns to rows
      // inserted with id 0 are not reported back; callers that need them have to query for them.
      __insertionAdapterOfDiary.insert(diary);
      // Marks the batch for commit. If any row aborts, this line is skipped and endTransaction
      // rolls back the rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction ends whether it commits or rolls back, and a failure does
      // not leave the database inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiary(final Diary... diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Diary is deleted by its id inside one transaction. The count of removed rows is
      // discarded, so a missing id is not reported.
      __deletionAdapterOfDiary.handleMultiple(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiary(final List<Diary> diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List overload for callers that already hold a List: the same per-id deletes inside the
      // same all-or-nothing transaction.
      __deletionAdapterOfDiary.handleMultiple(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Diary... diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT runs once per Diary; a constraint failure on any one of them rolls back
      // the earlier updates from this call.
      __updateAdapterOfDiary.handleMultiple(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Diary> diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Update path for a List argument; an empty list opens a transaction, updates nothing and
      // commits.
      __updateAdapterOfDiary.handleMultiple(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Diary getDiaryById(final int id) {
    // id is the primary key, so at most one row comes back.
    final String _sql = "SELECT * FROM diary WHERE id = ?";
    // Pooled statement with one argument slot. It must be released exactly once, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, and the int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Blocking query on the caller's thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All seventeen column indexes are looked up by name before any row is read. A schema
      // missing any one of them throws up front rather than partway through building a Diary.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Declared final but assigned on both branches below, so the compiler guarantees the method
      // returns either a fully mapped Diary or null.
      final Diary _result;
      // No matching row leaves moveToFirst false, and the method returns null; callers must check
      // for that before using the result.
      if(_cursor.moveToFirst()) {
        _result = new Diary();
        final int _tmpId;
        // id and diaryBookId are read with getInt without a null check, because both fields are
        // primitives.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _result.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        // Each nullable text column is tested with isNull first, so a SQL NULL maps explicitly to
        // a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        // Each enum column is read as an int and turned back into an enum by its read-side
        // counterpart: idToTextType, idToWeather and idToMood. The three int slots are read in the
        // same order in which the binders wrote them.
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _result.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _result.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _result.setMood(_tmpMood);
        final String _tmpPassword;
        // password comes back as whatever text was stored, or null when the column is NULL.
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        // A NULL tags column passes null into jsonToIntList rather than any text; what the field
        // becomes in that case depends on that converter.
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _result.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        // The image list is rebuilt the same way from its stored text, or from null.
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _result.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        // Any nonzero stored value reads as true, so 1 and any other nonzero integer both mean
        // trashed.
        _tmpTrashed = _tmp_5 != 0;
        _result.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _result.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        // Combinations are rebuilt from their stored string, or from null when the column is NULL.
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _result.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        // timestamp is read with getLong, so values beyond the int range survive the round trip.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to the pool happen even if a converter
      // throws while mapping, so neither is held after a failed read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getTrashed() {
    // Only rows whose trashed column is exactly 1 are returned. The binders only ever write 1 or
    // 0, so this is every trashed diary across all books. With no ORDER BY, the list order is not
    // fixed by the query.
    final String _sql = "SELECT * FROM diary WHERE trashed = 1";
    // Zero argument slots, since the filter value is written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Like every blocking reader here, this runs on the calling thread and holds the cursor only
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // When nothing is trashed the loop never runs, and an empty list, not null, is returned.
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        // Because the query keeps only trashed = 1 rows, this flag reads true for every item in
        // the list.
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a converter throws on stored text it cannot parse, so one bad row does not
      // leave the cursor open or the statement unreleased.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, Diary> getTrashedToPaging() {
    // Same filter as getTrashed, also without ORDER BY, so the position of a diary across pages
    // depends on the order in which SQLite scans the rows.
    final String _sql = "SELECT * FROM diary WHERE trashed = 1";
    // This statement is not released here; the paging source created below keeps it for every page
    // it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing "diary" registers the source with the invalidation tracker. Any insert, update or
    // delete on diary invalidates the source, so the pager needs a fresh source to show the
    // change.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        // convertRows runs once per loaded page with a cursor limited to that page, so these name
        // lookups repeat for every page.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        // The page cursor holds at most one page of rows, so this list is one page of the trash,
        // not all of it.
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfTags);
          }
          // Tags on paged rows are decoded exactly as in the blocking readers, one row at a time
          // within the page.
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_5 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_6 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        // The returned list becomes that page's data; the surrounding LimitOffsetPagingSource
        // works out the neighbouring page keys from row offsets.
        return _result;
      }
    };
  }

  @Override
  public List<Diary> getDiaryByBookId(final int diaryBookId, final boolean isTrashed) {
    // Newest first by text. createdTime strings compare character by character, and diaries with
    // identical createdTime fall back to the larger timestamp first. Example: createdTime values
    // "B" and "A" return "B" first; two rows both at "B" with timestamps 9 and 4 return 9, then 4.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY createdTime DESC, timestamp DESC";
    // Two argument slots: the book id, then the trashed flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0, matching how the binders store trashed. true selects the
    // book's trashed entries, false its live ones.
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The suspending-transaction check comes after binding but before the query, so a rejected
    // call still returns its statement only through the normal pool rules.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Empty when the book has no diaries in the requested state, including when the id matches
      // no book at all.
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        // Every item's diaryBookId equals the argument, since the WHERE clause pins it.
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTrashed);
        // Equals the requested isTrashed for every row, because trashed was part of the filter.
        _tmpTrashed = _tmp_6 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_7 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Order is exactly the SQL order; nothing is re-sorted in Java.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getDiaryByBookId(final int diaryBookId, final boolean isTrashed,
      final String sortOrder) {
    // The two CASE keys choose the direction. When the bound text equals 'ASC' they yield
    // createdTime and timestamp, so rows sort oldest first. For any other value, including NULL or
    // lowercase 'asc', both CASE keys are NULL for every row, tie, and the trailing DESC keys
    // decide. Example: sortOrder "ASC" puts "A" before "B"; "DESC" puts "B" before "A".
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY CASE WHEN ? = 'ASC' THEN createdTime END ASC, CASE WHEN ? = 'ASC' THEN timestamp END ASC, createdTime DESC, timestamp DESC";
    // Four slots, because sortOrder feeds two placeholders, one for each CASE expression.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null sortOrder binds SQL NULL, and NULL = 'ASC' is never true, so null behaves as
    // descending.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 4;
    // Slot 4 must hold the same value as slot 3. If only slot 3 matched 'ASC', createdTime would
    // sort ascending while equal createdTime values fell through to timestamp DESC, mixing
    // directions.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // The guard runs only after all four slots are bound, just before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized by the filtered row count for the one book and trashed state requested.
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTrashed);
        // Matches the isTrashed argument on every row, whichever direction was chosen.
        _tmpTrashed = _tmp_6 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_7 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, Diary> getDiaryByBookIdToPaging(final int diaryBookId,
      final boolean isTrashed) {
    // Oldest first, the reverse of getDiaryByBookId: createdTime ascending as text, then timestamp
    // ascending among equal createdTime values.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY createdTime ASC, timestamp ASC";
    // Both values are bound now, before the paging source exists, so every later page load reuses
    // this book id and flag; another book or state needs a new source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Observes only the diary table, so writes to other tables do not invalidate this pager.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        // Holds one page. Offsets rely on the ORDER BY staying the same between loads, and the
        // timestamp tie-break keeps rows with equal createdTime in a fixed relative order.
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_6 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_7 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          // Paged rows carry the full stored timestamp, the same as the list readers.
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Diary> getDiaryByBookIdToPaging(final int diaryBookId,
      final boolean isTrashed, final String sortOrder) {
    // sortOrder is bound into createdTime LIKE ?, so it acts as a pattern that filters rows, while
    // the order stays fixed ascending. Example: "X%" keeps rows whose createdTime begins with X; a
    // value with no % or _ keeps only rows whose createdTime equals it, ignoring ASCII case.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? AND createdTime LIKE ? ORDER BY createdTime ASC, timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null pattern binds NULL. createdTime LIKE NULL is never true, so the source then yields no
    // rows.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // Pattern, book and flag are fixed into the statement for the life of this source.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        // Only rows that match the pattern reach a page, so a narrow pattern can give fewer pages
        // than the book holds.
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          // Every createdTime read here matched the bound pattern.
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_6 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_7 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Diary> getDiaryForAlbumPaging(final int diaryBookId,
      final boolean isTrashed) {
    // Returns rows from the requested book plus every row whose diaryBookId is -1, in both cases
    // filtered by trashed. With no ORDER BY, the order across pages is not fixed by the query.
    // Example: book 3 returns rows with diaryBookId 3 or -1, never 4; passing -1 itself returns
    // only the -1 rows.
    final String _sql = "SELECT * FROM diary WHERE (diaryBookId = ? OR diaryBookId = -1) AND trashed = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    // The same flag applies to both groups: trashed rows with diaryBookId -1 appear only when
    // isTrashed is true.
    _statement.bindLong(_argIndex, _tmp);
    // Like the other pagers, this source keeps both bound values for every page it loads and is
    // invalidated by any write to diary.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          // diaryBookId is either the requested id or -1 here, so callers can tell which group a
          // diary came from.
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_6 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_7 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        // The page mixes both groups in whatever order SQLite returned them.
        return _result;
      }
    };
  }

  @Override
  public List<Diary> getDiary() {
    // Every diary, trashed or not, from every book, in no fixed order.
    final String _sql = "SELECT * FROM diary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole table is mapped into memory in one pass, unlike the paging readers that load one
    // page at a time.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Capacity matches the table's row count, so the list does not grow during the loop.
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        // Each row gets a new Diary; nothing is cached across calls, so two calls return distinct
        // objects.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getDiaryIgnoreTrashed() {
    // The complement of getTrashed: rows whose trashed column is exactly 0, across all books.
    final String _sql = "SELECT * FROM diary WHERE trashed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Synchronous like getDiary, but skips trashed rows in SQL rather than in Java.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        // Always false here, because only trashed = 0 rows were selected.
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getRandomDiaryList(final int limit) {
    // RANDOM() gives each row a fresh random sort key on every call, and LIMIT then keeps the
    // first limit rows. Repeated calls return different samples, with no row repeated within one
    // result. Trashed diaries are excluded.
    final String _sql = "SELECT * FROM diary WHERE trashed = 0 ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A limit larger than the row count returns every live diary, 0 returns an empty list, and in
    // SQLite a negative LIMIT means no limit at all.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Capacity is the number of rows sampled, at most limit.
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        // Rows are added in the random order the query produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, Diary> getAllDiaryForDraftPaging() {
    // Selects rows whose published column is 1, across all books and regardless of trashed, with
    // no ORDER BY.
    final String _sql = "SELECT * FROM diary WHERE published = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidated by any write to diary, so changing a row's published flag moves it into or out
    // of the results on the next load.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_5 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfPublished);
          // True for every row, because the filter was published = 1.
          _tmpPublished = _tmp_6 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public LiveData<List<Diary>> getAllDiaryForDraftToLive() {
    // Same rows as getAllDiaryForDraftPaging, delivered as one whole list instead of pages.
    final String _sql = "SELECT * FROM diary WHERE published = 1";
    // Acquired once and kept for the life of the LiveData, because the callable below reruns this
    // same statement after every change; it is released only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData reruns call() on Room's background executor whenever the diary table is
    // written while the LiveData is observed. The false argument means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diary"}, false, new Callable<List<Diary>>() {
      @Override
      public List<Diary> call() throws Exception {
        // There is no suspending-transaction check here, because the query runs on the executor
        // thread rather than the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Each run builds a new list, so observers receive a new list object after each change.
          final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Diary _item;
            _item = new Diary();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDiaryBookId;
            _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
            _item.setDiaryBookId(_tmpDiaryBookId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            _item.setModifiedTime(_tmpModifiedTime);
            final RichTextMode _tmpRichTextMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
            _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
            _item.setRichTextMode(_tmpRichTextMode);
            final Weather _tmpWeather;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
            _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
            _item.setWeather(_tmpWeather);
            final Mood _tmpMood;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
            _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
            _item.setMood(_tmpMood);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final List<Integer> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
            _item.setTags(_tmpTags);
            final List<Url> _tmpImgs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
            }
            _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
            _item.setImgs(_tmpImgs);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final boolean _tmpTrashed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
            _tmpTrashed = _tmp_5 != 0;
            _item.setTrashed(_tmpTrashed);
            final boolean _tmpPublished;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_6 != 0;
            _item.setPublished(_tmpPublished);
            final List<Combination> _tmpCombinations;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCombinations)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
            }
            _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
            _item.setCombinations(_tmpCombinations);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must survive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Diary>> getDiaryIgnoreTrashedToLive() {
    // Live counterpart of getDiaryIgnoreTrashed: observers get every non-trashed diary again after
    // each write to diary, including writes that touch none of those rows.
    final String _sql = "SELECT * FROM diary WHERE trashed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker works per table, not per row, so marking a diary trashed triggers a rerun whose
    // list no longer contains it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diary"}, false, new Callable<List<Diary>>() {
      @Override
      public List<Diary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Diary _item;
            _item = new Diary();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDiaryBookId;
            _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
            _item.setDiaryBookId(_tmpDiaryBookId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            _item.setModifiedTime(_tmpModifiedTime);
            final RichTextMode _tmpRichTextMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
            _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
            _item.setRichTextMode(_tmpRichTextMode);
            final Weather _tmpWeather;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
            _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
            _item.setWeather(_tmpWeather);
            final Mood _tmpMood;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
            _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
            _item.setMood(_tmpMood);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final List<Integer> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
            _item.setTags(_tmpTags);
            final List<Url> _tmpImgs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
            }
            _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
            _item.setImgs(_tmpImgs);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final boolean _tmpTrashed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
            _tmpTrashed = _tmp_5 != 0;
            _item.setTrashed(_tmpTrashed);
            final boolean _tmpPublished;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_6 != 0;
            _item.setPublished(_tmpPublished);
            final List<Combination> _tmpCombinations;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCombinations)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
            }
            _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
            _item.setCombinations(_tmpCombinations);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          // The emitted list excludes any row marked trashed at the time of this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this callable, independent of how many times the query
        // reran.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Diary>> getDiaryToLive() {
    // Every diary, trashed included; each write to diary rereads the whole table.
    final String _sql = "SELECT * FROM diary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"diary"}, false, new Callable<List<Diary>>() {
      @Override
      public List<Diary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Each emission reads and maps every row, since nothing is loaded incrementally.
          final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Diary _item;
            _item = new Diary();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDiaryBookId;
            _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
            _item.setDiaryBookId(_tmpDiaryBookId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            _item.setModifiedTime(_tmpModifiedTime);
            final RichTextMode _tmpRichTextMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
            _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
            _item.setRichTextMode(_tmpRichTextMode);
            final Weather _tmpWeather;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
            _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
            _item.setWeather(_tmpWeather);
            final Mood _tmpMood;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
            _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
            _item.setMood(_tmpMood);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final List<Integer> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
            _item.setTags(_tmpTags);
            final List<Url> _tmpImgs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
            }
            _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
            _item.setImgs(_tmpImgs);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final boolean _tmpTrashed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
            _tmpTrashed = _tmp_5 != 0;
            _item.setTrashed(_tmpTrashed);
            final boolean _tmpPublished;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_6 != 0;
            _item.setPublished(_tmpPublished);
            final List<Combination> _tmpCombinations;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCombinations)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
            }
            _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
            _item.setCombinations(_tmpCombinations);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, while the statement stays held for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Diary>> getDiaryToLiveR() {
    // Same query and mapping as getDiaryToLive; both emit the full table.
    final String _sql = "SELECT * FROM diary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A separate LiveData with its own pooled statement, so observers of the two methods do not
    // share emissions or query runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diary"}, false, new Callable<List<Diary>>() {
      @Override
      public List<Diary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Diary _item;
            _item = new Diary();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDiaryBookId;
            _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
            _item.setDiaryBookId(_tmpDiaryBookId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            _item.setCreatedTime(_tmpCreatedTime);
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            _item.setModifiedTime(_tmpModifiedTime);
            final RichTextMode _tmpRichTextMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
            _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
            _item.setRichTextMode(_tmpRichTextMode);
            final Weather _tmpWeather;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
            _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
            _item.setWeather(_tmpWeather);
            final Mood _tmpMood;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
            _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
            _item.setMood(_tmpMood);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final List<Integer> _tmpTags;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
            _item.setTags(_tmpTags);
            final List<Url> _tmpImgs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
            }
            _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
            _item.setImgs(_tmpImgs);
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmpLocation);
            final boolean _tmpTrashed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
            _tmpTrashed = _tmp_5 != 0;
            _item.setTrashed(_tmpTrashed);
            final boolean _tmpPublished;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_6 != 0;
            _item.setPublished(_tmpPublished);
            final List<Combination> _tmpCombinations;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCombinations)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
            }
            _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
            _item.setCombinations(_tmpCombinations);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released with this callable, independently of the statement behind getDiaryToLive.
        _statement.release();
      }
    });
  }

  @Override
  public List<Diary> getDiaryR() {
    // Same full-table read as getDiary, done synchronously on the caller's thread.
    final String _sql = "SELECT * FROM diary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Rows come back in the order SQLite scans the table; no ORDER BY applies.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Returns every diary, trashed or not, mapped the same way as every other reader here.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getDiaryByBookIdR(final int diaryBookId, final boolean isTrashed) {
    // Identical SQL to the two-argument getDiaryByBookId: newest createdTime first, ties broken by
    // the larger timestamp.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY createdTime DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The guard sits between binding and querying, as in the other synchronous readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_6 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_7 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Rows arrive newest first; the list preserves that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> getDiaryByBookIdR(final int diaryBookId, final boolean isTrashed,
      final String sortOrder) {
    // Same CASE-based direction switch as the three-argument getDiaryByBookId; only the exact text
    // 'ASC' selects ascending. Example: "Asc" fails the equality, so rows come back descending.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY CASE WHEN ? = 'ASC' THEN createdTime END ASC, CASE WHEN ? = 'ASC' THEN timestamp END ASC, createdTime DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null sortOrder again yields NULL in both CASE keys and therefore descending order.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 4;
    // The fourth slot repeats sortOrder so both CASE keys agree on the direction.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_6 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_7 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Order is entirely decided by the SQL; the list is returned as read.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, Diary> getDiaryByBookIdToPagingR(final int diaryBookId,
      final boolean isTrashed) {
    // Descending counterpart of getDiaryByBookIdToPaging: newest createdTime first, timestamp
    // descending on ties.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? ORDER BY createdTime DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The source keeps the book id and flag bound above and is invalidated by any write to diary.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_6 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_7 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        // Each page continues the descending order from the previous page's offset.
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Diary> getDiaryByBookIdToPagingR(final int diaryBookId,
      final boolean isTrashed, final String sortOrder) {
    // As in the ascending pager that takes a pattern, sortOrder is bound to createdTime LIKE ?, so
    // it filters rows; only the direction differs, here newest first.
    final String _sql = "SELECT * FROM diary WHERE diaryBookId = ? AND trashed = ? AND createdTime LIKE ? ORDER BY createdTime DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryBookId);
    _argIndex = 2;
    final int _tmp = isTrashed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null value binds NULL, which no createdTime can match, leaving the source empty.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    // The pattern stays bound for every page this source loads; a different pattern needs a new
    // source.
    return new LimitOffsetPagingSource<Diary>(_statement, __db, "diary") {
      @Override
      protected List<Diary> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(cursor, "diaryBookId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "richTextMode");
        final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(cursor, "weather");
        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(cursor, "imgs");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "trashed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "published");
        final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(cursor, "combinations");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final List<Diary> _result = new ArrayList<Diary>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Diary _item;
          _item = new Diary();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpDiaryBookId;
          _tmpDiaryBookId = cursor.getInt(_cursorIndexOfDiaryBookId);
          _item.setDiaryBookId(_tmpDiaryBookId);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpCreatedTime;
          if (cursor.isNull(_cursorIndexOfCreatedTime)) {
            _tmpCreatedTime = null;
          } else {
            _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
          }
          _item.setCreatedTime(_tmpCreatedTime);
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          _item.setModifiedTime(_tmpModifiedTime);
          final RichTextMode _tmpRichTextMode;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfRichTextMode);
          _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp_1);
          _item.setRichTextMode(_tmpRichTextMode);
          final Weather _tmpWeather;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfWeather);
          _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_2);
          _item.setWeather(_tmpWeather);
          final Mood _tmpMood;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfMood);
          _tmpMood = DiaryTypeConverters.idToMood(_tmp_3);
          _item.setMood(_tmpMood);
          final String _tmpPassword;
          if (cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = cursor.getString(_cursorIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final List<Integer> _tmpTags;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_4);
          _item.setTags(_tmpTags);
          final List<Url> _tmpImgs;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfImgs)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfImgs);
          }
          _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_5);
          _item.setImgs(_tmpImgs);
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          _item.setLocation(_tmpLocation);
          final boolean _tmpTrashed;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfTrashed);
          _tmpTrashed = _tmp_6 != 0;
          _item.setTrashed(_tmpTrashed);
          final boolean _tmpPublished;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_7 != 0;
          _item.setPublished(_tmpPublished);
          final List<Combination> _tmpCombinations;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCombinations)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCombinations);
          }
          _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_8);
          _item.setCombinations(_tmpCombinations);
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<Diary> searchDiaryByTitle(final String title) {
    // Wraps the argument in % on both sides for a substring match. SQLite LIKE ignores ASCII case,
    // and any % or _ inside the argument acts as a wildcard. Example: "ab" matches titles "xABy"
    // and "ab". Rows with a NULL title never match, and trashed diaries are included.
    final String _sql = "SELECT * FROM diary WHERE title like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title makes the pattern '%' || NULL || '%', which is NULL, so the search returns an
    // empty list.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // The guard runs after the pattern is bound, as in the other synchronous readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Matches come back in no fixed order, from all books.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Diary getByModifiedTime(final String modifiedTime) {
    // Substring match on modifiedTime with LIMIT 1 and no ORDER BY, so when several diaries match,
    // the query does not fix which one is returned.
    final String _sql = "SELECT * FROM diary WHERE modifiedTime LIKE '%' || ? || '%' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, the pattern becomes NULL and nothing matches, giving a null
    // result.
    if (modifiedTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modifiedTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final Diary _result;
      // Only the single row the LIMIT allows is mapped; no match yields null.
      if(_cursor.moveToFirst()) {
        _result = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _result.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _result.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _result.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _result.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _result.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _result.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _result.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _result.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _result.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      // Either one mapped Diary or null; never a partially filled object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Diary> searchDiaryByContent(final String content) {
    // Same substring LIKE as searchDiaryByTitle, applied to content across all books, trashed rows
    // included, and the whole content text of each row is scanned.
    final String _sql = "SELECT * FROM diary WHERE content like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument yields a NULL pattern and so an empty list, as for the title search.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryBookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfRichTextMode = CursorUtil.getColumnIndexOrThrow(_cursor, "richTextMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTrashed = CursorUtil.getColumnIndexOrThrow(_cursor, "trashed");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCombinations = CursorUtil.getColumnIndexOrThrow(_cursor, "combinations");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Diary> _result = new ArrayList<Diary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Diary _item;
        _item = new Diary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDiaryBookId;
        _tmpDiaryBookId = _cursor.getInt(_cursorIndexOfDiaryBookId);
        _item.setDiaryBookId(_tmpDiaryBookId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final RichTextMode _tmpRichTextMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRichTextMode);
        _tmpRichTextMode = DiaryTypeConverters.idToTextType(_tmp);
        _item.setRichTextMode(_tmpRichTextMode);
        final Weather _tmpWeather;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWeather);
        _tmpWeather = DiaryTypeConverters.idToWeather(_tmp_1);
        _item.setWeather(_tmpWeather);
        final Mood _tmpMood;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMood);
        _tmpMood = DiaryTypeConverters.idToMood(_tmp_2);
        _item.setMood(_tmpMood);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final List<Integer> _tmpTags;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = DiaryTypeConverters.jsonToIntList(_tmp_3);
        _item.setTags(_tmpTags);
        final List<Url> _tmpImgs;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImgs);
        }
        _tmpImgs = DiaryTypeConverters.jsonToUrlList(_tmp_4);
        _item.setImgs(_tmpImgs);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final boolean _tmpTrashed;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTrashed);
        _tmpTrashed = _tmp_5 != 0;
        _item.setTrashed(_tmpTrashed);
        final boolean _tmpPublished;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_6 != 0;
        _item.setPublished(_tmpPublished);
        final List<Combination> _tmpCombinations;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCombinations)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCombinations);
        }
        _tmpCombinations = DiaryTypeConverters.stringToCombinationsList(_tmp_7);
        _item.setCombinations(_tmpCombinations);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      // Results keep SQLite's scan order; nothing ranks them by how well they match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes; every conversion in this class is a static DiaryTypeConverters
  // call.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
