/*
 * Holds the editor's mode and the check-in event being edited as LiveData, so a screen can observe
 * the event and change it in place.
 */
package cn.ralverel.minespacex.activities.checkineditor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;

public class CheckInEditorViewModel extends MineSpaceViewModel {
    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    /**
     * Either MODE_CREATE or MODE_EDIT; starts in create mode until a caller sets it.
     */
    public int mode = MODE_CREATE;

    public MutableLiveData<CheckInEvent> currentEvent = new MutableLiveData<>(new CheckInEvent());


    public MutableLiveData<CheckInEvent> getCurrentEvent() {
        if (this.currentEvent == null) {
            this.currentEvent = new MutableLiveData<>(new CheckInEvent());
        }

        return currentEvent;
    }

    /**
     * Changes the repeat count on the same event object and re-posts it, so observers run again.
     * postValue delivers on the main thread later, and nothing happens while the value is null.
     */
    public void increaseRepeatTimes(int increase) {
        CheckInEvent event = getCurrentEvent().getValue();
        if (event != null) {
            event.repeatTimesIncrease(increase);
            getCurrentEvent().postValue(event);
        }
    }
}
