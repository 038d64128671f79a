/*
 * Drives the home tab: shortcut cards that open other activities, mood and weather statistics, a
 * check-in list, the signed-in user's name and a fetched announcement. onCreateView builds the
 * binding and the check-in builders. onViewCreated records the static instance, then calls
 * initComponents before installComponents and finally fetches the announcement. The statistic
 * adapters must exist before the statistics observer starts, because each emission refills the
 * lists those adapters were built from and then notifies them. Data comes from MainActivity's
 * shared view model and static instance, and view updates are posted through one main-looper
 * handler.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbook.AccountBookActivity;
import cn.ralverel.minespacex.activities.assetsstore.AssetsStoreActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivityUiBuilder;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.activities.checkin.data.CheckInDataBuilder;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.timemachine.TimeMachineActivity;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.FragmentHomeBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.statistic.diary.HomeStatisticRecyclerListAdapter;
import cn.ralverel.minespacex.update.MineSpaceAnnouncement;
import cn.ralverel.minespacex.utils.CalendarM;
import cn.ralverel.minespacex.utils.MineSpaceAssets;
import cn.ralverel.minespacex.utils.NetworkRequest;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * initComponents and installComponents come from IActivity and run in that order from
 * onViewCreated.
 */
public class HomeFragment extends Fragment implements IActivity {
    /**
     * Bound to the main looper, so posted work such as delayed launches, statistic view updates
     * and announcement results runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public FragmentHomeBinding binding;

    private HomeStatisticRecyclerListAdapter moodStatisticAdapter;
    private HomeStatisticRecyclerListAdapter weatherStatisticAdapter;
    /**
     * The observer clears and refills these same list objects, then calls notifyDataSetChanged on
     * the adapters built from them.
     */
    private List<HomeStatisticRecyclerListAdapter.StatisticItem> moodStatisticItemList = new ArrayList<>();
    private List<HomeStatisticRecyclerListAdapter.StatisticItem> weatherStatisticItemList = new ArrayList<>();

    private CheckInActivityUiBuilder checkInActivityUiBuilder;
    private CheckInDataBuilder checkInDataBuilder;

    public static HomeFragment getInstance() {
        return instance;
    }

    /**
     * Null until the first onViewCreated, and afterwards refers to the most recent fragment whose
     * view was created.
     */
    public static HomeFragment instance;

    public HomeFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through the fragment's own inflater and not attached to the container; the
        // returned root becomes the fragment's view.
        this.binding = FragmentHomeBinding.inflate(getLayoutInflater());
        this.checkInDataBuilder = new CheckInDataBuilder(MainActivity.getInstance(), MainActivity.getInstance());
        this.checkInActivityUiBuilder = new CheckInActivityUiBuilder(MainActivity.getInstance(), MainActivity.getInstance());
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the isAdded check, so getInstance points here even when setup below is
        // skipped.
        HomeFragment.instance = this;
        if (!isAdded()) {
            return;
        }

        // initComponents gives the binding its lifecycle owner, context and view model before
        // installComponents attaches listeners and observers.
        this.initComponents();
        this.installComponents();

        refreshAnnouncement();
    }

    @Override
    public void initComponents() {
        // The view, not the host activity, owns the binding's lifecycle.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setContext(getContext());
        this.binding.setViewModelMain(MainActivity._ViewModel);
    }

    @Override
    public void installComponents() {
        this.binding.cardTimeMachine.setOnClickListener(v -> {
            if (isAdded()) {
                // isAdded is checked at tap time and again when the launch runs 100 ms
                // later.
                handler.postDelayed(() -> {
                    if (isAdded()) startActivity(new Intent(MainActivity.getInstance(), TimeMachineActivity.class));
                }, 100);
            }
        });
        this.binding.cardCheckin.setOnClickListener(v -> {
            if (isAdded()) {
                handler.postDelayed(() -> {
                    if (isAdded()) startActivity(CheckInActivity.getIntentToThis(MainActivity.getInstance(), false));
                }, 100);
            }
        });
        this.binding.cardAccountbook.setOnClickListener(v -> {
            if (isAdded()) {
                handler.postDelayed(() -> {
                    if (isAdded()) startActivity(new Intent(MainActivity.getInstance(), AccountBookActivity.class));
                }, 100);
            }
        });
        this.binding.cardAssetsStore.setOnClickListener(v -> {
            if (isAdded()) {
                handler.postDelayed(() -> {
                    if (isAdded()) startActivity(AssetsStoreActivity.getIntentToThis(MainActivity.getInstance()));
                }, 100);
            }
        });
        this.installStatisticRecyclerView();
        this.installStatisticObserver();
        // The callback receives the remaining check-in dates, stores their count in the view
        // model, and builds the daily list items for today's weekday. It hides the whole check-in
        // block when no item results. It calls LiveData.setValue, so it must run on the main
        // thread.
        this.checkInActivityUiBuilder.installRecyclerView(
                this.binding.recyclerViewCheckIn,
                getViewLifecycleOwner(),
                MainActivity._ViewModel.getCheckInLogsLiveData(),
                MainActivity._ViewModel.getCheckInEventsLiveData(),
                allRemainDates -> {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and CalendarM
                    // converts it to the app's own week value.
                    int calendarWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    MainActivity._ViewModel.getSTATISTIC_CHECK_IN_COUNT().setValue(allRemainDates.size());

                    List<CheckInActivityRecyclerAdapter.CheckInRelistItem> items = this.checkInDataBuilder.buildDailyRelistItems(
                            allRemainDates,
                            calendar,
                            CalendarM.parseJavaCalendarToCalendarWeek(calendarWeek),
                            true
                    );

                    if (this.binding != null) {
                        this.binding.checkInBlock.setVisibility(items == null || items.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    return items;
                },
                true,
                true,
                true,
                true,
                CheckInActivityRecyclerAdapter.Type.Normal

        );

        // A null user shows the guest label. A signed-in user shows the profile name from userMeta
        // when it is non-empty, and otherwise the account username.
        if (MainActivity._ViewModel != null) {
            MainActivity._ViewModel.getLoggedUser().observe(getViewLifecycleOwner(), mineSpaceUser -> {
                String username = mineSpaceUser == null ? getString(R.string.fragment_mine_guest) : mineSpaceUser.getUsername();
                if (mineSpaceUser != null) {
                    if (mineSpaceUser.getUserMeta() != null) {
                        if (mineSpaceUser.getUserMeta().getUserName() != null && !"".equals(mineSpaceUser.getUserMeta().getUserName())) {
                            username = mineSpaceUser.getUserMeta().getUserName();
                        }
                    }
                }
                this.binding.username.setText(username);
            });
        }
    }

    /**
     * Returns without creating adapters when the fragment is not attached. The adapters take the
     * fragment's list fields and must be set up before installStatisticObserver.
     */
    private void installStatisticRecyclerView() {
        if (!isAdded()) {
            return;
        }
        this.moodStatisticAdapter = new HomeStatisticRecyclerListAdapter(MainActivity.getInstance(), this.moodStatisticItemList);
        this.binding.moodStatisticRecycler.setAdapter(this.moodStatisticAdapter);
        this.binding.moodStatisticRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        this.weatherStatisticAdapter = new HomeStatisticRecyclerListAdapter(MainActivity.getInstance(), this.weatherStatisticItemList);
        this.binding.weatherStatisticRecycler.setAdapter(this.weatherStatisticAdapter);
        this.binding.weatherStatisticRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void installStatisticObserver() {
        // The observer follows the view lifecycle. Each emission is gated on the static instance being
        // added. Lists are rebuilt on the main thread, where the recyclers read them, and views are
        // changed via the main-thread handler.
        MainActivity._ViewModel.getStatisticData().observe(getViewLifecycleOwner(), result -> {
            if (HomeFragment.getInstance().isAdded()) {
                handler.post(()->{
                    // Checked again because the fragment may detach before the handler runs.
                    if (isAdded()) {
                        AssetManager assetManager = MainActivity.getInstance().getAssets();
                        this.moodStatisticItemList.clear();
                        this.weatherStatisticItemList.clear();


                        // Both totals become every item's maxProgress, so each bar shows a share
                        // of all diaries. For example, two moods with 3 and 1 diaries give a total
                        // of 4, and the bars read 3/4 and 1/4.
                        int tmpSumOfMood = 0;
                        int tmpSumOfWeather = 0;
                        for (Map.Entry<Mood, List<Diary>> moods : result.getMoodIntegerMap().entrySet()) {
                            tmpSumOfMood += moods.getValue().size();
                        }
                        for (Map.Entry<Weather, List<Diary>> weathers : result.getWeatherIntegerMap().entrySet()) {
                            tmpSumOfWeather += weathers.getValue().size();
                        }

                        for (Map.Entry<Mood, List<Diary>> moods : result.getMoodIntegerMap().entrySet()) {
                            HomeStatisticRecyclerListAdapter.StatisticItem statisticItem = new HomeStatisticRecyclerListAdapter.StatisticItem();
                            // Titles come from the enum's string resource and icons from assets
                            // read through MainActivity's AssetManager.
                            statisticItem.title = getString(moods.getKey().nameStringId);
                            statisticItem.icon = MineSpaceAssets.getMoodIcon(moods.getKey(), assetManager);
                            statisticItem.maxProgress = tmpSumOfMood;
                            statisticItem.progress = moods.getValue().size();
                            this.moodStatisticItemList.add(statisticItem);
                        }

                        for (Map.Entry<Weather, List<Diary>> weathers : result.getWeatherIntegerMap().entrySet()) {
                            HomeStatisticRecyclerListAdapter.StatisticItem statisticItem = new HomeStatisticRecyclerListAdapter.StatisticItem();
                            statisticItem.title = getString(weathers.getKey().nameStringId);
                            statisticItem.icon = MineSpaceAssets.getWeatherIcon(weathers.getKey(), assetManager);
                            statisticItem.maxProgress = tmpSumOfWeather;
                            statisticItem.progress = weathers.getValue().size();
                            this.weatherStatisticItemList.add(statisticItem);
                        }

                        // Sorted by progress, highest first, so index 0 holds the most frequent
                        // mood or weather, whose icon fills the summary card. Subtraction is
                        // enough because the counts are list sizes and never negative.
                        Collections.sort(this.moodStatisticItemList, (o1, o2) -> o2.progress - o1.progress);
                        Collections.sort(this.weatherStatisticItemList, (o1, o2) -> o2.progress - o1.progress);

                        // Posted once more, so the view updates run on a later main-loop pass
                        // after the lists are fully rebuilt.
                        handler.post(() -> {
                            if (this.moodStatisticItemList.size() != 0 && this.moodStatisticItemList.get(0) != null) {
                                Glide.with(HomeFragment.getInstance())
                                        .load(this.moodStatisticItemList.get(0).icon)
                                        .into(this.binding.statisticMoodIcon);
                            }
                            if (this.weatherStatisticItemList.size() != 0 && this.weatherStatisticItemList.get(0) != null) {
                                Glide.with(HomeFragment.getInstance())
                                        .load(this.weatherStatisticItemList.get(0).icon)
                                        .into(this.binding.statisticWeatherIcon);
                            }

                            // Each card is hidden when its list is empty, and the whole statistics
                            // section is hidden only when both are empty.
                            boolean isSomeMoods = (this.moodStatisticItemList != null && this.moodStatisticItemList.size() != 0);
                            boolean isSomeWeather = (this.weatherStatisticItemList != null && this.weatherStatisticItemList.size() != 0);

                            if (this.binding != null) {
                                this.binding.cardStatisticMood.setVisibility(isSomeMoods ? View.VISIBLE : View.GONE);
                                this.binding.cardStatisticWeather.setVisibility(isSomeWeather ? View.VISIBLE : View.GONE);
                                this.binding.statisticLayout.setVisibility((isSomeMoods || isSomeWeather) ? View.VISIBLE : View.GONE);
                            }

                            // Refreshes both recyclers from the rebuilt lists.
                            if (this.moodStatisticAdapter != null) {
                                this.moodStatisticAdapter.notifyDataSetChanged();
                            }
                            if (this.weatherStatisticItemList != null) {
                                this.weatherStatisticAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs only while a view exists and the fragment is attached. The request runs on
     * MainActivity's executor, and both outcomes are posted back to the main handler before
     * touching the view.
     */
    public void refreshAnnouncement() {
        if (HomeFragment.getInstance() != null) {
            if (binding != null && isAdded()) {
                MainActivity.getExecutorService().execute(() -> {
                    MineSpaceAnnouncement.getAnnouncement(new MineSpaceAnnouncement.OnAnnouncementRequest() {
                        @Override
                        public void finished(MineSpaceAnnouncement mineSpaceAnnouncement) {
                            // A null announcement leaves the current text unchanged.
                            if (mineSpaceAnnouncement != null) {
                                handler.post(() -> {
                                    // Title, content and time are joined with line breaks, and
                                    // string concatenation renders a null part as the text "null".
                                    String text = ("" + mineSpaceAnnouncement.getTitle()) + "\n" +
                                            mineSpaceAnnouncement.getContent() + "\n" +
                                            mineSpaceAnnouncement.getTime();
                                    binding.announcement.setText(text);
                                });
                            }
                        }

                        @Override
                        public void failed(NetworkRequest.NetworkResponseCode responseCode, Exception e) {
                            // Any failure, whatever the response code or exception, shows the same
                            // fixed failure message.
                            handler.post(() -> {
                                binding.announcement.setText(R.string.fragment_home_announcement_get_failed);
                            });
                        }
                    });
                });
            }
        }
    }
}
