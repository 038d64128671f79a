/*
 * Declares Room access to the tag table: insert and update abort on a conflict, delete matches by
 * primary key, and reads come as a list, LiveData, PagingSource, or one tag by id.
 * Diary.getTagsToStringForDisplay calls getTagById once for each tag id of an entry.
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
public interface TagDAO {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Tag... tag);

    @Delete
    void delete(Tag... tag);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Tag... tag);

    @Query("SELECT * FROM tag")
    List<Tag> getAllTag();

    @Query("SELECT * FROM tag WHERE id = :tagId")
    Tag getTagById(int tagId);

    @Query("SELECT * FROM tag")
    LiveData<List<Tag>> getAllTagToLive();

    @Query("SELECT * FROM tag")
    PagingSource<Integer, Tag> getAllTagToPaging();
}
