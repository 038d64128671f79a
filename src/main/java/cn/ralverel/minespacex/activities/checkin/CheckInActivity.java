/*
 * Check-in screen with three pages, a home calendar, an event list and statistics, held in a
 * ViewPager that stays in step with a bottom navigation view. onCreate registers an
 * AuthActivityEvent and sets up the view model, binding and toolbar, then calls super.onCreate.
 * That call applies the theme and, when required, runs authentication. Only after authentication
 * passes does onPassedAuth build the data builder, the toolbar title, the pages and the tips
 * dialog. The view model and data builder are shared through static fields. Analytics page
 * tracking starts in onCreate and ends in onDestroy.
 */
package cn.ralverel.minespacex.activities.checkin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.AuthActivityEvent;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.checkin.data.CheckInDataBuilder;
import cn.ralverel.minespacex.activities.checkin.ui.eventlist.CheckInEventListFragment;
import cn.ralverel.minespacex.activities.checkin.ui.home.CheckInHomeFragment;
import cn.ralverel.minespacex.activities.checkin.ui.statistics.CheckInStatisticsFragment;
import cn.ralverel.minespacex.activities.checkin.viewmodel.CheckInViewModel;
import cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.databinding.ActivityCheckInBinding;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.StringX;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import com.haibin.calendarview.Calendar;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CheckInActivity extends BaseActivity {
    public static CheckInActivity instance;
    public ActivityCheckInBinding binding;
    public Toolbar toolbar;
    /**
     * Static, and replaced each time onCreate runs, so it refers to the view model of the newest
     * instance.
     */
    public static CheckInViewModel _ViewModel;
    public static CheckInDataBuilder checkInDataBuilder;

    public static CheckInActivity getInstance() {
        return instance;
    }

    public static Intent getIntentToThis(Activity activity, boolean needAuth) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        intent.putExtra(INTENT_OPTIONS_NEED_AUTH, needAuth);
        return intent;
    }

    private MineSpaceDatabase mineSpaceDatabase;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // Must come before super.onCreate, because BaseActivity reads the event there to decide
        // whether to authenticate.
        super.initAuthActivity(new AuthActivityEvent() {
            @Override
            public void onThemeApplied() {
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                onPassedAuth();
            }

            // If authentication fails nothing is built: no pages, no listeners and no tips dialog.
            @Override
            public void onAuthFailed(MineSpaceAuth.Type type, String enter) {

            }
        });

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        ExternalRegister.autoApplyTheme(this);
        _ViewModel = new ViewModelProvider(this).get(CheckInViewModel.class);
        _ViewModel.installViewModel(getApplication(), () -> {
        });

        this.binding = ActivityCheckInBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        WindowX.autoSetNavigationBarPaddingBottom(getInstance(), this.binding.navView);
        this.toolbar = this.binding.toolbar;
        setContentView(this.binding.getRoot());
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // BaseActivity runs the auth flow, which then calls onPassedAuth()
        super.onCreate(savedInstanceState);
        // Starts the analytics page; the matching onPageEnd call is in onDestroy.
        TalkingDataSDK.onPageBegin(getInstance(), "CheckIn");
    }


    public void onPassedAuth() {
        checkInDataBuilder = new CheckInDataBuilder(this, this);
        // requireNonNull throws if the view model has no selected date yet, since the toolbar
        // title needs one.
        Calendar selectedDate = _ViewModel.getHomeSelectedDate().getValue();
        Objects.requireNonNull(selectedDate);
        uiUpdateToolbar(selectedDate);

        initComponents();
        installComponents();
        showTipsDialog();
    }


    @Override
    public void initComponents() {
        // The order here sets the page indices 0, 1 and 2 that the navigation handlers below use.
        fragmentList.add(new CheckInHomeFragment());
        fragmentList.add(new CheckInEventListFragment());
        fragmentList.add(new CheckInStatisticsFragment());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void installComponents() {
        // With only three pages, a limit of 3 keeps every page created while switching between
        // them.
        this.binding.viewpager.setOffscreenPageLimit(3);
        // With this behaviour only the visible page reaches the resumed state; the pages offscreen
        // stay started.
        this.binding.viewpager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getInstance(), fragmentList));
        this.binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used directly as the menu item index, so the menu order must
                // match the order of fragmentList.
                binding.navView.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Maps each menu item id to its page, for example the statistics item to page 2. Returning
        // true marks the tapped item as selected.
        this.binding.navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_checkin_navigation_home:
                    binding.viewpager.setCurrentItem(0);
                    break;
                case R.id.menu_checkin_navigation_eventlist:
                    binding.viewpager.setCurrentItem(1);
                    break;
                case R.id.menu_checkin_navigation_statistics:
                    binding.viewpager.setCurrentItem(2);
                    break;
            }
            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_checkin_action_add: {
                startActivity(CheckInEditorActivity.getIntentToThisActivity(getInstance(), 0, new CheckInEvent()));
                break;
            }
            case R.id.menu_checkin_action_today: {
                // Goes through the home fragment's static instance to scroll its calendar to
                // today.
                CheckInHomeFragment.getInstance().getBinding().calendarView.scrollToCurrent(true);
                break;
            }
            // This is the last case, so the missing break changes nothing.
            case android.R.id.home: {
                finish();
            }
        }
        // Returns true for every item, including ids not handled here, so the call never reaches
        // the superclass.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_checkin, menu);
        return true;
    }

    public void uiUpdateToolbar(Calendar calendar) {
        toolbar.setTitle(String.format(getString(R.string.format_string_date_md), StringX.dateIntAutoFillInZero(calendar.getMonth()), StringX.dateIntAutoFillInZero(calendar.getDay())));
        // The subtitle is the year followed by the weekday name, taken from DateX.weekDays at the
        // index calendar.getWeek() gives.
        toolbar.setSubtitle(calendar.getYear() + " " + DateX.weekDays(getInstance())[calendar.getWeek()]);
    }

    private void showTipsDialog() {
        // Shown until the user confirms it once; confirming writes false for the same key. The
        // dialog cannot be cancelled, so only the button closes it.
        if (MainActivity.configManager.getTipsDialogConfig().isShow("isShowTipsOfCheckIn")) {
            DialogX.buildIllustrationDialog(getInstance(), null, getDrawable(R.drawable.illustrations_goal), getString(R.string.illustration_dialog_check_in_title), getString(R.string.illustration_dialog_check_in_context))
                    .setPositiveButton(R.string.illustration_dialog_check_in_confirm, (dialog1, which) -> {
                        MainActivity.configManager.getTipsDialogConfig().write("isShowTipsOfCheckIn", false);
                    }).setCancelable(false).create().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the analytics page begun in onCreate.
        TalkingDataSDK.onPageEnd(getInstance(), "CheckIn");
    }
}
