/*
 * Counts check-ins over a date range and turns the counts into two charts. start() gets the
 * database through the activity and reads every check-in event and the logs in the range. It then
 * builds two maps: counts per event, and counts per time label. The label is a day for WEEK, a day
 * of the month for MONTH, and a month for YEAR. Both maps go to the callback and are kept in
 * fields. buildCharts() takes such maps and returns a pie chart of the per-event counts and a line
 * chart of the per-label counts, in that order.
 */
package cn.ralverel.minespacex.statistic.checkin;

import android.app.Activity;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.charts.LineChart;
import cn.ralverel.minespacex.statistic.echarts.charts.PieChart;
import cn.ralverel.minespacex.statistic.echarts.option.EChartItemStyle;
import cn.ralverel.minespacex.statistic.echarts.option.axis.EChartAxis;
import cn.ralverel.minespacex.statistic.echarts.option.axis.EChartAxisItem;
import cn.ralverel.minespacex.statistic.echarts.option.series.EChartSeries;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartLabelLine;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesData;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesDataItem;
import cn.ralverel.minespacex.utils.DateX;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * description:
 * 统计打卡
 */
public class CheckInStatistic {
    /**
     * Read for the unit, the start and the end on every run; held by reference, so later changes
     * to it affect the next start().
     */
    private CheckInStatisticOptions options;
    private CheckInStatisticCallBack callBack;
    private MineSpaceDatabase database;
    private Activity activity;
    /**
     * Milliseconds the last successful start() took, from before the queries until after the
     * callback returned.
     */
    private long finishUsedTime;
    /**
     * Results of the last successful start(), replaced as a whole on each run; until then both are
     * empty maps.
     */
    private Map<CheckInEvent, ResultItem> dailyStatisticMap = new HashMap<>();
    private Map<String, ResultItem> linearChartDataMap = new HashMap<>();
    public CheckInStatistic(Activity activity, CheckInStatisticOptions options) {
        this.activity = activity;
        this.options = options;
    }
    /**
     * Gets the database singleton once, from the application context rather than the activity, and
     * reuses it after that. Returns false only when there is no database yet and no activity to
     * get one from.
     */
    public boolean installDataBase() {
        if (database == null) {
            if (activity != null) {
                database = MineSpaceDatabase.getInstance(activity.getApplicationContext());
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void setCallBack(CheckInStatisticCallBack callBack) {
        this.callBack = callBack;
    }

    public Activity getActivity() {
        return activity;
    }

    public CheckInStatisticCallBack getCallBack() {
        return callBack;
    }

    public CheckInStatisticOptions getOptions() {
        return options;
    }

    /**
     * Runs on the calling thread and reports through the given callBack, not the one stored by
     * setCallBack, so callBack must not be null. On success it calls finished; if no database can
     * be had, it calls installFailed.
     */
    public void start(CheckInStatisticCallBack callBack) {
        if (installDataBase()) {
            long startTime = System.currentTimeMillis();
            Map<CheckInEvent, ResultItem> itemMap = new HashMap<>();
            Map<String, ResultItem> itemMap2;
            // Cloned so that zeroing the time and moving the day below leave the options' end
            // untouched.
            Calendar calendarEnd = (Calendar) getOptions().getEnd().clone();
            calendarEnd.set(Calendar.SECOND, 0);
            calendarEnd.set(Calendar.MINUTE, 0);
            // Sets the end to the midnight that starts the next day, so the date range query takes
            // in the whole end day. A lenient Calendar rolls hour 24 over, so 10:00 on the 5th
            // becomes 00:00 on the 6th. This changes a copy, so the options' own end object, which
            // the loop below reads, is left as it is.
            calendarEnd.set(Calendar.HOUR_OF_DAY, 24);
            List<CheckInEvent> allCheckInEvents = database.checkInEventDAO().getAllCheckInEvent();
            List<CheckInLog> currentCheckInLogs = database.checkInLogsDAO().getByDateRange(DateX.getDateStr(getOptions().getStart(), "yyyy-MM-dd", 0), DateX.getDateStr(calendarEnd, "yyyy-MM-dd", 0));

            // Indexes events by id, so each log's parent id finds its event in one lookup. Logs
            // whose parent matches no event are left out of the per-event counts but still count
            // toward the per-label totals.
            Map<Integer, CheckInEvent> filterCheckInEvents = new HashMap<>();
            for (CheckInEvent checkInEvent : allCheckInEvents) {
                filterCheckInEvents.put(checkInEvent.getId(), checkInEvent);
            }
            // Insertion order is date order here, and the WEEK sort in buildCharts keeps this
            // order.
            itemMap2 = new LinkedHashMap<>();
            Calendar calendar = (Calendar) getOptions().getStart().clone();
            // This is the options' unmoved end, so the loop stops once the day counter passes the
            // requested end.
            Calendar calendarList = getOptions().getEnd();
            // Makes a zero slot for each label in the range, so days without check-ins still
            // appear in the line chart. For example, March 5 gives "3.5" for WEEK, "5" for MONTH
            // and "3" for YEAR. Days whose label already exists, such as every day of one month
            // under YEAR, reuse the first slot.
            boolean finished = false;
            //为日期统计列表填充空数据
            while (!finished) {
                ResultItem resultItem = new ResultItem();
                String filedName = "";
                if (getOptions().getUnit() == CheckInStatisticOptions.Unit.WEEK) {
                    filedName = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
                } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.MONTH) {
                    filedName = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.YEAR) {
                    filedName = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                }
                if (!itemMap2.containsKey(filedName)) {
                    itemMap2.put(filedName, resultItem);
                }

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Compares full timestamps, so the time of day on start and end decides whether
                // the last day gets its own slot; the loop always runs at least once, even when
                // start is after end.
                if (calendar.after(calendarList)) {
                    finished = true;
                }
            }
            // Each log is counted once toward its event and once toward its label.
            for (CheckInLog checkInLog : currentCheckInLogs) {
                // 处理每日打卡统计数据
                if (filterCheckInEvents.containsKey(checkInLog.getParent())) {
                    CheckInEvent checkInEvent = filterCheckInEvents.get(checkInLog.getParent());
                    // The first log of an event creates its item; later logs of the same event
                    // increment that same object.
                    ResultItem resultItem = new ResultItem();
                    if (!itemMap.containsKey(checkInEvent)) {
                        itemMap.put(checkInEvent, resultItem);
                    } else {
                        resultItem = itemMap.get(checkInEvent);
                    }
                    // 增加打卡次数
                    resultItem.checkedTimes = resultItem.checkedTimes + 1;
                    itemMap.put(checkInEvent, resultItem);
                }

                ResultItem resultItem2 = new ResultItem();
                // The month is shifted by one, as in the prefill loop, so these keys match the
                // labels made there.
                int [] dateArray = DateX.divideDateString(checkInLog.getDate(), "yyyy-MM-dd");
                String filedName = "";
                if (getOptions().getUnit() == CheckInStatisticOptions.Unit.WEEK) {
                    filedName = (dateArray[1] + 1) + "." + dateArray[2];
                } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.MONTH) {
                    filedName = String.valueOf(dateArray[2]);
                } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.YEAR) {
                    filedName = String.valueOf(dateArray[1] + 1);
                }
                // Only labels made by the prefill loop are counted; a log whose label was never
                // made adds nothing to the line data.
                if (itemMap2.containsKey(filedName)) {
                    resultItem2 = itemMap2.get(filedName);
                    resultItem2.checkedTimes = resultItem2.checkedTimes + 1;
                    itemMap2.put(filedName, resultItem2);
                }
            }

            linearChartDataMap = itemMap2;
            dailyStatisticMap = itemMap;
            callBack.finished(itemMap, itemMap2);
            finishUsedTime = System.currentTimeMillis() - startTime;
        } else {
            callBack.installFailed();
        }
    }

    /**
     * Builds both charts only from the maps passed in, not from the stored fields, and uses the
     * activity for the series and legend strings.
     */
    public ECharts[] buildCharts(Map<CheckInEvent, ResultItem> dailyStatisticMap, Map<String, ResultItem> linearChartDataMap) {
        // 日统计 按每个事件统计

        PieChart pieChart = new PieChart(null);
        pieChart.geteChartOption().geteChartLegend()
                .setMargin(ECharts.Align.top, 10)
                .setAlign(ECharts.Align.center);

        EChartSeriesData eChartSeriesData = new EChartSeriesData(EChartSeriesData.DataType.pie);
        eChartSeriesData.seteChartItemStyle(new EChartItemStyle()
                .setBorder(5, 2 ,"#ffffff"))
                .addRadius(30, 50);

        List<EChartSeriesDataItem> eChartSeriesDataItemList = new ArrayList<>();
        // Each event becomes one slice named by its title, sized by its count and coloured with
        // the event's icon colour; the title is also added to the legend. HashMap order decides
        // the slice order.
        for (Map.Entry<CheckInEvent, ResultItem> entry : dailyStatisticMap.entrySet()) {
            CheckInEvent event = entry.getKey();
            EChartSeriesDataItem item = new EChartSeriesDataItem();
            EChartItemStyle itemStyle = new EChartItemStyle();
            item.setName(event.getTitle());
            pieChart.geteChartOption().geteChartLegend().getItems().add(item.getName());
            item.setValue(entry.getValue().checkedTimes);
            itemStyle.setColor(event.getIconColor().htmlColor);
            item.seteChartItemStyle(itemStyle);

            eChartSeriesDataItemList.add(item);
        }
        eChartSeriesData.setData(eChartSeriesDataItemList);

        pieChart.geteChartOption().geteChartSeries().geteChartSeriesDataList().add(eChartSeriesData);

        // 按日期统计
        LineChart lineChart = new LineChart(null);
        EChartSeries eChartSeries = lineChart.geteChartOption().geteChartSeries();

        List<String> axisItemList = new ArrayList<>();

        EChartSeriesData eChartSeriesData2 = new EChartSeriesData(EChartSeriesData.DataType.line);
        eChartSeriesData2.setSmooth(true);
        eChartSeriesData2.seteChartLabelLine(new EChartLabelLine(true));
        eChartSeriesData2.setName(activity.getString(R.string.fragment_check_in_statistic_checked_times));

        for (Map.Entry<String, ResultItem> entry : linearChartDataMap.entrySet()) {
            axisItemList.add(entry.getKey());
        }

        // 排序. A week's keys keep the order in which statistic() made them, the date order, also
        // across a new year.
        Collections.sort(axisItemList, (filed1, filed2) -> {
            if (getOptions().getUnit() == CheckInStatisticOptions.Unit.WEEK) {
                return 0;
            } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.MONTH) {
                return Integer.parseInt(filed1) - Integer.parseInt(filed2);
            } else if (getOptions().getUnit() == CheckInStatisticOptions.Unit.YEAR) {
                return Integer.parseInt(filed1) - Integer.parseInt(filed2);
            } else {
                return 0;
            }
        });

        // Pads the data list with empty items so that set(index) below has a slot for every label.
        if (eChartSeriesData2.getData().size() < linearChartDataMap.size()) {
            for (int i = 0; i < linearChartDataMap.size(); i++) {
                eChartSeriesData2.getData().add(new EChartSeriesDataItem());
            }
        }

        // Puts each count at its label's position on the sorted axis. For example, with YEAR
        // labels "1" to "12", the count for "9" goes to index 8.
        for (Map.Entry<String, ResultItem> entry : linearChartDataMap.entrySet()) {
            ResultItem resultItem = entry.getValue();
            String filed = entry.getKey();
            int index = axisItemList.indexOf(filed);
            EChartSeriesDataItem dataItem = new EChartSeriesDataItem();
            dataItem.setValue(resultItem.checkedTimes);
            eChartSeriesData2.getData().set(index, dataItem);
        }

        eChartSeriesData2.seteChartItemStyle(new EChartItemStyle().setColor(Colors.Green.htmlColor));

        eChartSeries.geteChartSeriesDataList().add(eChartSeriesData2);
        lineChart.geteChartOption().seteChartSeries(eChartSeries);

        // The x axis shows the sorted labels as categories and the y axis shows the counts; the
        // axis list is replaced with these two, x first.
        EChartAxis eChartAxis = new EChartAxis(EChartAxis.Axis.x);
        EChartAxisItem eChartAxisItem = new EChartAxisItem(EChartAxisItem.AxisType.category);
        eChartAxisItem.setAxisItems(axisItemList);
        eChartAxis.geteChartAxisItemList().add(eChartAxisItem);

        EChartAxis eChartAxis2 = new EChartAxis(EChartAxis.Axis.y);
        EChartAxisItem eChartAxisItem2 = new EChartAxisItem(EChartAxisItem.AxisType.value);
        eChartAxis2.geteChartAxisItemList().add(eChartAxisItem2);


        lineChart.geteChartOption().seteChartAxisList(new ArrayList<>());
        lineChart.geteChartOption().geteChartAxisList().add(eChartAxis);
        lineChart.geteChartOption().geteChartAxisList().add(eChartAxis2);

        // Make Tool Tips
        lineChart.geteChartOption().geteChartToolTip().addCrossToolTip(Colors.DarkGrey.htmlColor);

        // Make Legend
        lineChart.geteChartOption().geteChartLegend().setAlign(ECharts.Align.right);
        // Uses the same string as the series name, so this legend entry refers to that series.
        lineChart.geteChartOption().geteChartLegend().getItems().add(activity.getString(R.string.fragment_check_in_statistic_checked_times));
        return new ECharts[] {
                pieChart, lineChart
        };
    }

    /**
     * One counter per event or label; it starts at 0 and is increased by one for each matching
     * log.
     */
    public static class ResultItem {
        public int checkedTimes;
    }

    /**
     * The range and the unit that start() reads. start() clones start and end before moving them,
     * and it compares against the end itself, not a copy, when it fills the label slots.
     */
    public static class CheckInStatisticOptions {
        private Calendar start;
        private Calendar end;
        private Unit unit;
        public CheckInStatisticOptions(Calendar start, Calendar end, Unit unit) {
            this.start = start;
            this.end = end;
            this.unit = unit;
        }

        public void setUnit(Unit unit) {
            this.unit = unit;
        }

        public enum Unit {
            WEEK, MONTH, YEAR
        }

        public Unit getUnit() {
            return unit;
        }

        public Calendar getEnd() {
            return end;
        }

        public Calendar getStart() {
            return start;
        }

        public void setStart(Calendar start) {
            this.start = start;
        }

        public void setEnd(Calendar end) {
            this.end = end;
        }


    }
    /**
     * finished receives the per-event map and the label map in date order; installFailed is called
     * when no database could be obtained.
     */
    public interface CheckInStatisticCallBack {
        void finished(Map<CheckInEvent, ResultItem> dailyStatisticMap, Map<String, ResultItem> linearChartDataMap);
        void installFailed();
    }
}
