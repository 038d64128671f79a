package cn.ralverel.minespacex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.guideactivity.GuideActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.interfaces.MainActivityBase;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import standin.calendar.CalendarProvider;

/**
 * Drives the app under Robolectric as a user would: from the launcher activity through the screens
 * that lead on, tapping views and waiting for what the app does on its background threads.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /**
     * A fresh install: forgets the database and the managers an earlier run in this JVM left in
     * statics, and registers the stand-in calendar provider.
     */
    public static void freshInstall() {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance();
        if (database != null) database.close();
        try {
            Field instance = MineSpaceDatabase.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainActivity.configManager = null;
        MainActivity._ThemeManager = null;
        MainActivity._ViewModel = null;
        MainActivityBase.instance = null;
        BaseActivity.selectedLocale = null;
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceName(id), view);
        view.performClick();
        idle();
    }

    /** Opens the screen the activity started last, after checking that it is the expected one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The launcher activity with its skip button tapped. Countdown ticks that queued up on the
     * paused main looper may repeat the jump, so only the first one is kept.
     */
    public static StartActivity skipStartPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        tap(start, R.id.ll_time);
        Intent first = shadowOf(start).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (first != null) start.startActivity(first);
        return start;
    }

    /** The start page's skip button, then the guide on a first use, to the main screen. */
    public static MainActivity startToMain() {
        StartActivity start = skipStartPage();
        Intent intent = shadowOf(start).peekNextStartedActivity();
        if (intent != null && intent.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            GuideActivity guide = next(start, GuideActivity.class);
            tap(guide, R.id.btn_terms);
            ShadowDialog.getLatestDialog().dismiss();
            tap(guide, R.id.btn_terms2);
            ShadowDialog.getLatestDialog().dismiss();
            tap(guide, R.id.check_terms);
            tap(guide, R.id.btn_start);
            return next(guide, MainActivity.class);
        }
        return next(start, MainActivity.class);
    }

    /** The texts of the views that show on screen (not hidden, not scrolled or paged away). */
    public static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
