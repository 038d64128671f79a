package cn.ralverel.minespacex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.guideactivity.GuideActivity;
import cn.ralverel.minespacex.activities.loginactivity.LoginActivity;
import cn.ralverel.minespacex.activities.loginactivity.ui.login.LoginFragment;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.interfaces.MainActivityBase;
import cn.ralverel.minespacex.activities.mainactivity.ui.mine.MineFragment;
import cn.ralverel.minespacex.activities.startpage.StartActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.databinding.FragmentLoginLoginBinding;
import cn.ralverel.minespacex.databinding.FragmentMineBinding;
import cn.ralverel.minespacex.network.MineSpaceHttpClient;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import standin.calendar.CalendarProvider;
import standin.server.StandInServer;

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
            // Screens of earlier runs are never destroyed; a night-mode change would recreate them.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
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

    /** Starts the stand-in server on a free port and points the app's requests at it. */
    public static StandInServer startServer() {
        try {
            StandInServer server = StandInServer.start(0);
            System.setProperty(MineSpaceHttpClient.SERVER_PROPERTY, server.address());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mine tab, avatar, login page: signs in and waits until the Mine tab shows the account's name and level. */
    public static void logIn(MainActivity main, String name, String password) {
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_mine);
        MineFragment.getInstance().binding.avatar.performClick();
        LoginActivity login = next(main, LoginActivity.class);
        FragmentLoginLoginBinding page = LoginFragment.getInstance().binding;
        page.username.setText(name);
        page.password.setText(password);
        page.login.performClick();
        FragmentMineBinding mine = MineFragment.getInstance().binding;
        waitFor(() -> login.isFinishing() && name.contentEquals(mine.username.getText()) && mine.level.getText().toString().matches("LV[1-9][0-9]*"));
    }

    /** A pull on a swipe-refresh layout: the gesture ends in a call of its refresh listener. */
    public static void pull(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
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

    /** The message of the latest dialog, "" when there is none. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    public static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The texts the latest dialog shows. */
    public static List<String> dialogTexts() {
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(latestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Presses a button (DialogInterface.BUTTON_…) of the latest alert dialog. */
    public static void pressDialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(which).performClick();
        idle();
    }

    /** Chooses an entry of the latest alert dialog's list. */
    public static void chooseDialogItem(int position) {
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getListView().performItemClick(null, position, 0);
        idle();
    }

    /** Lets the app's clock run for the given time, a frame at a time, while background work finishes. */
    public static void advance(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lays the list out on a tall area and gives the texts of each row, top row first. */
    public static List<List<String>> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Bound rows would draw their data on the next frame only.
            ViewDataBinding binding = DataBindingUtil.findBinding(list.getChildAt(i));
            if (binding != null) binding.executePendingBindings();
            List<String> texts = new ArrayList<>();
            collectShown(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collectShown(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShown(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Answers the picture request the activity made last with a PNG of the given size. */
    public static void pickImage(Activity activity, String name, int width, int height) throws IOException {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** A diary book stored as the book creator stores it, given back with its id. */
    public static DiaryBook book(String name) {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        DiaryBook book = new DiaryBook();
        book.setName(name);
        database.diaryBookDAO().insert(book);
        List<DiaryBook> books = database.diaryBookDAO().getAllDiaryBookNotLive();
        return books.get(books.size() - 1);
    }

    /** A diary of the book on the given day (yyyy-MM-dd), stored as the editor stores it: a draft when draft is set. */
    public static Diary diary(DiaryBook book, String title, String day, boolean draft, Integer... tagIds) {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        Diary diary = new Diary();
        diary.setDiaryBookId(book.getId());
        diary.setTitle(title);
        diary.setContent(title + " text");
        diary.setCreatedTime(day);
        diary.setTags(new ArrayList<>(Arrays.asList(tagIds)));
        if (draft) database.saveDiaryDraft(diary, false);
        else database.insertDiary(diary, false);
        List<Diary> diaries = database.diaryDAO().getDiary();
        return diaries.get(diaries.size() - 1);
    }
}
