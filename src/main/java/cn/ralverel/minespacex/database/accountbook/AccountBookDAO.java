/*
 * Room contract for the accountBooks table: batched insert, update and delete by primary key, plus
 * three reads, all implemented by AccountBookDAO_Impl. With ABORT conflict handling, a clashing
 * key fails the whole call.
 */
package cn.ralverel.minespacex.database.accountbook;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AccountBookDAO {
    /**
     * Returns one new row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insert(AccountBook... accountBooks);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(AccountBook... accountBooks);

    @Delete
    void delete(AccountBook... accountBooks);

    @Query("SELECT * FROM accountBooks")
    PagingSource<Integer, AccountBook> getAllAccountBooks();

    @Query("SELECT * FROM accountBooks")
    List<AccountBook> getAllAccountBooksToList();

    @Query("SELECT * FROM accountBooks WHERE id = :id")
    AccountBook getBookById(int id);
}
