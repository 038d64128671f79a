/*
 * Holds the selected account book id and selected category as LiveData and builds a paged LiveData
 * of categories from them. getAccountBookPaging restores the default category if none is set and
 * returns null while the book id is null. Otherwise it creates a Pager whose source queries the
 * category DAO inside a database transaction, cached in the view model's scope so the stream
 * outlives configuration changes.
 */
package cn.ralverel.minespacex.activities.accountcatmanager.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

import kotlinx.coroutines.CoroutineScope;

public class AccountCatManagerViewModel extends MineSpaceViewModel {
    /**
     * Starts at -1, which is not null, so getAccountBookPaging builds a pager with it unless
     * another id is set.
     */
    public MutableLiveData<Integer> currentSelectedBookId = new MutableLiveData<>(-1);

    public MutableLiveData<AccountCat> currentSelectedCat = new MutableLiveData<>(AccountCat.getDefault());



    public LiveData<PagingData<AccountCat>> getAccountBookPaging() {
        if (currentSelectedCat == null || currentSelectedCat.getValue() == null) {
            getCurrentSelectedCat().setValue(AccountCat.getDefault());
        }

        if (currentSelectedBookId == null || currentSelectedBookId.getValue() == null) {
            return null;
        }

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        return PagingLiveData.cachedIn(
                PagingLiveData.getLiveData(
                        new Pager<>(
                                PAGING_CONFIG,
                                () -> _Database.runInTransaction(() -> _Database.accountCatDAO().getCatsByIdToPaging(getCurrentSelectedCat().getValue().getId(), getCurrentSelectedBookId().getValue()))
                        )
                ),
                viewModelScope
        );
    }

    public MutableLiveData<AccountCat> getCurrentSelectedCat() {
        // Lazily recreates the field if it was cleared, so callers always get a non-null LiveData
        // that starts with the default category.
        if (currentSelectedCat == null)
            currentSelectedCat = new MutableLiveData<AccountCat>(AccountCat.getDefault());
        return currentSelectedCat;
    }

    public MutableLiveData<Integer> getCurrentSelectedBookId() {
        if (currentSelectedBookId == null)
            currentSelectedBookId = new MutableLiveData<Integer>(-1);
        return currentSelectedBookId;
    }
}
