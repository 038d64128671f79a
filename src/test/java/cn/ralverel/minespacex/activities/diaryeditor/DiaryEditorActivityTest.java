/*
 * Drives the diary editor as a user would, through the main screen's fab, and checks what reaches
 * the database. The first test fills in every field of a new diary, saves it with the editor's
 * fab, and checks both the stored row and the diary list on the main screen. The rich-text tests
 * start from newRichTextDiary, which switches the editor's text mode and waits until a draft
 * exists. The last test leaves a new diary through the back key and checks that its draft is
 * deleted with it. The editor's draft is saved in the background, so assertions wait on database
 * state through AppRunner.waitFor instead of reading it straight after a change.
 */
package cn.ralverel.minespacex.activities.diaryeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.ui.editor.DiaryEditorFragment;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryFragment;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.utils.secure.Encryptions;

/** Writing a diary: the editor keeps a draft while typing and saves the diary into its book. */
@RunWith(RobolectricTestRunner.class)
public class DiaryEditorActivityTest {
    /**
     * Opened for the application after each fresh install in setUp, so every test reads the same
     * database the app writes to.
     */
    private MineSpaceDatabase database;

    @Before
    public void setUp() {
        // Runs before the database is opened, so each test starts from an empty install that holds
        // only the book created next.
        AppRunner.freshInstall();
        database = MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        AppRunner.book("Travel");
    }

    @Test
    public void aWrittenDiaryIsKeptAsADraftWhileTypingAndSavedIntoItsBook() throws Exception {
        Tag tag = new Tag();
        tag.setTagName("sea");
        // This is the only tag in the fresh install, and the saved diary is later expected to
        // carry tag id 1.
        database.tagDAO().insert(tag);
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.fab.performClick();
        DiaryEditorActivity editor = AppRunner.next(main, DiaryEditorActivity.class);
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DiaryEditorFragment page = DiaryEditorFragment.getInstance();

        page.binding.etDescription.setText("First day");
        page.binding.richedittext.setText("# Hello\nworld");
        // No save is pressed here: typing alone makes the editor write a single draft row, and the
        // wait ends once that row carries the typed content.
        AppRunner.waitFor(() -> database.diaryDAO().getDiary().size() == 1
                && "# Hello\nworld".equals(database.diaryDAO().getDiary().get(0).getContent()));
        // While the diary is only a draft, isPublished() reads true; after the fab save below it
        // is expected to read false.
        assertTrue(database.diaryDAO().getDiary().get(0).isPublished());

        // The mood and weather selectors list their rows in enum order, so an ordinal serves as
        // the row index.
        choose(page.binding.btnMood, Mood.Happy.ordinal());
        choose(page.binding.btnWeather, Weather.Cloudy.ordinal());
        // The returned day is later compared with the saved diary's created time.
        String firstOfMonth = pickFirstDayOfMonth(editor, page);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_tag));
        AlertDialog tags = (AlertDialog) AppRunner.latestDialog();
        // Row 0 of the tag dialog is the "sea" tag inserted above.
        tags.getListView().performItemClick(null, 0, 0);
        tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        page.binding.btnLock.performClick();
        AlertDialog password = (AlertDialog) AppRunner.latestDialog();
        ((EditText) password.findViewById(R.id.edittext)).setText("secret");
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the password leaves one more dialog open, and it is dismissed before the
        // image is picked.
        AppRunner.latestDialog().dismiss();
        // The permission is granted before the add-feature menu item, so the image picker opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_feature));
        AppRunner.pickImage(editor, "photo.png", 1600, 1200);
        // With compression on, the 1600 by 1200 picture is expected to be stored 1200 pixels wide.
        page.binding.compressFeatures.setChecked(true);
        editor.findViewById(R.id.fab).performClick();
        // The fab saves the diary and finishes the editor; waiting for isFinishing ensures the
        // save has completed before the row is read.
        AppRunner.waitFor(editor::isFinishing);

        // Saving updates the draft row in place rather than adding a second one.
        assertEquals(1, database.diaryDAO().getDiary().size());
        Diary saved = database.diaryDAO().getDiary().get(0);
        assertFalse(saved.isPublished());
        assertEquals("First day", saved.getTitle());
        assertEquals("# Hello\nworld", saved.getContent());
        assertEquals(firstOfMonth, saved.getCreatedTime());
        assertEquals(Mood.Happy, saved.getMood());
        assertEquals(Weather.Cloudy, saved.getWeather());
        assertEquals(Collections.singletonList(1), saved.getTags());
        assertEquals(Encryptions.MD5_Encrypt("secret"), saved.getPassword());
        File image = new File(saved.getFeaturesToStringPathList().get(0));
        // The image is copied into the app's files directory, under a folder named after the
        // diary's timestamp and keeping the picked file name.
        assertEquals(new File(editor.getFilesDir(), "features/" + saved.getTimestamp() + "/photo.png").getCanonicalPath(), image.getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to read the stored width without loading
        // the pixels.
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(image)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(1200, size.outWidth);

        // Switching to the diary tab lets the test check that the saved diary is listed under its
        // title.
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_diary);
        RecyclerView list = DiaryFragment.getInstance().binding.recycler;
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppRunner.rows(list).get(0).contains("First day"));
    }

    /** A new diary from the main screen's fab, switched to rich text. */
    private static DiaryEditorActivity newRichTextDiary() {
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.fab.performClick();
        DiaryEditorActivity editor = AppRunner.next(main, DiaryEditorActivity.class);
        // The first editor dialog is dismissed without being answered before the mode is switched.
        AppRunner.latestDialog().dismiss();
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_diary_editor_textmode_switch));
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The helper returns only once the fragment holds a draft, so callers can type straight
        // into rich text mode.
        AppRunner.waitFor(() -> DiaryEditorFragment.getInstance().getDraftDiary() != null);
        return editor;
    }

    @Test
    public void theRichTextModeStoresTheTextAsHtmlAndAnUntitledDiaryIsRefused() {
        DiaryEditorActivity editor = newRichTextDiary();
        DiaryEditorFragment page = DiaryEditorFragment.getInstance();
        page.binding.richedittext.setText("bold words");
        // Idling lets the text change reach the draft before the save is tried with an empty
        // title.
        AppRunner.idle();

        // The title is still empty, so this save is refused: a dialog appears and the editor stays
        // open.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_diary_editor_save));
        AppRunner.latestDialog().dismiss();
        assertFalse(editor.isFinishing());
        page.binding.etDescription.setText("Styled");
        // The draft is saved in the background; a draft saved after the diary would mark it a draft again.
        AppRunner.waitFor(() -> "Styled".equals(database.diaryDAO().getDiary().get(0).getTitle()));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.menu_diary_editor_save));
        // The second save, now with a title, finishes the editor.
        AppRunner.waitFor(editor::isFinishing);

        Diary saved = database.diaryDAO().getDiary().get(0);
        assertFalse(saved.isPublished());
        assertEquals(RichTextMode.RICHTEXT, saved.getRichTextMode());
        // Rich text mode stores the content as HTML, so plain words come back wrapped in a
        // paragraph; trim drops the whitespace around it.
        assertEquals("<p dir=\"ltr\">bold words</p>", saved.getContent().trim());
    }

    /** The toolbar the keyboard brings up: superscript at the text's start, the font pad, bold status at a tapped caret. */
    @Test
    public void theRichTextToolbarActsAtTheCaret() {
        DiaryEditorActivity editor = newRichTextDiary();
        DiaryEditorFragment page = DiaryEditorFragment.getInstance();
        RichEditText text = page.binding.richedittext;
        text.setText("bold words");
        text.requestFocus();
        // The toolbar popup is opened directly with the arguments 0 and 100, and its content view
        // gives the test access to the toolbar buttons.
        text.showKeyboardTopPopupWindow(0, 100);
        View bar = ((PopupWindow) text.toolPopupWindow).getContentView();

        // With the caret at 0 and nothing selected, superscript has no text to act on, so the text
        // stays the same.
        text.setSelection(0);
        bar.findViewById(R.id.superscript).performClick();
        assertEquals("bold words", text.getText().toString());

        bar.findViewById(R.id.font).performClick();
        // The font pad appears after a delay, so the main looper is run one second ahead before
        // its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, bar.findViewById(R.id.bottom_font).getVisibility());

        // The first four characters are made bold, which gives a bold span to tap into.
        text.setSelection(0, 4);
        bar.findViewById(R.id.bold).performClick();
        text.setSelection(7);
        // A tap just inside the top-left padding moves the caret from 7 back into the bold span;
        // ACTION_DOWN and ACTION_UP together make one tap.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, text.getTotalPaddingLeft() + 2, text.getTotalPaddingTop() + 2, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, text.getTotalPaddingLeft() + 2, text.getTotalPaddingTop() + 2, 0));
        AppRunner.idle();
        assertTrue(text.getSelectionStart() < 4);
        // At a caret inside bold text, the bold button is tinted with the app's highlight colour.
        assertEquals(editor.getColor(R.color.bilibili_new), ((ImageView) bar.findViewById(R.id.bold)).getImageTintList().getDefaultColor());
    }

    /** Draft flag: a new diary left without saving takes its draft with it. */
    @Test
    public void aNewDiaryLeftUnsavedLeavesNoDraft() {
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.fab.performClick();
        // The activity is built through a controller, so that later it can be paused, stopped and
        // destroyed the way leaving the screen would.
        ActivityController<DiaryEditorActivity> controller = Robolectric.buildActivity(DiaryEditorActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppRunner.latestDialog().dismiss();
        // A save refused for the empty title does not keep the draft either.
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_diary_editor_save));
        // Dismissing the refusal dialog leaves the editor open.
        AppRunner.latestDialog().dismiss();
        DiaryEditorFragment.getInstance().binding.etDescription.setText("Not now");
        // Typing a title makes the background draft save write a single row, which the test waits
        // for.
        AppRunner.waitFor(() -> database.diaryDAO().getDiary().size() == 1);

        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        controller.pause().stop().destroy();

        // After the editor is destroyed, the draft row is gone and no diary is left.
        assertTrue(database.diaryDAO().getDiary().isEmpty());
    }

    /** Opens the date picker, taps the first day of the month it shows and confirms; gives that day. */
    private static String pickFirstDayOfMonth(DiaryEditorActivity editor, DiaryEditorFragment page) throws ClassNotFoundException {
        page.binding.btnCalendar.performClick();
        // The picker opens asynchronously, so the clock is moved ahead 100 ms before the picker
        // fragment, shown under the tag "1", is looked up.
        AppRunner.advance(100);
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("1");
        View root = picker.getDialog().getWindow().getDecorView();
        // The Material month grid is found by its class name through reflection, then searched for
        // in the dialog's view tree.
        GridView month = findView(root, Class.forName("com.google.android.material.datepicker.MaterialCalendarGridView").asSubclass(GridView.class));
        for (int i = 0; i < month.getCount(); i++) {
            // Cells before the first of the month have null items, so the first non-null cell is
            // day 1.
            if (month.getAdapter().getItem(i) != null) {
                month.performItemClick(null, i, i);
                break;
            }
        }
        root.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();
        // In the format, 0 and 1 are literal text, so this gives the current year and month with
        // day 01, for example 2024-03-01.
        return new SimpleDateFormat("yyyy-MM-01", Locale.ROOT).format(new Date());
    }

    /** Opens the selector behind the button and taps its row at the index. */
    private static void choose(View button, int index) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) AppRunner.latestDialog();
        RecyclerView rows = findView(dialog.getWindow().getDecorView(), RecyclerView.class);
        // AppRunner.rows is called so that the rows are laid out before getChildAt is used; the
        // index counts laid-out children, so it must be a row already on screen.
        AppRunner.rows(rows);
        rows.getChildAt(index).performClick();
        // Idling lets the selection reach the page before the next step.
        AppRunner.idle();
    }

    /**
     * Depth-first, in pre-order: it returns the first view of the type, which may be the root
     * itself, and null if none matches.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
