/*
 * Drives the Note tab end to end. Notes of five types are created through the fab's type chooser
 * and the note editor, then read back from the note DAO, shown as cards in a two-column staggered
 * grid, viewed, edited and deleted. Folders are added, renamed and deleted together with their
 * notes, and a note's calendar event reaches the calendar provider only after permission is
 * granted. The search screen then finds notes by their texts. The helpers act on whatever dialog
 * AppRunner reports as latest and idle the looper after each step, so every call expects the
 * previous step to have left the right dialog on top.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.activities.noteview.NoteViewActivity;
import cn.ralverel.minespacex.activities.search.SearchActivity;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.components.s.MarkdownWebView;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.NoteDAO;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;

/** The Note page: folders, notes of every type through the editor, and a note's calendar event. */
@RunWith(RobolectricTestRunner.class)
public class NoteFragmentTest {
    private MainActivity main;
    private NoteFragment notes;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        main = AppRunner.startToMain();
        // Page 2 of the main pager is the Note tab. The fragment instance is read only after
        // idling, so the page has been created.
        main.binding.appBarMain.contentMain.viewpager.setCurrentItem(2);
        AppRunner.idle();
        notes = NoteFragment.getInstance();
    }

    /** Types into the input popup and confirms. */
    private static void input(String text) {
        // Used for the folder name popups, whose text box carries the platform's android.R.id.edit
        // id.
        AlertDialog dialog = (AlertDialog) AppRunner.latestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    private static void pick(int item) {
        ListView list = ((AlertDialog) AppRunner.latestDialog()).getListView();
        // Position and id are both the item index.
        list.performItemClick(list.getChildAt(item), item, item);
        AppRunner.idle();
    }

    private static void press(int button) {
        ((AlertDialog) AppRunner.latestDialog()).getButton(button).performClick();
        AppRunner.idle();
    }

    /**
     * Reads the body text of the latest dialog, used for the calendar prompts.
     */
    private static String message() {
        return ((TextView) AppRunner.latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The fab's type chooser, then the editor it opens. */
    private NoteEditorActivity newNote(NoteType type) {
        main.binding.appBarMain.fab.performClick();
        AppRunner.idle();
        // The chooser lists the types in NoteType declaration order, so the ordinal is the row to
        // pick.
        pick(type.ordinal());
        return AppRunner.next(main, NoteEditorActivity.class);
    }

    private static void type(NoteEditorActivity editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
        // Idles so the editor handles the change before the next field or the save.
        AppRunner.idle();
    }

    /** Adds a row to a list editor and fills it. */
    private static View addItem(NoteEditorActivity editor, String text) {
        editor.findViewById(R.id.btn_additem).performClick();
        AppRunner.idle();
        RecyclerView rows = editor.findViewById(R.id.recycler);
        // A new row may land below the visible area. Scrolling to it, then measuring and laying
        // out the list at 1000 by 1000, gives it a view so findViewByPosition does not return
        // null.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        ((EditText) row.findViewWithTag("et")).setText(text);
        return row;
    }

    private static void save(NoteEditorActivity editor) {
        // Calls the menu handler with a fake save item instead of opening the menu. A save that
        // succeeds finishes the editor, which the next line asserts.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.note_save));
        AppRunner.idle();
        assertTrue(editor.isFinishing());
    }

    private void waitForCards(int count) {
        // Both counts are needed, because the adapter can hold the notes before the grid has laid
        // out their cards.
        AppRunner.waitFor(() -> notes.binding.recycler.getAdapter().getItemCount() == count && notes.binding.recycler.getChildCount() == count);
    }

    private View card(NoteType type) {
        // The adapter's snapshot lists the notes in display order, so the index of the first note
        // of the type is its grid position. With two notes of one type, only the first is ever
        // returned.
        List<Note> shown = ((NoteRelistAdapter) notes.binding.recycler.getAdapter()).snapshot().getItems();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getNoteType() == type) return notes.binding.recycler.getLayoutManager().findViewByPosition(i);
        }
        throw new AssertionError("no " + type + " card");
    }

    /** The alarm icon of a card: the card's only image. */
    private static ImageView clock(View card) {
        // The card's first child holds its content, and the first ImageView in it is taken as the
        // alarm icon.
        ViewGroup content = (ViewGroup) ((ViewGroup) card).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ImageView) return (ImageView) content.getChildAt(i);
        }
        throw new AssertionError("no clock");
    }

    private List<String> eventTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the title of every event in the calendar provider; try-with-resources closes the
        // cursor.
        try (Cursor c = main.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events.TITLE}, null, null, null)) {
            while (c.moveToNext()) titles.add(c.getString(0));
        }
        return titles;
    }

    @Test
    public void notesOfEveryTypeAreWrittenListedViewedEditedAndDeleted() {
        // One note of each type, so the EnumMap below gets exactly one entry per type and none
        // overwrites another.
        NoteEditorActivity editor = newNote(NoteType.SingleText);
        type(editor, R.id.text, "Buy milk");
        save(editor);
        editor = newNote(NoteType.Normal);
        type(editor, R.id.title, "Plan");
        type(editor, R.id.richedittext, "# Head\nbody");
        // Page 0 of the editor's pager holds the colour choices, whose list positions follow the
        // Colors ordinals.
        editor.getBinding().pager.setCurrentItem(0);
        AppRunner.idle();
        ((RecyclerView) editor.findViewById(R.id.colorRecycler)).getLayoutManager().findViewByPosition(Colors.Green.ordinal()).performClick();
        save(editor);
        editor = newNote(NoteType.Calendar);
        type(editor, R.id.title, "Meet");
        type(editor, R.id.content, "at noon");
        save(editor);
        editor = newNote(NoteType.List);
        type(editor, R.id.title, "Shop");
        addItem(editor, "eggs");
        save(editor);
        editor = newNote(NoteType.TodoList);
        type(editor, R.id.title, "Todo");
        ((CheckBox) addItem(editor, "call").findViewWithTag("cb")).setChecked(true);
        save(editor);

        NoteDAO dao = main.getDataBase().noteDAO();
        Map<NoteType, BaseNoteMeta> saved = new EnumMap<>(NoteType.class);
        // Reads the notes created while no folder is selected; the folder test reads the folders
        // themselves with true in place of false.
        for (Note note : dao.getNoteByDirectory(false, -1)) saved.put(note.getNoteType(), note.getNoteMeta());
        assertEquals("Buy milk", ((SingleTextMeta) saved.get(NoteType.SingleText)).text);
        assertEquals("# Head\nbody", ((NormalNoteMeta) saved.get(NoteType.Normal)).text);
        assertEquals("at noon", ((CalendarMeta) saved.get(NoteType.Calendar)).content);
        assertEquals(Collections.singletonList("eggs"), ((ListNoteMeta) saved.get(NoteType.List)).itemList);
        // A to-do list stores each row as a one-entry map from its text to its checked state.
        assertEquals(Collections.singletonList(Collections.singletonMap("call", true)), ((TodoListMeta) saved.get(NoteType.TodoList)).list);

        waitForCards(5);
        assertEquals(2, ((StaggeredGridLayoutManager) notes.binding.recycler.getLayoutManager()).getSpanCount());
        Set<Integer> columns = new HashSet<>();
        // With two spans, five cards fall into exactly two columns, so their left edges take
        // exactly two values.
        for (int i = 0; i < 5; i++) columns.add(notes.binding.recycler.getChildAt(i).getLeft());
        assertEquals(2, columns.size());
        // The card's first child carries the chosen colour as a plain ColorDrawable.
        assertEquals(Colors.Green.directColor, ((ColorDrawable) ((ViewGroup) card(NoteType.Normal)).getChildAt(0).getBackground()).getColor());

        card(NoteType.Normal).performClick();
        AppRunner.idle();
        NoteViewActivity view = AppRunner.next(main, NoteViewActivity.class);
        List<String> texts = new ArrayList<>();
        AppRunner.collectTexts(view.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Plan"));
        // The note body is the third child of the toolbar's parent, a MarkdownWebView. The HTML it
        // last loaded must contain the heading text.
        MarkdownWebView body = (MarkdownWebView) ((ViewGroup) view.findViewById(R.id.toolbar).getParent()).getChildAt(2);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Head"));

        // Long press then menu item 0 edits the note. Below, menu item 1 asks to delete, and the
        // positive button confirms.
        card(NoteType.Normal).performLongClick();
        pick(0);
        editor = AppRunner.next(main, NoteEditorActivity.class);
        type(editor, R.id.title, "Plan B");
        save(editor);
        card(NoteType.SingleText).performLongClick();
        pick(1);
        press(DialogInterface.BUTTON_POSITIVE);
        // Four cards: the SingleText note is gone, and the edit added no note.
        waitForCards(4);
        saved.clear();
        for (Note note : dao.getNoteByDirectory(false, -1)) saved.put(note.getNoteType(), note.getNoteMeta());
        // EnumMap iterates in NoteType order, so this checks which types remain, whatever order
        // the DAO returns them in.
        assertEquals(Arrays.asList(NoteType.Normal, NoteType.Calendar, NoteType.List, NoteType.TodoList), new ArrayList<>(saved.keySet()));
        assertEquals("Plan B", ((NormalNoteMeta) saved.get(NoteType.Normal)).title);
    }

    /** Rows scrolled out of sight are saved too, with their checked states. */
    @Test
    public void longListsAreSavedWhole() {
        List<String> names = new ArrayList<>();
        // The item names in insertion order; the list note must save all thirty in this order.
        for (int i = 0; i < 30; i++) names.add("item " + i);
        NoteEditorActivity editor = newNote(NoteType.List);
        type(editor, R.id.title, "Long");
        for (String name : names) addItem(editor, name);
        save(editor);
        editor = newNote(NoteType.TodoList);
        type(editor, R.id.title, "Long todo");
        ((CheckBox) addItem(editor, names.get(0)).findViewWithTag("cb")).setChecked(true);
        for (String name : names.subList(1, 30)) addItem(editor, name);
        save(editor);
        waitForCards(2);

        Map<NoteType, BaseNoteMeta> saved = new EnumMap<>(NoteType.class);
        for (Note note : main.getDataBase().noteDAO().getNoteByDirectory(false, -1)) saved.put(note.getNoteType(), note.getNoteMeta());
        assertEquals(names, ((ListNoteMeta) saved.get(NoteType.List)).itemList);
        List<Map<String, Boolean>> todo = ((TodoListMeta) saved.get(NoteType.TodoList)).list;
        assertEquals(30, todo.size());
        assertEquals(Collections.singletonMap("item 0", true), todo.get(0));
        assertEquals(Collections.singletonMap("item 29", false), todo.get(29));
    }

    @Test
    public void foldersAreAddedRenamedAndDeletedWithTheirNotes() {
        notes.binding.addDirectory.performClick();
        input("Work");
        // The spinner has one entry before any folder exists, so the new folder makes two and sits
        // at position 1.
        AppRunner.waitFor(() -> notes.binding.spinnerFolder.getCount() == 2);
        notes.binding.directoryManager.performClick();
        // The manager asks first for the folder and then for the action: 0 renames here, and 1
        // deletes further down.
        pick(0);
        pick(0);
        input("Home");
        AppRunner.waitFor(() -> "Home".equals(notes.binding.spinnerFolder.getItemAtPosition(1)));
        // The only folder, read to check its new name and to look up its notes by id.
        Note folder = main.getDataBase().noteDAO().getNoteByDirectory(true, -1).get(0);
        assertEquals("Home", folder.getName());

        // Selecting the folder makes the next note go into it, as the count by folder id confirms.
        notes.binding.spinnerFolder.setSelection(1);
        AppRunner.idle();
        NoteEditorActivity editor = newNote(NoteType.SingleText);
        type(editor, R.id.text, "In the folder");
        save(editor);
        waitForCards(1);
        assertEquals(1, main.getDataBase().noteDAO().getNoteByDirectory(false, folder.getId()).size());

        notes.binding.directoryManager.performClick();
        pick(0);
        pick(1);
        // The neutral button confirms the delete, which also removes the folder's note. The list
        // empties and the empty tip shows.
        press(DialogInterface.BUTTON_NEUTRAL);
        AppRunner.waitFor(() -> notes.binding.spinnerFolder.getCount() == 1 && notes.binding.recycler.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, notes.binding.emptyTip.getVisibility());
        assertEquals(0, main.getDataBase().noteDAO().getNoteByDirectory(true, -1).size());
        assertEquals(0, main.getDataBase().noteDAO().getNoteByDirectory(false, folder.getId()).size());
    }

    @Test
    public void aNotesCalendarEventNeedsThePermissionAndIsSetShownUpdatedAndRemoved() {
        NoteEditorActivity editor = newNote(NoteType.SingleText);
        type(editor, R.id.text, "Dentist");
        // Page 0 of the editor holds the calendar event fields.
        editor.getBinding().pager.setCurrentItem(0);
        AppRunner.idle();
        type(editor, R.id.calendar_event_title, "Dentist visit");
        editor.findViewById(R.id.calendar_event_choose_time).performClick();
        AppRunner.idle();
        ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("1")).getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();
        ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("1")).getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        AppRunner.idle();
        CompoundButton eventSwitch = editor.findViewById(R.id.switch_calendar_event);

        eventSwitch.setChecked(true);
        AppRunner.idle();
        // Without calendar permission, the switch flips back off and a dialog explains why.
        assertFalse(eventSwitch.isChecked());
        assertEquals(main.getString(R.string.note_editor_info_cardNotice_set_with_no_permission), message());

        // With both permissions granted, the same switch stays on, and the save writes exactly one
        // event.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        eventSwitch.setChecked(true);
        AppRunner.idle();
        save(editor);
        assertEquals(Collections.singletonList("Dentist visit"), eventTitles());
        waitForCards(1);
        // The card's alarm icon shows while the note has an event.
        assertEquals(View.VISIBLE, clock(card(NoteType.SingleText)).getVisibility());

        card(NoteType.SingleText).performLongClick();
        pick(0);
        editor = AppRunner.next(main, NoteEditorActivity.class);
        editor.getBinding().pager.setCurrentItem(0);
        AppRunner.idle();
        // Reopening the editor restores the switch from the saved event.
        assertTrue(((CompoundButton) editor.findViewById(R.id.switch_calendar_event)).isChecked());
        type(editor, R.id.calendar_event_title, "Dentist again");
        save(editor);
        // Saving again updates the event in place: the provider still holds one event, now with
        // the new title.
        assertEquals(Collections.singletonList("Dentist again"), eventTitles());

        // Tapping the alarm icon shows the event's details. Pressing neutral, then negative on the
        // dialog that follows, deletes the event.
        clock(card(NoteType.SingleText)).performClick();
        assertTrue(message().contains("Dentist again"));
        press(DialogInterface.BUTTON_NEUTRAL);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Collections.emptyList(), eventTitles());
        // The note drops its link to the event, so its calendarEventId is back to -1.
        assertEquals(-1, main.getDataBase().noteDAO().getNoteByDirectory(false, -1).get(0).getCalendarEventId());
        // waitFor is needed because the card changes only after the database update reaches the
        // list.
        AppRunner.waitFor(() -> clock(card(NoteType.SingleText)).getVisibility() == View.GONE);
    }

    /** Search with the Note box ticked: the notes, in the root or a folder, whose texts hold the keyword. */
    @Test
    public void theNoteBoxOfTheSearchFindsTheNotesWhoseTextsMatch() {
        NoteEditorActivity editor = newNote(NoteType.SingleText);
        type(editor, R.id.text, "sea shells collected");
        save(editor);
        editor = newNote(NoteType.Normal);
        type(editor, R.id.title, "Sea view");
        type(editor, R.id.richedittext, "boats on the Sea");
        save(editor);
        editor = newNote(NoteType.Calendar);
        type(editor, R.id.title, "Meet");
        type(editor, R.id.content, "at noon");
        save(editor);
        notes.binding.addDirectory.performClick();
        input("Trips");
        AppRunner.waitFor(() -> notes.binding.spinnerFolder.getCount() == 2);
        notes.binding.spinnerFolder.setSelection(1);
        AppRunner.idle();
        editor = newNote(NoteType.TodoList);
        type(editor, R.id.title, "Pack");
        // The title "Pack" holds no match; this note can be found only through this item's text.
        addItem(editor, "seal the box");
        save(editor);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        SearchActivity search = AppRunner.next(main, SearchActivity.class);
        // Ticks the Note box so notes are searched; setQuery with submit set to true runs the
        // search.
        AppRunner.tap(search, R.id.check_note);
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("sea", true);
        AppRunner.idle();
        RecyclerView results = search.findViewById(R.id.recycler);
        Set<String> found = new HashSet<>();
        // A result's first text is the note's title, or its text for a single-text note.
        for (List<String> row : AppRunner.rows(results)) found.add(row.get(0));
        // Matching ignores case: "Sea view" and its body hold only a capital "Sea". "Pack" matches
        // through its item "seal the box", and "Meet" holds no "sea", so it is left out.
        assertEquals(new HashSet<>(Arrays.asList("sea shells collected", "Sea view", "Pack")), found);
        // Three child views for three matches, so no note is listed twice.
        assertEquals(3, results.getChildCount());

        for (int i = 0; i < results.getChildCount(); i++) {
            // Clicks the row whose first text is "Sea view".
            if (AppRunner.rows(results).get(i).get(0).equals("Sea view")) results.getChildAt(i).performClick();
        }
        AppRunner.idle();
        NoteViewActivity view = AppRunner.next(search, NoteViewActivity.class);
        // The viewer receives the chosen note serialized under the "note" extra.
        assertEquals("Sea view", ((NormalNoteMeta) ((Note) view.getIntent().getSerializableExtra("note")).getNoteMeta()).title);
    }
}
