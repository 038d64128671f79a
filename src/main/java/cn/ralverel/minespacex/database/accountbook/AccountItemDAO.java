/*
 * Declares the queries Room implements for the accountItems table: batch insert, delete and
 * update, plus lookups by id, category and book. Month lookups match dateTime text against a LIKE
 * pattern the caller supplies, and range lookups compare the date part of dateTime through
 * unixepoch. Results come as plain lists, as LiveData that follows table changes, or as
 * PagingSource pages.
 */
package cn.ralverel.minespacex.database.accountbook;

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
public interface AccountItemDAO {

    /**
     * A constraint clash throws and the whole batch of items is not inserted.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(AccountItem... bookInfos);

    @Delete
    void delete(AccountItem... bookInfos);

    @Delete
    void delete(List<AccountItem> items);

    @Update
    void update(AccountItem... bookInfos);

    @Query("SELECT * FROM accountItems")
    List<AccountItem> getAllItems();

    @Query("SELECT * FROM accountItems WHERE id = :itemId")
    AccountItem getItemById(int itemId);

    @Query("SELECT * FROM accountItems WHERE catId = :catId")
    List<AccountItem> getItemsByCatId(int catId);

    /**
     * yearMonth is used as a LIKE pattern, so the caller supplies any % wildcard; without one only
     * dateTime text equal to it matches, ignoring ASCII case.
     */
    @Query("SELECT * FROM accountItems WHERE parentBookId = :bookId AND dateTime LIKE :yearMonth")
    LiveData<List<AccountItem>> getItemsByIdAndMonthToLive(int bookId, String yearMonth);

    /**
     * Newest entries first, ordered as text, which matches time order for yyyy-MM-dd HH:mm:ss
     * values.
     */
    @Query("SELECT * FROM accountItems WHERE parentBookId = :bookId AND dateTime LIKE :yearMonth ORDER BY dateTime DESC")
    PagingSource<Integer, AccountItem> getItemsByIdAndMonth(int bookId, String yearMonth);

    @Query("SELECT * FROM accountItems WHERE parentBookId = :bookId")
    List<AccountItem> getItemsByBookId(int bookId);

    /**
     * substr(dateTime, 0, 11) yields the first 10 characters, the yyyy-MM-dd date part; BETWEEN
     * includes both range ends, and text unixepoch cannot parse gives NULL and so matches no row.
     * Sorting is by day, then by full dateTime within the day, newest first.
     */
    @Query("SELECT * FROM accountItems WHERE parentBookId = :bookId AND (unixepoch(substr(dateTime, 0, 11)) BETWEEN unixepoch(:range_begin) AND unixepoch(:range_end)) ORDER BY unixepoch(substr(dateTime, 0, 11)) DESC, dateTime DESC")
    List<AccountItem> getItemsByBookIdWithRange(int bookId, String range_begin, String range_end);

    /**
     * Adds a category filter on top of the range query; the cats array expands into the IN list,
     * so an empty array matches no rows.
     */
    @Query("SELECT * FROM accountItems WHERE parentBookId = :bookId AND (unixepoch(substr(dateTime, 0, 11)) BETWEEN unixepoch(:range_begin) AND unixepoch(:range_end)) AND catId IN (:cats) ORDER BY unixepoch(substr(dateTime, 0, 11)) DESC, dateTime DESC")
    PagingSource<Integer, AccountItem> getItemsByBookIdWithRangeInTopToPager(int bookId, String range_begin, String range_end, int[] cats);


}
