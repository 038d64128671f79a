/*
 * Seeds a book and a diary straight into the database, then opens the diary and checks what the
 * view activity shows. The first test reaches the view by tapping the diary in the main screen's
 * list, and checks the title, tags, mood, weather, image banner and rendered HTML. The second test
 * builds the view activity from its intent and answers its password dialog, first wrongly and then
 * correctly. It then reads the authLogs table to check that both attempts were logged.
 */
package cn.ralverel.minespacex.activities.diaryview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryFragment;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.utils.secure.Encryptions;

/** Reading a diary: rendered content, tags, mood, weather and images; the password of a protected one. */
@RunWith(RobolectricTestRunner.class)
public class DiaryViewActivityTest {
    /**
     * Opened in setUp for the application after a fresh install.
     */
    private MineSpaceDatabase database;
    /**
     * The single book every seeded diary is put into.
     */
    private DiaryBook book;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        book = AppRunner.book("Home");
    }

    @Test
    public void aTappedDiaryShowsItsRenderedContentTagsMoodWeatherAndImage() throws Exception {
        Tag tag = new Tag();
        tag.setTagName("sea");
        database.tagDAO().insert(tag);
        // The diary is created before its other fields are set, and the update below stores those
        // fields.
        Diary diary = AppRunner.diary(book, "Beach", "2026-07-04", false, 1);
        diary.setContent("# Big\n*waves*");
        diary.setMood(Mood.Happy);
        diary.setWeather(Weather.Cloudy);
        // An 8 by 8 PNG is written into the files directory so the banner has a real file to load.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        diary.setImgs(Collections.singletonList(new Url(image.getPath())));
        // Without this update, the content, mood, weather and image set above would exist only on
        // the object, not in the row the activity reads.
        database.diaryDAO().update(diary);
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_diary);
        RecyclerView list = DiaryFragment.getInstance().binding.recycler;
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // AppRunner.rows is called so the list rows are laid out before the first child is tapped.
        AppRunner.rows(list);

        list.getChildAt(0).performClick();
        DiaryViewActivity view = AppRunner.next(main, DiaryViewActivity.class);

        assertEquals("Beach", ((TextView) view.findViewById(R.id.title)).getText().toString());
        // Each tag name is followed by a space, so one tag reads as its name with a trailing
        // space.
        assertEquals("sea ", ((TextView) view.findViewById(R.id.tags)).getText().toString());
        assertEquals(view.getString(R.string.enum_mood_happy), ((TextView) view.findViewById(R.id.mark_mood)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.mark_weather).getVisibility());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.banner)).getAdapter().getItemCount());
        WebView content = view.findViewById(R.id.displayText);
        assertEquals(View.VISIBLE, content.getVisibility());
        // The Markdown content is rendered to HTML and loaded into the WebView; the shadow returns
        // that HTML, in which the heading and emphasis appear as h1 and em.
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Big</h1>") && html.contains("<em>waves</em>"));
        // The page also carries a font-size rule of 16px, which the test checks for.
        assertTrue(html, html.contains("font-size:16px"));
    }

    /** The password check: a wrong one is refused and logged, the right one shows the diary. */
    @Test
    public void aProtectedDiaryOpensOnlyWithItsPasswordAndEachTryIsLogged() {
        // Logging of auth attempts is switched on in the default preferences before any attempt is
        // made.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("enable_auth_log", true).apply();
        Diary diary = AppRunner.diary(book, "Secret", "2026-07-04", false);
        // The diary stores the MD5 hash of its password, not the typed text.
        diary.setPassword(Encryptions.MD5_Encrypt("open sesame"));
        database.diaryDAO().update(diary);
        MainActivity main = AppRunner.startToMain();

        DiaryViewActivity refused = open(main, diary, "sesame");
        // After a wrong password the content stays hidden, and the latest dialog shows the input
        // error message.
        assertEquals(View.GONE, refused.findViewById(R.id.displayText).getVisibility());
        assertEquals(refused.getString(R.string.activity_diary_view_pwd_input_error), ((TextView) AppRunner.latestDialog().findViewById(android.R.id.message)).getText().toString());
        DiaryViewActivity opened = open(main, diary, "open sesame");
        assertEquals(View.VISIBLE, opened.findViewById(R.id.displayText).getVisibility());

        // Both attempts are logged under type DIARY_VIEW, and ordering by id puts them in the
        // order they were made.
        try (Cursor logs = database.query("SELECT isSucceed, extraMessage FROM authLogs WHERE type = ? ORDER BY id", new Object[]{"DIARY_VIEW"})) {
            assertEquals(2, logs.getCount());
            logs.moveToFirst();
            assertEquals(0, logs.getInt(0));
            // A failed attempt is stored with isSucceed 0 and the diary's title as its extra
            // message.
            assertEquals("Secret", logs.getString(1));
            logs.moveToNext();
            assertEquals(1, logs.getInt(0));
        }
    }

    /**
     * Builds the view activity from the intent the app itself uses, for the book currently
     * selected in MainActivity's view model, then types the password into the dialog it asks with
     * and confirms it.
     */
    private static DiaryViewActivity open(MainActivity main, Diary diary, String password) {
        DiaryViewActivity view = Robolectric.buildActivity(DiaryViewActivity.class,
                DiaryViewActivity.getIntentToThis(main, diary, MainActivity._ViewModel.getSelectedDiaryBook().getValue(), null)).setup().get();
        AlertDialog ask = (AlertDialog) AppRunner.latestDialog();
        ((EditText) ask.findViewById(R.id.edittext)).setText(password);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the password check finish before the caller reads the activity's views.
        AppRunner.idle();
        return view;
    }
}
