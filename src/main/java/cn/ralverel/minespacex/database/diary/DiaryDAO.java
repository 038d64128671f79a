/*
 * Declares Room queries on the diary table, filtered by book, trash flag, published flag or text
 * match, and returned as plain lists, LiveData or PagingSource. Ordering uses createdTime then
 * timestamp: the yyyy-MM-dd text sorts by date, and the millisecond timestamp orders entries of
 * the same day. The paging variants ending in R sort newest first where their twins sort oldest
 * first; the list variants with and without R run the same SQL.
 */
package cn.ralverel.minespacex.database.diary;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DiaryDAO {
    /**
     * Insert and both update forms abort on a constraint conflict; ABORT is Room's default for the
     * List form too.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Diary... diary);

    @Delete
    void deleteDiary(Diary... diary);

    @Delete
    void deleteDiary(List<Diary> diary);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Diary... diary);

    @Update
    void update(List<Diary> diary);

    @Query("SELECT * FROM diary WHERE id = :id")
    Diary getDiaryById(int id);

    @Query("SELECT * FROM diary WHERE trashed = 1")
    List<Diary> getTrashed();

    @Query("SELECT * FROM diary WHERE trashed = 1")
    PagingSource<Integer, Diary> getTrashedToPaging();

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY createdTime DESC, timestamp DESC")
    List<Diary> getDiaryByBookId(int diaryBookId, boolean isTrashed);

    /**
     * When sortOrder is exactly 'ASC', the CASE terms sort oldest first. Any other string, such as
     * 'DESC', 'asc' or '', makes both CASE values NULL for every row, so the trailing DESC keys
     * decide and the newest come first.
     */
    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY CASE WHEN :sortOrder = 'ASC' THEN createdTime END ASC, CASE WHEN :sortOrder = 'ASC' THEN timestamp END ASC, createdTime DESC, timestamp DESC")
    List<Diary> getDiaryByBookId(int diaryBookId, boolean isTrashed, String sortOrder);

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY createdTime ASC, timestamp ASC")
    PagingSource<Integer, Diary> getDiaryByBookIdToPaging(int diaryBookId, boolean isTrashed);

    /**
     * Here sortOrder is a LIKE pattern on createdTime, not a direction. For example, a
     * getCreatedTimeInYM value followed by % limits the rows to one month.
     */
    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed AND createdTime LIKE :sortOrder ORDER BY createdTime ASC, timestamp ASC")
    PagingSource<Integer, Diary> getDiaryByBookIdToPaging(int diaryBookId, boolean isTrashed, String sortOrder);

    /**
     * Rows with diaryBookId -1, the Diary default, are returned for every requested book.
     */
    @Query("SELECT * FROM diary WHERE (diaryBookId = :diaryBookId OR diaryBookId = -1) AND trashed = :isTrashed")
    PagingSource<Integer, Diary> getDiaryForAlbumPaging(int diaryBookId, boolean isTrashed);

    @Query("SELECT * FROM diary")
    List<Diary> getDiary();

    @Query("SELECT * FROM diary WHERE trashed = 0")
    List<Diary> getDiaryIgnoreTrashed();

    /**
     * RANDOM() shuffles all non-trashed rows before LIMIT; when there are fewer rows than limit,
     * all of them come back.
     */
    @Query("SELECT * FROM diary WHERE trashed = 0 ORDER BY RANDOM() LIMIT :limit")
    List<Diary> getRandomDiaryList(int limit);

    @Query("SELECT * FROM diary WHERE published = 1")
    PagingSource<Integer, Diary> getAllDiaryForDraftPaging();

    @Query("SELECT * FROM diary WHERE published = 1")
    LiveData<List<Diary>> getAllDiaryForDraftToLive();

    @Query("SELECT * FROM diary WHERE trashed = 0")
    LiveData<List<Diary>> getDiaryIgnoreTrashedToLive();

    @Query("SELECT * FROM diary")
    LiveData<List<Diary>> getDiaryToLive();

    @Query("SELECT * FROM diary")
    LiveData<List<Diary>> getDiaryToLiveR();

    @Query("SELECT * FROM diary")
    List<Diary> getDiaryR();

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY createdTime DESC, timestamp DESC")
    List<Diary> getDiaryByBookIdR(int diaryBookId, boolean isTrashed);

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY CASE WHEN :sortOrder = 'ASC' THEN createdTime END ASC, CASE WHEN :sortOrder = 'ASC' THEN timestamp END ASC, createdTime DESC, timestamp DESC")
    List<Diary> getDiaryByBookIdR(int diaryBookId, boolean isTrashed, String sortOrder);

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed ORDER BY createdTime DESC, timestamp DESC")
    PagingSource<Integer, Diary> getDiaryByBookIdToPagingR(int diaryBookId, boolean isTrashed);

    @Query("SELECT * FROM diary WHERE diaryBookId = :diaryBookId AND trashed = :isTrashed AND createdTime LIKE :sortOrder ORDER BY createdTime DESC, timestamp DESC")
    PagingSource<Integer, Diary> getDiaryByBookIdToPagingR(int diaryBookId, boolean isTrashed, String sortOrder);

    /**
     * The % on both sides match the title anywhere, and any % or _ in the argument act as
     * wildcards; SQLite LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM diary WHERE title like '%' || :title || '%'")
    List<Diary> searchDiaryByTitle(String title);

    /**
     * Matches a substring of modifiedTime and returns at most one row; with several matches there
     * is no ORDER BY, so which one comes back is not fixed.
     */
    @Query("SELECT * FROM diary WHERE modifiedTime LIKE '%' || :modifiedTime || '%' LIMIT 1")
    Diary getByModifiedTime(String modifiedTime);

    @Query("SELECT * FROM diary WHERE content like '%' || :content || '%'")
    List<Diary> searchDiaryByContent(String content);
}
