/*
 * Shows a pie chart of account statistics in a web view. The chart is recalculated whenever the
 * account book, the income/expense switch, the top-category switch or the date range changes in
 * the shared view model. refreshStatistic runs the calculation on the activity's executor, copying
 * the book and range into the shared AccountStatistic before starting it. The finished chart comes
 * back through updateWebView. The fragment saves itself and its view lifecycle owner in static
 * fields when its view is created, and other code reaches it through getInstance.
 */
package cn.ralverel.minespacex.activities.accountstatistic.ui.charts;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.ralverel.minespacex.activities.accountstatistic.AccountStatisticActivity;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentChartsBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;
import cn.ralverel.minespacex.statistic.echarts.charts.PieChart;

import java.util.Calendar;

public class AccountStatisticFragmentCharts extends Fragment implements IActivity {
    private ActivityAccountStatisticFragmentChartsBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public EChartsWebView eChartsWebView;
    /**
     * Static so the delayed observer registration can use it; it is set in onViewCreated before
     * that registration is scheduled.
     */
    private static LifecycleOwner lifecycleOwner;
    public static AccountStatisticFragmentCharts instance;

    public static AccountStatisticFragmentCharts getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ActivityAccountStatisticFragmentChartsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initComponents so code reaching getInstance sees this fragment once its view
        // exists.
        instance = this;
        lifecycleOwner = this.getViewLifecycleOwner();
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        this.eChartsWebView = binding.webView;
        binding.setViewModel(AccountStatisticActivity.viewModel);
    }

    @Override
    public void installComponents() {
        // A newly registered LiveData observer gets the current value if one is set, so this can
        // trigger a refresh straight away.
        AccountStatisticActivity.viewModel.getAccountBookLive().observe(this.getViewLifecycleOwner(), accountBook -> refreshStatistic());
        // The other three observers are registered 1.5 s later on the main looper, so changes to
        // them during that delay cause no refresh until registration, when each held value is
        // delivered again.
        this.handler.postDelayed(() -> {
            AccountStatisticActivity.viewModel.getIsIncome().observe(lifecycleOwner, aBoolean -> refreshStatistic());
            AccountStatisticActivity.viewModel.getIsTopCat().observe(lifecycleOwner, aBoolean -> refreshStatistic());
            AccountStatisticActivity.viewModel.getStartEnd().observe(lifecycleOwner, objects -> refreshStatistic());
        }, 1500);
    }

    public void refreshStatistic() {
        // Runs off the main thread. It returns early when the statistic object or the account book
        // is missing, so no calculation starts.
        AccountStatisticActivity.executorService.execute(() -> {
            if (AccountStatisticActivity.accountStatistic == null || AccountStatisticActivity.viewModel.getAccountBookLive().getValue() == null)
                return;
            AccountStatisticActivity.accountStatistic.setAccountBook(AccountStatisticActivity.viewModel.getAccountBookLive().getValue());
            if (AccountStatisticActivity.accountStatistic.getAccountBook() == null)
                return;
            // The range is applied only when it has exactly two entries; otherwise the range set
            // on an earlier call stays.
            if (AccountStatisticActivity.viewModel.getStartEnd().getValue() != null && AccountStatisticActivity.viewModel.getStartEnd().getValue().length == 2) {
                AccountStatisticActivity.accountStatistic.setCalendarStart(AccountStatisticActivity.viewModel.getStartEnd().getValue()[0]);
                Calendar endCal = AccountStatisticActivity.viewModel.getStartEnd().getValue()[1];
                if (endCal != null) {
                    endCal = (Calendar) endCal.clone();
                    endCal.set(Calendar.MINUTE, 0);
                    endCal.set(Calendar.SECOND, 0);
                    // On a lenient Calendar, hour 24 rolls to 00:00 of the next day, so the whole
                    // end day is included. For example, day D 15:30 becomes day D+1 00:00. A copy
                    // is changed, so the range held by the view model stays as it is.
                    endCal.set(Calendar.HOUR_OF_DAY, 24);
                }
                AccountStatisticActivity.accountStatistic.setCalendarEnd(endCal);
            }
            // Passes true only for the DAILY type. getValue() must be non-null here or the
            // background task throws.
            AccountStatisticActivity.accountStatistic.startAccountStatistic(AccountStatisticActivity.viewModel.getStatisticTypeLive().getValue().equals(StatisticType.DAILY));
        });
        // Runs on the calling thread right after the task is queued, so the subtitle does not wait
        // for the calculation.
        AccountStatisticActivity.getInstance().autoUpdateSubtitle();
    }

    /**
     * Serialises the chart option to JSON and hands it to the web view. It does nothing if the
     * view has not been set up.
     */
    public void updateWebView(PieChart pieChart) {
        if (this.eChartsWebView != null) {
            this.eChartsWebView.setData(pieChart.generate().toJSONString());
        }
    }
}
