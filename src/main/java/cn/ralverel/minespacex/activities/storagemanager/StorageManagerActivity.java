/*
 * Shows how much storage the app uses. onCreate sets up the toolbar, pull-to-refresh and three tip
 * dialogs, then calls reload, which the swipe gesture also triggers. reload reads app, cache and
 * user-data sizes for this package and builds a pie chart option from them. It then posts to a
 * main-thread handler, which fills in the sizes, their percentages of the total, the progress bars
 * and the chart JSON. When the statistics are unsupported, it shows a toast and closes. The static
 * instance is set in onCreate and cleared in onDestroy only while it still refers to this object.
 */
package cn.ralverel.minespacex.activities.storagemanager;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.databinding.ActivityStorageManagerBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.charts.PieChart;
import cn.ralverel.minespacex.statistic.echarts.option.EChartItemStyle;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesData;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesDataItem;
import cn.ralverel.minespacex.statistic.minespace.StorageStatistic;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.MathX;
import cn.ralverel.minespacex.utils.WindowX;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StorageManagerActivity extends BaseActivity implements IActivity {
    /**
     * Set before super.onCreate so getInstance already works during the rest of setup.
     */
    public static StorageManagerActivity instance;

    public ActivityStorageManagerBinding binding;

    private Toolbar toolbar;

    /**
     * Bound to the main looper, so posted view updates always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static StorageManagerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        // The theme is applied before inflating so the views are created with it.
        ExternalRegister.autoApplyTheme(this);
        this.binding = ActivityStorageManagerBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());

        this.toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        initComponents();
        installComponents();

        // The first load runs inside onCreate; its posted UI updates run after onCreate returns.
        reload();
        // Paired with onPageEnd in onDestroy.
        TalkingDataSDK.onPageBegin(getInstance(), "StorageManager");
    }

    @Override
    public void installComponents() {
        // Pulling down reruns reload.
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.swipe, this::reload);

        binding.appUsedL.setOnClickListener(v -> {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.title_activity_storage_manager_size_of_app_tips));
        });
        binding.cacheUsedL.setOnClickListener(v -> {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.title_activity_storage_manager_size_of_cache_tips));
        });
        binding.dataUsedL.setOnClickListener(v -> {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.title_activity_storage_manager_size_of_user_data_tips));
        });
    }

    @Override
    public void initComponents() {

    }

    public void reload() {
        // Guards calls that arrive before onCreate has inflated the views.
        if (binding == null) {
            return;
        }
        // Posted so the spinner change happens on the main thread.
        handler.post(()->{
            binding.swipe.setRefreshing(true);
        });

        StorageStatistic statistic = StorageStatistic.getStatistic(getInstance(), getInstance().getPackageName());
        // The toast shows the running SDK level beside Android O's level (26), and the page closes
        // without building the chart.
        if (!statistic.isSupported()) {
            Toast.makeText(getInstance(), String.format(getString(R.string.title_activity_storage_manager_not_supported), Build.VERSION.SDK_INT, android.os.Build.VERSION_CODES.O), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        PieChart chart = new PieChart(null);

        // The legend sits at the top, centred, with no top margin.
        chart.geteChartOption().geteChartLegend().setMargin(ECharts.Align.top, 0).setAlign(ECharts.Align.center);

        EChartSeriesData eChartSeries = new EChartSeriesData(EChartSeriesData.DataType.pie);
        eChartSeries.seteChartItemStyle(new EChartItemStyle().setBorder(5, 2, "#ffffff")).addRadius(40, 60);

        String appName, cacheName, dataName;
        List<EChartSeriesDataItem> dataItemList = new ArrayList<>();
        // Each name goes into both the legend and a data item, in the same order (app, cache, user
        // data), so legend entries line up with the slices.
        chart.geteChartOption().geteChartLegend().getItems().add(appName = getString(R.string.title_activity_storage_manager_size_of_app));
        dataItemList.add(new EChartSeriesDataItem().setName(appName).setValue(statistic.getAppBytes()));
        chart.geteChartOption().geteChartLegend().getItems().add(cacheName = getString(R.string.title_activity_storage_manager_size_of_cache));
        dataItemList.add(new EChartSeriesDataItem().setName(cacheName).setValue(statistic.getCacheBytes()));
        chart.geteChartOption().geteChartLegend().getItems().add(dataName = getString(R.string.title_activity_storage_manager_size_of_user_data));
        dataItemList.add(new EChartSeriesDataItem().setName(dataName).setValue(statistic.getDataBytes()));
        eChartSeries.setData(dataItemList);

        // The series must be in the option before generate() runs in the posted block.
        chart.geteChartOption().geteChartSeries().geteChartSeriesDataList().add(eChartSeries);
        handler.post(()->{
            // Percent is bytes divided by total, times 100, and intValue drops any fraction: 50 MB
            // of 200 MB gives 25, and 12.7 would show 12. The same int drives both the label and
            // the progress bar.
            int appPercent = MathX.divide(statistic.getAppBytes(), statistic.getTotalSize()).multiply(BigDecimal.valueOf(100)).intValue();
            binding.appUsed.setText(MathX.parseBitSizeToString(statistic.getAppBytes()) + " " + appPercent + "%");
            binding.appUsedProgress.setProgress(appPercent);
            int dataPercent = MathX.divide(statistic.getDataBytes(), statistic.getTotalSize()).multiply(BigDecimal.valueOf(100)).intValue();
            binding.dataUsed.setText(MathX.parseBitSizeToString(statistic.getDataBytes()) + " " + dataPercent + "%");
            binding.dataUsedProgress.setProgress(dataPercent);
            int cachePercent = MathX.divide(statistic.getCacheBytes(), statistic.getTotalSize()).multiply(BigDecimal.valueOf(100)).intValue();
            binding.cacheUsed.setText(MathX.parseBitSizeToString(statistic.getCacheBytes()) + " " + cachePercent + "%");
            binding.cacheUsedProgress.setProgress(cachePercent);


            binding.totalSize.setText(String.format(getString(R.string.title_activity_storage_manager_total_size), MathX.parseBitSizeToString(statistic.getTotalSize())));


            // The chart option is serialized to JSON for the chart view, and the spinner stops
            // only after every value is set.
            binding.statistic.setData(chart.generate().toJSONString());
            binding.swipe.setRefreshing(false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's back arrow closes the page, and super still receives the event.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TalkingDataSDK.onPageEnd(getInstance(), "StorageManager");
        // A newer instance may already have replaced the static field, so only this object's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
    }
}
