/*
 * Holds the check-in screen's shared state. After installViewModel runs, it exposes live lists of
 * check-in events and logs that come from the database, plus a selected date that is created on
 * first request and starts at today. The two list getters return null until installViewModel has
 * been called, so observers must be attached only after installation.
 */
package cn.ralverel.minespacex.activities.checkin.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;

import com.haibin.calendarview.Calendar;

import java.util.List;

public class CheckInViewModel extends MineSpaceViewModel {
    private LiveData<List<CheckInEvent>> checkInEventsLiveData;
    private LiveData<List<CheckInLog>> checkInLogsLiveData;

    private MineSpaceDatabase database;

    private MutableLiveData<Calendar> homeSelectedDate;

    @Override
    public void installViewModel(Application application, AfterInstallViewModel afterInstallViewModel) {
        super.installViewModel(application, afterInstallViewModel);
        // The database handle is needed before the two DAO queries below, which fill the LiveData
        // fields that the getters return.
        database = MineSpaceDatabase.getInstance(application);
        checkInEventsLiveData = database.checkInEventDAO().getAllCheckInEventToLiveData();
        checkInLogsLiveData = database.checkInLogsDAO().getAllLogsToLiveData();
    }

    /**
     * The date is created on the first call only, so every later caller shares the same LiveData
     * and sees the same selection.
     */
    public MutableLiveData<Calendar> getHomeSelectedDate() {
        if(homeSelectedDate == null) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            Calendar cCalendar = new Calendar();
            cCalendar.setYear(calendar.get(java.util.Calendar.YEAR));
            // java.util.Calendar months run 0 to 11, and the +1 converts them to the 1-based month
            // this Calendar is given. For example, month index 2 is stored as 3.
            cCalendar.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
            cCalendar.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
            homeSelectedDate = new MutableLiveData<>(cCalendar);
        }
        return homeSelectedDate;
    }

    public LiveData<List<CheckInLog>> getCheckInLogsLiveData() {
        return checkInLogsLiveData;
    }

    public LiveData<List<CheckInEvent>> getCheckInEventsLiveData() {
        return checkInEventsLiveData;
    }
    
}
