/*
 * Declares the Room operations on the authLogs table: batch insert, delete and update of AuthLog
 * rows, wiping the whole table, and two reads of every row newest first, one as observable
 * LiveData and one as a paged source.
 */
package cn.ralverel.minespacex.database.auth;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AuthLogsDAO {
    @Insert
    void insert(AuthLog... authLogs);

    @Delete
    void delete(AuthLog... authLogs);

    @Update
    void update(AuthLog... authLogs);

    @Query("DELETE FROM authLogs")
    void clearTable();

    @Query("SELECT * FROM authLogs ORDER BY timestamp DESC")
    LiveData<List<AuthLog>> getAllLogsToLive();

    @Query("SELECT * FROM authLogs ORDER BY timestamp DESC")
    PagingSource<Integer, AuthLog> getAllLogsToPaging();
}
