/*
 * Checks the Home tab against three diaries written straight into the database. It covers the
 * counter row, the per-mood and per-weather statistic lists with their bars, the announcement text
 * when no server answers, and whether each of four cards opens its own screen. The two helpers
 * turn the view tree into plain strings: every text in layout order, and one string per statistic
 * row. The assertions therefore compare ordinary string lists.
 */
package cn.ralverel.minespacex.activities.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbook.AccountBookActivity;
import cn.ralverel.minespacex.activities.assetsstore.AssetsStoreActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.home.HomeFragment;
import cn.ralverel.minespacex.activities.timemachine.TimeMachineActivity;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;

/** The Home page: counters and statistics of the diaries written, the announcement, the cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh install, so the counters begin from an empty database.
        AppRunner.freshInstall();
    }

    /**
     * Builds an unsaved diary. A null created time leaves the Diary's default in place, which the
     * test expects to count as today. pictures adds that many empty Url entries to the image list,
     * and each one counts as a picture.
     */
    private static Diary diary(String created, String content, Mood mood, Weather weather, int pictures) {
        Diary diary = new Diary();
        if (created != null) diary.setCreatedTime(created);
        diary.setContent(content);
        diary.setMood(mood);
        diary.setWeather(weather);
        for (int i = 0; i < pictures; i++) diary.getImgs().add(new Url());
        return diary;
    }

    /** Every text of the page, scrolled into view or not. */
    private static void texts(View view, List<String> texts) {
        // A TextView adds its text, and a ViewGroup recurses into its children in index order.
        // Texts therefore come out in layout order, with each label directly before its value.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Each statistic row as its title, bar and count. */
    private static List<String> rows(ViewGroup recycler) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) recycler.getChildAt(i);
            // Child 1 is the title, child 2 the bar and child 3 the count; child 0 is not read. A
            // mood held by 2 of 3 diaries gives "title 2/3 2".
            ProgressBar bar = (ProgressBar) row.getChildAt(2);
            rows.add(((TextView) row.getChildAt(1)).getText() + " " + bar.getProgress() + "/" + bar.getMax() + " " + ((TextView) row.getChildAt(3)).getText());
        }
        return rows;
    }

    @Test
    public void countersAndStatisticsFollowTheDiariesAndTheCardsOpenTheirScreens() {
        MainActivity main = AppRunner.startToMain();
        MineSpaceDatabase database = main.getDataBase();
        database.insertDiary(diary(null, "one two three", Mood.Happy, Weather.Sunny, 1), false);
        database.insertDiary(diary(null, "four five", Mood.Happy, Weather.Cloudy, 2), false);
        database.insertDiary(diary("2020-01-02", "six", Mood.Sad, Weather.Sunny, 0), false);
        HomeFragment home = HomeFragment.getInstance();
        // The lists and the announcement load asynchronously. The wait needs two rows in each list
        // (Happy and Sad, Sunny and Cloudy) and any announcement text, including the failure
        // message.
        AppRunner.waitFor(() -> home.binding.moodStatisticRecycler.getChildCount() == 2
                && home.binding.weatherStatisticRecycler.getChildCount() == 2
                && home.binding.announcement.getText().length() > 0);

        List<String> texts = new ArrayList<>();
        texts(home.binding.getRoot(), texts);
        // Expected values traced from the fixtures: 2 days (the two undated diaries share one day,
        // plus the dated one), 3 diaries, 6 words (3 + 2 + 1 space-separated words), 3 pictures (1
        // + 2 + 0), 0 check-ins, and 5 words today from the two undated diaries (3 + 2).
        List<String> counters = Arrays.asList(main.getString(R.string.fragment_home_statistic_days), "2",
                main.getString(R.string.fragment_home_statistic_diaries), "3",
                main.getString(R.string.fragment_home_statistic_words), "6",
                main.getString(R.string.fragment_home_statistic_pic_count), "3",
                main.getString(R.string.fragment_home_statistic_check_in), "0",
                main.getString(R.string.fragment_home_statistic_today_words), "5");
        // indexOfSubList needs all twelve strings to be consecutive and in this order. The full
        // text list is the failure message.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, counters) >= 0);
        // Each bar's max is the diary total, 3. Its progress and its count are the mood's share:
        // Happy has 2 and Sad has 1.
        assertEquals(Arrays.asList(main.getString(R.string.enum_mood_happy) + " 2/3 2", main.getString(R.string.enum_mood_sad) + " 1/3 1"),
                rows(home.binding.moodStatisticRecycler));
        // Same rule for weather: two Sunny diaries and one Cloudy, each out of 3.
        assertEquals(Arrays.asList(main.getString(R.string.enum_weather_sunny) + " 2/3 2", main.getString(R.string.enum_weather_cloudy) + " 1/3 1"),
                rows(home.binding.weatherStatisticRecycler));
        // The announcement host does not answer here.
        assertEquals(main.getString(R.string.fragment_home_announcement_get_failed), home.binding.announcement.getText().toString());

        // The card ids and the screen classes pair by index, so a card and its expected screen
        // must sit at the same position.
        int[] cards = {R.id.card_timeMachine, R.id.card_checkin, R.id.card_accountbook, R.id.card_assetsStore};
        List<Class<? extends Activity>> screens = Arrays.asList(TimeMachineActivity.class, CheckInActivity.class, AccountBookActivity.class, AssetsStoreActivity.class);
        for (int i = 0; i < cards.length; i++) {
            home.binding.getRoot().findViewById(cards[i]).performClick();
            // Idles the main looper for 100 ms so the start triggered by the click runs before the
            // screen is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View opened = AppRunner.next(main, screens.get(i)).getWindow().getDecorView();
            assertTrue(opened.isShown());
        }
    }
}
