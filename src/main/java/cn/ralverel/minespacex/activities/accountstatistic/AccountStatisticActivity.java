/*
 * Shows the statistics of one account book on three swipeable pages (home cards and line chart,
 * pie chart, prediction list), switched by a bottom navigation bar and scoped by a time-range
 * selector. The launching intent carries the book as JSON and a millisecond timestamp. onCreate
 * builds an AccountStatistic whose two callbacks process results on a shared thread pool and push
 * them into whichever page fragments currently report an instance. Choosing or stepping a range
 * turns a StatisticType and a Calendar into a start/end pair posted to the view model. The
 * activity, its view model, the statistic engine and the default day sit in static fields so
 * callbacks and pages reach them through getInstance().
 */
package cn.ralverel.minespacex.activities.accountstatistic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountstatistic.ui.charts.AccountStatisticFragmentCharts;
import cn.ralverel.minespacex.activities.accountstatistic.ui.home.AccountStatisticFragmentHome;
import cn.ralverel.minespacex.activities.accountstatistic.ui.prediction.AccountStatisticFragmentPrediction;
import cn.ralverel.minespacex.activities.accountstatistic.viewmodel.AccountStatisticViewModel;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.account.AccountStatistic;
import cn.ralverel.minespacex.utils.CalendarX;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Statistics
 */
public class AccountStatisticActivity extends BaseActivity implements IActivity {
    /**
     * Set as the first step of onCreate so that getInstance() already returns this activity for
     * the WindowX calls and callbacks that follow.
     */
    public static AccountStatisticActivity instance = null;
    /**
     * Assigned in onCreate and read inside the statistic callbacks, including from pool threads,
     * for the top-category, income and statistic-type flags.
     */
    public static AccountStatisticViewModel viewModel;
    public static AccountStatistic accountStatistic;
    /**
     * Pool that processes statistic results and builds prediction data off the main thread; UI
     * changes are sent back through runOnUiThread.
     */
    public static final ExecutorService executorService = ThreadX.getThreadPool();
    /**
     * Day the range selector starts from; onCreate overwrites it from the intent, and the
     * statistic-type observer always rebuilds the range around this day rather than the range
     * currently shown.
     */
    public static Calendar defaultSelected = Calendar.getInstance();

    public static AccountStatisticActivity getInstance() {
        return instance;
    }

    /**
     * Serializes the book with fastjson under "book"; defaultSelected must be in milliseconds,
     * because onCreate divides it by 1000 before formatting it as a date.
     */
    public static Intent getIntentToThis(Activity from, AccountBook accountBook, long defaultSelected) {
        Intent intent = new Intent(from, AccountStatisticActivity.class);
        intent.putExtra("book", JSON.toJSONString(accountBook));
        intent.putExtra("defaultSelectedTime", defaultSelected);
        return intent;
    }

    private ActivityAccountStatisticBinding binding;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Toolbar toolbar;

    private ViewPager viewPager;

    private BottomNavigationView bottomNavigationView;

    /**
     * Page order here (home 0, charts 1, prediction 2) must match both the bottom menu's item
     * order and the indexes used in the navigation listener.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;


        accountStatistic = new AccountStatistic(this);
        accountStatistic.setiAccountStatistic(new AccountStatistic.IAccountStatistic() {
            @Override
            public void onAccountItemFinished(AccountStatistic.AccountStatisticResult accountStatisticResult) {
                // The whole result is handled on the pool thread: process() runs first, then each
                // page is updated only if its fragment instance exists, so pages not yet created
                // are skipped.
                executorService.execute(() -> {
                    if (accountStatisticResult != null) {
                        accountStatisticResult.process();
                        // Update piechart
                        if (AccountStatisticFragmentCharts.getInstance() != null) {
                            // buildPieChart is evaluated inside the UI runnable, so both the chart
                            // build and the WebView update happen on the main thread using the
                            // current top-category and income flags.
                            runOnUiThread(() -> {
                                AccountStatisticFragmentCharts.getInstance().updateWebView(
                                        accountStatisticResult.buildPieChart(viewModel.getIsTopCat().getValue(), viewModel.getIsIncome().getValue())
                                );
                            });
                        }
                        if (AccountStatisticFragmentPrediction.getInstance() != null) {
                            // Update prediction
                            List<AccountStatistic.AccountStatisticResult.ResultItem> tmp = viewModel.getIsTopCat().getValue() ? accountStatisticResult.tmpTopItems : accountStatisticResult.tmpChildItems;
                            // Sorts in place, largest allValue() first, and so reorders the
                            // result's own tmpTopItems or tmpChildItems list. The values are
                            // compared as doubles, so fractional gaps keep their order.
                            Collections.sort(tmp, (o1, o2) -> Double.compare(o2.allValue(), o1.allValue()));
                            // Called directly on the pool thread, as are the home card and
                            // over-budget updates below.
                            AccountStatisticFragmentPrediction.getInstance().updateData(tmp);
                        }

                        // Update cards
                        if (AccountStatisticFragmentHome.getInstance() != null) {
                            // Over-budget rows come from getAllReachedBudget(true, current
                            // statistic type).
                            AccountStatisticFragmentHome.getInstance().updateCards(accountStatisticResult);
                            AccountStatisticFragmentHome.getInstance().updateOverBudgetRecyclerList(
                                    accountStatisticResult.getAllReachedBudget(true, viewModel.getStatisticTypeLive().getValue())
                            );
                        }
                    }
                });
            }

            @Override
            public void onAccountPreFinished(AccountStatistic.AccountPreStatisticResult accountPreStatisticResult) {
                // Update line chart
                if (accountPreStatisticResult != null && AccountStatisticFragmentHome.getInstance() != null) {
                    // Only runs when the home page exists at callback time; the activity is
                    // attached to the result before its line chart is built on the main thread
                    // with both flags true and color #444444.
                    executorService.execute(() -> {
                        accountPreStatisticResult.setActivity(AccountStatisticActivity.getInstance());
                        runOnUiThread(() -> {
                            AccountStatisticFragmentHome.getInstance().updateWebView(accountPreStatisticResult.buildLineChart(true, true, "#444444")
                            );
                        });
                    });
                }
            }
        });

        // The theme is applied before the layout is inflated and before super.onCreate, so
        // inflated views pick it up.
        ExternalRegister.autoApplyTheme(this);

        binding = ActivityAccountStatisticBinding.inflate(getLayoutInflater());

        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        WindowX.autoSetNavigationBarPaddingBottom(getInstance(), binding.navBtm);

        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AccountStatisticViewModel.class);
        // Scoped to this activity; the installation callback is an empty lambda.
        viewModel.installViewModel(getApplication(), () -> {});

        setSupportActionBar(toolbar = binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        Intent sourceIntent = getIntent();
        // finish() only schedules closing, so when parsing yields null the rest of onCreate still
        // runs and the null book is handed to the engine and the view model.
        AccountBook accountBook = JSON.parseObject(sourceIntent.getStringExtra("book"), AccountBook.class);
        if (accountBook == null) {
            finish();
        }

        accountStatistic.setAccountBook(accountBook);
        viewModel.getAccountBookLive().setValue(accountBook);

        // Round-trips through a yyyy-MM-dd string so only the date is kept; for example an extra
        // of 86400000 ms becomes 86400 seconds before formatting. A missing extra defaults to 0.
        defaultSelected = DateX.parseToCalendar(
                DateX.timeStamp2Date(String.valueOf(sourceIntent.getLongExtra("defaultSelectedTime", 0) / 1000), "yyyy-MM-dd"),
                "yyyy-MM-dd"
        );

        // Order matters: installComponents uses viewPager and bottomNavigationView, which
        // initComponents assigns.
        initComponents();
        installComponents();
        // Analytics page start, paired with onPageEnd in onDestroy under the same page name.
        TalkingDataSDK.onPageBegin(getInstance(), "AccountBookStatistics");
    }

    @Override
    public void initComponents() {
        viewPager = binding.viewpager;
        bottomNavigationView = binding.navBtm;
    }

    @Override
    public void installComponents() {
        fragmentList.add(new AccountStatisticFragmentHome());
        fragmentList.add(new AccountStatisticFragmentCharts());
        fragmentList.add(new AccountStatisticFragmentPrediction());

        // With three pages and a limit of 3, every page stays alive while swiping instead of being
        // destroyed and recreated.
        viewPager.setOffscreenPageLimit(3);
        // With this behavior only the visible page reaches the resumed state; the others stay
        // started.
        viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getInstance(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step with swipes; the page position is used directly as
                // the menu item index.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Maps menu ids to page indexes, sending unknown ids to home; returning true marks the
        // tapped item as selected.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    viewPager.setCurrentItem(0); break;
                case R.id.charts:
                    viewPager.setCurrentItem(1); break;
                case R.id.budget:
                    viewPager.setCurrentItem(2); break;
                default:
                    viewPager.setCurrentItem(0); break;
            }
            return true;
        });

        // LiveData also delivers the current value when the observer registers, so the range and
        // label are computed once at startup if a type is already set.
        viewModel.getStatisticTypeLive().observe(getInstance(),
                statisticType -> {
                    onTimeRangeSelected(statisticType, defaultSelected);

                    if (AccountStatisticFragmentPrediction.getInstance() != null) {
                        if (AccountStatisticFragmentPrediction.getInstance().binding != null) {
                            // The prediction page shows its unavailable tip only for ALL; both
                            // checks are needed because the fragment or its view binding may not
                            // exist yet.
                            AccountStatisticFragmentPrediction.getInstance().binding.unavailableTips.setVisibility(statisticType.equals(StatisticType.ALL) ? View.VISIBLE : View.GONE);
                        }
                    }
                }
        );

        // Lists every StatisticType by its string resource; the picked type is posted, so the
        // observer above applies it on a later main-loop pass.
        binding.timeSelector.setOnClickListener(view -> {
            StatisticType[] statisticTypes = StatisticType.values();
            String[] names = new String[statisticTypes.length];
            for (int i = 0; i < statisticTypes.length; i++) {
                names[i] = getString(statisticTypes[i].nameId);
            }
            new MaterialAlertDialogBuilder(getInstance())
                    .setItems(names, (dialogInterface, i) -> {
                        StatisticType type = statisticTypes[i];
                        viewModel.getStatisticTypeLive().postValue(type);
                    })
                    .create().show();
        });

        binding.timeSelectorForward.setOnClickListener(view ->
                onTimeRangeStepChanged(1)
        );

        binding.timeSelectorBack.setOnClickListener(view ->
                onTimeRangeStepChanged(-1)
        );

        // Jumps to today while keeping the current type, or MONTHLY when none is set; the type
        // LiveData itself is left unchanged.
        binding.timeSelectorBackToday.setOnClickListener(view -> {
            StatisticType type = viewModel.getStatisticTypeLive().getValue();
            onTimeRangeSelected(type == null ? StatisticType.MONTHLY : type, Calendar.getInstance());
        });
    }

    /**
     * Moves the engine's current start by step units of the active type and reselects that range;
     * for example step -1 in MONTHLY moves back one month, and WEEKLY moves seven days per step.
     * ALL or a null type changes nothing.
     */
    public void onTimeRangeStepChanged(int step) {
        StatisticType statisticType = viewModel.getStatisticTypeLive().getValue();
        Calendar selected = accountStatistic.getCalendarStart();
        if (statisticType != StatisticType.ALL) {
            if (statisticType == StatisticType.DAILY) {
                selected.add(Calendar.DAY_OF_MONTH, step);
                onTimeRangeSelected(statisticType, selected);
            } else if (statisticType == StatisticType.WEEKLY) {
                selected.add(Calendar.WEEK_OF_MONTH, step);
                onTimeRangeSelected(statisticType, selected);
            } else if (statisticType == StatisticType.MONTHLY) {
                selected.add(Calendar.MONTH, step);
                onTimeRangeSelected(statisticType, selected);
            } else if (statisticType == StatisticType.YEARLY) {
                selected.add(Calendar.YEAR, step);
                onTimeRangeSelected(statisticType, selected);
            }
        }
    }

    public void onTimeRangeSelected(StatisticType statisticType, Calendar calendar) {
        // Works on a clone so the caller's calendar is never modified; year, month and day are
        // read before the UI runnable runs.
        Calendar clone = (Calendar) calendar.clone();
        int year = clone.get(Calendar.YEAR), month = clone.get(Calendar.MONTH), day = clone.get(Calendar.DAY_OF_MONTH);
        // Label changes must happen on the main thread, and callers include click handlers, the
        // observer and the stepping method.
        getInstance().runOnUiThread(() -> {
            switch (statisticType) {
                case ALL:
                    binding.timeSelector.setText("∞");
                    // A pair of nulls means the range has no bounds.
                    viewModel.getStartEnd().postValue(new Calendar[]{null, null});
                    break;
                case DAILY:
                    Calendar[] dailyStartEnd = new Calendar[]{null, null};
                    // Start and end are the same calendar set to 00:00; set(y, m, d, h, min)
                    // leaves seconds and milliseconds as they were in the input.
                    clone.set(year, month, day, 0, 0);
                    dailyStartEnd[0] = (Calendar) clone.clone();
                    dailyStartEnd[1] = (Calendar) clone.clone();
                    binding.timeSelector.setText(DateX.getDateStr(dailyStartEnd[0], "yyyy-MM-dd", 0));
                    viewModel.getStartEnd().postValue(dailyStartEnd);
                    break;
                case WEEKLY:
                    // Weekly, monthly and yearly ranges are computed from the caller's original
                    // calendar, not the clone.
                    Calendar[] weekStartEnd = CalendarX.getWeekStartAndEnd(calendar);
                    viewModel.getStartEnd().postValue(weekStartEnd);
                    binding.timeSelector.setText(String.format("%s ~ %s", DateX.getDateStr(weekStartEnd[0], "yyyy-MM-dd", 0), DateX.getDateStr(weekStartEnd[1], "yyyy-MM-dd", 0)));
                    break;
                case MONTHLY:
                    Calendar[] monthStartEnd = CalendarX.getMonthStartAndEnd(calendar);
                    String start = DateX.getDateStr(monthStartEnd[0], "yyyy-MM-dd", 0);
                    String end = DateX.getDateStr(monthStartEnd[1], "yyyy-MM-dd", 0);
                    binding.timeSelector.setText(String.format("%s ~ %s", start, end));
                    viewModel.getStartEnd().postValue(monthStartEnd);
                    break;
                case YEARLY:
                    Calendar[] yearStartEnd = CalendarX.getYearStartAndEnd(calendar);
                    viewModel.getStartEnd().postValue(yearStartEnd);
                    binding.timeSelector.setText(String.format("%s ~ %s", DateX.getDateStr(yearStartEnd[0], "yyyy-MM-dd", 0), DateX.getDateStr(yearStartEnd[1], "yyyy-MM-dd", 0)));
                    break;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_statistic, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the subtitle from two flags, for example top category · expense, and posts it to the
     * main thread so it can be called from any thread.
     */
    public void autoUpdateSubtitle() {
        runOnUiThread(() -> {
            if (toolbar != null) {
                toolbar.setSubtitle(getString(viewModel.getIsTopCat().getValue() ? R.string.activity_account_statistic_top_category : R.string.activity_account_statistic_sub_category) + " · " + getString(viewModel.getIsIncome().getValue() ? R.string.activity_account_statistic_income : R.string.activity_account_statistic_expend));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.isIncome:
                // Both toggles post the negation of the current value; the flag observers decide
                // what to redraw.
                viewModel.getIsIncome().postValue(!viewModel.getIsIncome().getValue());
                break;
            case R.id.isTopCat:
                viewModel.getIsTopCat().postValue(!viewModel.getIsTopCat().getValue());
                break;
        }
        // Every item, including handled ones, still goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing before the pager is set up or when destination is larger than the number of
     * pages; the page change itself runs on the main thread.
     */
    public void scrollViewPager(int destination) {
        if (viewPager != null && destination <= fragmentList.size()) {
            runOnUiThread(() -> viewPager.setCurrentItem(destination));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the analytics page begun in onCreate.
        TalkingDataSDK.onPageEnd(getInstance(), "AccountBookStatistics");
    }
}
