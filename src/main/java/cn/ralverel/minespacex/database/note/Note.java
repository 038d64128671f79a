/*
 * Defines the Room row for one note or folder. The no-argument constructor stamps the creation and
 * modification times. A note's typed metadata is created by install (reached through setNoteType)
 * or by the class-based autoInstallNoteMeta. Folders are notes with isDirectory set, and every row
 * points at its containing folder through directoryParent. The metadata object is kept in one
 * column through NoteTypeConverter, beside the background and an optional bound calendar event id.
 */
package cn.ralverel.minespacex.database.note;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cn.ralverel.minespacex.components.combination.Combinable;
import cn.ralverel.minespacex.components.datastruction.BackgroundX;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;
import cn.ralverel.minespacex.utils.DateX;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Date;

@Entity
public class Note implements Serializable, Combinable {
    /**
     * Shown for a creation date in the current year. The next three formats are used for the
     * stored creation day, a calendar note's time and the stored modification time.
     */
    public final static String DATETIME_FORMAT_SIMPLE = "MM-dd";
    public final static String DATETIME_FORMAT = "yyyy-MM-dd";
    public final static String DATETIME_FORMAT_META = "yyyy-MM-dd HH:mm";
    public final static String DATETIME_FORMAT_MODIFIED = "yyyy-MM-dd HH:mm:ss";

    /**
     * When the id is zero, Room generates the key on insert. The directory constructor sets the id
     * directly instead.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "datetime_timestamp")
    private long timestamp;
    @ColumnInfo(name = "datetime_modify")
    private String modifiedTime;
    @ColumnInfo(name = "datetime_create")
    private String createdTime;
    @ColumnInfo(name = "is_directory")
    private boolean isDirectory;
    /**
     * Id of the containing folder, -1 by default; NoteDAO's directory queries filter on this
     * value.
     */
    @ColumnInfo(name = "directory_parent")
    private int directoryParent = -1;
    @ColumnInfo(name = "note_type")
    private NoteType noteType;
    /**
     * 笔记元数据
     */
    @ColumnInfo(name = "note_meta")
    @TypeConverters(value = cn.ralverel.minespacex.database.note.NoteTypeConverter.class)
    private BaseNoteMeta noteMeta;

    /**
     * 默认背景设置
     */
    @ColumnInfo(name = "backgroundx")
    private BackgroundX backgroundX = new BackgroundX(Colors.Blue);
    /**
     * 绑定的日历事件ID
     * 如果为-1则代表未绑定
     */
    @ColumnInfo(name = "bind_event_id")
    private long calendarEventId = -1;

    /**
     * Room builds rows through this constructor because the others are ignored. The creation time
     * keeps only the day while the modification time keeps seconds, so getCreatedDate must parse
     * it with the day-only format.
     */
    public Note() {
        this.setTimestamp(System.currentTimeMillis());
        this.setCreatedTime(DateX.getDateStr(DATETIME_FORMAT));
        this.setModifiedTime(DateX.getDateStr(DATETIME_FORMAT_MODIFIED));
    }

    @Ignore
    public Note(NoteType noteType) {
        // Assigns the field directly rather than through setNoteType, so no metadata is created
        // and noteMeta stays null until install or autoInstallNoteMeta runs.
        this();
        this.noteType = noteType;
    }

    @Ignore
    public Note(int directoryId) {
        this();
        // The given id becomes this folder's own primary key, not its parent.
        this.setId(directoryId);
        this.setDirectory(true);
    }

    /**
     * 安装元数据
     */
    public void install(NoteType noteType){
        // A null type throws here, which is why setNoteType checks for null first.
        switch (noteType){
            // Each case replaces any existing metadata with a new empty instance; a type without a
            // case here leaves noteMeta unchanged.
            case Normal:
                this.setNoteMeta(new NormalNoteMeta());
                break;
            case Calendar:
                // Only calendar metadata gets a starting value: its time is set to the current
                // minute in DATETIME_FORMAT_META.
                this.setNoteMeta(new CalendarMeta());
                ((CalendarMeta)this.getNoteMeta()).time = DateX.getDateStr(DATETIME_FORMAT_META);
                break;
            case SingleText:
                this.setNoteMeta(new SingleTextMeta());
                break;
            case List:
                this.setNoteMeta(new ListNoteMeta());
                break;
            case TodoList:
                this.setNoteMeta(new TodoListMeta());
                break;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getDirectoryParent() {
        return directoryParent;
    }

    public BaseNoteMeta getNoteMeta() {
        return noteMeta;
    }

    public NoteType getNoteType() {
        return noteType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDirectoryParent(int directoryParent) {
        this.directoryParent = directoryParent;
    }

    public void setNoteMeta(BaseNoteMeta noteMeta) {
        this.noteMeta = noteMeta;
    }

    public void setNoteType(NoteType noteType) {
        this.noteType = noteType;
        // Every non-null type discards the current metadata, because install builds a fresh one.
        // To keep a specific meta, call setNoteMeta after this, not before.
        if (noteType != null) {
            this.install(noteType);
        }
    }

    public BackgroundX getBackgroundX() {
        return backgroundX;
    }

    public void setBackgroundX(BackgroundX backgroundX) {
        this.backgroundX = backgroundX;
    }

    public long getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(long calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    /**
     * 获取创建时间
     * 如果非今年则输出yyyy-MM-dd
     * 反之则只输出MM-dd
     */
    public String getCreatedDate(){
        // A null or empty creation time yields the literal ERROR instead of a date.
        if (this.createdTime != null && !"".equals(this.createdTime)) {
            Date created = DateX.parseToDate(this.createdTime, DATETIME_FORMAT);
            // getYear counts years since 1900, but both sides use it, so only equality matters. A
            // note from an earlier year shows yyyy-MM-dd; one from this year shows only MM-dd.
            if (created.getYear() != new Date().getYear()) {
                return DateX.getDateStr(created, DATETIME_FORMAT);
            } else {
                return DateX.getDateStr(created, DATETIME_FORMAT_SIMPLE);
            }
        }
        return "ERROR";
    }

    /**
     * 笔记是否绑定了日历事件
     * @return 是否绑定
     */
    public boolean hasCalendarEvent(){
        // -1 is the unbound marker, so any other id, including 0, counts as bound.
        return this.calendarEventId != -1;
    }

    /**
     * 获取NoteType对应的对象
     * @see NoteType
     */
    public void autoInstallNoteMeta(){
        if (this.noteType == null){
            return;
        }

        try {
            // Instantiates the class carried by the enum through its no-argument constructor;
            // unlike install, no calendar time is filled in. On failure the trace is printed and
            // the old metadata is kept.
            this.setNoteMeta(this.noteType.aClass.newInstance());
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Json对象
     */
    @Ignore
    @Override
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // Only the id is exported, so the JSON identifies the note without carrying its content.
        jsonObject.put("id", getId());
        return jsonObject;
    }
}
