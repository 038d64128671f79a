/*
 * Room data-access interface for check_in_event rows: batch insert, delete and update, a lookup by
 * id, and the full table either once or as LiveData.
 */
package cn.ralverel.minespacex.database.checkin;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CheckInEventDAO {
    @Query("SELECT * FROM check_in_event")
    List<CheckInEvent> getAllCheckInEvent();

    /**
     * Room re-runs this query and posts a new list to observers whenever check_in_event changes.
     */
    @Query("SELECT * FROM check_in_event")
    LiveData<List<CheckInEvent>> getAllCheckInEventToLiveData();

    @Query("SELECT * FROM check_in_event WHERE id = :id")
    CheckInEvent getEventById(int id);

    @Insert
    void insert(CheckInEvent... checkInEvent);

    @Delete
    void delete(CheckInEvent... checkInEvent);

    @Update
    void update(CheckInEvent... checkInEvent);
}
