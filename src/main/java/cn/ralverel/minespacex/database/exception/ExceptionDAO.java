/*
 * Room DAO for the exceptions table: inserts and deletes of ExceptionObject rows, plus reads
 * sorted by timestamp.
 */
package cn.ralverel.minespacex.database.exception;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ExceptionDAO {
    @Insert
    void insert(ExceptionObject... exceptionObjects);

    @Delete
    void delete(ExceptionObject... exceptionObjects);

    /**
     * Deletes each listed row by id, like the varargs form but taking a List.
     */
    @Delete
    void delete(List<ExceptionObject> exceptionObjects);

    @Query("SELECT * FROM exceptions ORDER BY timestamp DESC")
    List<ExceptionObject> getAllExceptionsToList();

    /**
     * Newest first.
     */
    @Query("SELECT * FROM exceptions ORDER BY timestamp DESC LIMIT :limit")
    List<ExceptionObject> getNearliestExceptionsToList(int limit);
}
