/*
 * Holds one check-in record: the id of the event it belongs to in parent, an optional comment, and
 * its time as text in FORMAT_DATETIME.
 */
package cn.ralverel.minespacex.database.checkin;

import android.content.Context;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.utils.DateX;

import java.util.Calendar;

@Entity(tableName = "checkInLogs")
public class CheckInLog {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int parent;
    private String comment;
    private String dateTime;

    /**
     * Layout that dateTime is expected to follow; getDateTimeToCalendar parses with it, and the
     * DAO's date queries compare its first ten characters.
     */
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE = "yyyy-MM-dd";

    public Calendar getDateTimeToCalendar(){
        return DateX.parseToCalendar(getDateTime(), FORMAT_DATETIME);
    }

    public String getDate(){
        // Takes the text before the first whitespace, so a value in FORMAT_DATETIME yields its
        // FORMAT_DATE part; a null dateTime throws.
        return getDateTime().split("\\s+")[0];
    }

    public String uiGetComment(Context context){
        // Falls back to a placeholder resource string when the comment is null or empty.
        return this.getComment() != null && !"".equals(this.getComment()) ? this.getComment() : context.getString(R.string.activity_check_in_view_empty_decripion_placeholder);
    }

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public String getComment() {
        return comment;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }
}
