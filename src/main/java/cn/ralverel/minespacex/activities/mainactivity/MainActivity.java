/*
 * Hosts the app's four main pages and the state they share. After the base class's authentication
 * passes, onPassedAuth works out the language id and dark mode and picks the diary book, then
 * initComponents and installComponents build the pager, navigation, drawer, notifications and
 * shortcuts. The selected diary book lives in the static view model: the toolbar title observes
 * it, the floating button and shortcuts read it, and selectDiaryBook writes it together with the
 * stored preference and refreshes the diary page. The fragment list order is the page order that
 * the bottom navigation, the page listener and the floating button rely on.
 */
package cn.ralverel.minespacex.activities.mainactivity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.backup.BackupActivity;
import cn.ralverel.minespacex.activities.baseactivity.AuthActivityEvent;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.draftmanager.DraftManagerActivity;
import cn.ralverel.minespacex.activities.mainactivity.interfaces.MainActivityBase;
import cn.ralverel.minespacex.activities.mainactivity.popup.DiaryBookSelectorPopupWindow;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryFragment;
import cn.ralverel.minespacex.activities.mainactivity.ui.home.HomeFragment;
import cn.ralverel.minespacex.activities.mainactivity.ui.mine.MineFragment;
import cn.ralverel.minespacex.activities.mainactivity.ui.note.NoteFragment;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.activities.search.SearchActivity;
import cn.ralverel.minespacex.activities.secure.SecureActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivity;
import cn.ralverel.minespacex.activities.storagemanager.StorageManagerActivity;
import cn.ralverel.minespacex.activities.tagmanager.TagManagerActivity;
import cn.ralverel.minespacex.activities.trashbin.TrashBinActivity;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.components.enums.Languages;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.components.objects.search.SearchOptions;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.settings.ShortCutsPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.databinding.ActivityMainBinding;
import cn.ralverel.minespacex.databinding.DialogCreateDiarybookBinding;
import cn.ralverel.minespacex.theme.ThemeManager;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.MineSpaceUrls;
import cn.ralverel.minespacex.utils.Oicq;
import cn.ralverel.minespacex.utils.ShortCutsManager;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;
import cn.ralverel.minespacex.utils.notice.AndroidNotice;
import cn.ralverel.minespacex.utils.notice.NoticeChannel;

/**
 * The main screen: Home, Diary, Note and Mine pages under a bottom navigation, a drawer with the
 * other screens, and the diary book the diary list shows, picked from a bottom popup.
 */
public class MainActivity extends MainActivityBase {
    /**
     * Static and not assigned in this class; onPassedAuth, initShortCuts and selectDiaryBook
     * dereference it, so it must be set before authentication passes.
     */
    public static ConfigManager configManager;
    /**
     * Static so fragments and other screens reach one view model; each new MainActivity replaces
     * it in onCreate.
     */
    public static MainActivityViewModel _ViewModel;
    public static ThemeManager _ThemeManager;
    /**
     * The Languages id of the language in use: the chosen one, or the system's when following it.
     */
    public static int langId;

    /**
     * The shared ThreadX pool, handed to other classes through getExecutorService.
     */
    private static final ExecutorService executorService = ThreadX.getThreadPool();
    private static final String NOTICE_CHANNEL_ID = "minespace";

    public ActivityMainBinding binding;
    private MineSpaceDatabase mineSpaceDatabase;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit tip; it starts at 0, so the first press
     * always shows the tip.
     */
    private long lastBackPressedTime;

    public static boolean isDarkMode() {
        // Tests the night bits of the current configuration; with no instance it reports false.
        return instance != null && (instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static ExecutorService getExecutorService() {
        return executorService;
    }

    public MineSpaceDatabase getDataBase() {
        return mineSpaceDatabase;
    }

    public void setDarkMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // Passing authentication continues in onPassedAuth, failing it closes the screen.
        super.initAuthActivity(new AuthActivityEvent() {
            @Override
            public void onThemeApplied() {
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                onPassedAuth();
            }

            @Override
            public void onAuthFailed(MineSpaceAuth.Type type, String enter) {
                finish();
            }
        });

        ExternalRegister.autoApplyTheme(this);
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        _ViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        // Set up before the layout so the observers added later find its data.
        _ViewModel.InstallViewModel(getApplication());

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        // The base onCreate runs last, after the layout, the view model and the auth events are in
        // place.
        super.onCreate(savedInstanceState);
    }

    public void onPassedAuth() {
        // The language preference is stored as a string holding a Languages id, with "0" as
        // default.
        Languages language = Languages.getLanguageById(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("language", "0")));
        // Following the system maps any Chinese locale to Simplified Chinese and everything else
        // to English: a system locale zh_TW gives CHINESE_SIMPLIFIED.id, fr_FR gives ENGLISH.id.
        langId = language != Languages.FOLLOW_SYSTEM ? language.id
                : Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? Languages.CHINESE_SIMPLIFIED.id : Languages.ENGLISH.id;
        // Night mode is forced only when the user has set the preference; without it the current
        // mode is kept.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("dark_mode")) {
            setDarkMode(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_mode", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The book chosen last time, else the first one; the diary list loads once one is set.
        DiaryBook diaryBook = mineSpaceDatabase.diaryBookDAO().getDiaryBookById(configManager.getPreferenceConfig().actionDefaultSelectedDiaryBook(0, -1));
        List<DiaryBook> diaryBooks = mineSpaceDatabase.diaryBookDAO().getAllDiaryBookNotLive();
        // A stored id that matches no book falls back to the first book; with no books at all the
        // selection is null.
        if (diaryBook == null && !diaryBooks.isEmpty()) diaryBook = diaryBooks.get(0);
        _ViewModel.getSelectedDiaryBook().setValue(diaryBook);
        _ViewModel.getTMP_DIARYLIST_OBSERVE().setValue(true);

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        // The order gives the page indices that the bottom navigation selects.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new DiaryFragment());
        fragmentList.add(new NoteFragment());
        fragmentList.add(new MineFragment());
    }

    @Override
    public void installComponents() {
        initViewPager();
        initBottomNavigation();
        initDrawerNavigation();
        installLoggedUser();
        installNotificationService(handler);
        // The shortcuts are published 2000 ms later, with the diary book chosen by the shortcut
        // settings.
        initShortCuts(ShortCutsPreferences.getSettings(this).useCustomDiaryBook, 2000);

        // Keeps the toolbar title in step with the selection, showing the no-book text when it is
        // null.
        _ViewModel.getSelectedDiaryBook().observe(this, book ->
                binding.appBarMain.toolbarCustomtext.setText(book == null ? getString(R.string.diaryfrgment_text_no_diary_book) : book.getName()));
        binding.appBarMain.toolbarCustomtext.setOnClickListener(v -> showDiaryBookSelector());
        // On the Note page (index 2) the button picks a note type; elsewhere a new diary needs a
        // book, so with none selected the book selector opens instead.
        binding.appBarMain.fab.setOnClickListener(v -> {
            DiaryBook book = _ViewModel.getSelectedDiaryBook().getValue();
            if (binding.appBarMain.contentMain.viewpager.getCurrentItem() == 2) {
                showNoteTypeChooser();
            } else if (book == null) {
                showDiaryBookSelector();
            } else {
                startActivity(DiaryEditorActivity.getIntentToThis(this, DiaryEditorActivity.MODE_NEW, new Diary(), book, DiaryEditorActivity.Origin.Others, false));
            }
        });

        // Back closes the drawer; on the main screen itself a second back within two seconds
        // leaves the app.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else if (System.currentTimeMillis() - lastBackPressedTime < 2000) {
                    finish();
                } else {
                    lastBackPressedTime = System.currentTimeMillis();
                    Snackbar.make(binding.getRoot(), R.string.twice_exit_tip, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void installLoggedUser() {
        _ViewModel.updateLoggedUser();
    }

    @Override
    public void initViewPager() {
        ViewPager viewPager = binding.appBarMain.contentMain.viewpager;
        // A limit equal to the page count keeps all four pages alive while switching.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom navigation's checked item in step when a page is swiped;
                // positions match the menu item order.
                binding.appBarMain.contentMain.navBtmMain.getMenu().getItem(position).setChecked(true);
                // Writing a diary belongs to the Home and Diary pages, a new note to the Note page.
                if (position < 3) binding.appBarMain.fab.show();
                else binding.appBarMain.fab.hide();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initBottomNavigation() {
        // Each item maps to its page index in fragmentList: Home 0, Diary 1, Note 2, Mine 3.
        // Returning true marks the item as selected.
        binding.appBarMain.contentMain.navBtmMain.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_btm_main_home:
                    binding.appBarMain.contentMain.viewpager.setCurrentItem(0);
                    break;
                case R.id.nav_btm_main_diary:
                    binding.appBarMain.contentMain.viewpager.setCurrentItem(1);
                    break;
                case R.id.nav_btm_main_note:
                    binding.appBarMain.contentMain.viewpager.setCurrentItem(2);
                    break;
                case R.id.nav_btm_main_mine:
                    binding.appBarMain.contentMain.viewpager.setCurrentItem(3);
                    break;
            }
            return true;
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initDrawerNavigation() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appBarMain.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Sets the toolbar's drawer icon to the drawer's current open or closed state.
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_main_tag:
                    startActivity(new Intent(this, TagManagerActivity.class));
                    break;
                case R.id.menu_main_draft:
                    startActivity(new Intent(this, DraftManagerActivity.class));
                    break;
                case R.id.drawer_trash_bin:
                    startActivity(new Intent(this, TrashBinActivity.class));
                    break;
                case R.id.menu_main_backup:
                    startActivity(new Intent(this, BackupActivity.class));
                    break;
                case R.id.menu_main_secure:
                    startActivity(new Intent(this, SecureActivity.class));
                    break;
                case R.id.ic_action_storage_manager:
                    startActivity(new Intent(this, StorageManagerActivity.class));
                    break;
                case R.id.menu_main_settings:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.menu_main_support:
                    new MaterialAlertDialogBuilder(this)
                            .setMessage(R.string.slide_menu_support_msg)
                            .setPositiveButton(R.string.slide_menu_support_go_website, (dialog, which) -> MineSpaceUrls.openInBrowser(this, MineSpaceUrls.URL_WEBSITE))
                            .setNeutralButton(R.string.slide_menu_support_go_copy_qq_group, (dialog, which) -> Oicq.joinQqGroup(this))
                            .setNegativeButton(R.string.slide_menu_support_go_join_discord, (dialog, which) -> MineSpaceUrls.openInBrowser(this, MineSpaceUrls.URL_DISCORD))
                            .create().show();
                    break;
                case R.id.menu_main_donate:
                    MineSpaceUrls.openInBrowser(this, MineSpaceUrls.URL_DONATE_AFADIAN);
                    break;
            }
            // The drawer closes after any item, also after an id not handled above.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
    }

    @Override
    public void installNotificationService(Handler handler) {
        // Posted, so channel setup runs after onPassedAuth returns; any exception is only printed.
        handler.post(() -> {
            List<NoticeChannel> channels = new ArrayList<>();
            channels.add(new NoticeChannel(NOTICE_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            try {
                AndroidNotice.installGlobeAndroidNotice(this, channels).install(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Publishes the launcher shortcuts after delayMs: the new diary goes to the book chosen in
     * the shortcut settings when useCustomDiaryBook, else to the book on screen.
     */
    public void initShortCuts(boolean useCustomDiaryBook, int delayMs) {
        ShortCutsManager shortCutsManager = new ShortCutsManager(this);
        // The account book always comes from the shortcut settings; only the diary book depends on
        // useCustomDiaryBook.
        DiaryBook diaryBook = useCustomDiaryBook
                ? mineSpaceDatabase.diaryBookDAO().getDiaryBookById(configManager.getShortCutsSettings().getDiaryBookId())
                : _ViewModel.getSelectedDiaryBook().getValue();
        shortCutsManager.getOptions()
                .setDiaryBook(diaryBook)
                .setAccountBook(mineSpaceDatabase.accountBookDAO().getBookById(configManager.getShortCutsSettings().getAccountBookId()));
        // Runs on the main handler after delayMs, 2000 when called from installComponents.
        handler.postDelayed(() -> shortCutsManager.resetStaticShorts(this), delayMs);
    }

    /**
     * The book popup: a tap shows that book's diaries, a long press offers to delete it, the
     * button creates one.
     */
    public void showDiaryBookSelector() {
        // A one-element array lets the listener, built before the popup exists, dismiss it later.
        DiaryBookSelectorPopupWindow[] popup = new DiaryBookSelectorPopupWindow[1];
        popup[0] = new DiaryBookSelectorPopupWindow(this, new DiaryBookSelectorPopupWindow.OnDiaryBookSelectorPopupEvents() {
            @Override
            public void onClick(DiaryBook diaryBook, String optionalFlag) {
                // Selection and dismiss are both done on the main thread.
                runOnUiThread(() -> {
                    selectDiaryBook(diaryBook);
                    popup[0].dismiss();
                });
            }

            @Override
            public void onLongClick(DiaryBook diaryBook, String optionalFlag) {
                new MaterialAlertDialogBuilder(MainActivity.this)
                        .setMessage(String.format(getString(R.string.diaryfrgment_msg_delete_diarybook_confirm), diaryBook.getName()))
                        .setPositiveButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .setNegativeButton(R.string.btn_confirm, (dialog, which) -> {
                            mineSpaceDatabase.deleteDiaryBook(diaryBook);
                            DiaryBook selected = _ViewModel.getSelectedDiaryBook().getValue();
                            if (selected != null && selected.getId() == diaryBook.getId()) selectDiaryBook(null);
                        })
                        .create().show();
            }

            @Override
            public void onCreateButtonClick() {
                popup[0].dismiss();
                showDiaryBookCreator();
            }
        });
        popup[0].showAtLocation(binding.getRoot(), android.view.Gravity.BOTTOM, 0, 0);
    }

    public void showDiaryBookCreator() {
        DialogCreateDiarybookBinding creator = DialogCreateDiarybookBinding.inflate(getLayoutInflater());
        DiaryBook diaryBook = new DiaryBook();
        creator.setDiaryBook(diaryBook);
        androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(creator.getRoot()).create();
        creator.cancel.setOnClickListener(v -> dialog.dismiss());
        creator.create.setOnClickListener(v -> {
            // The name is trimmed; a blank name shows the error and leaves the dialog open.
            String name = creator.bookname.getText() == null ? "" : creator.bookname.getText().toString().trim();
            if (name.isEmpty()) {
                creator.booknameIl.setError(getString(R.string.diarybook_creator_title_empty));
                return;
            }
            diaryBook.setName(name);
            diaryBook.setDescription(creator.bookdesc.getText() == null ? "" : creator.bookdesc.getText().toString());
            // Inserted on the main thread; the new book is taken to be the last one the query
            // returns and is selected at once.
            mineSpaceDatabase.diaryBookDAO().insert(diaryBook);
            List<DiaryBook> books = mineSpaceDatabase.diaryBookDAO().getAllDiaryBookNotLive();
            selectDiaryBook(books.get(books.size() - 1));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks for the type of the new note and opens the editor on it, in the folder on screen.
     */
    public void showNoteTypeChooser() {
        NoteType[] types = NoteType.values();
        String[] names = new String[types.length];
        // names[i] is the label of types[i], so which maps straight back to the NoteType.
        for (int i = 0; i < types.length; i++) names[i] = getString(types[i].nameId);
        new MaterialAlertDialogBuilder(this)
                .setItems(names, (dialog, which) -> {
                    Note note = new Note();
                    note.setNoteType(types[which]);
                    // The note opens in the folder the Note page currently shows, read from the
                    // view model.
                    startActivity(NoteEditorActivity.getIntentToThis(this, note, _ViewModel.getCurrentNoteDirectory().getValue(), NoteEditorActivity.MODE_CREATE));
                })
                .create().show();
    }

    /**
     * Shows the book's diaries and remembers it for the next start.
     */
    public void selectDiaryBook(DiaryBook diaryBook) {
        _ViewModel.getSelectedDiaryBook().setValue(diaryBook);
        // A null book stores -1, the same value onPassedAuth uses as its default id.
        configManager.getPreferenceConfig().actionDefaultSelectedDiaryBook(1, diaryBook == null ? -1 : diaryBook.getId());
        // The diary page is refreshed only if it has been created.
        if (DiaryFragment.getInstance() != null) DiaryFragment.getInstance().refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returns true without calling super, so only the main menu is shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(SearchActivity.getIntentToThis(this, new SearchOptions()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
