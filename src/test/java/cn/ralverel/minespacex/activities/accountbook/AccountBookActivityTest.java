/*
 * Drives the book list and the book editor end to end. Two books are made through the menu, each
 * with a picture picked from a file in the app cache, and one of them is renamed through its
 * long-press menu. Categories and items are stored straight into the database for both books
 * before the other one is deleted. The final checks read the database and the image files, so
 * deleting one book must leave the other book's rows in place.
 */
package cn.ralverel.minespacex.activities.accountbook;

import static cn.ralverel.minespacex.activities.accountbook.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookeditor.AccountBookEditorActivity;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

/** Account books from the Home card: created with an image, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        // Granted before any screen opens; pickImage expects its tap on the picture area to start
        // a pick request directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Opens a blank editor from the list's menu and checks that the editor is the screen that was
     * started.
     */
    private static AccountBookEditorActivity newBook(AccountBookActivity books) {
        menu(books, R.id.action_new_account_book);
        return AppRunner.next(books, AccountBookEditorActivity.class);
    }

    /**
     * Writes a 4x4 PNG under the given name in the cache and answers the editor's ACTION_PICK
     * request with that file's URI. It then idles the looper so the result is handled before the
     * next step.
     */
    private static void pickImage(AccountBookEditorActivity editor, String name) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.tap(editor, R.id.l_feature);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppRunner.idle();
    }

    @Test
    public void booksAreCreatedWithImagesEditedAndDeletedWithTheirCategoriesAndItems() throws Exception {
        AccountBookActivity books = openBooks();

        AccountBookEditorActivity editor = newBook(books);
        AppRunner.tap(editor, R.id.fab);
        button(DialogInterface.BUTTON_POSITIVE); // save without an image
        // With no name typed yet, the dialog shows the empty-name message and the editor stays
        // open.
        assertEquals(editor.getString(R.string.activity_account_book_editor_name_empty), text(AppRunner.latestDialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(editor.isFinishing());
        type(editor, R.id.et_name, "Home");
        type(editor, R.id.et_description, "daily costs");
        pickImage(editor, "home.png");
        AppRunner.tap(editor, R.id.fab);
        assertFinished(editor);

        editor = newBook(books);
        type(editor, R.id.et_name, "Trip");
        pickImage(editor, "trip.png");
        AppRunner.tap(editor, R.id.fab);
        assertFinished(editor);

        RecyclerView list = books.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for both rows before reading them; rows
        // and stored books follow creation order, with Home first.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Home", text(row(list, 0), R.id.bookName));
        List<AccountBook> saved = db().accountBookDAO().getAllAccountBooksToList();
        assertEquals("daily costs", saved.get(0).getDescription());
        // each book keeps its own copy of its image
        assertTrue(new File(saved.get(0).getFeature()).exists());
        assertTrue(new File(saved.get(1).getFeature()).exists());
        // The two images lie in different parent directories.
        assertNotEquals(new File(saved.get(0).getFeature()).getParent(), new File(saved.get(1).getFeature()).getParent());

        // Long-press on Trip; the first menu entry opens the editor filled with the book's stored
        // name.
        row(list, 1).performLongClick();
        choose(0);
        editor = AppRunner.next(books, AccountBookEditorActivity.class);
        assertEquals("Trip", text(editor.getWindow().getDecorView(), R.id.et_name));
        type(editor, R.id.et_name, "Travel");
        AppRunner.tap(editor, R.id.fab);
        assertFinished(editor);
        // Waits until the renamed book shows in the same row.
        AppRunner.waitFor(() -> text(row(list, 1), R.id.bookName).equals("Travel"));

        int home = saved.get(0).getId(), travel = saved.get(1).getId();
        // A parent of -1 makes Food a top-level category with Lunch stored under it; each book
        // gets one item so the delete can be checked book by book.
        AccountCat food = cat(home, -1, "Food", 0, 100);
        item(home, cat(home, food.getId(), "Lunch", 0, 100), 12, false, "2024-05-01 12:00:00");
        item(travel, cat(travel, -1, "Hotel", 0, 0), 80, false, "2024-05-01 12:00:00");
        // Long-press on Home and take the second menu entry, then press the positive and then the
        // neutral button of the dialogs that follow.
        row(list, 0).performLongClick();
        choose(1);
        button(DialogInterface.BUTTON_POSITIVE);
        button(DialogInterface.BUTTON_NEUTRAL);

        // Only Home's categories, items and image file are gone; Travel keeps its one category and
        // one item.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Travel", db().accountBookDAO().getAllAccountBooksToList().get(0).getName());
        assertTrue(db().accountCatDAO().getCatsByBookId(home).isEmpty());
        assertTrue(db().accountItemDAO().getItemsByBookId(home).isEmpty());
        assertFalse(new File(saved.get(0).getFeature()).exists());
        assertEquals(1, db().accountCatDAO().getCatsByBookId(travel).size());
        assertEquals(1, db().accountItemDAO().getItemsByBookId(travel).size());
    }
}
