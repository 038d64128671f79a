/*
 * Edits one note of any of five types and saves it, with an optional calendar reminder. onCreate
 * reads the note, its parent directory and a create-or-edit mode from the intent and puts the note
 * in a ViewModel shared through a static field. InstallView then builds a two-tab pager: an info
 * tab, then an editor fragment picked by the note type. Each nested editor fragment binds its
 * layout to the note's meta, writes every edit back into that meta and reposts the note. Saving
 * reaches the fragments through their static instance fields, checks required fields, copies list
 * rows into the meta, settles the reminder, then inserts or updates the note and closes.
 */
package cn.ralverel.minespacex.activities.noteeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.noteeditor.ui.NoteEditorSpecialFragment;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.components.calendar.CalendarNotification;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.components.s.richtext.RichTextImage;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;
import cn.ralverel.minespacex.databinding.ActivityNoteEditorBinding;
import cn.ralverel.minespacex.databinding.NoteEditorFmCalendarBinding;
import cn.ralverel.minespacex.databinding.NoteEditorFmListBinding;
import cn.ralverel.minespacex.databinding.NoteEditorFmNormalBinding;
import cn.ralverel.minespacex.databinding.NoteEditorFmSingleBinding;
import cn.ralverel.minespacex.databinding.NoteEditorFmTodoListBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.calendar.AndroidCalendar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running editor in a static field so the nested fragments can reach it; getInstance
 * returns whichever instance last ran onCreate.
 */
public class NoteEditorActivity extends BaseActivity implements IActivity {
    /**
     * Shared handler bound to the main thread's looper, created once when the class loads.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static NoteEditorActivity instance;

    private ActivityNoteEditorBinding binding;

    /**
     * Static so the static nested fragments can read and repost the same note; it is replaced each
     * time onCreate runs, with a ViewModel scoped to that activity.
     */
    public static NoteEditorViewModel _ViewModel;

    /**
     * Set by NormalNoteFragment when its view is built; onActivityResult inserts picked images
     * into it.
     */
    private RichEditText richEditText;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Pager pages in tab order: index 0 is the info fragment, index 1 the type-specific editor.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private MineSpaceDatabase _MineSpaceDatabase;

    /**
     * Left at Java's default of 0, which is the value the save switch treats as create; MODE_EDIT
     * is 1 and selects update.
     */
    public static int MODE_CREATE;
    public static int MODE_EDIT = 1;

    /**
     * Built with this activity for both arguments; used to resolve picked images in
     * onActivityResult.
     */
    private ActivityOperations _ActivityOperations = new ActivityOperations(this, this);

    public static NoteEditorActivity getInstance() {
        return instance;
    }

    public ActivityNoteEditorBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // The theme is applied before the layout is inflated, so the inflated views resolve their
        // attributes against it.
        ExternalRegister.autoApplyTheme(this);

        binding = ActivityNoteEditorBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        _ViewModel = new ViewModelProvider(this).get(NoteEditorViewModel.class);

        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        Intent intent = getIntent();

        // Both extras are required: the note and its parent are dereferenced without a null check,
        // so callers should build the intent with getIntentToThis.
        Note note = (Note) intent.getSerializableExtra("note");
        Note parent = (Note) intent.getSerializableExtra("directory");

        // Links the note to the directory it is being edited in before it enters the ViewModel.
        note.setDirectoryParent(parent.getId());

        // A missing mode extra falls back to MODE_CREATE, that is 0.
        _ViewModel.MODE = intent.getIntExtra("mode", MODE_CREATE);
        // setValue on the main thread makes the note readable at once by InstallView and by each
        // fragment's onViewCreated.
        _ViewModel.getCurrentNote().setValue(note);

        _MineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // initComponents and installComponents both assign viewPager and tabLayout, and
        // InstallView needs them, so it runs last.
        initComponents();
        installComponents();
        InstallView();
    }

    @Override
    public void initComponents() {
        // Caches the pager and tab views from the binding for InstallView.
        tabLayout = binding.tablayout;
        viewPager = binding.pager;
    }

    @Override
    public void installComponents() {
            viewPager = binding.pager;
            tabLayout = binding.tablayout;
    }

    /**
     * Rebuilds the pager from the current note and does nothing when no note is held. The info tab
     * is always first and the editor second, so titles and fragments line up by index.
     */
    public void InstallView() {
        if (_ViewModel.getCurrentNote().getValue() == null) return;

        fragmentList.clear();
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.note_editor_tab_info));

        NoteEditorSpecialFragment noteEditorSpecialFragment = new NoteEditorSpecialFragment();
        fragmentList.add(noteEditorSpecialFragment);

        // Picks one editor per note type; each of these fragments casts the note meta to its own
        // meta class, so the note type and its meta must agree.
        switch (_ViewModel.getCurrentNote().getValue().getNoteType()) {
            case SingleText:
                fragmentList.add(new NoteSingleFragment());
                break;
            case Normal:
                fragmentList.add(new NormalNoteFragment());
                break;
            case Calendar:
                fragmentList.add(new NoteCalendarFragment());
                break;
            case List:
                fragmentList.add(new ListNoteFragment());
                break;
            case TodoList:
                fragmentList.add(new NoteTodoListFragment());
                break;
        }

        titles.add(getString(R.string.note_editor_tab_edit));

        // Titles and fragments go to the adapter as parallel sequences; setupWithViewPager then
        // makes one tab per page labelled with these titles.
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), 1, getApplicationContext(), titles.toArray(new String[titles.size()]), fragmentList);
        viewPager.setAdapter(fragmentViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the editor tab rather than the info tab.
        viewPager.setCurrentItem(1);
    }

    /**
     * Builds the intent onCreate expects: the serializable note, its parent under "directory", and
     * MODE_CREATE or MODE_EDIT under "mode".
     */
    public static Intent getIntentToThis(Activity source, Note note, Note parent, int mode) {
        Intent intent = new Intent(source, NoteEditorActivity.class);
        intent.putExtra("note", note);
        intent.putExtra("directory", parent);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.noteeditor, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    /**
     * Home closes without saving. Save checks the open editor, copies list rows into the meta,
     * settles the calendar reminder, then stores the note and closes; every path returns true so
     * the item counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.note_save) {
            Note note = _ViewModel.getCurrentNote().getValue();

            // Nothing to save without a note; the click is still consumed.
            if (note == null) return true;

            BaseNoteMeta meta = note.getNoteMeta();

            // Each branch reads its editor through the fragment's static instance, set when that
            // fragment's view was created, and stops the save on an empty required field, leaving
            // the screen open with an error shown.
            if (meta instanceof SingleTextMeta) {
                if ("".equals(NoteSingleFragment.getInstance().binding.text.getText().toString())) {
                    NoteSingleFragment.getInstance().binding.textL.setError(getString(R.string.note_editor_single_emptycontent));
                    return true;
                }
            } else if (meta instanceof NormalNoteMeta) {
                if ("".equals(NormalNoteFragment.getInstance().binding.title.getText().toString())) {
                    // Normal notes report a missing title in a dialog, while the other types mark
                    // the field itself.
                    new MaterialAlertDialogBuilder(getInstance()).setMessage(R.string.note_editor_normal_emptytitle).create().show();
                    return true;
                }
            } else if (meta instanceof CalendarMeta) {
                if ("".equals(NoteCalendarFragment.getInstance().binding.title.getText().toString())) {
                    NoteCalendarFragment.getInstance().binding.titleL.setError(getString(R.string.note_editor_calendar_emptytitle));
                    return true;
                }
            } else if (meta instanceof ListNoteMeta) {
                if ("".equals(ListNoteFragment.getInstance().binding.title.getText().toString())) {
                    ListNoteFragment.getInstance().binding.titleL.setError(getString(R.string.note_editor_list_emptytitle));
                    return true;
                }

                // 获取列表信息
                ListNoteMeta listNoteMeta = (ListNoteMeta) note.getNoteMeta();
                // A fresh list replaces the stored one, so rows deleted in the editor are not
                // carried over.
                listNoteMeta.itemList = new ArrayList<>();

                // Rows are read from their laid-out views. A row scrolled out of sight has no view,
                // and its item, which the row's binding keeps up to date, is read instead.
                for (int i = 0; i < ListNoteFragment.getInstance().listItemList.size(); i ++) {
                    // Example: with four rows where row 3 is off-screen, rows 0 to 2 come from the
                    // EditText tagged "et" and row 3 from its item's text, giving four strings in
                    // display order.
                    View view = ListNoteFragment.getInstance().binding.recycler.getLayoutManager().findViewByPosition(i);

                    if (view != null) {
                        EditText name = view.findViewWithTag("et");
                        listNoteMeta.itemList.add(name.getText().toString());
                    } else {
                        listNoteMeta.itemList.add(((EditaleListItem) ListNoteFragment.getInstance().listItemList.get(i)).text);
                    }
                }

                note.setNoteMeta(listNoteMeta);
            } else if (meta instanceof TodoListMeta) {
                if ("".equals(NoteTodoListFragment.getInstance().binding.title.getText().toString())) {
                    NoteTodoListFragment.getInstance().binding.titleL.setError(getString(R.string.note_editor_todo_list_emptytitle));
                    return true;
                }

                // 获取待办列表信息
                TodoListMeta todoListNoteMeta = (TodoListMeta) note.getNoteMeta();

                // 保存列表
                todoListNoteMeta.list = new ArrayList<>();

                // Each row becomes its own single-entry map of text to checked state, so the list
                // keeps row order and can hold two rows with the same text; NoteTodoListFragment
                // turns every entry back into a row on load.
                for (int i = 0; i < NoteTodoListFragment.getInstance().listItemList.size(); i ++) {
                    Map<String, Boolean> list = new HashMap<>();

                    // Same visible-or-stored rule as the plain list: a laid-out row is read from
                    // the EditText tagged "et" and the CheckBox tagged "cb", an off-screen row
                    // from its item's text and checked fields.
                    View view = NoteTodoListFragment.getInstance().binding.recycler.getLayoutManager().findViewByPosition(i);

                    if (view != null) {
                        EditText name = view.findViewWithTag("et");
                        CheckBox checked = view.findViewWithTag("cb");

                        list.put(name.getText().toString(), checked.isChecked());

                        todoListNoteMeta.list.add(list);
                    } else {
                        EditaleListItem row = (EditaleListItem) NoteTodoListFragment.getInstance().listItemList.get(i);
                        list.put(row.text, row.checked);
                        todoListNoteMeta.list.add(list);
                    }
                }

                // 保存笔记
                note.setNoteMeta(todoListNoteMeta);
            }

            // One-element array so the callbacks below can set it; when true, finishSave skips its
            // own insert or update because setNoteEvent or removeNoteEvent has been handed the
            // note along with whether this is a create.
            final boolean[] hasInsertedNote = {false};
            // 处理事件
            CalendarNotification cn = NoteEditorSpecialFragment.getInstance().getCalendarNotification();
            // Runs before any of the cn checks below, so whatever it records is in place when
            // isSetEvent and the event id are read.
            NoteEditorSpecialFragment.getInstance().saveUIDataToNotification();

            // Runs here, or from the permission callback when an existing event is removed.
            Runnable finishSave = () -> {
                // Stores -1 as the event id when the notification is not valid, otherwise the id
                // it carries, which the create callback may have set through onReceivedEventId.
                note.setCalendarEventId(cn.isValid() ? cn.getEventId() : -1L);

                if (!hasInsertedNote[0]) {
                    // 0 is MODE_CREATE and 1 is MODE_EDIT; a create inserts, an edit stamps the
                    // modified time and updates the existing row.
                    switch (_ViewModel.MODE) {
                        case 0:
                            _MineSpaceDatabase.insertNote(true, note);
                            break;
                        case 1:
                            note.setModifiedTime(DateX.getDateStr("yyyy-MM-dd HH:mm:ss"));
                            _MineSpaceDatabase.noteDAO().update(note);
                            break;
                    }
                }

                // Closes the editor after saving, letting any shared-element transition run back.
                finishAfterTransition();
            };

            // Reminder requested: storage is left to setNoteEvent, and finishSave at the end only
            // records the event id and closes.
            if (cn.isSetEvent()) {
                hasInsertedNote[0] = true;
                // An edit whose note already has an event updates that event (third argument true)
                // instead of creating one; no callback is passed on this path.
                if (_ViewModel.MODE == MODE_EDIT && note.hasCalendarEvent()) {
                    _MineSpaceDatabase.setNoteEvent(note, cn, true, _ViewModel.MODE == 0, null);

                    // The dialogs are built on MainActivity's instance rather than this activity,
                    // which finishes right after.
                    new MaterialAlertDialogBuilder(MainActivity.getInstance())
                            .setMessage(String.format(getString(R.string.note_editor_info_cardNotice_set_updated), cn.getStartStr()))
                            .create()
                            .show();
                } else {
                    // New event: the callback stores the returned id on the info fragment's
                    // notification, then shows a success or failure message.
                    _MineSpaceDatabase.setNoteEvent(note, cn, false, _ViewModel.MODE == 0, new AndroidCalendar.ICreateNewCalendarNotice() {
                        @Override
                        public void onReceivedEventId(long id) {
                            // 在此处获取当前日历事件ID
                            NoteEditorSpecialFragment.getInstance()._Notification.setEventId(id);
                        }

                        @Override
                        public void onSucceed(int calendarId) {
                            // Reads the start string again from the info fragment's current
                            // notification rather than from the captured cn.
                            new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                    .setMessage(String.format(getString(R.string.note_editor_info_cardNotice_set_succeed), NoteEditorSpecialFragment.getInstance().getCalendarNotification().getStartStr()))
                                    .create()
                                    .show();
                        }

                        @Override
                        public void onFailed(int calendarId) {
                            new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                    .setMessage(R.string.note_editor_info_cardNotice_set_failed)
                                    .create()
                                    .show();
                        }
                    });
                }
            } else { // 取消设置：检查是否已有日历提醒->是：删除提醒；否：忽略
                // Reminder off and the note has an event: removing it needs calendar permission,
                // and this branch returns early because finishSave then runs from the permission
                // callback instead of at the end.
                if (note.hasCalendarEvent()) {
                    hasPermissionToChangeCalendar(new ActivityOperations.Permission.IPermissionChecker() {
                        @Override
                        public void passed() {
                            // With permission, removal takes over storing the note, so finishSave
                            // only sets the event id and closes.
                            hasInsertedNote[0] = true;
                            _MineSpaceDatabase.removeNoteEvent(note, cn, _ViewModel.MODE == 0);
                            new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                    .setMessage(R.string.note_editor_info_cardNotice_set_canceled)
                                    .create()
                                    .show();
                            finishSave.run();
                        }

                        @Override
                        public void failed(List<String> failedPermissions) {
                            // Without permission the event stays and finishSave stores the note
                            // itself, since the flag is still false.
                            finishSave.run();
                        }
                    });
                    return true;
                }

            }

            // Reached when a reminder was set or when there was none to remove; the removal path
            // returns above and runs finishSave from its callback, so each save runs it once.
            finishSave.run();
        }
        return true;
    }

    /**
     * Treats any successful result, whatever the request code, as a picked image: the path is
     * resolved, turned into a bitmap built with this window, and inserted as an ImageSpan into the
     * rich editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            _ActivityOperations.handleImageOnKitKat(data, (path) -> {
                richEditText.ApplySpan(new ImageSpan(getInstance(), RichTextImage.getBitmap(getWindow(), path)), true, false);
            });
        }
    }

    /**
     * Instance shortcut that uses the running editor as the activity.
     */
    public void hasPermissionToChangeCalendar(ActivityOperations.Permission.IPermissionChecker checker) {
        hasPermissionToChangeCalendar(getInstance(), checker);
    }

    /**
     * Requests READ_CALENDAR and WRITE_CALENDAR through verifyStoragePermissions; on failure it
     * shows the no-permission message before passing the denied list on, so callers need not
     * report it again.
     */
    public static void hasPermissionToChangeCalendar(Activity context, ActivityOperations.Permission.IPermissionChecker checker) {
        ActivityOperations.Permission.verifyStoragePermissions(context, new ActivityOperations.Permission.IPermissionChecker() {
            @Override
            public void passed() {
                checker.passed();
            }

            @Override
            public void failed(List<String> failedPermissions) {
                new MaterialAlertDialogBuilder(context)
                        .setMessage(R.string.note_editor_info_cardNotice_set_with_no_permission)
                        .create()
                        .show();

                checker.failed(failedPermissions);
            }
        }, true, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Editor for calendar notes: title, content and a time picked from a dialog, all written into
     * the note's CalendarMeta.
     */
    public static class NoteCalendarFragment extends Fragment {
        private NoteEditorFmCalendarBinding binding;
        public static NoteCalendarFragment instance;

        public static NoteCalendarFragment getInstance() {
            return instance;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = NoteEditorFmCalendarBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Registered first so the save step can reach this fragment's binding.
            instance = this;
            super.onViewCreated(view, savedInstanceState);
            // The binding shows the meta's current values; the note must be set and hold a
            // CalendarMeta.
            binding.setMeta((CalendarMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta());

            binding.time.setOnClickListener(e -> {
                // Seeds the picker with the stored time, split into year, month, day, hour and
                // minute through a Calendar.
                Date date = ((CalendarMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta()).toDate();
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                DialogX.showDateTimePicker(NoteEditorActivity.getInstance().getSupportFragmentManager(), NoteEditorActivity.getInstance(), (year, month, day, hour, minute) -> {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        CalendarMeta meta = (CalendarMeta) note.getNoteMeta();

                        // The picked parts are joined into the meta's time string, and reposting
                        // the note fires the observer below to refresh the shown time.
                        meta.time = DateX.combineDateString(year, month, day, hour, minute);
                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            });

            // Each edit writes the full title into the meta and reposts the note; postValue
            // delivers on the main thread later, and several quick posts may reach observers as
            // one.
            binding.title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        CalendarMeta meta = (CalendarMeta) note.getNoteMeta();

                        meta.title = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });

            binding.content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        CalendarMeta meta = (CalendarMeta) note.getNoteMeta();

                        meta.content = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });

            // Tied to the view's lifecycle so updates stop once the view is destroyed; shows the
            // meta time inside the calendar time string.
            _ViewModel.getCurrentNote().observe(getViewLifecycleOwner(), new Observer<Note>() {
                @Override
                public void onChanged(Note note) {
                    binding.timestr.setText(String.format(getString(R.string.note_editor_calendar_time), ((CalendarMeta) note.getNoteMeta()).time));
                }
            });

        }
    }

    /**
     * Editor for normal notes: a plain title and a Markdown rich-text body.
     */
    public static class NormalNoteFragment extends Fragment {
        private NoteEditorFmNormalBinding binding;
        public static NormalNoteFragment instance;

        public static NormalNoteFragment getInstance() {
            return instance;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = NoteEditorFmNormalBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            instance = this;
            super.onViewCreated(view, savedInstanceState);
            binding.setMeta((NormalNoteMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta());

            // Installs the rich editor against the activity's root view; the activity keeps a
            // reference so picked images land here.
            binding.richedittext.Install(NoteEditorActivity.getInstance(), NoteEditorActivity.getInstance().getBinding().getRoot(), null);
            binding.richedittext.setRichTextMode(RichTextMode.MARKDOWN);
            NoteEditorActivity.getInstance().richEditText = binding.richedittext;

            binding.title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        NormalNoteMeta meta = (NormalNoteMeta) note.getNoteMeta();

                        meta.title = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });

            // Stores the body through toString, so spans such as inserted images are not kept in
            // the meta text.
            binding.richedittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        NormalNoteMeta meta = (NormalNoteMeta) note.getNoteMeta();

                        meta.text = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });
        }
    }

    /**
     * Editor for single-text notes: one text field, which save requires to be non-empty.
     */
    public static class NoteSingleFragment extends Fragment {
        private NoteEditorFmSingleBinding binding;
        public static NoteSingleFragment instance;

        public static NoteSingleFragment getInstance() {
            return instance;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = NoteEditorFmSingleBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            instance = this;
            super.onViewCreated(view, savedInstanceState);

            binding.setMeta((SingleTextMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta());

            // Keeps meta.text in step with the field on every edit.
            binding.text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        SingleTextMeta meta = (SingleTextMeta) note.getNoteMeta();

                        meta.text = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });
        }
    }

    /**
     * Editor for to-do notes: a title plus checkable rows backed by listItemList, which save reads
     * alongside the laid-out rows.
     */
    public static class NoteTodoListFragment extends Fragment {
        private NoteEditorFmTodoListBinding binding;
        public static NoteTodoListFragment instance;

        private RecyclerListAdapter recyclerListAdapter;
        /**
         * Public so the activity's save step can read rows that are not laid out.
         */
        public List<BaseRecyclerListItem> listItemList = new ArrayList<>();

        public static NoteTodoListFragment getInstance() {
            return instance;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = NoteEditorFmTodoListBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            instance = this;
            super.onViewCreated(view, savedInstanceState);

            binding.setMeta((TodoListMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta());

            binding.title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        TodoListMeta meta = (TodoListMeta) note.getNoteMeta();

                        meta.title = s.toString();

                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });

            // The adapter shares listItemList, so any change to that list shows only after a
            // notify call.
            recyclerListAdapter = new RecyclerListAdapter(NoteEditorActivity.getInstance(), listItemList, 0);
            binding.recycler.setAdapter(recyclerListAdapter);
            binding.recycler.setLayoutManager(new LinearLayoutManager(NoteEditorActivity.getInstance(), RecyclerView.VERTICAL, false));

            // Shared by every row: delete removes the row at its position and redraws the whole
            // list; after does nothing, since row text is read at save time.
            EditaleListItem.ItemEvents itemEvents = new EditaleListItem.ItemEvents() {
                @Override
                public void delete(int pos, EditaleListItem item) {
                    listItemList.remove(pos);
                    recyclerListAdapter.notifyDataSetChanged();
                }

                @Override
                public void after(int pos, String s, boolean isLast) {

                }
            };

            // New rows start empty and checkable, at the end of the list.
            binding.btnAdditem.setOnClickListener(view1 -> {
                EditaleListItem item = new EditaleListItem(true, "");

                item.isCheckable = true;
                item.onTextChanged = itemEvents;

                listItemList.add(item);
                recyclerListAdapter.notifyDataSetChanged();
            });

            // Loads saved rows: each entry of each map becomes one row with its text and checked
            // state; maps saved by this editor hold one entry, so row order follows the saved
            // list. A null list leaves the editor empty.
            List<Map<String, Boolean>> items = ((TodoListMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta()).list;

            if (items != null) {
                for (Map<String, Boolean> map : items) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) iterator.next();
                        EditaleListItem item = new EditaleListItem(true, entry.getKey());
                        item.onTextChanged = itemEvents;
                        item.isCheckable = true;
                        item.checked = entry.getValue();

                        listItemList.add(item);
                    }
                }

                recyclerListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Editor for plain list notes; like the to-do editor but rows carry no check box, and its
     * binding and adapter are public for the save step.
     */
    public static class ListNoteFragment extends Fragment {
        public NoteEditorFmListBinding binding;
        public static ListNoteFragment instance;

        public RecyclerListAdapter recyclerListAdapter;
        public List<BaseRecyclerListItem> listItemList = new ArrayList<>();

        public static ListNoteFragment getInstance() {
            return instance;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = NoteEditorFmListBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            instance = this;
            super.onViewCreated(view, savedInstanceState);

            binding.setMeta((ListNoteMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta());

            binding.title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Note note = _ViewModel.getCurrentNote().getValue();

                    if (note != null) {
                        ListNoteMeta meta = (ListNoteMeta) note.getNoteMeta();
                        meta.title = s.toString();
                        _ViewModel.getCurrentNote().postValue(note);
                    }
                }
            });

            recyclerListAdapter = new RecyclerListAdapter(NoteEditorActivity.getInstance(), listItemList, 0);
            binding.recycler.setAdapter(recyclerListAdapter);
            binding.recycler.setLayoutManager(new LinearLayoutManager(NoteEditorActivity.getInstance(), RecyclerView.VERTICAL, false));

            // Delete removes by position and redraws the whole list; after is a no-op because save
            // reads rows directly.
            EditaleListItem.ItemEvents itemEvents = new EditaleListItem.ItemEvents() {
                @Override
                public void delete(int pos, EditaleListItem item) {
                    listItemList.remove(pos);
                    recyclerListAdapter.notifyDataSetChanged();
                }

                @Override
                public void after(int pos, String s, boolean isLast) {

                }
            };

            // Adds an empty row at the end.
            binding.btnAdditem.setOnClickListener(view1 -> {
                EditaleListItem item = new EditaleListItem(true, "");
                item.onTextChanged = itemEvents;

                listItemList.add(item);
                recyclerListAdapter.notifyDataSetChanged();
            });

            // Rebuilds rows from the saved strings in order; a null list leaves the editor empty.
            List<String> items = ((ListNoteMeta) _ViewModel.getCurrentNote().getValue().getNoteMeta()).itemList;

            if (items != null) {
                for (String i : items) {
                    EditaleListItem item = new EditaleListItem(true, i);
                    item.onTextChanged = itemEvents;
                    listItemList.add(item);

                    recyclerListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
