/*
 * Gives the check-in view the event it shows and a paged LiveData of that event's logs. The event
 * must be posted before the paging stream can be built.
 */
package cn.ralverel.minespacex.activities.checkinview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;

import kotlinx.coroutines.CoroutineScope;

public class CheckInLogsViewModel extends MineSpaceViewModel {
    private MutableLiveData<CheckInEvent> checkInEvent = new MutableLiveData<>();
    
    /**
     * Returns null until the event LiveData holds a value. Otherwise each call builds a new Pager,
     * cached in the view-model scope so it survives configuration changes.
     */
    public LiveData<PagingData<CheckInLog>> getLogsPaging() {
        if (this.checkInEvent != null && this.checkInEvent.getValue() != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            return PagingLiveData.cachedIn(
                    PagingLiveData.getLiveData(new Pager<Integer, CheckInLog>(
                            PAGING_CONFIG,
                            () -> _Database.runInTransaction(() -> _Database.checkInLogsDAO().getByParentToPaging(this.checkInEvent.getValue().getId()))
                    )), viewModelScope
            );
        } else {
            return null;
        }
    }

    public MutableLiveData<CheckInEvent> getCheckInEvent() {
        if (this.checkInEvent == null) {
            this.checkInEvent = new MutableLiveData<>();
        }

        return checkInEvent;
    }
}
