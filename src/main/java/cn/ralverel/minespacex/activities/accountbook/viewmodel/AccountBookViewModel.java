/*
 * Exposes every account book as paged LiveData. A Pager built with PAGING_CONFIG asks the DAO for
 * its paging source inside a database transaction, and cachedIn keeps the loaded pages for as long
 * as the ViewModel scope lives.
 */
package cn.ralverel.minespacex.activities.accountbook.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.accountbook.AccountBook;

import kotlinx.coroutines.CoroutineScope;

public class AccountBookViewModel extends MineSpaceViewModel {
    public LiveData<PagingData<AccountBook>> getAccountBookPaging() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // Each call builds a new Pager and a new cache, so separate calls do not share loaded
        // pages.
        return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(PAGING_CONFIG, () -> _Database.runInTransaction(
                () -> _Database.accountBookDAO().getAllAccountBooks()
        ))), scope);
    }

}
