/*
 * Shows pie and line charts of check-in statistics for a chosen daily, weekly, monthly, yearly or
 * unbounded period. Two LiveData hold the state: statisticTypeLive holds the period kind and
 * startEnd the current range. initComponents must run before installComponents, because it creates
 * the CheckInStatistic that the observers update. A change of range copies the bounds into the
 * statistic's options and calls reloadUi, which runs the statistic on a thread pool and applies
 * the resulting charts on the main thread. The type dialog, the forward and back arrows and the
 * today button all end in onTimeRangeSelected, which computes the new range and label.
 */
package cn.ralverel.minespacex.activities.checkin.ui.statistics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.databinding.FragmentCheckinStatisticsBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.checkin.CheckInStatistic;
import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.charts.LineChart;
import cn.ralverel.minespacex.statistic.echarts.charts.PieChart;
import cn.ralverel.minespacex.utils.CalendarX;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ThreadX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CheckInStatisticsFragment extends Fragment implements IActivity {
    public static CheckInStatisticsFragment instance;
    private FragmentCheckinStatisticsBinding binding;

    public static CheckInStatisticsFragment getInstance() {
        return instance;
    }

    private CheckInStatistic checkInStatistic;

    /**
     * Starts as WEEKLY, so its observer fires once the view is active and replaces the month range
     * set in initComponents with the current week.
     */
    private MutableLiveData<StatisticType> statisticTypeLive = new MutableLiveData<>(StatisticType.WEEKLY);
    /**
     * A pair of nulls marks an unbounded range, the value used for ALL.
     */
    private MutableLiveData<Calendar[]> startEnd = new MutableLiveData<>(new java.util.Calendar[]{null, null});

    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService = ThreadX.getThreadPool();



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        binding = FragmentCheckinStatisticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        java.util.Calendar[] range = CalendarX.getMonthStartAndEnd(java.util.Calendar.getInstance());
        // The first statistic covers the current month, with a WEEK unit matching the initial
        // type.
        checkInStatistic = new CheckInStatistic(CheckInActivity.getInstance(), new CheckInStatistic.CheckInStatisticOptions(range[0], range[1], CheckInStatistic.CheckInStatisticOptions.Unit.WEEK));

        // setValue is used because this runs on the main thread; the observer added in
        // installComponents receives this value when it becomes active.
        getStartEnd().setValue(range);
    }

    @Override
    public void installComponents() {
        getStartEnd().observe(getViewLifecycleOwner(), startEnd -> {
            checkInStatistic.getOptions().setStart(startEnd[0]);
            checkInStatistic.getOptions().setEnd(startEnd[1]);

            reloadUi();
        });

        getStatisticTypeLive().observe(getViewLifecycleOwner(), timeType -> {
            // The range is posted with postValue, so it reaches the startEnd observer only after
            // this switch has set the unit, and the reload sees the new unit.
            onTimeRangeSelected(timeType, java.util.Calendar.getInstance());
            switch (timeType) {
                case WEEKLY:
                    checkInStatistic.getOptions().setUnit(CheckInStatistic.CheckInStatisticOptions.Unit.WEEK);
                    break;
                case MONTHLY:
                    checkInStatistic.getOptions().setUnit(CheckInStatistic.CheckInStatisticOptions.Unit.MONTH);
                    break;
                case YEARLY:
                    checkInStatistic.getOptions().setUnit(CheckInStatistic.CheckInStatisticOptions.Unit.YEAR);
                    break;
                default:
                    break;
            }
        });

        binding.timeSelector.setOnClickListener(v -> {
            // The dialog lists only the types from getUsedInCheckIn, and the tapped index maps
            // back into the same array.
            StatisticType[] statisticTypes = StatisticType.getUsedInCheckIn();
            String[] items = new String[statisticTypes.length];
            for (int i = 0 ; i < statisticTypes.length ; i ++) {
                items[i] = getString(statisticTypes[i].nameId);
            }
            new MaterialAlertDialogBuilder(CheckInActivity.getInstance())
                    .setItems(items, (dialog, which) -> {
                        StatisticType type = statisticTypes[which];
                        getStatisticTypeLive().postValue(type);
                    })
                    .create()
                    .show();
        });

        binding.timeSelectorForward.setOnClickListener(v -> onTimeRangeStepChanged(1));

        binding.timeSelectorBack.setOnClickListener(v -> onTimeRangeStepChanged(-1));

        binding.timeSelectorBackToday.setOnClickListener(v -> {
            StatisticType timeType = getStatisticTypeLive().getValue();
            // With no type stored, the range falls back to the current month.
            onTimeRangeSelected(timeType == null ? StatisticType.MONTHLY : timeType, java.util.Calendar.getInstance());
        });
    }

    public void onTimeRangeStepChanged(int offset) {
        StatisticType timeType = getStatisticTypeLive().getValue();
        // Steps from the start of the current range. The Calendar is changed in place, then
        // onTimeRangeSelected clones it before deriving the new range.
        java.util.Calendar calendar = getStartEnd().getValue()[0];
        // ALL has no range to step, so the arrows do nothing.
        if (timeType == StatisticType.ALL) {
            return;
        }
        if (timeType == StatisticType.DAILY) {
            calendar.add(Calendar.DAY_OF_MONTH, offset);
            onTimeRangeSelected(timeType, calendar);
        } else if (timeType == StatisticType.WEEKLY) {
            // Adding to WEEK_OF_MONTH moves by whole weeks, so one step shifts the start by seven
            // days.
            calendar.add(Calendar.WEEK_OF_MONTH, offset);
            onTimeRangeSelected(timeType, calendar);
        } else if (timeType == StatisticType.MONTHLY) {
            // From the first day of a month, one step lands on the first day of the next month,
            // whose range is then recomputed.
            calendar.add(Calendar.MONTH, offset);
            onTimeRangeSelected(timeType, calendar);
        } else if (timeType == StatisticType.YEARLY) {
            calendar.add(Calendar.YEAR, offset);
            onTimeRangeSelected(timeType, calendar);
        }
    }

    public void onTimeRangeSelected(StatisticType timeType, Calendar calendarSelected) {
        // Works on a clone so the set calls below never change the caller's Calendar; year, month
        // and day are read before the UI-thread task runs.
        java.util.Calendar c = (java.util.Calendar) calendarSelected.clone();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        CheckInActivity.getInstance().runOnUiThread(() -> {
            switch (timeType) {
                case DAILY:
                    java.util.Calendar[] dailyRange = new java.util.Calendar[]{null, null};
                    c.set(year, month, day, 0, 0);
                    dailyRange[0] = (java.util.Calendar) c.clone();

                    // Hour 24 rolls over in the lenient Calendar to midnight of the next day, so
                    // day 5 gives the range day 5 00:00 to day 6 00:00. Seconds and milliseconds
                    // keep the values the selected Calendar had.
                    c.set(year, month, day, 24, 0);
                    dailyRange[1] = (java.util.Calendar) c.clone();

                    binding.timeSelector.setText(DateX.getDateStr(dailyRange[0], "yyyy-MM-dd", 0));

                    getStartEnd().postValue(dailyRange);
                    break;
                case WEEKLY:
                    // The weekly, monthly and yearly ranges come from CalendarX, computed from the
                    // caller's Calendar rather than the clone.
                    java.util.Calendar[] weeklyRange = CalendarX.getWeekStartAndEnd(calendarSelected);

                    getStartEnd().postValue(weeklyRange);

                    binding.timeSelector.setText(String.format("%s ~ %s", DateX.getDateStr(weeklyRange[0], "yyyy-MM-dd", 0), DateX.getDateStr(weeklyRange[1], "yyyy-MM-dd", 0)));
                    break;
                case MONTHLY:
                    java.util.Calendar[] monthlyRange = CalendarX.getMonthStartAndEnd(calendarSelected);

                    String startStr = DateX.getDateStr(monthlyRange[0], "yyyy-MM-dd", 0);
                    String endStr = DateX.getDateStr(monthlyRange[1], "yyyy-MM-dd", 0);

                    binding.timeSelector.setText(String.format("%s ~ %s", startStr, endStr));

                    getStartEnd().postValue(monthlyRange);

                    break;
                case YEARLY:
                    java.util.Calendar[] yearlyRange = CalendarX.getYearStartAndEnd(calendarSelected);

                    getStartEnd().postValue(yearlyRange);

                    binding.timeSelector.setText(String.format("%s ~ %s", DateX.getDateStr(yearlyRange[0], "yyyy-MM-dd", 0), DateX.getDateStr(yearlyRange[1], "yyyy-MM-dd", 0)));
                    break;
                case ALL:
                    // ALL has no bounds, so the label shows ∞ and the range becomes two nulls.
                    binding.timeSelector.setText("∞");
                    getStartEnd().postValue(new java.util.Calendar[]{null, null});
                    break;
            }
        });
    }

    public void reloadUi() {
        // The statistic runs on the shared thread pool. Both callbacks move back to the main
        // thread before touching the UI: the failure through the main-looper handler and the
        // charts through runOnUiThread.
        executorService.execute(() -> checkInStatistic.start(new CheckInStatistic.CheckInStatisticCallBack() {
            @Override
            public void installFailed() {
                handler.post(() -> {
                    DialogX.generateFastMessageDialog(getContext(), getString(R.string.fragment_check_in_statistic_failed));
                });
            }

            @Override
            public void finished(Map<CheckInEvent, CheckInStatistic.ResultItem> dailyStatisticMap, Map<String, CheckInStatistic.ResultItem> linearChartDataMap) {
                // Charts are built on whichever thread calls finished, before switching to the UI
                // thread.
                ECharts[] charts = checkInStatistic.buildCharts(dailyStatisticMap, linearChartDataMap);
                // charts[0] is the pie chart and charts[1] the line chart. Each is applied only
                // when non-null, and neither once the page's view is gone.
                if (charts != null && charts.length > 0) {
                    CheckInActivity.getInstance().runOnUiThread(() -> {
                        if (binding == null) return;
                        if (charts[0] != null) {
                            binding.pieChart.setData(((PieChart) charts[0]).generate().toJSONString());
                        }

                        if (charts[1] != null) {
                            binding.lineChart.setData(((LineChart) charts[1]).generate().toJSONString());
                        }
                    });
                }

            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that chart results arriving after the view is gone are skipped by the check
        // in finished.
        binding = null;
    }

    public MutableLiveData<Calendar[]> getStartEnd() {
        return startEnd;
    }

    public MutableLiveData<StatisticType> getStatisticTypeLive() {
        return statisticTypeLive;
    }
}
