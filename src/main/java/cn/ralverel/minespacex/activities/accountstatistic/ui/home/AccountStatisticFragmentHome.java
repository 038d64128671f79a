/*
 * Hosts the statistic home page: a summary card for the selected period, a budget list and a line
 * chart. When its view is created it sets up the list and starts a pre-statistic run on the
 * activity's executor. Results come back through updateCards, updateOverBudgetRecyclerList and
 * updateWebView. These calls may come from any thread, because their view changes are posted with
 * runOnUiThread. The list shown by the adapter is this fragment's own list, changed in place.
 */
package cn.ralverel.minespacex.activities.accountstatistic.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountstatistic.AccountStatisticActivity;
import cn.ralverel.minespacex.activities.accountstatistic.adapter.AccountStatisticBudgetListAdapter;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentHomeBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.account.AccountStatistic;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;
import cn.ralverel.minespacex.statistic.echarts.charts.LineChart;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.StringX;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountStatisticFragmentHome extends Fragment implements IActivity {
    private ActivityAccountStatisticFragmentHomeBinding binding;
    private RecyclerView recyclerView;
    private AccountStatisticBudgetListAdapter accountStatisticBudgetListAdapter;
    /**
     * Shared with the adapter, which holds this same reference; it is only changed on the UI
     * thread.
     */
    private List<AccountStatistic.AccountStatisticResult.ResultItem> resultItemList = new ArrayList<>();
    public EChartsWebView eChartsWebView;
    public static AccountStatisticFragmentHome instance;
    public AccountStatistic.PreStatisticOptions options;

    public static AccountStatisticFragmentHome getInstance() {
        return instance;
    }

    public AccountStatistic.PreStatisticOptions getOptions() {
        return options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ActivityAccountStatisticFragmentHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        instance = this;
        super.onViewCreated(view, savedInstanceState);
        // initComponents must run first, because installComponents uses the RecyclerView it
        // assigns.
        initComponents();
        installComponents();

        options = new AccountStatistic.PreStatisticOptions(
                Calendar.getInstance(),
                AccountStatistic.PreStatisticOptions.Unit.month,
                1, 4, 0
        );

        // Runs on a background thread with the options built above; accountStatistic must already
        // exist or the task throws.
        AccountStatisticActivity.executorService.execute(() -> AccountStatisticActivity.accountStatistic.startAccountPreStatistic(options));
    }

    @Override
    public void initComponents() {
        this.eChartsWebView = binding.charts;
        this.recyclerView = binding.recyclerView;
    }

    @Override
    public void installComponents() {
        initRecyclerView();
    }

    public void updateCards(@NonNull AccountStatistic.AccountStatisticResult result) {
        // Without the view model there is no type or range, so nothing is updated, not even the
        // list visibility.
        if (AccountStatisticActivity.viewModel == null)
            return;
        StatisticType statisticType = AccountStatisticActivity.viewModel.getStatisticTypeLive().getValue();
        Calendar[] startEnd = AccountStatisticActivity.viewModel.getStartEnd().getValue();
        // The card is filled when the type and the range are known. ALL has no range ends and
        // shows only the totals.
        if (startEnd != null && statisticType != null && startEnd.length == 2) {
            // Falls back to now for the year, month and week when the start is null; the DAILY
            // title still formats startEnd[0].
            Calendar first = startEnd[0] != null ? startEnd[0] : Calendar.getInstance();
            // Calendar.MONTH starts at 0, so March gives 2 and the +1 makes it 3.
            int year = first.get(Calendar.YEAR),
                month = first.get(Calendar.MONTH) + 1,
                week = first.get(Calendar.WEEK_OF_YEAR);
            String title = "";
            switch (statisticType) {
                case DAILY:
                    title = String.format(getString(R.string.activity_account_statistic_fragment_home_card1_title_day), DateX.getDateStr(startEnd[0], "yyyy-MM-dd", 0));
                    break;
                case WEEKLY:
                    title = String.format(getString(R.string.activity_account_statistic_fragment_home_card1_title_week), week, year);
                    break;
                case MONTHLY:
                    title = String.format(getString(R.string.activity_account_statistic_fragment_home_card1_title_month), year, StringX.dateIntAutoFillInZero(month));
                    break;
                case YEARLY:
                    title = String.format(getString(R.string.activity_account_statistic_fragment_home_card1_title_year), year);
                    break;
            }
            String finalTitle = title;
            // Fills the cTotal fields read below; it must run before the UI task reads them.
            result.calculateVars();
            AccountStatisticActivity.getInstance().runOnUiThread(() -> {
                binding.card1Title.setText(finalTitle);
                binding.card1TotalIncome.setText(String.valueOf(result.cTotalIncome));
                binding.card1TotalExpend.setText(String.valueOf(result.cTotalExpend));
                binding.card1TotalLeft.setText(String.valueOf(result.cTotalLeft));
                // A negative balance is shown in deep orange and zero or more in green.
                binding.card1TotalLeft.setTextColor(AccountStatisticActivity.getInstance().getColor(result.cTotalLeft < 0 ? R.color.md_deep_orange : R.color.md_green));
            });
        }
        // The list is hidden for ALL.
        AccountStatisticActivity.getInstance().runOnUiThread(() -> binding.recyclerView.setVisibility(statisticType == StatisticType.ALL ? View.GONE : View.VISIBLE));
    }

    public void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.accountStatisticBudgetListAdapter = new AccountStatisticBudgetListAdapter(this.getContext(), this.resultItemList, AccountStatisticActivity.viewModel);
        // The home list only shows progress; the reached-budget markers are turned off here.
        this.accountStatisticBudgetListAdapter.isShowReachBudgetTips = false;
        this.accountStatisticBudgetListAdapter.setOnClickEvent(new AccountStatisticBudgetListAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, AccountStatistic.AccountStatisticResult.ResultItem item) {
                // A tap moves the activity's pager to page 2, whatever row was tapped.
                AccountStatisticActivity.getInstance().scrollViewPager(2);
            }

            @Override
            public void onLongClick(int pos, AccountStatistic.AccountStatisticResult.ResultItem item) {

            }
        });
        this.recyclerView.setAdapter(this.accountStatisticBudgetListAdapter);
    }

    public void updateOverBudgetRecyclerList(List<AccountStatistic.AccountStatisticResult.ResultItem> resultItemList) {
        // Returns before the view exists or after the activity is gone, so early results are
        // dropped.
        if (AccountStatisticActivity.getInstance() == null || binding == null)
            return;
        AccountStatisticActivity.getInstance().runOnUiThread(() -> {
            // A null argument only empties the list and leaves the empty tip as it was.
            this.resultItemList.clear();
            if (resultItemList != null) {
                this.resultItemList.addAll(resultItemList);
                binding.emptyTipOfReachBudget.setVisibility(resultItemList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        if (accountStatisticBudgetListAdapter != null) {
            // Posted after the list update, so on either thread the list is already replaced when
            // the adapter is notified.
            AccountStatisticActivity.getInstance().runOnUiThread(() -> {
                binding.card2Title.setText(getString(R.string.activity_account_statistic_fragment_home_card2_title));
                accountStatisticBudgetListAdapter.notifyDataSetChanged();
            });
        }
    }

    @SafeVarargs
    public final void updateOverBudgetRecyclerList(List<AccountStatistic.AccountStatisticResult.ResultItem>... resultItemList) {
        // Each list replaces the one before, so only the last list stays on screen.
        for (var i : resultItemList)
            updateOverBudgetRecyclerList(i);
    }

    public void updateWebView(LineChart lineChart) {
        if (this.eChartsWebView != null) {
            // The data is sent before the binding check, so the chart gets it even when the
            // empty-state views cannot be updated.
            this.eChartsWebView.setData(lineChart.generate().toJSONString());
            if (AccountStatisticActivity.getInstance() == null || binding == null)
                return;
            AccountStatisticActivity.getInstance().runOnUiThread(() -> {
                // The chart counts as empty when it has no series or the first series has no data;
                // then the chart is hidden and the empty tip shown.
                boolean isEmpty = lineChart.geteChartOption().geteChartSeries().geteChartSeriesDataList().size() == 0 ||
                        lineChart.geteChartOption().geteChartSeries().geteChartSeriesDataList().get(0).getData() == null ||
                        lineChart.geteChartOption().geteChartSeries().geteChartSeriesDataList().get(0).getData().size() == 0;
                binding.charts.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                binding.emptyTip.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            });
        }
    }
}
