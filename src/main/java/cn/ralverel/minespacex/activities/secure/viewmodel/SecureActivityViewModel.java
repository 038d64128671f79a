/*
 * Exposes the authentication log as paged LiveData. A Pager built on the inherited PAGING_CONFIG
 * loads pages from the database's auth-log DAO, and the resulting stream is cached in the view
 * model's scope.
 */
package cn.ralverel.minespacex.activities.secure.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.auth.AuthLog;

import kotlinx.coroutines.CoroutineScope;

public class SecureActivityViewModel extends MineSpaceViewModel {
    public LiveData<PagingData<AuthLog>> getAccountBookItemPaging() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Each call builds a new Pager, and cachedIn keeps its loaded pages until the view model
        // is cleared.
        return PagingLiveData.cachedIn(
                PagingLiveData.getLiveData(new Pager<>(PAGING_CONFIG, () -> _Database.authLogsDAO().getAllLogsToPaging())),
                scope
        );
    }
}
