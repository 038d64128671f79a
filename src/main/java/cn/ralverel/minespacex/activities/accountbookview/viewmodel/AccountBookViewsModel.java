/*
 * Holds the selected account book and a year-month string as LiveData and builds a paged stream of
 * that book's items for the month. The year-month is created on first access from the current
 * date. Paging depends on the book: a book must be set before getAccountBookItemPaging returns
 * data.
 */
package cn.ralverel.minespacex.activities.accountbookview.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.utils.StringX;

import java.util.Calendar;
import java.util.List;

public class AccountBookViewsModel extends MineSpaceViewModel {
    public MutableLiveData<AccountBook> currentBook;
    public MutableLiveData<String> currentSelectedYearMonth;
    public LiveData<List<AccountCat>> accountCatsInMonth;
    public LiveData<List<AccountItem>> accountItemsInMonth;

    public AccountBookViewsModel() {
        this.currentBook = new MutableLiveData<>();
    }

    /**
     * Returns null until a book is set. Each call builds a new Pager cached in the view-model
     * scope; the source factory reads the book and month whenever a new source is created.
     */
    public LiveData<PagingData<AccountItem>> getAccountBookItemPaging() {
        if (currentBook == null || currentBook.getValue() == null) {
            return null;
        }

        // The trailing "%" matches every day of the selected year-month
        return PagingLiveData.cachedIn(PagingLiveData.getLiveData(
                new Pager<>(
                        PAGING_CONFIG,
                        () -> _Database.runInTransaction(() ->
                                _Database.accountItemDAO()
                                        .getItemsByIdAndMonth(currentBook.getValue().getId(), getCurrentSelectedYearMonth().getValue() + "%"))
                )),
                ViewModelKt.getViewModelScope(this)
        );
    }
    public MutableLiveData<String> getCurrentSelectedYearMonth() {
        if (currentSelectedYearMonth == null) {
            final Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0, so 1 is added before the month is padded and joined to
            // the year with "-".
            currentSelectedYearMonth = new MutableLiveData<>(calendar.get(Calendar.YEAR)+"-"+ StringX.dateIntAutoFillInZero(calendar.get(Calendar.MONTH) + 1));
        }
        return currentSelectedYearMonth;
    }
    public MutableLiveData<AccountBook> getCurrentBook() {
        // The constructor already creates this, so this branch only runs if the field was set back
        // to null.
        if (currentBook == null) {
            currentBook = new MutableLiveData<>();
        }
        return currentBook;
    }
}
