/*
 * Aggregates account-book entries from the app database into per-category and per-month totals,
 * and turns them into ECharts pie and line chart options. A caller sets the book, an optional date
 * range and a listener, then calls startAccountStatistic or startAccountPreStatistic. Each one
 * queries the database on the calling thread, stores its result in a saved field and passes it
 * straight to the listener. The per-category result is then reshaped by process(), which folds
 * child categories into their top-level parents; totals, budget checks and a pie chart are read
 * from it after that. The per-month result is keyed by year-month text and drawn as an income and
 * expend line chart.
 */
package cn.ralverel.minespacex.statistic.account;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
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
import cn.ralverel.minespacex.utils.MathX;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the query inputs, meaning the book and the range, and the listener, and keeps the last
 * result of each statistic kind so it can be fetched again through the getters without another
 * query.
 */
public class AccountStatistic {
    /**
     * Must be set before either start method runs. startAccountStatistic treats null or an id of
     * -1 as having no book, while startAccountPreStatistic reads its id without checking.
     */
    private AccountBook accountBook;
    @NonNull
    private final Activity activity;
    @NonNull
    private final MineSpaceDatabase mineSpaceDatabase;
    /**
     * The range filter is used only when both bounds are non-null; if either one is null,
     * startAccountStatistic reads every item of the book.
     */
    @Nullable
    private Calendar calendarStart;
    @Nullable
    private Calendar calendarEnd;

    /**
     * Replaced on every successful run. Both saved results stay null until their start method has
     * finished once.
     */
    private AccountStatisticResult savedAccountStatisticResult;
    private AccountPreStatisticResult savedAccountPreStatisticResult;

    /**
     * Called directly from both start methods, so it has to be set before they run.
     */
    private IAccountStatistic iAccountStatistic;

    public AccountStatistic(@NonNull Activity activity) {
        this.activity = activity;
        // The database comes from the application context, so the shared instance is not tied to
        // this activity's lifetime.
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(activity.getApplicationContext());
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public AccountStatistic setiAccountStatistic(IAccountStatistic iAccountStatistic) {
        this.iAccountStatistic = iAccountStatistic;
        return this;
    }

    /**
     * 返回结果后回调onAccountPreFinished
     */
    public void startAccountPreStatistic(PreStatisticOptions preStatisticOptions) {
        // The elapsed time is measured around the query and the aggregation, and it ends up in
        // usedTime.
        long start = System.currentTimeMillis();
        // getRange returns clones of the origin point, so moving these bounds below leaves the
        // options' originPoint unchanged.
        Calendar[] currentRange = preStatisticOptions.getRange();
        // Months are counted whole: from the first day of the first month through the end day,
        // whose next midnight is the query's end.
        currentRange[0].set(Calendar.DAY_OF_MONTH, 1);
        currentRange[1].add(Calendar.DATE, 1);
        AccountPreStatisticResult accountPreStatisticResult = new AccountPreStatisticResult();
        accountPreStatisticResult.setPreStatisticOptions(preStatisticOptions);
        // The bounds are formatted as dates only, so any time of day on the calendars has no
        // effect on which days are included.
        List<AccountItem> accountItemList = mineSpaceDatabase.accountItemDAO().getItemsByBookIdWithRange(accountBook.getId(), DateX.getDateStr(currentRange[0], "yyyy-MM-dd", 0), DateX.getDateStr(currentRange[1], "yyyy-MM-dd", 0));
        Map<String, AccountPreStatisticResult.ResultItem> resultItemMap = new HashMap<>();
        for(AccountItem accountItem : accountItemList) {
            // Items are grouped by their year-month text. Every item in the same calendar month
            // adds to one ResultItem, and a month with no items gets no key at all.
            String dateStr = DateX.getDateStr(accountItem.getTimeToCalendar(), "yyyy-MM", 0);
            AccountPreStatisticResult.ResultItem resultItem;
            if(!resultItemMap.containsKey(dateStr)) {
                resultItem = new AccountPreStatisticResult.ResultItem();
                resultItemMap.put(dateStr, resultItem);
            } else {
                resultItem = resultItemMap.get(dateStr);
            }
            resultItem.setTime(dateStr);
            // Each item goes into exactly one side, income or expend, based on its own flag.
            // Values are added as stored, with no sign change.
            if(accountItem.isIncome()) {
                resultItem.income += accountItem.getValue();
            } else {
                resultItem.expend += accountItem.getValue();
            }
            resultItemMap.put(dateStr, resultItem);
        }
        accountPreStatisticResult.resultItemMap = resultItemMap;
        accountPreStatisticResult.usedTime = System.currentTimeMillis() - start;
        // The result is saved before the listener runs, so the listener can also read it back
        // through getSavedAccountPreStatisticResult.
        this.savedAccountPreStatisticResult = accountPreStatisticResult;
        this.iAccountStatistic.onAccountPreFinished(getSavedAccountPreStatisticResult());
    }

    /**
     * 返回结果后回调onAccountItemFinished
     */
    public void startAccountStatistic(boolean accurate) {
        long start = System.currentTimeMillis();
        AccountStatisticResult accountStatisticResult = new AccountStatisticResult();
        // Without a usable book, the listener still gets called, but with null, so callers have to
        // handle a null result.
        if(this.accountBook != null && this.accountBook.getId() != -1) {
            // Maps a category id to a pair of sums: index 0 holds income and index 1 holds expend.
            // For example, items of 5 income and 3 and 2 expend in one category give {5, 5}.
            Map<Integer, double[]> buffer = new HashMap<>();
            List<AccountItem> accountItemList;
            if(calendarStart != null && calendarEnd != null) {
                accountItemList = mineSpaceDatabase.accountItemDAO().getItemsByBookIdWithRange(this.accountBook.getId(), DateX.getDateStr(calendarStart, accurate? "yyyy-MM-dd HH:mm:ss": "yyyy-MM-dd", 0), DateX.getDateStr(calendarEnd, accurate? "yyyy-MM-dd HH:mm:ss": "yyyy-MM-dd", 0));
            } else {
                accountItemList = mineSpaceDatabase.accountItemDAO().getItemsByBookId(this.accountBook.getId());
            }

            for(AccountItem accountItem : accountItemList) {
                // The pair is created the first time a category appears, so only categories that
                // have items in the range get an entry here.
                if(!buffer.containsKey(accountItem.getCatId())) {
                    buffer.put(accountItem.getCatId(), new double[]{0, 0});
                }
                if(accountItem.isIncome()) {
                    buffer.get(accountItem.getCatId())[0] += accountItem.getValue();
                } else {
                    buffer.get(accountItem.getCatId())[1] += accountItem.getValue();
                }
            }

            List<AccountCat> topCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(-1, this.accountBook.getId());
            List<AccountCat> bookCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(this.accountBook.getId());
            for(Map.Entry<Integer, double[]> entry : buffer.entrySet()) {
                AccountStatisticResult.ResultItem item = new AccountStatisticResult.ResultItem();
                // The category is looked up in the book's own category list. Its parent id decides
                // whether the entry is marked as top-level, and its colour becomes the chart
                // colour.
                AccountCat accountCat = getCatById(bookCats, entry.getKey());
                item.accountCat = accountCat;
                item.isTopCat = accountCat.getParentCatId() == -1;
                item.income = entry.getValue()[0];
                item.expend = entry.getValue()[1];
                item.themeColor = accountCat.getColors().htmlColor;
                accountStatisticResult.getResultItemList().add(item);
            }

            // Top categories are added with zero totals so that process() can find a parent for
            // children even when nothing was booked on the parent directly. A top category with
            // its own items already has an entry and is not added again.
            for(AccountCat accountCat : topCats) {
                if(buffer.containsKey(accountCat.getId())) continue;
                AccountStatisticResult.ResultItem item = new AccountStatisticResult.ResultItem();
                item.accountCat = accountCat;
                item.isTopCat = true;
                item.themeColor = accountCat.getColors().htmlColor;
                accountStatisticResult.getResultItemList().add(item);
            }

            // usedTime covers the queries and the building of the items, but not process(), which
            // the caller runs later.
            accountStatisticResult.usedTime = System.currentTimeMillis() - start;
            this.savedAccountStatisticResult = accountStatisticResult;
            // The result is passed on raw: the items are not yet grouped, and the tmp lists and
            // c-totals stay empty until process() and calculateVars() are called.
            this.iAccountStatistic.onAccountItemFinished(getSavedAccountStatisticResult());
            return;
        }
        this.iAccountStatistic.onAccountItemFinished(null);
    }

    @Nullable
    public AccountCat getCatById(List<AccountCat> list, int catId) {
        for(AccountCat accountCat : list) {
            if(accountCat.getId() == catId) return accountCat;
        }
        return null;
    }

    public void setCalendarEnd(@Nullable Calendar calendarEnd) {
        this.calendarEnd = calendarEnd;
    }

    public void setCalendarStart(@Nullable Calendar calendarStart) {
        this.calendarStart = calendarStart;
    }

    @Nullable
    public Calendar getCalendarEnd() {
        return calendarEnd;
    }

    @Nullable
    public Calendar getCalendarStart() {
        return calendarStart;
    }

    public AccountBook getAccountBook() {
        return accountBook;
    }

    public Activity getActivity() {
        return activity;
    }

    public MineSpaceDatabase getMineSpaceDatabase() {
        return mineSpaceDatabase;
    }

    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    public AccountStatisticResult getSavedAccountStatisticResult() {
        return savedAccountStatisticResult;
    }

    public AccountPreStatisticResult getSavedAccountPreStatisticResult() {
        return savedAccountPreStatisticResult;
    }

    public IAccountStatistic getiAccountStatistic() {
        return iAccountStatistic;
    }

    /**
     * One entry per category. process() regroups the entries under their top-level parents, and
     * calculateVars() sums them into overall totals.
     */
    public static class AccountStatisticResult {
        public List<ResultItem> resultItemList = new ArrayList<>();
        /**
         * Filled only by process(). Until then they are empty, so getAllReachedBudget and a child
         * pie chart have nothing to work on.
         */
        public final List<ResultItem> tmpTopItems = new ArrayList<>();
        public final List<ResultItem> tmpChildItems = new ArrayList<>();

        public long usedTime;
        /**
         * The c-prefixed totals start at zero and only get values from calculateVars().
         */
        public double cTotalIncome;
        public double cTotalExpend;
        public double cTotalLeft;

        /**
         * Sums whatever resultItemList holds at the moment of the call. After process(), parents
         * already include their matched children, and those children are no longer in the list, so
         * nothing is counted twice. The fields are added to and never reset, so a second call adds
         * the same totals again. The balance is computed from the unadjusted sums, before
         * MathX.divisor is applied.
         */
        public void calculateVars() {
            for(ResultItem resultItem : resultItemList) {
                cTotalIncome += resultItem.income;
                cTotalExpend += resultItem.expend;
            }
            cTotalLeft = cTotalIncome - cTotalExpend;
            cTotalIncome = MathX.divisor(cTotalIncome);
            cTotalExpend = MathX.divisor(cTotalExpend);
            cTotalLeft = MathX.divisor(cTotalLeft);
        }

        /**
         * Returns an array of two lists: index 0 holds the items that reached their income
         * prediction and index 1 those that reached their expend prediction. The monthly
         * prediction is converted to the cycle first; with WEEKLY, an expend prediction of 40
         * becomes 10, so 12 spent is counted as reached. A prediction of 0 counts as not set and
         * is never reported.
         */
        public List<ResultItem>[] getAllReachedBudget(boolean onlyTopCat, StatisticType cycleType) {
            List<ResultItem> reachIncome = new ArrayList<>();
            List<ResultItem> reachExpend = new ArrayList<>();

            List<ResultItem> origin = onlyTopCat? tmpTopItems: tmpChildItems;
            for(ResultItem resultItem : origin) {
                double incomePredictionMon = PreStatisticOptions.Unit.monthTransform(cycleType, resultItem.accountCat.getIncomePrediction());
                double expendPredictionMon = PreStatisticOptions.Unit.monthTransform(cycleType, resultItem.accountCat.getExpendPrediction());
                if(resultItem.income >= incomePredictionMon && resultItem.accountCat.getIncomePrediction() != 0) reachIncome.add(resultItem);
                if(resultItem.expend >= expendPredictionMon && resultItem.accountCat.getExpendPrediction() != 0) reachExpend.add(resultItem);
            }
            return new List[] {reachIncome, reachExpend};
        }

        /**
         * Call this once, after the result has been built. Items are split by their isTopCat flag.
         * Each child's totals are added to the top item whose category id equals the child's
         * parent id, and the child is stored in that item's children. Calling it again would split
         * the list a second time and append the items to the tmp lists once more.
         */
        public void process() {
            for(ResultItem resultItem : resultItemList) {
                if(resultItem.isTopCat) {
                    tmpTopItems.add(resultItem);
                } else {
                    tmpChildItems.add(resultItem);
                }
            }

            for(ResultItem resultItem : tmpChildItems) {
                ResultItem itemByCatId = getItemByCatId(tmpTopItems, resultItem.accountCat.getParentCatId());
                // A child whose parent has no top item is skipped. It stays in tmpChildItems but
                // is not part of the final resultItemList.
                if(itemByCatId == null) continue;
                if(itemByCatId.children == null) itemByCatId.children = new ArrayList<>();
                // Removing the parent and adding it back moves it to the end of tmpTopItems, so
                // the order of parents follows the order in which they last received a child.
                tmpTopItems.remove(itemByCatId);
                itemByCatId.children.add(resultItem);
                itemByCatId.income += resultItem.income;
                itemByCatId.expend += resultItem.expend;
                tmpTopItems.add(itemByCatId);
            }

            // After this, the list holds only top-level items, each carrying its children's totals
            // as well as its own.
            resultItemList.clear();
            resultItemList.addAll(tmpTopItems);
        }

        @Nullable
        public ResultItem getItemByCatId(List<ResultItem> list, int catId) {
            for(ResultItem resultItem : list) {
                if(resultItem.accountCat.getId() == catId) return resultItem;
            }
            return null;
        }

        /**
         * When topCats is true, the chart reads resultItemList, which holds the parent totals once
         * process() has run. When it is false, it reads tmpChildItems, which is empty before
         * process(). valueIsIncome chooses which sum is drawn.
         */
        public PieChart buildPieChart(boolean topCats, boolean valueIsIncome) {
            PieChart pieChart = new PieChart(null);
            pieChart.geteChartOption().geteChartLegend()
                    .setMargin(ECharts.Align.top, 5)
                    .setAlign(ECharts.Align.center);

            EChartSeriesData topSeries = new EChartSeriesData(EChartSeriesData.DataType.pie);
            topSeries.seteChartItemStyle(new EChartItemStyle().setBorder(5, 2, "#ffffff"))
                    .addRadius(40, 60);

            List<EChartSeriesDataItem> dataItems = new ArrayList<>();
            List<ResultItem> primaryItems = topCats? resultItemList: tmpChildItems;
            for(ResultItem item : primaryItems) {
                EChartSeriesDataItem dataItem = new EChartSeriesDataItem();
                double value = valueIsIncome? item.income: item.expend;
                // Categories whose chosen sum is zero are left out, so they get neither a slice
                // nor a legend entry.
                if(value == 0) continue;
                BigDecimal bigDecimal = BigDecimal.valueOf(value);
                dataItem.setName(item.accountCat.getName());
                pieChart.geteChartOption().geteChartLegend().getItems().add(dataItem.getName());
                // BigDecimal.valueOf goes through the double's shortest text form and then rounds
                // half-even to two places. For example, 12.345 becomes 12.34 and 12.355 becomes
                // 12.36.
                dataItem.setValue(Double.parseDouble(String.valueOf(bigDecimal.setScale(2, RoundingMode.HALF_EVEN))));
                EChartItemStyle chartItemStyle = new EChartItemStyle();
                chartItemStyle.setColor(item.themeColor);
                dataItem.seteChartItemStyle(chartItemStyle);
                dataItems.add(dataItem);
            }

            topSeries.setData(dataItems);

            pieChart.geteChartOption().geteChartSeries().geteChartSeriesDataList().add(topSeries);

            return pieChart;
        }

        public List<ResultItem> getResultItemList() {
            return resultItemList;
        }

        public void setResultItemList(List<ResultItem> resultItemList) {
            this.resultItemList = resultItemList;
        }

        /**
         * Totals for one category. Once process() has run, a top-level item's sums include those
         * of its children.
         */
        public static class ResultItem {
            /**
             * AccountItem分类对象
             */
            public AccountCat accountCat;
            /**
             * 子分类
             */
            public List<ResultItem> children = new ArrayList<>();
            /**
             * 该分类是否为顶级分类
             */
            public boolean isTopCat;
            public double income;
            public double expend;
            public String themeColor;

            /**
             * Income and expend are added together with no sign, so this gives the total amount
             * moved, not a balance.
             */
            public double allValue() {
                return income + expend;
            }

            /**
             * This compares against the raw monthly prediction, with no conversion to the cycle,
             * unlike getAllReachedBudget.
             */
            public boolean isReachExpend() {
                return expend >= accountCat.getExpendPrediction() && accountCat.getExpendPrediction() != 0;
            }

            public boolean isReachIncome() {
                return income >= accountCat.getIncomePrediction() && accountCat.getIncomePrediction() != 0;
            }
        }
    }

    /**
     * 由onAccountPreFinished返回结果
     */
    public static class AccountPreStatisticResult {
        private PreStatisticOptions preStatisticOptions;
        private Map<String, ResultItem> resultItemMap = new HashMap<>();
        /**
         * Used by buildLineChart for its string resources. startAccountPreStatistic does not set
         * it, so setActivity has to be called before a chart is built.
         */
        private Activity activity;
        public long usedTime;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        /**
         * Builds a category line chart with one point per month, sorted by time. The flags decide
         * whether the income series and the expend series are filled and added. crossTipColor
         * colours the cross tooltip.
         */
        public LineChart buildLineChart(boolean showIncome, boolean showExpend, String crossTipColor) {
            LineChart lineChart = new LineChart(activity.getString(R.string.activity_account_statistic_home_chart_title));
            EChartSeries eChartSeries = lineChart.geteChartOption().geteChartSeries();
            List<String> xAxisLegend = new ArrayList<>();

            EChartSeriesData incomeSeries = new EChartSeriesData(EChartSeriesData.DataType.line);
            incomeSeries.setName(activity.getString(R.string.activity_account_statistic_income));
            incomeSeries.seteChartLabelLine(new EChartLabelLine(true));
            EChartSeriesData expendSeries = new EChartSeriesData(EChartSeriesData.DataType.line);
            expendSeries.setName(activity.getString(R.string.activity_account_statistic_expend));
            expendSeries.seteChartLabelLine(new EChartLabelLine(true));

            List<Map.Entry<String, ResultItem>> list = new ArrayList<>(resultItemMap.entrySet());
            // Removing the dash turns each year-month key into a single integer in year-then-month
            // order, so subtracting the two integers sorts the months by time.
            Collections.sort(list, (o1, o2) -> Integer.parseInt(o1.getKey().replace("-", "")) - Integer.parseInt(o2.getKey().replace("-", "")));

            for(Map.Entry<String, AccountPreStatisticResult.ResultItem> resultItem : list) {
                AccountPreStatisticResult.ResultItem value = resultItem.getValue();
                // The month part of the key is 1-based and is shifted to 0-based before it goes to
                // DateX.numMonth2Text. The label shows only the month, not the year.
                xAxisLegend.add(DateX.numMonth2Text(Integer.parseInt(resultItem.getKey().split("-")[1]) - 1, true));
                if(showIncome) {
                    EChartSeriesDataItem dataItem = new EChartSeriesDataItem();
                    // Unlike the pie chart, this uses the exact binary value of the double before
                    // rounding half-even to two places.
                    BigDecimal bigDecimal = new BigDecimal(value.income);
                    dataItem.setValue(Double.parseDouble(String.valueOf(bigDecimal.setScale(2, RoundingMode.HALF_EVEN))));
                    incomeSeries.getData().add(dataItem);
                }
                if(showExpend) {
                    EChartSeriesDataItem dataItem = new EChartSeriesDataItem();
                    BigDecimal bigDecimal = new BigDecimal(value.expend);
                    dataItem.setValue(Double.parseDouble(String.valueOf(bigDecimal.setScale(2, RoundingMode.HALF_EVEN))));
                    expendSeries.getData().add(dataItem);
                }
            }

            incomeSeries.seteChartItemStyle(new EChartItemStyle().setColor(Colors.Green.htmlColor));
            expendSeries.seteChartItemStyle(new EChartItemStyle().setColor(Colors.Orange.htmlColor));

            if(showIncome) eChartSeries.geteChartSeriesDataList().add(incomeSeries);
            if(showExpend) eChartSeries.geteChartSeriesDataList().add(expendSeries);

            // The same series object that was read from the option is written back, after the data
            // lists have been added to it.
            lineChart.geteChartOption().seteChartSeries(eChartSeries);
            EChartAxis xAxis = new EChartAxis(EChartAxis.Axis.x);
            EChartAxisItem xAxisItem = new EChartAxisItem(EChartAxisItem.AxisType.category);
            xAxisItem.setAxisItems(xAxisLegend);
            xAxis.geteChartAxisItemList().add(xAxisItem);

            EChartAxis yAxis = new EChartAxis(EChartAxis.Axis.y);
            EChartAxisItem yAxisItem = new EChartAxisItem(EChartAxisItem.AxisType.value);
            yAxis.geteChartAxisItemList().add(yAxisItem);

            // The axis list is replaced with a new one, so only the x and y axes below end up in
            // the option.
            lineChart.geteChartOption().seteChartAxisList(new ArrayList<>());
            lineChart.geteChartOption().geteChartAxisList().add(xAxis);
            lineChart.geteChartOption().geteChartAxisList().add(yAxis);

            lineChart.geteChartOption().geteChartToolTip().addCrossToolTip(crossTipColor);
            lineChart.geteChartOption().geteChartLegend().setAlign(ECharts.Align.right);
            lineChart.geteChartOption().geteChartLegend().getItems().add(activity.getString(R.string.activity_account_statistic_income));
            lineChart.geteChartOption().geteChartLegend().getItems().add(activity.getString(R.string.activity_account_statistic_expend));
            return lineChart;
        }

        public Map<String, ResultItem> getResultItemMap() {
            return resultItemMap;
        }

        public void setResultItemMap(Map<String, ResultItem> resultItemMap) {
            this.resultItemMap = resultItemMap;
        }

        public long getUsedTime() {
            return usedTime;
        }

        public PreStatisticOptions getPreStatisticOptions() {
            return preStatisticOptions;
        }

        public void setPreStatisticOptions(PreStatisticOptions preStatisticOptions) {
            this.preStatisticOptions = preStatisticOptions;
        }

        public void setUsedTime(long usedTime) {
            this.usedTime = usedTime;
        }

        public static class ResultItem {
            private double income;
            private double expend;
            private String time;
            private List<AccountItem> accountItemList = new ArrayList<>();

            /**
             * Adds each listed item's value to the current totals, sorting it into income or
             * expend by the item's own flag. The totals are not reset first, so a second call
             * counts the same items again; a null list adds nothing.
             */
            public void calculateIncomeExpend() {
                if(accountItemList != null) {
                    for(AccountItem accountItem : accountItemList) {
                        if(accountItem.isIncome()) {
                            income += accountItem.getValue();
                        } else {
                            expend += accountItem.getValue();
                        }
                    }
                }
            }

            public List<AccountItem> getAccountItemList() {
                return accountItemList;
            }

            public String getTime() {
                return time;
            }

            public double getExpend() {
                return expend;
            }

            public double getIncome() {
                return income;
            }

            public void setAccountItemList(List<AccountItem> accountItemList) {
                this.accountItemList = accountItemList;
            }

            public void setIncome(double income) {
                this.income = income;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setExpend(double expend) {
                this.expend = expend;
            }
        }
    }

    /**
     * Describes a window of time: an origin point, a unit, a step size in that unit, and how many
     * steps to go left and right from the origin.
     */
    public static class PreStatisticOptions {
        public Calendar originPoint;
        public Unit unit;
        public int step;
        public int rightMove;
        public int leftMove;

        /**
         * The parameters come in as leftMove first and then rightMove, which is the reverse of the
         * order in which the fields are assigned.
         */
        public PreStatisticOptions(Calendar originPoint, Unit unit, int step, int leftMove, int rightMove) {
            this.originPoint = originPoint;
            this.unit = unit;
            this.step = step;
            this.rightMove = rightMove;
            this.leftMove = leftMove;
        }

        /**
         * The end bound is the origin moved right by step × rightMove units, and the start bound
         * is that end moved left by step × leftMove. For example, with month, step 2, leftMove 3
         * and rightMove 1, the end is origin + 2 months and the start is origin − 4 months.
         */
        public Calendar[] getRange() {
            Calendar[] range = new Calendar[2];
            Calendar preCalendar = (Calendar) originPoint.clone();
            preCalendar.add(getCalendarUnit(), step * rightMove);
            range[1] = (Calendar) preCalendar.clone();
            preCalendar.add(getCalendarUnit(), -(step * leftMove));
            range[0] = (Calendar) preCalendar.clone();
            return range;
        }

        /**
         * Maps the unit onto the matching Calendar field constant, so that getRange can add whole
         * days, weeks, months or years.
         */
        public int getCalendarUnit() {
            // 需要初始化，否则报错
            int param = 2;
            switch (unit) {
                case day: {
                    param = Calendar.DATE;
                    break;
                }
                case week: {
                    param = Calendar.WEEK_OF_YEAR;
                    break;
                }
                case month: {
                    param = Calendar.MONTH;
                    break;
                }
                case year: {
                    param = Calendar.YEAR;
                    break;
                }
            }
            return param;
        }

        public enum Unit {
            day,
            week,
            month,
            year;

            /**
             * This converts a monthly prediction to the statistic cycle before MathX.divisor is
             * applied. For DAILY, 310 becomes 10 (310 / 31). For WEEKLY, 40 becomes 10 (a quarter
             * month). For YEARLY, 100 becomes 1200. Any other type returns the value unchanged.
             */
            public static double monthTransform(StatisticType type, double iMonth) {
                switch (type) {
                    case DAILY: {
                        return MathX.divisor(iMonth / 31);
                    }
                    case WEEKLY: {
                        return MathX.divisor(iMonth / 4);
                    }
                    case YEARLY: {
                        return MathX.divisor(iMonth * 12);
                    }
                    default: {
                        return iMonth;
                    }
                }
            }
        }
    }

    /**
     * Both callbacks run on the same thread that called the start method, before that method
     * returns.
     */
    public interface IAccountStatistic {
        /**
         * Gets the raw per-category result, or null when no usable book is set.
         */
        void onAccountItemFinished(AccountStatisticResult result);

        void onAccountPreFinished(AccountPreStatisticResult preStatisticResult);
    }


}
