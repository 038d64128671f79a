/*
 * Checks the time machine screen, which is reached from a card on the main screen. Only untrashed
 * diaries become cards, a horizontal drag throws the top card, and tapping a card starts the diary
 * viewer for that diary. openTopCard taps the topmost card and reads the diary back out of the
 * viewer's launch intent, so the test can compare titles before and after the swipe.
 */
package cn.ralverel.minespacex.activities.timemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

/** The time machine: untrashed diaries as a card stack; a swipe throws the top card, a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class TimeMachineActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void diariesShowAsCardsASwipeThrowsOneAndATapOpensIt() {
        DiaryBook book = AppRunner.book("Home");
        AppRunner.diary(book, "Spring", "2025-04-01", false);
        AppRunner.diary(book, "Summer", "2025-07-01", false);
        // Three diaries are created and one is trashed, so the stack must hold two cards.
        MineSpaceDatabase.getInstance().trashDiary(AppRunner.diary(book, "Binned", "2025-10-01", false), true);
        MainActivity main = AppRunner.startToMain();
        main.findViewById(R.id.card_timeMachine).performClick();
        // Advances 200 ms after the tap before the started activity is read.
        AppRunner.advance(200);
        TimeMachineActivity machine = AppRunner.next(main, TimeMachineActivity.class);
        RecyclerView cards = machine.findViewById(R.id.recycler);
        assertEquals(2, cards.getAdapter().getItemCount());

        String first = openTopCard(machine, cards);
        // The last child is taken as the top card, the same choice openTopCard makes.
        View top = cards.getChildAt(cards.getChildCount() - 1);
        float x = top.getLeft() + top.getWidth() / 2f, y = top.getTop() + top.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // The drag starts at the card's centre and makes ten moves of 60 px, one every 30 ms. It
        // ends 600 px to the right at 330 ms, and 1000 ms are then allowed for the throw to
        // finish.
        cards.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 30, MotionEvent.ACTION_MOVE, x + i * 60, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(start, start + 330, MotionEvent.ACTION_UP, x + 600, y, 0));
        AppRunner.advance(1000);

        String second = openTopCard(machine, cards);
        // A different title after the swipe shows the first card left the stack, and neither title
        // may be the trashed diary.
        assertNotEquals(first, second);
        assertFalse(first.equals("Binned") || second.equals("Binned"));
    }

    /** Taps the top card and gives the title of the diary it opened. */
    private static String openTopCard(TimeMachineActivity machine, RecyclerView cards) {
        // The click goes to the card view inside the row, not to the row itself.
        cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.card).performClick();
        Intent intent = shadowOf(machine).getNextStartedActivity();
        assertEquals(DiaryViewActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the diary as a JSON string extra, which is parsed back into a Diary
        // to read its title.
        return JSON.parseObject(intent.getStringExtra(DiaryViewActivity.INTENT_ITEMNAME_DIARY), Diary.class).getTitle();
    }
}
