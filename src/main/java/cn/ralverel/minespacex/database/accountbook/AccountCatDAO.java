/*
 * Room contract for accountCats: batched writes keyed on id, and reads that filter by book and,
 * optionally, by parent category, returned as a list, a paging source or LiveData.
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
public interface AccountCatDAO {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(AccountCat... accountCats);

    @Delete
    void delete(AccountCat... accountCats);

    @Delete
    void delete(List<AccountCat> accountCats);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(AccountCat... accountCats);

    /**
     * parentId is matched against parentCatId and comes first; swapping the two ints would query
     * the wrong level or the wrong book without any error.
     */
    @Query("SELECT * FROM accountCats WHERE parentCatId = :parentId AND parentBookId = :bookId")
    PagingSource<Integer, AccountCat> getCatsByIdToPaging(int parentId, int bookId);

    @Query("SELECT * FROM accountCats WHERE parentCatId = :parentId AND parentBookId = :bookId")
    List<AccountCat> getCatsByBookId(int parentId, int bookId);

    /**
     * Unlike the two-argument overload, this returns the book's categories at every nesting level.
     */
    @Query("SELECT * FROM accountCats WHERE  parentBookId = :bookId")
    List<AccountCat> getCatsByBookId(int bookId);

    @Query("SELECT * FROM accountCats WHERE  parentBookId = :bookId")
    LiveData<List<AccountCat>> getCatsByBookIdToLive(int bookId);

    @Query("SELECT * FROM accountCats WHERE id = :id")
    AccountCat getCatById(int id);
}
