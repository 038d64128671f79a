/*
 * Shows a month calendar marked with each day's check-in completion percentage, and below it the
 * check-in items due on the selected day. Picking a day posts it to the shared ViewModel's
 * selected date, whose observer rebuilds the recycler items. Changes to events or logs reach the
 * recycler builder's lambda, which rebuilds both the calendar marks and the day's items.
 * rebuildCalendarView counts due and completed events day by day on a thread pool, querying the
 * database for each event and day, then sets the marks on the main thread. shownYear and
 * shownMonth remember the displayed month so that refreshes without arguments redraw the same
 * month.
 */
package cn.ralverel.minespacex.activities.checkin.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivityUiBuilder;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.components.calendar.progress.ProgressCalendar;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.databinding.FragmentCheckinHomeBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.CalendarM;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.ThreadX;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 首页
 */
public class CheckInHomeFragment extends Fragment implements IActivity {
    public static CheckInHomeFragment instance;
    private FragmentCheckinHomeBinding binding;
    private CheckInActivityUiBuilder checkInActivityUiBuilder;
    private MineSpaceDatabase database;
    // The month the calendar shows (1-12), as its month listener last reported it; 0 until then.
    private int shownYear, shownMonth;

    public static CheckInHomeFragment getInstance() {
        return instance;
    }

    public FragmentCheckinHomeBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        binding = FragmentCheckinHomeBinding.inflate(inflater, container, false);
        // Taken from the activity's application context; the per-day completion queries below use
        // it from a background thread.
        database = MineSpaceDatabase.getInstance(CheckInActivity.getInstance().getApplicationContext());
        checkInActivityUiBuilder = new CheckInActivityUiBuilder(getContext(), CheckInActivity.getInstance());
        initComponents();
        installComponents();
        return binding.getRoot();
    }


    @Override
    public void initComponents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void installComponents() {
        // The assignments inside the call record the month now shown before redrawing it, so later
        // calls to rebuildCalendarView() without arguments reuse it.
        binding.calendarView.setOnMonthChangeListener((year, month) -> rebuildCalendarView(shownYear = year, shownMonth = month));
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // postValue delivers on the main thread later, where the observer registered below
                // rebuilds the list for this day.
                CheckInActivity._ViewModel.getHomeSelectedDate().postValue(calendar);
                CheckInActivity.getInstance().uiUpdateToolbar(calendar);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        CheckInActivity._ViewModel.getHomeSelectedDate().observe(getViewLifecycleOwner(), this::rebuildRecyclerItems);

        checkInActivityUiBuilder.installRecyclerView(binding.recyclerView, getViewLifecycleOwner(), CheckInActivity._ViewModel.getCheckInLogsLiveData(), CheckInActivity._ViewModel.getCheckInEventsLiveData(), checkInEvents -> {
            // Starts the calendar redraw first; it runs asynchronously, so the items below are
            // built without waiting for it.
            rebuildCalendarView();
            // requireNonNull throws if no day has been selected yet; the date and its week value
            // both come from the same selected calendar.
            List<CheckInActivityRecyclerAdapter.CheckInRelistItem> checkInEventRelistItems = CheckInActivity.checkInDataBuilder.buildDailyRelistItems(checkInEvents, CalendarM.parseCalendarToDate(Objects.requireNonNull(CheckInActivity._ViewModel.getHomeSelectedDate().getValue())), CheckInActivity._ViewModel.getHomeSelectedDate().getValue().getWeek());
            CheckInActivity.getInstance().runOnUiThread(() -> {
                if (binding != null && binding.emptyTip != null){
                    binding.emptyTip.setVisibility(checkInEventRelistItems.size() == 0 ? View.VISIBLE : View.GONE);
                }
            });


            return checkInEventRelistItems;
        }, true, CheckInActivityRecyclerAdapter.Type.Normal);
    }

    public void rebuildCalendarView(){
        if (binding != null) {
            // Zero means the month listener has not fired yet, so the calendar view's current year
            // and month are used instead.
            rebuildCalendarView(shownYear == 0 ? binding.calendarView.getCurYear() : shownYear, shownMonth == 0 ? binding.calendarView.getCurMonth() : shownMonth);
        }
    }

    public void rebuildCalendarView(int year, int month){
        final java.util.Calendar t_calendar = java.util.Calendar.getInstance();
        // java.util.Calendar months start at 0, so month 3 becomes index 2. set leaves the hour,
        // minute and second of creation untouched, so every day examined below carries that time
        // of day.
        t_calendar.set(year, month - 1, 1);

        ThreadX.getThreadPool().execute(() -> {
            Map<String, Calendar> calendarCompletedCountMap = new HashMap<>();
            // Reads whatever events are loaded now; with none loaded the task ends without
            // changing the existing marks.
            List<CheckInEvent> checkInEvents = CheckInActivity._ViewModel.getCheckInEventsLiveData().getValue();
            if (checkInEvents == null) {
                return;
            }
            // 月份按1->12算
            t_calendar.set(year, month - 1, 1);
            for (int i = 1; i <= CalendarM.getMaxDayInMonth(year, month); i++) {
                t_calendar.set(year, month - 1, i);
                int allEventsToCompleteCount = 0;    // 所有代办
                int completedEventsCount = 0;   // 完成的
                for (CheckInEvent event : checkInEvents) {
                    // 查询当日完成情况 completed[0] == 1 表示已完成
                    int[] completed = database.checkInIsCompleted(event, DateX.getDateStr(t_calendar, "yyyy-MM-dd", 0) + "%");
                    // t_calendar是在区间内
                    if (event.getStartToCalendar().before(t_calendar) && (event.getEndToCalendar() == null || event.getEndToCalendar().after(t_calendar))) {
                        // Daily events are due on every day in range.
                        if (event.getRepeat().equals(Repeat.EveryDay)) {
                            allEventsToCompleteCount++;
                            if (completed[0] == 1) {
                                completedEventsCount++;
                            }
                        } else if (event.isRandomRepeat()) {
                            // Random-repeat events count as due on every day in range; completion
                            // only counts for weekly or monthly repeats.
                            allEventsToCompleteCount++;
                            if (event.getRepeat().equals(Repeat.EveryWeek)) {
                                if (completed[0] == 1) {
                                    completedEventsCount++;
                                }
                            } else if (event.getRepeat().equals(Repeat.EveryMonth)) {
                                if (completed[0] == 1) {
                                    completedEventsCount++;
                                }
                            }
                        } else if (event.getRepeat().equals(Repeat.EveryWeek)) {
                            t_calendar.set(year, month - 1, i);
                            // Due only when the day's week code appears in the event's custom
                            // repeats.
                            if (event.getCustomRepeats().contains(String.valueOf(DateX.getWeekCodeByCalendar(t_calendar.get(java.util.Calendar.DAY_OF_WEEK))))) {
                                allEventsToCompleteCount++;
                                if (completed[0] == 1) {
                                    completedEventsCount++;
                                }
                            }
                            t_calendar.set(year, month - 1, i);
                        } else if (event.getRepeat().equals(Repeat.EveryMonth)) {
                            // Due only when the day-of-month number appears in the custom repeats.
                            if (event.getCustomRepeats().contains(String.valueOf(i))) {
                                allEventsToCompleteCount++;
                                if (completed[0] == 1) {
                                    completedEventsCount++;
                                }
                            }
                        }
                    }
                }

                // Days with nothing due get no mark, which also keeps the division from dividing
                // by zero. Example: 2 of 3 completed gives 0.667 * 100 = 66.7, rounded to the
                // label 67.
                if (allEventsToCompleteCount != 0) {
                    Calendar calendar = ProgressCalendar.getSchemeCalendar(year, month, i, 0xFF40DB25, String.valueOf(Math.round(((float) completedEventsCount / (float) allEventsToCompleteCount) * 100)));
                    // Each mark is keyed by its calendar's toString; the finished map goes to
                    // setSchemeDate on the main thread.
                    calendarCompletedCountMap.put(calendar.toString(), calendar);
                }
            }
            CheckInActivity.getInstance().runOnUiThread(() -> {
                // The view may have been destroyed while counting, so the result is dropped when
                // binding is gone.
                if (binding != null) {
                    binding.calendarView.setSchemeDate(calendarCompletedCountMap);
                }
            });
        });
    }

    /**
     * The argument is not read; the date is taken again from the ViewModel. Nothing happens until
     * the UI builder, the data builder and the events are all available. Otherwise the shared item
     * list is refilled in place and the adapter is told to redraw everything.
     */
    public void rebuildRecyclerItems(Calendar selectedDate) {
        List<CheckInEvent> checkInEvents = CheckInActivity._ViewModel.getCheckInEventsLiveData().getValue();

        if (checkInActivityUiBuilder != null && CheckInActivity.checkInDataBuilder != null && checkInEvents != null) {
            checkInActivityUiBuilder.checkInRelistItemList.clear();
            checkInActivityUiBuilder.checkInRelistItemList.addAll(CheckInActivity.checkInDataBuilder.buildDailyRelistItems(checkInEvents, CalendarM.parseCalendarToDate(Objects.requireNonNull(CheckInActivity._ViewModel.getHomeSelectedDate().getValue())), CheckInActivity._ViewModel.getHomeSelectedDate().getValue().getWeek()));
            checkInActivityUiBuilder.recyclerAdapter.notifyDataSetChanged();
        }
    }
}
