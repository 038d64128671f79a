/*
 * Declares Room access to the diarybook table: insert and update abort on a constraint conflict,
 * delete matches by id, and reads come as auto-refreshing LiveData, as a one-shot list, or as one
 * book by id.
 */
package cn.ralverel.minespacex.database.diary;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DiaryBookDAO {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(DiaryBook... diaryBooks);

    @Delete
    void delete(DiaryBook diaryBook);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(DiaryBook... diaryBooks);

    @Query("SELECT * FROM diarybook")
    LiveData<List<DiaryBook>> getAllDiaryBook();

    @Query("SELECT * FROM diarybook")
    List<DiaryBook> getAllDiaryBookNotLive();

    @Query("SELECT * FROM diarybook WHERE id = :bookId")
    DiaryBook getDiaryBookById(int bookId);
}
