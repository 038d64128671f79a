package cn.ralverel.minespacex.activities.accountcatdetail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.utils.DateX;

import java.util.Calendar;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the book, date range and category ids that together choose which account items the detail
 * list pages through.
 */
public class AccountCatDetailViewModel extends MineSpaceViewModel {
    // paging
    private MutableLiveData<AccountBook> currentBook = new MutableLiveData<>();
    private MutableLiveData<Calendar[]> startEnd = new MutableLiveData<>();
    private MutableLiveData<int[]> catIds = new MutableLiveData<>();

    /**
     * Returns null until a book, a two-element start/end range and at least one category id are
     * all set, so callers must handle null. Each call builds a new Pager.
     */
    public LiveData<PagingData<AccountItem>> getAccountBookItemPaging() {
        if (currentBook == null || currentBook.getValue() == null) {
            return null;
        }

        if (startEnd == null || startEnd.getValue() == null || startEnd.getValue().length != 2) {
            return null;
        }

        if (catIds == null || catIds.getValue() == null || catIds.getValue().length == 0) {
            return null;
        }

        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        // The source factory reads the LiveData values each time it creates a paging source, so a
        // refresh uses the book, range and ids current at that moment. Dates go to the query as
        // yyyy-MM-dd strings; the query stops before its end date, so the end day is passed as
        // the day after.
        final Pager<Integer, AccountItem> pager = new Pager<>(MineSpaceViewModel.PAGING_CONFIG, () -> _Database.runInTransaction(() -> _Database.accountItemDAO().getItemsByBookIdWithRangeInTopToPager(
                currentBook.getValue().getId(),
                DateX.getDateStr(startEnd.getValue()[0], "yyyy-MM-dd", 0),
                DateX.replaceYmdString(DateX.getDateStr(startEnd.getValue()[1], "yyyy-MM-dd", 0), DateX.DAY, 1),
                catIds.getValue())));

        // Loaded pages are cached in the view-model scope, so re-observing after a configuration
        // change does not start loading again.
        return PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), coroutineScope);
    }

    /**
     * These getters recreate the holder if it is missing, so they never return null.
     */
    public MutableLiveData<int[]> getCatIds() {
        if (catIds == null) {
            catIds = new MutableLiveData<>();
        }
        return catIds;
    }

    public MutableLiveData<Calendar[]> getStartEnd() {
        if (startEnd == null) {
            startEnd = new MutableLiveData<>();
        }
        return startEnd;
    }

    public MutableLiveData<AccountBook> getCurrentBook() {
        if (currentBook == null) {
            currentBook = new MutableLiveData<>();
        }
        return currentBook;
    }
}
