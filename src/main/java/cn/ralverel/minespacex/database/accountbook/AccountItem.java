/*
 * Describes one income or expense entry stored as a row of the accountItems table, keyed by id and
 * tied to a book and a category. It keeps its time twice, as a numeric timestamp and as dateTime
 * text in the FORMAT_DATETIME layout, and its calendar and display helpers parse that text.
 * Through Combinable it exposes itself as a JSON object that carries only its id.
 */
package cn.ralverel.minespacex.database.accountbook;

import android.app.Activity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import cn.ralverel.minespacex.components.combination.Combinable;
import cn.ralverel.minespacex.utils.DateX;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

@Entity(tableName = "accountItems", primaryKeys = {"id"})
public class AccountItem implements Combinable {
    public final static String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public final static String FORMAT_DATE = "yyyy-MM-dd";
    public final static String FORMAT_DATE_H_M = "HH:mm";

    // Marker text placed at the start of DECORATION_FORMAT, whose three %s slots are joined by
    // hyphens.
    public final static String DECORATION_MARK = "%DECORATION_ITEM%";
    public final static String DECORATION_FORMAT = AccountItem.DECORATION_MARK + "%s-%s-%s";

    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "parentBookId")
    private int parentBookId;
    // Starts at -1 until a category id is set.
    @ColumnInfo(name = "catId")
    private int catId = -1;
    @ColumnInfo(name = "isIncome")
    private boolean isIncome;
    @ColumnInfo(name = "value")
    private double value;
    @ColumnInfo(name = "timestamp")
    private long timestamp;
    @ColumnInfo(name = "dateTime")
    private String dateTime;
    // Starts as an empty string, not null.
    @ColumnInfo(name = "description")
    private String description = "";

    public AccountItem() {
    }

    public Calendar getTimeToCalendar() {
        // Parses dateTime with FORMAT_DATETIME, so it depends on dateTime having been set in the
        // yyyy-MM-dd HH:mm:ss layout.
        return DateX.parseToCalendar(this.getDateTime(), FORMAT_DATETIME);
    }

    public String getDisplayedDateTime(Activity context) {
        // Parses the full stored date and time, then keeps only hours and minutes, so a value
        // ending in 14:05:30 displays as 14:05.
        return DateX.getDateStr(DateX.parseToDate(this.dateTime, AccountItem.FORMAT_DATETIME), AccountItem.FORMAT_DATE_H_M);
    }

    public boolean isIncome() {
        return isIncome;
    }

    public int getId() {
        return id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCatId() {
        return catId;
    }

    public int getParentBookId() {
        return parentBookId;
    }

    public double getValue() {
        return value;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    public void setParentBookId(int parentBookId) {
        this.parentBookId = parentBookId;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public JSONObject getJsonObject() {
        // Only the id goes into the JSON; no other field is included.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.getId());
        return jsonObject;
    }
}
