/*
 * Declares the checkInLogs queries that Room implements. The day-level filters compare
 * SUBSTR(dateTime, 0, 11), which in SQLite yields the first ten characters, the yyyy-MM-dd part.
 * As a result, a full date-time argument matches any log on the same day.
 */
package cn.ralverel.minespacex.database.checkin;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CheckInLogsDAO {
    @Insert
    void insert(CheckInLog... checkInLogs);

    @Delete
    void delete(CheckInLog... checkInLog);

    @Delete
    void delete(List<CheckInLog> checkInLog);

    @Update
    void update(CheckInLog... checkInLog);

    /**
     * Feeds a paging source so a long history for one event loads page by page, newest first.
     */
    @Query("SELECT DISTINCT * FROM checkInLogs WHERE parent = :parent ORDER BY dateTime DESC")
    PagingSource<Integer, CheckInLog> getByParentToPaging(int parent);

    @Query("SELECT * from checkInLogs ORDER BY dateTime DESC")
    public LiveData<List<CheckInLog>> getAllLogsToLiveData();

    @Query("SELECT * from checkInLogs ORDER BY dateTime DESC")
    public List<CheckInLog> getAllLogsToList();

    @Query("SELECT * FROM checkInLogs WHERE parent = :parent ORDER BY dateTime DESC")
    List<CheckInLog> getByParent(int parent);

    /**
     * Both sides are cut to the date, so a full timestamp and a bare date as argument select the
     * same day.
     */
    @Query("SELECT * FROM checkInLogs WHERE parent = :parent AND SUBSTR(dateTime, 0, 11) = SUBSTR(:date, 0, 11) ORDER BY dateTime DESC")
    List<CheckInLog> getByParentAndDate(int parent, String date);

    /**
     * Both ends are inclusive and compared as text, which follows calendar order only for
     * zero-padded yyyy-MM-dd values; results run oldest first.
     */
    @Query("SELECT * FROM checkInLogs WHERE SUBSTR(dateTime, 0, 11) >= SUBSTR(:startDate, 0, 11) AND SUBSTR(dateTime, 0, 11) <= SUBSTR(:endDate, 0, 11) ORDER BY dateTime ASC")
    List<CheckInLog> getByDateRange(String startDate, String endDate);

    @Query("SELECT * FROM checkInLogs WHERE parent = :parent AND SUBSTR(dateTime, 0, 11) >= SUBSTR(:startDate, 0, 11) AND SUBSTR(dateTime, 0, 11) <= SUBSTR(:endDate, 0, 11) ORDER BY dateTime ASC")
    List<CheckInLog> getByParentAndDateRange(int parent, String startDate, String endDate);

    /**
     * 删除一个事件的一天的记录
     * @param parent 事件id
     * @param date 匹配日期
     */
    @Query("DELETE FROM checkInLogs WHERE parent = :parent AND SUBSTR(dateTime, 0, 11) = SUBSTR(:date, 0, 11)")
    void deleteByParent(int parent, String date);

    /**
     * Removes that day's logs across every event, unlike deleteByParent.
     */
    @Query("DELETE FROM checkInLogs WHERE SUBSTR(dateTime, 0, 11) = SUBSTR(:date, 0, 11)")
    void deleteDate(String date);
}
