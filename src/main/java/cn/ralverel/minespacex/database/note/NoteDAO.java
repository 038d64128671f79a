/*
 * Room access for Note rows: the two directory queries list one folder's children, filtered to
 * folders or to notes, either as a paging source or as a plain list. Writes take any number of
 * notes and match rows by primary key.
 */
package cn.ralverel.minespacex.database.note;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface NoteDAO {
    @Query("SELECT * FROM Note WHERE is_directory = :isDirectory AND directory_parent = :directoryParent")
    PagingSource<Integer, Note> getNoteByDirectoryToPaging(boolean isDirectory, int directoryParent);

    @Query("SELECT * FROM Note WHERE is_directory = :isDirectory AND directory_parent = :directoryParent")
    List<Note> getNoteByDirectory(boolean isDirectory, int directoryParent);

    @Query("SELECT * FROM Note WHERE is_directory = 1")
    LiveData<List<Note>> getDirectories();

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM Note WHERE id = :noteId")
    Note getNoteById(int noteId);

    @Insert
    void insert(Note... notes);

    @Update
    void update(Note... notes);

    @Delete
    void delete(Note... notes);

    @Delete
    void delete(List<Note> notes);
}
