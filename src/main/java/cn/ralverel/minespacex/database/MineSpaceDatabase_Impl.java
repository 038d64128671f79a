/*
 * Implements MineSpaceDatabase on Room: createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates, drops and checks twelve tables, and createInvalidationTracker registers the
 * same twelve names so observers learn of writes to them. The framework opens the file through
 * that helper. The CREATE statements, the column maps in onValidateSchema and the identity hash
 * therefore have to describe one schema, and a change to one of them without the others makes
 * opening fail. clearAllTables empties every table in one transaction. Each DAO getter builds its
 * DAO on first call and caches it in a volatile field that all callers share.
 */
package cn.ralverel.minespacex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.ralverel.minespacex.database.accountbook.AccountBookDAO;
import cn.ralverel.minespacex.database.accountbook.AccountBookDAO_Impl;
import cn.ralverel.minespacex.database.accountbook.AccountCatDAO;
import cn.ralverel.minespacex.database.accountbook.AccountCatDAO_Impl;
import cn.ralverel.minespacex.database.accountbook.AccountItemDAO;
import cn.ralverel.minespacex.database.accountbook.AccountItemDAO_Impl;
import cn.ralverel.minespacex.database.auth.AuthLogsDAO;
import cn.ralverel.minespacex.database.auth.AuthLogsDAO_Impl;
import cn.ralverel.minespacex.database.calendarnotice.CalendarNotificationDAO;
import cn.ralverel.minespacex.database.calendarnotice.CalendarNotificationDAO_Impl;
import cn.ralverel.minespacex.database.checkin.CheckInEventDAO;
import cn.ralverel.minespacex.database.checkin.CheckInEventDAO_Impl;
import cn.ralverel.minespacex.database.checkin.CheckInLogsDAO;
import cn.ralverel.minespacex.database.checkin.CheckInLogsDAO_Impl;
import cn.ralverel.minespacex.database.diary.DiaryBookDAO;
import cn.ralverel.minespacex.database.diary.DiaryBookDAO_Impl;
import cn.ralverel.minespacex.database.diary.DiaryDAO;
import cn.ralverel.minespacex.database.diary.DiaryDAO_Impl;
import cn.ralverel.minespacex.database.diary.TagDAO;
import cn.ralverel.minespacex.database.diary.TagDAO_Impl;
import cn.ralverel.minespacex.database.exception.ExceptionDAO;
import cn.ralverel.minespacex.database.exception.ExceptionDAO_Impl;
import cn.ralverel.minespacex.database.note.NoteDAO;
import cn.ralverel.minespacex.database.note.NoteDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the framework calls below; the annotation has no
 * effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MineSpaceDatabase_Impl extends MineSpaceDatabase {
  // Each DAO field starts null and is filled once by its getter while holding a lock on this
  // database. Volatile lets the getter's unlocked first check see a fully built DAO that another
  // thread wrote.
  private volatile DiaryDAO _diaryDAO;

  private volatile TagDAO _tagDAO;

  private volatile NoteDAO _noteDAO;

  private volatile DiaryBookDAO _diaryBookDAO;

  private volatile CalendarNotificationDAO _calendarNotificationDAO;

  private volatile AccountBookDAO _accountBookDAO;

  private volatile AccountCatDAO _accountCatDAO;

  private volatile AccountItemDAO _accountItemDAO;

  private volatile CheckInEventDAO _checkInEventDAO;

  private volatile CheckInLogsDAO _checkInLogsDAO;

  private volatile AuthLogsDAO _authLogsDAO;

  private volatile ExceptionDAO _exceptionDAO;

  // Builds the helper that the framework opens the file with. No disk work happens here, because
  // the callback only runs when a readable or writable database is first requested from the
  // helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // VERSION from the parent class is the schema version that SQLite compares with the file's
    // user_version to choose create, upgrade or a plain open. The two strings at the end are the
    // identity hash and legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      // Runs on a brand-new file, and again after dropAllTables when a destructive migration
      // rebuilds the schema. IF NOT EXISTS stops it failing when a table is already there, but
      // such a table keeps its old columns, and only onValidateSchema notices the difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here must appear as notNull true in the matching map in onValidateSchema.
        // diaryBookId is a plain column, not a foreign key, so deleting a diary book leaves its
        // diaries in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `diaryBookId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `richTextMode` INTEGER NOT NULL, `weather` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `password` TEXT, `tags` TEXT, `imgs` TEXT, `location` TEXT, `trashed` INTEGER NOT NULL, `published` INTEGER NOT NULL, `combinations` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT)");
        // The Note table name is capitalised, unlike the others, and every other reference uses
        // the same spelling: TableInfo.read, the tracker and clearAllTables. directory_parent is a
        // plain integer with no foreign key, so deleting a directory row does not delete the rows
        // under it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `datetime_timestamp` INTEGER NOT NULL, `datetime_modify` TEXT, `datetime_create` TEXT, `is_directory` INTEGER NOT NULL, `directory_parent` INTEGER NOT NULL, `note_type` TEXT, `note_meta` TEXT, `backgroundx` TEXT, `bind_event_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diaryBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `cover` TEXT)");
        // eventId has no AUTOINCREMENT, so the caller supplies the key. A second row with the same
        // eventId collides with the primary key unless the DAO's conflict strategy replaces the
        // first row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_notification` (`eventId` INTEGER NOT NULL, `eventTitle` TEXT, `eventContent` TEXT, `rrule` TEXT, `location` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountBooks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `feature` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountCats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parentBookId` INTEGER NOT NULL, `parentCatId` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `colors` TEXT, `incomePrediction` REAL NOT NULL, `expendPrediction` REAL NOT NULL)");
        // parentBookId and catId link to accountBooks and accountCats only by value. SQLite does
        // not check them, so an item can keep pointing at a deleted book or category.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentBookId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `value` REAL NOT NULL, `dateTime` TEXT, `timestamp` INTEGER NOT NULL, `isIncome` INTEGER NOT NULL, `description` TEXT)");
        // repeat is the only nullable INTEGER in this table, so a row may leave it null.
        // repeatTimes and icon are NOT NULL and need a value on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkIn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `repeat` INTEGER, `repeatTimes` INTEGER NOT NULL, `customRepeats` TEXT, `icon` INTEGER NOT NULL, `iconColor` TEXT, `start` TEXT, `end` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkInLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent` INTEGER NOT NULL, `dateTime` TEXT, `comment` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `authLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT, `isSucceed` INTEGER NOT NULL, `extraMessage` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exceptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `threadName` TEXT, `message` TEXT, `causedByMessage` TEXT, `content` TEXT)");
        // room_master_table holds the schema's identity hash. RoomOpenHelper reads it on every
        // open and rejects a file whose stored hash differs from the one passed to its
        // constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so a second run of
        // createAllTables overwrites the hash instead of adding a row. The literal must equal the
        // first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a215fc4b74d68401377ec86fd84ea51')");
      }

      // Called for a destructive migration. Every entity table is dropped, but room_master_table
      // is kept, and createAllTables then rebuilds the tables and rewrites the hash. All stored
      // rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `diary`");
        _db.execSQL("DROP TABLE IF EXISTS `tag`");
        _db.execSQL("DROP TABLE IF EXISTS `Note`");
        _db.execSQL("DROP TABLE IF EXISTS `diaryBook`");
        _db.execSQL("DROP TABLE IF EXISTS `calendar_notification`");
        _db.execSQL("DROP TABLE IF EXISTS `accountBooks`");
        _db.execSQL("DROP TABLE IF EXISTS `accountCats`");
        _db.execSQL("DROP TABLE IF EXISTS `accountItems`");
        _db.execSQL("DROP TABLE IF EXISTS `checkIn`");
        _db.execSQL("DROP TABLE IF EXISTS `checkInLogs`");
        _db.execSQL("DROP TABLE IF EXISTS `authLogs`");
        _db.execSQL("DROP TABLE IF EXISTS `exceptions`");
        // Registered callbacks hear of the wipe only after all twelve drops. A null list means the
        // builder was given no callbacks, and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables and the hash write on a new file, so a callback that seeds rows
      // finds every table already present.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before any user
        // callback runs. Writes made in those callbacks are therefore already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step runs, drops the triggers that keep FTS tables in sync so the
      // steps can change tables freely. The tracker lists no shadow tables, so onPostMigrate has
      // nothing to re-create.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what is actually in the file,
      // table by table, and returns at the first mismatch. A false result makes RoomOpenHelper
      // throw with the Expected and Found text when the file is opened. A migration that misses a
      // column therefore fails at open time rather than at the first query that touches the
      // column.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, SQL type, notNull, primary key position, default value
        // and origin. Key position is 1 for the single key column and 0 for every other column.
        // The map capacity equals the column count, 17 here.
        final HashMap<String, TableInfo.Column> _columnsDiary = new HashMap<String, TableInfo.Column>(17);
        _columnsDiary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("diaryBookId", new TableInfo.Column("diaryBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("richTextMode", new TableInfo.Column("richTextMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("weather", new TableInfo.Column("weather", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("mood", new TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("trashed", new TableInfo.Column("trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("combinations", new TableInfo.Column("combinations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiary.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. A migration that adds either one to this table
        // makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiary = new TableInfo("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
        // TableInfo.read asks SQLite for the table's columns, keys and indices. A missing table
        // reads back with no columns and so never equals the expected info.
        final TableInfo _existingDiary = TableInfo.read(_db, "diary");
        // Example: if an upgrade left diary without the combinations column, Expected lists 17
        // columns and Found lists 16. The message also names the entity class, which points to the
        // migration to look at. Tables later in the method are not checked once one fails.
        if (! _infoDiary.equals(_existingDiary)) {
          return new RoomOpenHelper.ValidationResult(false, "diary(cn.ralverel.minespacex.database.diary.Diary).\n"
                  + " Expected:\n" + _infoDiary + "\n"
                  + " Found:\n" + _existingDiary);
        }
        // Only id and a nullable tagName are expected, with no unique index, so the schema itself
        // allows two rows with the same tagName.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(2);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagName", new TableInfo.Column("tagName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(cn.ralverel.minespacex.database.diary.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // The eleven Note columns must match the CREATE statement exactly. For example, if
        // is_directory or bind_event_id were made nullable in only one of the two places, the
        // notNull flags would differ and opening would fail.
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(11);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("datetime_timestamp", new TableInfo.Column("datetime_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("datetime_modify", new TableInfo.Column("datetime_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("datetime_create", new TableInfo.Column("datetime_create", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("is_directory", new TableInfo.Column("is_directory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("directory_parent", new TableInfo.Column("directory_parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("note_type", new TableInfo.Column("note_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("note_meta", new TableInfo.Column("note_meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("backgroundx", new TableInfo.Column("backgroundx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("bind_event_id", new TableInfo.Column("bind_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        // The name given to TableInfo must be the same capitalised Note used by TableInfo.read,
        // because TableInfo equality also compares table names.
        final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "Note");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "Note(cn.ralverel.minespacex.database.note.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        // diaryBook has no NOT NULL column apart from its key, so name, description and cover may
        // all be null.
        final HashMap<String, TableInfo.Column> _columnsDiaryBook = new HashMap<String, TableInfo.Column>(4);
        _columnsDiaryBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryBook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryBook.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryBook.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryBook = new TableInfo("diaryBook", _columnsDiaryBook, _foreignKeysDiaryBook, _indicesDiaryBook);
        final TableInfo _existingDiaryBook = TableInfo.read(_db, "diaryBook");
        if (! _infoDiaryBook.equals(_existingDiaryBook)) {
          return new RoomOpenHelper.ValidationResult(false, "diaryBook(cn.ralverel.minespacex.database.diary.DiaryBook).\n"
                  + " Expected:\n" + _infoDiaryBook + "\n"
                  + " Found:\n" + _existingDiaryBook);
        }
        // eventId is still key position 1 even though it has no AUTOINCREMENT. The validation
        // records key position and not how ids are assigned, so adding or removing AUTOINCREMENT
        // does not show up here.
        final HashMap<String, TableInfo.Column> _columnsCalendarNotification = new HashMap<String, TableInfo.Column>(7);
        _columnsCalendarNotification.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("eventTitle", new TableInfo.Column("eventTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("eventContent", new TableInfo.Column("eventContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("rrule", new TableInfo.Column("rrule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarNotification.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarNotification = new TableInfo("calendar_notification", _columnsCalendarNotification, _foreignKeysCalendarNotification, _indicesCalendarNotification);
        final TableInfo _existingCalendarNotification = TableInfo.read(_db, "calendar_notification");
        if (! _infoCalendarNotification.equals(_existingCalendarNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_notification(cn.ralverel.minespacex.components.calendar.CalendarNotification).\n"
                  + " Expected:\n" + _infoCalendarNotification + "\n"
                  + " Found:\n" + _existingCalendarNotification);
        }
        // accountBooks has the same shape as diaryBook apart from the feature column.
        final HashMap<String, TableInfo.Column> _columnsAccountBooks = new HashMap<String, TableInfo.Column>(4);
        _columnsAccountBooks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBooks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBooks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountBooks.put("feature", new TableInfo.Column("feature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountBooks = new TableInfo("accountBooks", _columnsAccountBooks, _foreignKeysAccountBooks, _indicesAccountBooks);
        final TableInfo _existingAccountBooks = TableInfo.read(_db, "accountBooks");
        if (! _infoAccountBooks.equals(_existingAccountBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "accountBooks(cn.ralverel.minespacex.database.accountbook.AccountBook).\n"
                  + " Expected:\n" + _infoAccountBooks + "\n"
                  + " Found:\n" + _existingAccountBooks);
        }
        // Columns are compared by type affinity. Declaring incomePrediction or expendPrediction as
        // INTEGER in a migration would read back as a different type and fail here.
        final HashMap<String, TableInfo.Column> _columnsAccountCats = new HashMap<String, TableInfo.Column>(8);
        _columnsAccountCats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("parentBookId", new TableInfo.Column("parentBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("parentCatId", new TableInfo.Column("parentCatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("incomePrediction", new TableInfo.Column("incomePrediction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountCats.put("expendPrediction", new TableInfo.Column("expendPrediction", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountCats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountCats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountCats = new TableInfo("accountCats", _columnsAccountCats, _foreignKeysAccountCats, _indicesAccountCats);
        final TableInfo _existingAccountCats = TableInfo.read(_db, "accountCats");
        if (! _infoAccountCats.equals(_existingAccountCats)) {
          return new RoomOpenHelper.ValidationResult(false, "accountCats(cn.ralverel.minespacex.database.accountbook.AccountCat).\n"
                  + " Expected:\n" + _infoAccountCats + "\n"
                  + " Found:\n" + _existingAccountCats);
        }
        // value is REAL and is read back as a floating point number. isIncome is an INTEGER NOT
        // NULL flag. The two ids link to other tables only by value, and no foreign key is
        // checked.
        final HashMap<String, TableInfo.Column> _columnsAccountItems = new HashMap<String, TableInfo.Column>(8);
        _columnsAccountItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("parentBookId", new TableInfo.Column("parentBookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("isIncome", new TableInfo.Column("isIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountItems.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountItems = new TableInfo("accountItems", _columnsAccountItems, _foreignKeysAccountItems, _indicesAccountItems);
        final TableInfo _existingAccountItems = TableInfo.read(_db, "accountItems");
        if (! _infoAccountItems.equals(_existingAccountItems)) {
          return new RoomOpenHelper.ValidationResult(false, "accountItems(cn.ralverel.minespacex.database.accountbook.AccountItem).\n"
                  + " Expected:\n" + _infoAccountItems + "\n"
                  + " Found:\n" + _existingAccountItems);
        }
        // The nullable repeat column must keep notNull false. Changing it only in the CREATE
        // statement or only here makes the two disagree and breaks validation.
        final HashMap<String, TableInfo.Column> _columnsCheckIn = new HashMap<String, TableInfo.Column>(10);
        _columnsCheckIn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("repeatTimes", new TableInfo.Column("repeatTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("customRepeats", new TableInfo.Column("customRepeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckIn = new TableInfo("checkIn", _columnsCheckIn, _foreignKeysCheckIn, _indicesCheckIn);
        final TableInfo _existingCheckIn = TableInfo.read(_db, "checkIn");
        if (! _infoCheckIn.equals(_existingCheckIn)) {
          return new RoomOpenHelper.ValidationResult(false, "checkIn(cn.ralverel.minespacex.database.checkin.CheckInEvent).\n"
                  + " Expected:\n" + _infoCheckIn + "\n"
                  + " Found:\n" + _existingCheckIn);
        }
        // parent links a log row to a checkIn row by value only, so logs of a deleted event stay
        // in this table.
        final HashMap<String, TableInfo.Column> _columnsCheckInLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckInLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLogs.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLogs.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInLogs.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckInLogs = new TableInfo("checkInLogs", _columnsCheckInLogs, _foreignKeysCheckInLogs, _indicesCheckInLogs);
        final TableInfo _existingCheckInLogs = TableInfo.read(_db, "checkInLogs");
        if (! _infoCheckInLogs.equals(_existingCheckInLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "checkInLogs(cn.ralverel.minespacex.database.checkin.CheckInLog).\n"
                  + " Expected:\n" + _infoCheckInLogs + "\n"
                  + " Found:\n" + _existingCheckInLogs);
        }
        // authLogs is checked before exceptions. A mismatch here reports authLogs alone, even if
        // exceptions is also wrong.
        final HashMap<String, TableInfo.Column> _columnsAuthLogs = new HashMap<String, TableInfo.Column>(5);
        _columnsAuthLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthLogs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthLogs.put("isSucceed", new TableInfo.Column("isSucceed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthLogs.put("extraMessage", new TableInfo.Column("extraMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthLogs = new TableInfo("authLogs", _columnsAuthLogs, _foreignKeysAuthLogs, _indicesAuthLogs);
        final TableInfo _existingAuthLogs = TableInfo.read(_db, "authLogs");
        if (! _infoAuthLogs.equals(_existingAuthLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "authLogs(cn.ralverel.minespacex.database.auth.AuthLog).\n"
                  + " Expected:\n" + _infoAuthLogs + "\n"
                  + " Found:\n" + _existingAuthLogs);
        }
        // exceptions is the last table checked. Passing it means all twelve tables matched.
        final HashMap<String, TableInfo.Column> _columnsExceptions = new HashMap<String, TableInfo.Column>(6);
        _columnsExceptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptions.put("threadName", new TableInfo.Column("threadName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptions.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptions.put("causedByMessage", new TableInfo.Column("causedByMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptions.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExceptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExceptions = new TableInfo("exceptions", _columnsExceptions, _foreignKeysExceptions, _indicesExceptions);
        final TableInfo _existingExceptions = TableInfo.read(_db, "exceptions");
        if (! _infoExceptions.equals(_existingExceptions)) {
          return new RoomOpenHelper.ValidationResult(false, "exceptions(cn.ralverel.minespacex.database.exception.ExceptionObject).\n"
                  + " Expected:\n" + _infoExceptions + "\n"
                  + " Found:\n" + _existingExceptions);
        }
        // Only reached when every table matched. The message is null because nothing needs to be
        // reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a215fc4b74d68401377ec86fd84ea51", "2782d51dac35f6a4fbb459baf21e7f55");
    // The file name comes from the builder's configuration. By the SupportSQLiteOpenHelper
    // convention, a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation. The helper it returns
    // is the one getOpenHelper later hands out, and clearAllTables uses it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every table whose writes should reach observers registered with the tracker. A table
  // left out of this list would change without notifying anyone. Both maps are empty because there
  // are no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "diary","tag","Note","diaryBook","calendar_notification","accountBooks","accountCats","accountItems","checkIn","checkInLogs","authLogs","exceptions");
  }

  // Deletes every row from all twelve tables but keeps the schema and the stored hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve DELETEs run in one transaction, so a failure part-way rolls every table back.
      // DELETE does not reset the AUTOINCREMENT counters kept in sqlite_sequence. For example, if
      // ids 1 to 7 existed, the first row inserted after clearing gets id 8.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diary`");
      _db.execSQL("DELETE FROM `tag`");
      _db.execSQL("DELETE FROM `Note`");
      _db.execSQL("DELETE FROM `diaryBook`");
      _db.execSQL("DELETE FROM `calendar_notification`");
      _db.execSQL("DELETE FROM `accountBooks`");
      _db.execSQL("DELETE FROM `accountCats`");
      _db.execSQL("DELETE FROM `accountItems`");
      _db.execSQL("DELETE FROM `checkIn`");
      _db.execSQL("DELETE FROM `checkInLogs`");
      _db.execSQL("DELETE FROM `authLogs`");
      _db.execSQL("DELETE FROM `exceptions`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a thrown DELETE still ends the transaction. The
      // checkpoint and VACUUM after it run on failure as well as on success.
      super.endTransaction();
      // A full WAL checkpoint first copies logged pages back into the main file, so the VACUUM
      // that follows can rebuild and shrink that file. The cursor is closed at once because only
      // the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller's own outer
      // transaction is still open after this one ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. The framework uses
  // this map when the database is built to check that every required converter was given to the
  // builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DiaryDAO.class, DiaryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDAO.class, TagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteDAO.class, NoteDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiaryBookDAO.class, DiaryBookDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarNotificationDAO.class, CalendarNotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountBookDAO.class, AccountBookDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountCatDAO.class, AccountCatDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountItemDAO.class, AccountItemDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckInEventDAO.class, CheckInEventDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckInLogsDAO.class, CheckInLogsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthLogsDAO.class, AuthLogsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExceptionDAO.class, ExceptionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec is declared, so this set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto migrations. Upgrades rely only on migrations added to the builder or on the
  // destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // The first call creates the DAO inside synchronized(this) and checks the field again under the
  // lock, so two threads racing here still share one instance. Later calls return the cached field
  // without taking the lock.
  @Override
  public DiaryDAO diaryDAO() {
    if (_diaryDAO != null) {
      return _diaryDAO;
    } else {
      synchronized(this) {
        if(_diaryDAO == null) {
          _diaryDAO = new DiaryDAO_Impl(this);
        }
        // The return is inside the lock, so it reads either this thread's own write or the
        // instance the winning thread stored.
        return _diaryDAO;
      }
    }
  }

  @Override
  public TagDAO tagDAO() {
    if (_tagDAO != null) {
      return _tagDAO;
    } else {
      synchronized(this) {
        if(_tagDAO == null) {
          _tagDAO = new TagDAO_Impl(this);
        }
        return _tagDAO;
      }
    }
  }

  // NoteDAO_Impl is given this database, so its queries go through the same open helper and
  // invalidation tracker as every other DAO.
  @Override
  public NoteDAO noteDAO() {
    if (_noteDAO != null) {
      return _noteDAO;
    } else {
      synchronized(this) {
        if(_noteDAO == null) {
          _noteDAO = new NoteDAO_Impl(this);
        }
        return _noteDAO;
      }
    }
  }

  @Override
  public DiaryBookDAO diaryBookDAO() {
    if (_diaryBookDAO != null) {
      return _diaryBookDAO;
    } else {
      synchronized(this) {
        if(_diaryBookDAO == null) {
          _diaryBookDAO = new DiaryBookDAO_Impl(this);
        }
        return _diaryBookDAO;
      }
    }
  }

  // Built and cached in the same way as diaryDAO. All twelve getters lock on this same object, so
  // creating one DAO briefly blocks creation of the others.
  @Override
  public CalendarNotificationDAO calendarNotificationDAO() {
    if (_calendarNotificationDAO != null) {
      return _calendarNotificationDAO;
    } else {
      synchronized(this) {
        if(_calendarNotificationDAO == null) {
          _calendarNotificationDAO = new CalendarNotificationDAO_Impl(this);
        }
        return _calendarNotificationDAO;
      }
    }
  }

  @Override
  public AccountBookDAO accountBookDAO() {
    if (_accountBookDAO != null) {
      return _accountBookDAO;
    } else {
      synchronized(this) {
        if(_accountBookDAO == null) {
          _accountBookDAO = new AccountBookDAO_Impl(this);
        }
        return _accountBookDAO;
      }
    }
  }

  @Override
  public AccountCatDAO accountCatDAO() {
    if (_accountCatDAO != null) {
      return _accountCatDAO;
    } else {
      synchronized(this) {
        if(_accountCatDAO == null) {
          _accountCatDAO = new AccountCatDAO_Impl(this);
        }
        return _accountCatDAO;
      }
    }
  }

  @Override
  public AccountItemDAO accountItemDAO() {
    if (_accountItemDAO != null) {
      return _accountItemDAO;
    } else {
      synchronized(this) {
        if(_accountItemDAO == null) {
          _accountItemDAO = new AccountItemDAO_Impl(this);
        }
        return _accountItemDAO;
      }
    }
  }

  @Override
  public CheckInEventDAO checkInEventDAO() {
    if (_checkInEventDAO != null) {
      return _checkInEventDAO;
    } else {
      synchronized(this) {
        if(_checkInEventDAO == null) {
          _checkInEventDAO = new CheckInEventDAO_Impl(this);
        }
        return _checkInEventDAO;
      }
    }
  }

  @Override
  public CheckInLogsDAO checkInLogsDAO() {
    if (_checkInLogsDAO != null) {
      return _checkInLogsDAO;
    } else {
      synchronized(this) {
        if(_checkInLogsDAO == null) {
          _checkInLogsDAO = new CheckInLogsDAO_Impl(this);
        }
        return _checkInLogsDAO;
      }
    }
  }

  @Override
  public AuthLogsDAO authLogsDAO() {
    if (_authLogsDAO != null) {
      return _authLogsDAO;
    } else {
      synchronized(this) {
        if(_authLogsDAO == null) {
          _authLogsDAO = new AuthLogsDAO_Impl(this);
        }
        return _authLogsDAO;
      }
    }
  }

  // exceptionDAO is the last of the twelve getters and uses the same check, lock and re-check
  // steps as the others.
  @Override
  public ExceptionDAO exceptionDAO() {
    if (_exceptionDAO != null) {
      return _exceptionDAO;
    } else {
      synchronized(this) {
        if(_exceptionDAO == null) {
          _exceptionDAO = new ExceptionDAO_Impl(this);
        }
        return _exceptionDAO;
      }
    }
  }
}
