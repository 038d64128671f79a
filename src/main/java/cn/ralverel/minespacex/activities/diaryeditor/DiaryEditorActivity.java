/*
 * Creates or edits one diary entry. The starting Intent carries a mode, the diary and its diary
 * book as JSON. Once authentication passes, onPassedAuth decodes them, sets the exit flags and
 * pushes the diary into the shared view model's LiveData. It then builds a two-tab pager and a
 * feature-image banner. Every selector (date, weather, mood, tags, password, image, text mode)
 * changes the current Diary and posts it back, and the observer refreshes content and banner and
 * marks the entry as changed. onDiarySave may copy or compress feature images, then saveDiary
 * prunes unused files and writes the diary in a transaction. onDestroy uses the flags to delete or
 * restore an entry that was never saved.
 */
package cn.ralverel.minespacex.activities.diaryeditor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.AuthActivityEvent;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryeditor.banner.DiaryFeatureBannerAdapter;
import cn.ralverel.minespacex.activities.diaryeditor.ui.editor.DiaryEditorFragment;
import cn.ralverel.minespacex.activities.diaryeditor.ui.preview.DiaryEditorFragmentPreview;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.tagmanager.TagManagerActivity;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.components.listener.SoftKeyBoardListener;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.MixedListItem;
import cn.ralverel.minespacex.components.s.richtext.RichEditText;
import cn.ralverel.minespacex.components.s.richtext.RichTextImage;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.databinding.ActivityDiaryEditorBinding;
import cn.ralverel.minespacex.databinding.DialogDiarypwdEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.FileX;
import cn.ralverel.minespacex.utils.InnerFilesManager;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;
import cn.ralverel.minespacex.utils.secure.Encryptions;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.zs.easy.imgcompress.bean.ErrorBean;
import com.zs.easy.imgcompress.listener.OnCompressMultiplePicsListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The static instance and _ViewModel are replaced in every onCreate, so fragments and other
 * screens reach the most recently created editor through them rather than through a passed
 * reference.
 */
public class DiaryEditorActivity extends BaseActivity implements IActivity, IDiaryEditor {
    /**
     * Static and assigned in initComponents, so getActivityOperations returns null if it is called
     * before onPassedAuth has run.
     */
    private static ActivityOperations _ActivityOperations;

    /**
     * Created from ViewModelProvider in onCreate; it holds the diary and diary book LiveData, the
     * mode, the origin and the database handle that the whole class works against.
     */
    public static DiaryEditorViewModel _ViewModel;

    /**
     * MODE_DRAFT_EDIT never reaches the view model: onPassedAuth maps it to MODE_EDIT and records
     * the draft state in isEditingDraft, so getTitleByMode and saveDiaryToDataBase only see
     * MODE_EDIT or MODE_NEW.
     */
    public final static int MODE_EDIT = 0, MODE_NEW = 1, MODE_DRAFT_EDIT = 2;

    /**
     * Sent through the Intent by name and read back with Origin.valueOf, so a renamed constant
     * breaks editors opened with the old name; DiaryView makes a save refresh DiaryViewActivity.
     */
    public enum Origin {
        Others, DiaryView
    }

    /**
     * Assigned in onPassedAuth; when run, it loads the diary content into the editor fragment's
     * rich text box if that fragment is attached and has a binding.
     */
    public interface InstallEvents {
        void afterFragmentsCreated();
    }

    public InstallEvents _InstallEvents;
    /**
     * Keys shared by getIntentToThis and onPassedAuth; the values are JSON strings, except the
     * mode, which is an int, and the origin, which is an enum name.
     */
    public static String INTENT_VALUE_ACTIVITY_MODE = "activityMode", INTENT_VALUE_DIARY = "diaryObject", INTENT_VALUE_DIARYBOOK = "diaryBookObject", INTENT_VALUE_ORIGIN = "origin";
    private ActivityDiaryEditorBinding binding;
    /**
     * Filled in installComponents with the editor at index 0 and the preview at index 1, the same
     * order as the tab titles passed to the pager adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Bound to the main looper so callbacks can post banner updates and error dialogs onto the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared thread pool from ThreadX, exposed publicly for use outside this class.
     */
    public final ExecutorService executorService = ThreadX.getThreadPool();
    /**
     * 当mode为edit时，此变量保存编辑前的日记字数
     */
    private int originWordCount = 0;
    /**
     * 当mode为new时，此变量表示退出时是否删除此日记
     */
    private boolean autoDeleteDiaryWhenExit = false;
    /**
     * 当mode为edit时，此变量表示退出时是否将日记保存为草稿
     */
    private boolean notSaveAsDraftWhenExit = false;
    /**
     * 当mode为edit时，表示原始日记对象
     */
    private Diary editorOriginDiary = null;
    /**
     * 当mode为draft时，表示正在编辑草稿
     */
    private boolean isEditingDraft = false;
    /**
     * 退出时表示不保存日记
     */
    private boolean notSaveWhenExit = true;
    /**
     * 存档按钮是否点击过
     */
    private boolean saveButtonClicked = false;
    /**
     * onActivityResult uses IMAGE_SELECTOR_MODE to route a picked image either to the feature
     * banner or into the rich editor as an ImageSpan; showImageSelector sets it to FEATURE before
     * opening the picker.
     */
    public final static int IMAGE_SELECTOR_MODE_FEATURE = 0, IMAGE_SELECTOR_MODE_RICHTEXT = 1;
    public static int IMAGE_SELECTOR_MODE = IMAGE_SELECTOR_MODE_FEATURE;
    /**
     * Fetched in onCreate and used by showDiaryBookSelector; saving goes through
     * _ViewModel._Database instead.
     */
    private MineSpaceDatabase mineSpaceDatabase;

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * 特征图片列表 Recycler View
     */
    private RecyclerView recyclerViewBanner;
    /**
     * Created in initBannerRecyclerView with the diary's current image list and refreshed through
     * update whenever UiAutoUpdateBanner or onDiaryFeatureAdded runs.
     */
    private DiaryFeatureBannerAdapter diaryFeatureBannerAdapter;
    /**
     * Bridges image-picker results to the banner: onAdded drops the URL when no diary is loaded,
     * otherwise it queues onDiaryFeatureAdded on the main handler.
     */
    private final IBannerEvent iBannerEvent = new IBannerEvent() {
        @Override
        public void onAdded(@NonNull Url url) {
            Diary diary = _ViewModel.getDiary().getValue();
            if (diary == null) return;
            // Running the append later on the main looper keeps the list change and the adapter
            // refresh on the UI thread.
            handler.post(() -> onDiaryFeatureAdded(url, diary));
        }
        @Override
        public void onDeleted() {
            // A deletion only needs the views and the adapter resynced from the current diary.
            UiAutoUpdateBanner();
        }
    };
    private interface IBannerEvent {
        void onAdded(Url url);
        void onDeleted();
    }

    /**
     * Set first thing in onCreate; most dialogs and helpers in this class use getInstance() as
     * their Context.
     */
    public static DiaryEditorActivity instance;

    /**
     * Get instance of DiaryEditorActivity
     * @return DiaryEditorActivity Instance
     */
    @Nullable
    public static DiaryEditorActivity getInstance() {
        return instance;
    }

    /**
     * Get DiaryEditorActivity Global ActivityOperations
     * @return {@link ActivityOperations}
     */
    @NonNull
    public ActivityOperations getActivityOperations() {
        return _ActivityOperations;
    }

    /**
     * 允许外部Activity启动此Activity
     * @param context 上下文
     * @param activityMode Activity模式，由{@link this#MODE_DRAFT_EDIT}, {@link this#MODE_EDIT}, {@link this#MODE_NEW}表示
     * @param diary 日记对象
     * @param diaryBook 所属日记簿对象
     */
    public static Intent getIntentToThis(Activity context, int activityMode, Diary diary, DiaryBook diaryBook, Origin origin, boolean needAuth) {
        // The diary and book are serialized to JSON here and parsed back in onPassedAuth, so the
        // editor works on fresh copies, not on the caller's objects.
        Intent intent = new Intent(context, DiaryEditorActivity.class);
        intent.putExtra(INTENT_VALUE_ACTIVITY_MODE, activityMode);
        intent.putExtra(INTENT_VALUE_DIARY, JSON.toJSONString(diary));
        intent.putExtra(INTENT_VALUE_DIARYBOOK, JSON.toJSONString(diaryBook));
        intent.putExtra(INTENT_VALUE_ORIGIN, origin.toString());
        // Written under a literal key rather than one of the INTENT_VALUE constants.
        intent.putExtra("needAuth", needAuth);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because the auth callbacks fired during it call
        // getInstance().
        instance = this;
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        _ViewModel = new ViewModelProvider(this).get(DiaryEditorViewModel.class);
        // Prepares the view model with the application; the completion callback does nothing.
        _ViewModel.installViewModel(getApplication(), () -> { });
        final Intent intent = getIntent();

        super.initAuthActivity(new AuthActivityEvent() {
            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                onPassedAuth(intent);
            }

            // Nothing is done here on failure, so the editor content is not set up by this class.
            @Override
            public void onAuthFailed(MineSpaceAuth.Type type, String reason) {

            }

            @Override
            public void onThemeApplied() {
                binding = ActivityDiaryEditorBinding.inflate(getLayoutInflater());
            }
        });

        super.onCreate(savedInstanceState);

        // Pads the toolbar for the status bar; onPassedAuth applies the same call again to the
        // toolbar it installs.
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());

        // Opens the analytics page session that onDestroy closes with onPageEnd.
        TalkingDataSDK.onPageBegin(getInstance(), "DiaryEditor");
    }

    public void onPassedAuth(@NonNull Intent intent) {
        //Get Init Parameters
        int activityMode = intent.getIntExtra(INTENT_VALUE_ACTIVITY_MODE, MODE_NEW);
        // A missing mode extra falls back to MODE_NEW, which arms deletion of the entry on exit.
        Diary diary = JSON.parseObject(intent.getStringExtra(INTENT_VALUE_DIARY), Diary.class);

        // Maps the mode to exit behaviour. New sets autoDeleteDiaryWhenExit. Edit keeps the
        // original for restoring and publishes on exit. Draft edit switches to MODE_EDIT with
        // isEditingDraft true and notSaveAsDraftWhenExit false, so an unsaved exit leaves it
        // unpublished.
        if (activityMode == MODE_NEW) {
            autoDeleteDiaryWhenExit = true;
        } else if (activityMode == MODE_EDIT) {
            notSaveAsDraftWhenExit = true;
            // Parsed again from the same JSON so editorOriginDiary is a separate object that later
            // edits to diary do not touch; onDestroy writes it back when the user leaves without
            // saving.
            editorOriginDiary = JSON.parseObject(intent.getStringExtra(INTENT_VALUE_DIARY), Diary.class);
        } else if (activityMode == MODE_DRAFT_EDIT) {
            activityMode = MODE_EDIT;
            editorOriginDiary = JSON.parseObject(intent.getStringExtra(INTENT_VALUE_DIARY), Diary.class);
            isEditingDraft = true;
            notSaveAsDraftWhenExit = false;
        }

        // With random features on, stored images are dropped so the banner and save start from an
        // empty list.
        if (diary.isRandomFeatures()) {
            // 随机特征图片模式下清空图片列表
            diary.setImgs(new ArrayList<>());
        }

        DiaryBook diaryBook = JSON.parseObject(intent.getStringExtra(INTENT_VALUE_DIARYBOOK), DiaryBook.class);

        // Enum.valueOf throws if the extra is missing or names no constant, so every caller must
        // set it, as getIntentToThis does.
        Origin origin = Origin.valueOf(intent.getStringExtra(INTENT_VALUE_ORIGIN));
        _ViewModel.origin = origin;

        /* ToolBar */
        toolbar = binding.toolbar;
        // The toolbar must be assigned before changeOriginEditingDiary, which sets its title.
        toolbar = WindowX.autoSetToolBarPaddingTop(getInstance(), toolbar);
        setSupportActionBar(toolbar);

        // Pushes the diary into the LiveData before initBannerRecyclerView, which reads its image
        // list when creating the adapter.
        changeOriginEditingDiary(diary, diaryBook, activityMode);

        //set up whole window to install menu for toolbar
        WindowX.installToolbar(this, WindowX.getDiaryEditorOptions());
        CollapsingToolbarLayout collapsingToolbarLayout = binding.toolbarLayout;

        // 设置在Fragment创建完成后的初始化事件
        _InstallEvents = () -> {
            // 由于DiaryEditorFragment在Activity类初始化时尚未完成加载，因此在此处对Fragment中的富文本编辑框进行初始化
            if (DiaryEditorFragment.getInstance() == null) return;
            // The fragment may be created or attached later than this lambda, so it only touches
            // the editor once the instance exists, is added and has a binding.
            if (DiaryEditorFragment.getInstance().isAdded() && DiaryEditorFragment.getInstance().binding != null) {
                // 如果日记使用富文本，则初始化内容为HTML解析器解析的结果，否则使用EditText.setText方法
                if (diary.getRichTextMode().equals(RichTextMode.RICHTEXT)) {
                    DiaryEditorFragment.getInstance().binding.richedittext.loadFromHtml(diary.getContent());
                } else {
                    DiaryEditorFragment.getInstance().binding.richedittext.setText(diary.getContent());
                }
            }
        };

        //setup components
        initComponents();
        // initComponents must run first because installComponents uses the viewPager, tabLayout
        // and banner it assigns.
        installComponents();

        // Shown last, over the fully built editor.
        showTipsDialog();
    }

    /**
     * Resets the editing target. It records the word count before editing, which the update path
     * passes to the database. It binds the diary to the book's id and publishes both with
     * setValue. The title is set last because getTitleByMode reads the new mode and diary.
     */
    public void changeOriginEditingDiary(Diary editingDiary, DiaryBook diaryBook, int activityMode) {
        originWordCount = editingDiary.getWordCount();
        _ViewModel.mode = activityMode;
        editingDiary.setDiaryBookId(diaryBook.getId());
        _ViewModel.getDiary().setValue(editingDiary);
        _ViewModel.getDiaryBook().setValue(diaryBook);

        toolbar.setTitle(getTitleByMode());
    }

    @Override
    public void initComponents() {
        // Created here, so the image picker in showImageSelector only works after onPassedAuth.
        _ActivityOperations = new ActivityOperations(this, this);
        viewPager = binding.contentDiaryEditorScrolling.viewpager;
        tabLayout = binding.tablayout;

        recyclerViewBanner = binding.banner;
        // Gives the data-binding layout direct access to the view model's LiveData.
        binding.setViewModel(_ViewModel);
    }

    @Override
    public void installComponents() {
        // The editor must stay first and the preview second to match the two tab titles below.
        fragmentList.add(new DiaryEditorFragment());
        fragmentList.add(new DiaryEditorFragmentPreview());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment reaches the
        // resumed state.
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                getApplicationContext(),
                new String[] { getString(R.string.activity_diary_editor_tab_edit), getString(R.string.activity_diary_editor_tab_preview) },
                fragmentList);
        viewPager.setAdapter(fragmentViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The adapter must exist before UiAutoUpdateBanner, which calls update on it.
        initBannerRecyclerView();
        UiAutoUpdateBanner();

        // 当点击Fab时保存日记
        binding.fab.setOnClickListener((v) -> onDiarySave());
        //add soft key board listener to auto hide bottom settings panel when showing keyboard
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // When the keyboard opens, the editor's bottom settings panel is hidden at once, with
            // alpha reset to 0 so the later fade-in starts from transparent.
            @Override
            public void keyBoardShow(int height) {
                // The listener may call back off the main thread, so view changes are wrapped in
                // runOnUiThread; the fragment checks guard against it being gone.
                runOnUiThread(() -> {
                    if (DiaryEditorFragment.getInstance() == null) return;
                    if (DiaryEditorFragment.getInstance().isAdded() && DiaryEditorFragment.getInstance().binding != null) {
                        DiaryEditorFragment.getInstance().binding.bottomSettings.setAlpha(0.f);
                        DiaryEditorFragment.getInstance().binding.bottomSettings.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                runOnUiThread(() -> {
                    if (DiaryEditorFragment.getInstance() == null) return;
                    if (DiaryEditorFragment.getInstance().isAdded() && DiaryEditorFragment.getInstance().binding != null) {
                        // Fades the panel back in over 250 ms, making it visible at animation
                        // start so the fade is seen rather than popping in at the end.
                        DiaryEditorFragment.getInstance().binding.bottomSettings.animate().setDuration(250).alpha(1.f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                DiaryEditorFragment.getInstance().binding.bottomSettings.setVisibility(View.VISIBLE);
                            }
                        }).start();
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diary_editor, menu);
        // Tints the inflated menu items with the darker font colour.
        WindowX.installMenu(menu, getColor(R.color.font_darkerX));
        return true;
    }

    /**
     * Initialize Feature RecyclerViewBanner
     */
    private void initBannerRecyclerView() {
        // Requires the diary to be in the LiveData already; the adapter starts with its current
        // images and is resynced later through update.
        diaryFeatureBannerAdapter = new DiaryFeatureBannerAdapter(getInstance(), _ViewModel.getDiary().getValue().getImgs());
        diaryFeatureBannerAdapter.setItemEvents(new DiaryFeatureBannerAdapter.ItemEvents() {
            @Override
            public void onClick(int pos) {
                // Opens a full-screen viewer over all feature paths, starting at the tapped
                // position and animating from the banner container.
                PhotoViewer.INSTANCE
                        .setData((ArrayList<String>) _ViewModel.getDiary().getValue().getFeaturesToStringPathList())
                        .setCurrentPage(pos)
                        .setImgContainer(recyclerViewBanner)
                        .setShowImageViewInterface((imageView, url) -> {
                            Glide
                                    .with(getInstance())
                                    .load(url)
                                    .into(imageView);
                        })
                        .start(getInstance());
            }

            @Override
            public void onLongClick(int pos) {
                Diary diary = _ViewModel.getDiary().getValue();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getInstance());
                String[] item = new String[] {
                        getString(R.string.activity_diary_editor_banner_editor_move_forward),
                        getString(R.string.activity_diary_editor_banner_editor_move_backward),
                        getString(R.string.activity_diary_editor_banner_editor_delete)
                };

                //显示选择Dialog
                builder.setItems(item, (dialogInterface, i) -> {
                    // Bounds are checked from the 1-based position. In a list of 3, pos 0 gives
                    // previousImgExists false and nextImgExists true ((0+2) <= 3). Pos 2 gives
                    // previous true and next false ((2+2) > 3). Moving the first item forward or
                    // the last item backward therefore changes nothing.
                    boolean previousImgExists = (pos + 1) != 1, nextImgExists = (pos + 1 + 1) <= diary.getImgs().size();
                    Url previousImg = null, thisImg = diary.getImgs().get(pos), nextImg = null;

                    if (previousImgExists) {
                        previousImg = diary.getImgs().get(pos - 1);
                    }

                    if (nextImgExists) {
                        nextImg = diary.getImgs().get((pos + 1));
                    }

                    // Swaps in place with the neighbour; choice 0 moves toward the front, 1 toward
                    // the back, 2 removes.
                    if (i == 0 && previousImgExists) {
                        // 向前移动
                        diary.getImgs().set(pos - 1, thisImg);
                        diary.getImgs().set(pos, previousImg);
                    } else if (i == 1 && nextImgExists) {
                        // 向后移动
                        diary.getImgs().set(pos + 1, thisImg);
                        diary.getImgs().set(pos, nextImg);
                    } else if (i == 2) {
                        // 删除此图片
                        diary.getImgs().remove(pos);
                    }

                    // Posting the diary runs the observer below, which marks hasChanged and
                    // refreshes the banner, even when the chosen move could not apply.
                    _ViewModel.getDiary().postValue(diary);
                });

                // 显示Dialog
                builder.create().show();
            }
        });
        // The adapter supplies its own layout manager, which must be set before the adapter.
        recyclerViewBanner.setLayoutManager(diaryFeatureBannerAdapter.getLayoutManager());
        recyclerViewBanner.setAdapter(diaryFeatureBannerAdapter);
        //开启吸附，这样笔记图片就可以分页显示
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set,
        // so any existing one is cleared first.
        recyclerViewBanner.setOnFlingListener(null);
        //将吸附附加到RecyclerView上
        pagerSnapHelper.attachToRecyclerView(recyclerViewBanner);

        // 添加Diary观察者， 当Diary变化时更新Banner及富文本
        final boolean[] firstEmission = {true};
        // The first emission is the diary set in changeOriginEditingDiary, so it is not counted as
        // a user change; later emissions set hasChanged. The flag lives in a one-element array
        // because a lambda cannot reassign a local variable.
        _ViewModel.getDiary().observe(getInstance(), diary -> {
            // 更新富文本
            _ViewModel.getContent().postValue(diary.getContent());
            // Example: opening the editor gives emission one, flag cleared; picking a mood gives
            // emission two, hasChanged true, so leaving now asks about saving.
            if (firstEmission[0]) {
                firstEmission[0] = false;
            } else {
                hasChanged = true;
            }
            // 更新Banner
            UiAutoUpdateBanner();
        });
    }

    /**
     * Appends the picked URL, creating the list if the diary had none. A null URL shows an error
     * dialog but the diary is still posted and the banner still refreshed.
     */
    private void onDiaryFeatureAdded(Url url, Diary diary) {
        if (diary == null) return;
        if (url != null) {
            if (diary.getImgs() == null) {
                diary.setImgs(new ArrayList<>());
                diary.getImgs().add(url);
            } else {
                diary.getImgs().add(url);
            }
        } else {
            showOnFeatureAddErrDialog("error");
        }

        // postValue triggers the observer, which refreshes the banner again and sets hasChanged.
        _ViewModel.getDiary().postValue(diary);
        diaryFeatureBannerAdapter.update(diary.getImgs());
        UiAutoUpdateBanner();
    }

    /**
     * 根据{@link this#_ViewModel}自动更新Banner显示
     * 当需要手动更新Banner时调用的方法
     */
    private void UiAutoUpdateBanner() {
        if (!isDestroyed() && recyclerViewBanner == null || binding == null) return;
        if (_ViewModel.getDiary().getValue() != null) {
            // Visibility and height are applied on the UI thread because this method is also
            // reached from posted callbacks.
            getInstance().runOnUiThread(() -> {
                boolean isNotEmpty = _ViewModel.getDiary().getValue().hasFeatures();
                binding.bannerImg.setVisibility(isNotEmpty ? View.GONE : View.VISIBLE);
                recyclerViewBanner.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);

                // 没有图片的情况下缩短ToolBar长度
                ViewGroup.LayoutParams appbarlayoutParams = binding.appBar.getLayoutParams();
                // With features the app bar takes the editor toolbar height and the banner is
                // shown; without features the placeholder image is shown and the bar uses the
                // default app bar height.
                appbarlayoutParams.height = (int) (isNotEmpty ? getResources().getDimension(R.dimen.diaryeditor_toolbar_height) : getResources().getDimension(R.dimen.app_bar_height));
                binding.appBar.setLayoutParams(appbarlayoutParams);
            });
        } else {
            binding.bannerImg.setVisibility(View.VISIBLE);
        }
        // 更新Banner数据
        diaryFeatureBannerAdapter.update(_ViewModel.getDiary().getValue().getImgs());
    }

    /**
     * 由Mode生成ToolBar Title
     * @return ToolBar Title
     */
    public String getTitleByMode() {
        String title;
        // Only two modes have titles; any other value yields the error title.
        switch (_ViewModel.mode) {
            case MODE_EDIT:
                // Draft edits also land here, since onPassedAuth maps them to MODE_EDIT, and the
                // diary title is inserted into the format string.
                title = String.format(getString(R.string.activity_diary_editor_title_edit), _ViewModel.getDiary().getValue().getTitle());
                break;
            case MODE_NEW:
                title = getString(R.string.activity_diary_editor_title_new);
                break;
            default:
                title = getString(R.string.activity_diary_editor_title_error);
        }
        return title;
    }

    /**
     * 显示DatePickerDialog并且当选择的日期改变时将日记时间写入Diary对象
     */
    @Override
    public void showDatePickerDialog() {
        // The stored creation time is split with the yyyy-MM-dd pattern into three ints used as
        // the picker's starting year, month and day.
        int[] diaryDate = DateX.divideDateString(_ViewModel.getDiary().getValue().getCreatedTime(), "yyyy-MM-dd");
        //显示日期选择器
        DialogX.showDatePicker(getSupportFragmentManager(), getInstance(), (year, monthOfYear, dayOfMonth) -> {
            //set result to diary
            Diary d = _ViewModel.getDiary().getValue();
            // monthOfYear is zero-based, hence the +1, and single digits are zero-padded. For
            // example monthOfYear 8 and dayOfMonth 7 become "09" and "07", keeping the yyyy-MM-dd
            // shape that the split above reads back.
            d.setCreatedTime(year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
            _ViewModel.getDiary().postValue(d);
        }, diaryDate[0], diaryDate[1], diaryDate[2]);
    }

    /**
     * 显示天气选择Dialog
     */
    @Override
    public void showWeatherSelector() {
        // build data
        List<BaseRecyclerListItem> list = new ArrayList<BaseRecyclerListItem>();
        // List order equals Weather.values() order, which lets the click handler map row index i
        // straight back with values()[i].
        for (Weather e:Weather.values()) {
            MixedListItem mixedListItem = new MixedListItem();
            // The Unselected entry's icon is shown in its disabled state.
            if (e == Weather.Unselected) mixedListItem.notDisableIcon = false;
            // A nameStringId of -1 means there is no string resource, so the enum's own name is
            // shown.
            mixedListItem.title = e.nameStringId == -1 ? e.toString() : this.getString(e.nameStringId);
            mixedListItem.dataFlag = e.toString();
            // Icon source type 1 is used for weather rows, and the mood selector uses 2.
            mixedListItem.iconAssetsType = 1;
            list.add(mixedListItem);
        }

        //build dialog
        // show selector dialog
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getInstance());
        RecyclerView view = new RecyclerView(getInstance());
        AlertDialog alertDialogBuilded;
        // The dialog title shows the weather currently set on the diary.
        builder.setTitle(String.format(getString(R.string.activity_diary_editor_selector_dialog_title), this.getString(_ViewModel.getDiary().getValue().getWeather().nameStringId)));
        builder.setView(view);

        // create dialog
        alertDialogBuilded = builder.create();

        //set recyclerview adapter
        RecyclerListAdapter recyclerListAdapter = new RecyclerListAdapter(getInstance(), list);
        recyclerListAdapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int i, View view1) {
                Diary diary = _ViewModel.getDiary().getValue();
                diary.setWeather(Weather.values()[i]);
                _ViewModel.getDiary().postValue(diary);
                // The dialog reference is kept so a pick closes it right after the diary is
                // posted.
                alertDialogBuilded.dismiss();
            }

            @Override
            public void onLongClick(int i, View view1) {

            }
        });

        view.setAdapter(recyclerListAdapter);
        view.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));

        alertDialogBuilded.show();
    }

    /**
     * 显示心情选择Dialog
     */
    @Override
    public void showMoodSelector() {
        // build data
        List<BaseRecyclerListItem> list = new ArrayList<BaseRecyclerListItem>();
        // Same index mapping as the weather selector: row i is Mood.values()[i].
        for (Mood e:Mood.values()) {
            MixedListItem mixedListItem = new MixedListItem();
            if (e == Mood.Unselected) mixedListItem.notDisableIcon = false;
            mixedListItem.title = e.nameStringId == -1 ? e.toString() : this.getString(e.nameStringId);
            mixedListItem.dataFlag = e.toString();
            mixedListItem.iconAssetsType = 2;
            list.add(mixedListItem);
        }

        //build dialog
        // show selector dialog
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getInstance());
        RecyclerView view = new RecyclerView(getInstance());
        AlertDialog alertDialogBuilded;
        // The dialog title shows the mood currently set on the diary.
        builder.setTitle(String.format(getString(R.string.activity_diary_editor_selector_dialog_title), this.getString(_ViewModel.getDiary().getValue().getMood().nameStringId)));
        builder.setView(view);

        // create dialog
        alertDialogBuilded = builder.create();

        //set recyclerview adapter
        RecyclerListAdapter recyclerListAdapter = new RecyclerListAdapter(getInstance(), list);
        recyclerListAdapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int i, View view1) {
                Diary diary = _ViewModel.getDiary().getValue();
                // The chosen mood replaces the old one and the diary is posted, which marks it
                // changed.
                diary.setMood(Mood.values()[i]);
                _ViewModel.getDiary().postValue(diary);
                alertDialogBuilded.dismiss();
            }

            @Override
            public void onLongClick(int i, View view1) {

            }
        });

        view.setAdapter(recyclerListAdapter);
        view.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));

        alertDialogBuilded.show();
    }

    /**
     * 显示日记密码对话框
     */
    @Override
    public void showPasswordDialog() {
        // A dialog-only binding that shadows the activity's binding field inside this method.
        DialogDiarypwdEditorBinding binding = DialogDiarypwdEditorBinding.inflate(getLayoutInflater());
        TextInputEditText textInputEditText = binding.edittext;
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getInstance())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                    String pwd;
                    Diary diary = _ViewModel.getDiary().getValue();
                    pwd = textInputEditText.getText().toString();
                    // 如果pwd为空,则清空日记密码
                    pwd = pwd.equals("") ? "" : Encryptions.MD5_Encrypt(pwd);
                    if (diary != null) {
                        diary.setPassword(pwd);
                        _ViewModel.getDiary().postValue(diary);
                        // The message is chosen after setPassword, so hasPassword reflects the
                        // value just written.
                        DialogX.generateFastMessageDialog(getInstance(), getString(diary.hasPassword() ? R.string.activity_diary_editor_dialog_pwd_set : R.string.activity_diary_editor_dialog_pwd_cleared));
                    } else {
                        DialogX.generateFastMessageDialog(getInstance(), getString(R.string.error_unknown));
                    }
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
        materialAlertDialogBuilder.create().show();
    }


    /**
     * 显示标签选择对话框
     */
    @Override
    public void showTagSelectorDialog() {
        // A null tag list aborts silently; an empty one offers to open the tag manager instead of
        // showing an empty list.
        List<Tag> tags = _ViewModel._Database.tagDAO().getAllTag();
        if (tags == null) return;
        if (tags.size() == 0) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getInstance())
                    .setMessage(getString(R.string.activity_diary_editor_no_tag))
                    .setPositiveButton(R.string.btn_goto, (dialog, i) -> {
                        startActivity(new Intent(getInstance(), TagManagerActivity.class));
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog, i) -> {
                        dialog.dismiss();
                    });
            materialAlertDialogBuilder.create().show();
            return;
        }

        String[] str_tags = new String[tags.size()];
        boolean[] checkedItem = new boolean[tags.size()];
        List<Integer> selectTagId = new ArrayList<>();

        // 预选中日记中包含的标签
        for (int tagId:_ViewModel.getDiary().getValue().getTags()) {
            // Pre-checks every tag whose id is on the diary and seeds selectTagId with it; ids not
            // found among the tags are neither checked nor kept.
            for (int i = 0, size = tags.size(); i < size; i++) {
                Tag tag = tags.get(i);
                if (tag.getId() == tagId) {
                    checkedItem[i] = true;
                    //添加到已勾选的tag id list
                    selectTagId.add(tag.getId());
                }
            }
        }

        // 获取全部标签
        for (int i = 0; i < tags.size(); i++) {
            // Labels follow the tag list order, so index which in the callback maps to
            // tags.get(which).
            Tag tag = tags.get(i);
            str_tags[i] = tag.getTagName();
        }

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getInstance())
                .setMultiChoiceItems(str_tags, checkedItem, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        selectTagId.add(tags.get(which).getId());
                    } else {
                        // The cast picks remove(Object), so for tag id 3 the value 3 is removed
                        // rather than the element at index 3.
                        selectTagId.remove((Object) tags.get(which).getId());
                    }
                })
                .setPositiveButton(R.string.btn_confirm, (dialogInterface, i) -> {
                    Diary diary = _ViewModel.getDiary().getValue();
                    // Confirm replaces the diary's tags with the selection; cancel leaves them
                    // untouched.
                    diary.setTags(new ArrayList<>());
                    diary.getTags().addAll(selectTagId);
                    _ViewModel.getDiary().postValue(diary);
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNeutralButton(R.string.activity_diary_editor_turn_to_tag_manager, (dialog, which) -> {
                    startActivity(new Intent(getInstance(), TagManagerActivity.class));
                });
        materialAlertDialogBuilder.create().show();
    }

    /**
     * 显示图片选择对话框
     */
    @Override
    public void showImageSelector() {
        // Marks the coming picker result as a feature image before the picker opens.
        IMAGE_SELECTOR_MODE = IMAGE_SELECTOR_MODE_FEATURE;
        getActivityOperations().openSelectImageWindow();
    }

    /**
     * 显示日记簿选择对话框
     */
    @Override
    public void showDiaryBookSelector() {
        // Runs the book query and builds the dialog inside one database transaction.
        mineSpaceDatabase.runInTransaction(() -> {
            final List<DiaryBook> diaryBooks = mineSpaceDatabase.diaryBookDAO().getAllDiaryBookNotLive();
            final String[] diaryBooksName = new String[diaryBooks.size()];
            for (int i = 0, size = diaryBooks.size(); i < size; i++) {
                diaryBooksName[i] = diaryBooks.get(i).getName();
            }
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getInstance())
                    .setItems(diaryBooksName, (dialogInterface, position) -> {
                        // Only the diary book LiveData changes here; the diary object itself is
                        // not modified.
                        _ViewModel.getDiaryBook().postValue(diaryBooks.get(position));
                    });
            materialAlertDialogBuilder.create().show();
        });
    }

    /**
     * 日记保存事件
     */
    public void onDiarySave() {
        //check title of diary
        if (_ViewModel.getDiary().getValue().getTitle() == null || "".equals(_ViewModel.getDiary().getValue().getTitle())) {
            // An empty or null title blocks saving, and none of the exit flags change.
            String tipsString = getString(R.string.activity_diary_editor_input_hint_title_error_empty);
            DialogX.generateFastMessageDialog(getInstance(), tipsString);
            return;
        }

        // Setting saveButtonClicked makes onDestroy skip its delete or restore handling, since the
        // save path writes the entry itself.
        saveButtonClicked = true;
        /* reset mode */
        autoDeleteDiaryWhenExit = false;
        notSaveAsDraftWhenExit = true;
        notSaveWhenExit = false;

        // Reads whether features are copied into private storage and the compression quality.
        DiaryPreferences settings = DiaryPreferences.getSettings(getInstance());
        Diary diary = _ViewModel.getDiary().getValue();
        if (diary == null) return;
        if (diary.getImgs() == null || diary.getImgs().size() == 0) {
            // 删除此日记的所有图片文件夹
            File featureDir = InnerFilesManager.getDiaryFeatureDirectory(getInstance(), diary.getTimestamp());
            // Without features, the diary's private feature folder is removed with its files
            // before an empty list is saved.
            if (featureDir.exists()) {
                try {
                    FileX.deleteDirectory(featureDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //如果imgs为0或者为空的时候，就不存储图片到本地了
            saveDiary(diary, new ArrayList<>());
            return;
        }

        // In copy mode each feature URL is replaced in place by the URL of its private copy, so
        // the saved diary no longer points at the original files.
        if (settings.isCopyFeatures()) {
            List<Url> features = diary.getImgs();
            if (features == null) features = new ArrayList<>();

            for (int i = 0; i < features.size(); i++) {
                Url url = features.get(i);
                //复制图片到日记私用目录底下
                features.set(i, InnerFilesManager.diaryCopyFeatures(getInstance(), diary.getTimestamp(), url));
            }
            diary.setImgs(features);

            // Compression depends on the editor fragment's setting, so the fragment instance must
            // exist here.
            if (DiaryEditorFragment.getInstance().isCompressFeatures()) {
                if (diary.getImgs() != null) {
                    // 压缩被复制进入应用私有目录底下的图片
                    final List<Url> finalFeatures = features;
                    // Compressed files are copied into the diary's feature folder under their own
                    // file names, and then the diary is saved with the copied URLs.
                    InnerFilesManager.diaryCompressFeatures(getInstance(), diary, new OnCompressMultiplePicsListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<File> successFiles) {
                            for (File file:successFiles) {
                                try {
                                    //保存压缩的内容图片
                                    FileX.copyFileUsingFileChannels(file, new File(InnerFilesManager.getDiaryFeatureDirectory(getInstance(), diary.getTimestamp()).getAbsolutePath() + "/" + file.getName()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            saveDiary(diary, finalFeatures);
                        }

                        @Override
                        public void onHasError(List<File> successFiles, List<ErrorBean> failedFiles) {
                            // With partial failures the save still goes ahead, copying only the
                            // files that compressed.
                            onSuccess(successFiles);
                        }
                    }, settings.isCompressQuality());
                }
            } else {
                // Copy mode without compression saves the copied URLs directly.
                saveDiary(diary, features);
            }
        } else {
            // 不复制图片到应用私用目录
            saveDiary(diary, diary.getImgs());
        }
    }

    /**
     * 保存日记逻辑
     * @param diary 日记
     * @param features 日记图片对象列表
     */
    private void saveDiary(Diary diary, List<Url> features) {
        // Every save path passes through here, so the entry is marked unpublished and its final
        // feature list is set before pruning and writing.
        diary.setPublished(false);
        diary.setImgs(features);

        // 删除未被包含的特征图片
        deleteFeaturesNotIncluded(diary);

        // 保存日记
        saveDiaryToDataBase(diary);
    }

    /**
     * 保存日记到数据库
     * @param diary 日记对象
     */
    private void saveDiaryToDataBase(Diary diary) {
        //将diary写入数据库
        if (_ViewModel._Database != null) {
            // The write, the refresh of the calling list and finishing the screen all run inside
            // one transaction; a mode that is neither edit nor new writes nothing but still
            // finishes.
            _ViewModel._Database.runInTransaction(() -> {
                // Do insert into database
                if (_ViewModel.mode == MODE_EDIT) {
                    // Only edits get a modified time; the update also receives the word count
                    // recorded when the diary was loaded.
                    diary.setModifiedTime(DateX.getDateStr("yyyy-MM-dd HH:mm:ss"));
                    _ViewModel._Database.updateDiary(diary, originWordCount, true);
                } else if (_ViewModel.mode == MODE_NEW) {
                    _ViewModel._Database.insertDiary(diary, true);
                }

                // When opened from DiaryView, that screen is told its data changed so its counts
                // refresh.
                if (_ViewModel.origin == Origin.DiaryView) {
                    //刷新日记个数
                    DiaryViewActivity.getInstance()._NoticeDataChanged();
                }
                getInstance().finishAfterTransition();
            });
        } else {
            // Without a database handle nothing is written and the screen stays open with an error
            // message.
            handler.post(() -> {
                DialogX.generateFastMessageDialog(getInstance(), getString(R.string.error_unknown));
            });
        }
    }

    /**
     * 删除此日记目录底下未被包含的特征图片文件
     */
    private void deleteFeaturesNotIncluded(Diary diary) {
        // listFiles returns null when the folder is missing, and then nothing is pruned, as also
        // happens when the diary has no image list.
        File[] featuresDir = InnerFilesManager.getDiaryFeatureDirectory(getInstance(), diary.getTimestamp()).listFiles();
        if (featuresDir == null || diary.getImgs() == null) return;
        // A file is kept only when its canonical path equals one listed URL string exactly. A copy
        // still in imgs survives, while an earlier copy the user removed is deleted from disk.
        for (File featureCached:featuresDir) {
            boolean hasListed = false;
            for (Url url:diary.getImgs()) {
                // URLs without a path are skipped rather than compared.
                if (url.getUrl() == null) continue;
                try {
                    if (featureCached.getCanonicalPath().equals(url.getUrl())) {
                        hasListed = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (!hasListed) {
                // 删除未被包含的Feature图片
                featureCached.delete();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                // The picked image is resolved to a file path, which is then used according to
                // IMAGE_SELECTOR_MODE.
                _ActivityOperations.handleImageOnKitKat(data, (path) -> {
                    if (IMAGE_SELECTOR_MODE == IMAGE_SELECTOR_MODE_FEATURE) {
                        iBannerEvent.onAdded(new Url(path));
                    }
                    if (IMAGE_SELECTOR_MODE == IMAGE_SELECTOR_MODE_RICHTEXT) {
                        // A bitmap is built from the path for this window and inserted as an
                        // ImageSpan into the rich editor.
                        ImageSpan imageSpan = new ImageSpan(getInstance(), RichTextImage.getBitmap(getWindow(), path));
                        getEdittext().ApplySpan(imageSpan, true, false);
                    }
                });
                break;
        }
    }

    public RichEditText getEdittext() {
        // Returns null when the editor fragment instance is absent.
        return DiaryEditorFragment.getInstance() != null ? DiaryEditorFragment.getInstance().binding.richedittext : null;
    }

    private void showOnFeatureAddErrDialog(String error) {
        // Shows the error text as a plain message with no buttons.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getInstance());
        builder.setMessage(error);
        builder.show();
    }

    /**
     * 显示引导对话框
     */
    @Override
    public void showTipsDialog() {
        // The tip shows until its confirm button writes false; it cannot be cancelled, so that
        // button is the only way to close it.
        if (MainActivity.configManager.getTipsDialogConfig().isShow("isShowTipsOfDiaryEditor")) {
            DialogX.buildIllustrationDialog(getInstance(), null, getDrawable(R.drawable.illustrations_dowork), getString(R.string.illustration_dialog_diary_editor_title), getString(R.string.illustration_dialog_diary_editor_context))
                    .setPositiveButton(R.string.illustration_dialog_diary_editor_confirm, (dialog, which) -> {
                        MainActivity.configManager.getTipsDialogConfig().write("isShowTipsOfDiaryEditor", false);
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up button goes through the same unsaved-changes prompt as the back
                // key.
                showExitTips();
                return false;
            case R.id.menu_add_feature:
                showImageSelector();
                break;
            case R.id.menu_add_tag:
                showTagSelectorDialog();
                break;
            case R.id.menu_diary_editor_textmode_switch:
                // The switch toggles between the two modes only after the user confirms in the
                // dialog.
                boolean isMarkdownToRichText = _ViewModel.getDiary().getValue().getRichTextMode().equals(RichTextMode.MARKDOWN);
                DialogX.generateFastMessageDialog(getInstance(),
                        getString(R.string.activity_diary_editor_textmode_change),
                        getString(isMarkdownToRichText ? R.string.activity_diary_editor_textmode_change_to_richtext : R.string.activity_diary_editor_textmode_change_to_markdown),
                        new String[]{getString(R.string.btn_confirm), getString(R.string.btn_cancel), null},
                        new DialogInterface.OnClickListener[]{(dialogInterface, i) -> {
                            Diary diary = _ViewModel.getDiary().getValue();
                            if (diary != null) {
                                diary.setRichTextMode(isMarkdownToRichText ? RichTextMode.RICHTEXT : RichTextMode.MARKDOWN);
                                _ViewModel.getDiary().postValue(diary);
                            }
                        }, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        }, null},
                        true
                ).show();
                break;
            case R.id.menu_diary_editor_help:
                // Opens the help page in an external viewer through ACTION_VIEW.
                Uri uri = Uri.parse("https://docs.example/minespace/site/md-help/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.menu_diary_editor_save:
                // The menu save runs the same path as the floating button.
                onDiarySave();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the analytics page session begun in onCreate.
        TalkingDataSDK.onPageEnd(getInstance(), "DiaryEditor");

        // Runs only when the user left without saving. New mode deletes the fragment's draft
        // entry. Otherwise notSaveWhenExit is still true here, because onDiarySave clears it only
        // together with saveButtonClicked, so the original diary is written back. It is published
        // for a normal edit and left unpublished for a draft.
        if (!saveButtonClicked) {
            if (DiaryEditorFragment.getInstance() != null && getInstance() != null) {
                if (autoDeleteDiaryWhenExit) {
                    // 如果是新建模式并且已退出，则删除被新建的日记
                    MineSpaceDatabase.getInstance(getApplicationContext()).deleteDiary(DiaryEditorFragment.getInstance().getDraftDiary());
                } else {
                    Diary editingDiary = notSaveWhenExit ? editorOriginDiary : DiaryEditorFragment.getInstance().getDraftDiary();
                    editingDiary.setPublished(!notSaveAsDraftWhenExit);
                    MineSpaceDatabase.getInstance(getApplicationContext()).diaryDAO().update(editingDiary);
                }
            }
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit prompt and returns false; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitTips();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 日记对象发生任何改变时为true
     */
    private boolean hasChanged = false;

    /**
     * 显示退出提示
     */
    public void showExitTips() {
        // The prompt only appears for a changed, live editor; otherwise the screen simply
        // finishes.
        if (hasChanged && getInstance() != null && !getInstance().isDestroyed()) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getInstance())
                    .setMessage(R.string.activity_diary_editor_exit_tips)
                    .setPositiveButton(R.string.activity_diary_editor_exit_tips_save, (dialogInterface, i) -> {
                        // Saving from the prompt uses onDiarySave, so an empty title still blocks
                        // leaving.
                        onDiarySave();
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .setNeutralButton(R.string.activity_diary_editor_exit_tips_exit, (dialogInterface, i) -> {
                        // Leaving discards the edits; onDestroy then deletes or restores the
                        // entry.
                        finish();
                    });
            materialAlertDialogBuilder.create().show();
        } else {
            // Without changes the screen finishes directly and onDestroy handles the unsaved
            // entry.
            finish();
        }
    }
}
