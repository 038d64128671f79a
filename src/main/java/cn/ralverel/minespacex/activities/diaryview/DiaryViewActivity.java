/*
 * Displays one diary read-only. The launching screen passes the diary and its book as JSON extras,
 * plus an optional image path, and onCreate decodes them, reloads the diary from the database by
 * id and stores both in a shared DiaryViewModel. Observers on the view model's diary refill the
 * text, tags, mood and weather marks, toolbar title and image banner whenever the diary changes,
 * and onResume reloads it again so edits made from the floating button show up. The shared-element
 * enter transition is postponed until both the banner-loaded and content-loaded flags are true.
 * For a diary with a password, the text stays hidden until the MD5 of the typed password matches,
 * and each attempt goes to the auth log together with the logs-enabled setting.
 */
package cn.ralverel.minespacex.activities.diaryview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.diaryeditor.banner.DiaryFeatureBannerAdapter;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.MoodCodec;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.components.enums.WeatherCodec;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.auth.AuthLog;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.ActivityDiaryViewBinding;
import cn.ralverel.minespacex.databinding.DialogDiarypwdInputBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.MineSpaceAssets;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;
import cn.ralverel.minespacex.utils.secure.Encryptions;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.Objects;

public class DiaryViewActivity extends BaseActivity implements IActivity {
    public static final String INTENT_ITEMNAME_DIARY = "diary";
    public static final String INTENT_ITEMNAME_DIARYBOOK = "diaryBook";
    public static final String INTENT_ITEMNAME_RANDOM_FEATURE = "randomFeature";

    /**
     * Static pointer to the live activity; onDestroy clears it only while it still points at this
     * one.
     */
    public static DiaryViewActivity instance;

    public static DiaryViewActivity getInstance() {
        return instance;
    }

    /**
     * Static and public; set in onCreate and cleared together with instance in onDestroy.
     */
    public static DiaryViewModel _ViewModel;
    private DiaryFeatureBannerAdapter diaryFeatureBannerAdapter;
    private RecyclerView recyclerViewBanner;
    private MineSpaceDatabase mineSpaceDatabase;
    private ActivityDiaryViewBinding binding;

    /**
     * Builds the launch intent. The diary is serialized with the Mood and Weather codecs
     * registered on a fresh SerializeConfig, and the book with the default config. The image path
     * is passed as-is and may be null, in which case the swipeable banner is shown instead of a
     * single image.
     */
    public static Intent getIntentToThis(Activity origin, Diary diary, DiaryBook diaryBook, String randomFeatureImgPath) {
        Intent intent = new Intent(origin, DiaryViewActivity.class);

        SerializeConfig serializeConfig = new SerializeConfig();
        serializeConfig.put(Mood.class, new MoodCodec());
        serializeConfig.put(Weather.class, new WeatherCodec());

        intent.putExtra(INTENT_ITEMNAME_DIARY, JSON.toJSONString(diary, serializeConfig));
        intent.putExtra(INTENT_ITEMNAME_DIARYBOOK, JSON.toJSONString(diaryBook));
        intent.putExtra(INTENT_ITEMNAME_RANDOM_FEATURE, randomFeatureImgPath);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared elements are drawn in the window overlay during the transition.
        getWindow().setSharedElementsUseOverlay(true);

        // Must be set before anything below calls getInstance().
        instance = this;
        _ViewModel = new ViewModelProvider(this).get(DiaryViewModel.class);

        // The theme is applied before the layout is inflated below.
        ExternalRegister.autoApplyTheme(this);
        

        binding = ActivityDiaryViewBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        if (intent == null) finish();

        // The enter transition stays paused until the isStartAnimation observer starts it, once
        // both load flags are true.
        supportPostponeEnterTransition();

        String randomFeatureImgPath = intent.getStringExtra(INTENT_ITEMNAME_RANDOM_FEATURE);

        // With a null path the diary's own images go in the recycler banner; otherwise only the
        // single image view is shown.
        binding.banner.setVisibility(randomFeatureImgPath == null ? View.VISIBLE : View.GONE);
        binding.bannerImg.setVisibility(randomFeatureImgPath != null ? View.VISIBLE : View.GONE);

        if (randomFeatureImgPath != null) {
            Glide.with(getInstance()).load(randomFeatureImgPath).into(binding.bannerImg);
        }


        // Parsed with the default parser config; a missing extra yields null and falls into the
        // check below.
        Diary diary = JSON.parseObject(intent.getStringExtra(INTENT_ITEMNAME_DIARY), Diary.class);
        DiaryBook diaryBook = JSON.parseObject(intent.getStringExtra(INTENT_ITEMNAME_DIARYBOOK), DiaryBook.class);

        // When decoding fails, only an error message is shown, and the rest of setup is skipped,
        // including the observers and the transition start.
        if (diary == null || diaryBook == null) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.error_unknown));
            return;
        }


        // The title is the created date in the format_date_md pattern, a space, then the weekday
        // name; UI_AutoUpdateToolbar rebuilds it the same way.
        binding.toolbar.setTitle(DateX.getDateStr(
                diary.getCreatedTimeDate(),
                getString(R.string.format_date_md)
        ) + " " +
                DateX.getWeekOfDate(diary.getCreatedTimeDate(), this)
        );

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        binding.contentView.setViewModel(_ViewModel);
        binding.contentView.setActivity(this);
        binding.contentView.setTagDAO(mineSpaceDatabase.tagDAO());

        // The decoded copies seed the view model; _NoticeDataChanged below replaces the diary with
        // the stored row.
        _ViewModel.getDisplayDiary().setValue(diary);
        _ViewModel.getDiaryBook().setValue(diaryBook);

        _ViewModel.getIsStartAnimation().observe(getInstance(), result -> {
            if (result) {
                supportStartPostponedEnterTransition();
            }
        });

        // Each of the two flag observers checks the other flag, so whichever flag turns true
        // second posts isStartAnimation. For example, banner true while content is false does
        // nothing; content turning true then finds banner true and posts true. Both flags start
        // false, so getValue() does not unbox null.
        _ViewModel.getIsBannerLoaded().observe(getInstance(), result -> {
            if (result) {
                if (_ViewModel.getIsContentLoaded().getValue()) {
                    _ViewModel.getIsStartAnimation().postValue(true);
                }
            }
        });

        _ViewModel.getIsContentLoaded().observe(getInstance(), result -> {
            if (result) {
                if (_ViewModel.getIsBannerLoaded().getValue()) {
                    _ViewModel.getIsStartAnimation().postValue(true);
                }
            }
        });

        // Runs before installComponents, so the reloaded diary is the value the diary observer
        // receives when it becomes active.
        _NoticeDataChanged();

        // Initialize custom toolbar
        setSupportActionBar(WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar));
        WindowX.installToolbar(this, WindowX.getDiaryEditorOptions());
        WindowX.setStatusBarTranslucent(getWindow());

        // Opens the editor in edit mode on the current diary and book; onResume reloads the diary
        // when this screen comes back.
        binding.fab.setOnClickListener(v -> {
            startActivity(
                    DiaryEditorActivity.getIntentToThis(getInstance(),
                            DiaryEditorActivity.MODE_EDIT, _ViewModel.getDisplayDiary().getValue(), _ViewModel.getDiaryBook().getValue(),
                            DiaryEditorActivity.Origin.DiaryView, false)
            );
        });

        // The text starts fully transparent and gone; setContentVisibility fades it in.
        binding.contentView.displayText.setAlpha(0.0f);
        binding.contentView.displayText.setVisibility(View.GONE);

        // The banner counts as loaded right away; the banner adapter's after-loaded callback posts
        // true again later.
        _ViewModel.getIsBannerLoaded().postValue(true);

        initComponents();

        installComponents();

        // For a password-protected diary the content flag is set before the dialog, so the
        // transition can run while the text is still hidden.
        if (diary.hasPassword()) {
            _ViewModel.getIsContentLoaded().postValue(true);

            DialogDiarypwdInputBinding binding = DialogDiarypwdInputBinding.inflate(getLayoutInflater());
            TextInputEditText pwd = binding.edittext;

            new MaterialAlertDialogBuilder(getInstance())
                    .setView(binding.getRoot())
                    .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {

                        SecuritySettings settings = SecuritySettings.getObject(getInstance());

                        // The typed text is hashed with MD5 and compared, ignoring case, with the
                        // stored password value.
                        if (Encryptions.MD5_Encrypt(pwd.getText().toString()).equalsIgnoreCase(diary.getPassword())) {
                            setContentVisibility(true);
                            AuthLog authLog = new AuthLog(MineSpaceAuth.Type.DIARY_VIEW, true);
                            mineSpaceDatabase.insertAuthLog(authLog, settings.isLogsEnabled());
                        } else {
                            // A wrong password leaves only an Exit button, and the dialog cannot
                            // be dismissed any other way.
                            DialogX.generateFastMessageDialog(getInstance(), null,
                                    getString(R.string.activity_diary_view_pwd_input_error),
                                    new String[]{getString(R.string.btn_exit), null, null},
                                    new DialogInterface.OnClickListener[]{(dialogExit, whichExit) -> Exit(), null, null}, false).show();
                            // Failed attempts carry the diary title as their extra message.
                            AuthLog authLog = new AuthLog(MineSpaceAuth.Type.DIARY_VIEW, false);
                            authLog.setExtraMessage(diary.getTitle());
                            mineSpaceDatabase.insertAuthLog(authLog, settings.isLogsEnabled());
                        }
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                        // Cancelling closes the screen without ever showing the text.
                        dialog.dismiss();
                        finishAfterTransition();
                    })
                    .setCancelable(false)
                    .create().show();
        } else {
            setContentVisibility(true);
        }
    }

    /**
     * Showing also marks the content as loaded, which may start the pending transition. The fade
     * lasts twice the selected animation style's duration: a duration of 300 fades over 600 ms.
     * Hiding sets GONE at once, so no fade-out is seen.
     */
    public void setContentVisibility(boolean isVisible) {
        if (isVisible) {
            _ViewModel.getIsContentLoaded().postValue(true);
        }

        getInstance().binding.contentView.displayText.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        getInstance().binding.contentView.displayText.animate()
                .alpha(isVisible ? 1.0f : 0.0f)
                .setDuration(MainActivity.configManager.getAnimationPreferences().getSelectedAnimationStyle().duration * 2L);
    }

    @Override
    public void initComponents() {
        // Must run before the diary observer fires, because initBannerRecyclerView reads this
        // field.
        this.recyclerViewBanner = binding.banner;
    }

    @Override
    public void installComponents() {
        // Runs on every diary change, including the onResume reload. It rebuilds the banner
        // adapter, then refreshes the text, the font size from DiaryPreferences, the tags and the
        // marks. A null value is ignored.
        _ViewModel.getDisplayDiary().observe(getInstance(), diary -> {
            if (diary == null) {
                return;
            }
            initBannerRecyclerView();
            UI_AutoUpdateBanner();

            DiaryPreferences diaryPreferences = DiaryPreferences.getSettings(getInstance());

            binding.contentView.displayText.setText(diary.getContent());
            binding.contentView.displayText.setTextSize(diaryPreferences.getViewFontSize());

            binding.contentView.tags.setText(diary.getTagsToStringForDisplay(mineSpaceDatabase.tagDAO()));

            UI_AutoUpdateToolbar();

        });

        UI_AutoUpdateBanner();
    }

    /**
     * Creates a new banner adapter over the diary's images on each call. Tapping an image opens a
     * full-screen PhotoViewer on the diary's feature paths, starting at the tapped index, with
     * each page loaded by Glide.
     */
    public void initBannerRecyclerView() {
        // Initialize recyclerview
        Diary diary = _ViewModel.getDisplayDiary().getValue();
        this.diaryFeatureBannerAdapter = new DiaryFeatureBannerAdapter(getInstance(), diary.getImgs());
        diaryFeatureBannerAdapter.setItemEvents(new DiaryFeatureBannerAdapter.ItemEvents() {
            @Override
            public void onClick(int pos) {
                PhotoViewer.INSTANCE.setData((ArrayList<String>) _ViewModel.getDisplayDiary().getValue().getFeaturesToStringPathList())
                        .setCurrentPage(pos)
                        .setImgContainer(recyclerViewBanner)
                        .setShowImageViewInterface((imageView, s) -> {
                            Glide.with(getInstance()).load(s).into(imageView);
                        }).start(getInstance());
            }

            @Override
            public void onLongClick(int pos) {

            }
        });

        // Each loaded banner image posts the banner-loaded flag, which can release the postponed
        // transition.
        diaryFeatureBannerAdapter.setAfterLoadedImage(url -> {
            _ViewModel.getIsBannerLoaded().postValue(true);
        });

        recyclerViewBanner.setLayoutManager(diaryFeatureBannerAdapter.getLayoutManager());
        recyclerViewBanner.setAdapter(this.diaryFeatureBannerAdapter);
        // attachToRecyclerView throws if a fling listener is already set, and this method runs on
        // every diary change, so the previous snap helper's listener is cleared first.
        recyclerViewBanner.setOnFlingListener(null);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerViewBanner);
    }

    /**
     * Does nothing until the adapter exists. With images, the banner is visible, the single image
     * hidden and the app bar sized to diaryeditor_toolbar_height; without images, the single image
     * and app_bar_height are used. The current image list is then handed to the adapter.
     */
    private void UI_AutoUpdateBanner() {
        if (!(recyclerViewBanner != null && binding != null && diaryFeatureBannerAdapter != null)) {
            return;
        }
        if (_ViewModel.getDisplayDiary().getValue() != null) {
            // If diary has imgs
            final boolean hb = _ViewModel.getDisplayDiary().getValue().hasFeatures();
            getInstance().runOnUiThread(() -> {
                binding.bannerImg.setVisibility(hb ? View.GONE : View.VISIBLE);
                recyclerViewBanner.setVisibility(hb ? View.VISIBLE : View.GONE);
                ViewGroup.LayoutParams params = binding.appBar.getLayoutParams();
                params.height = (int) (hb ? getResources().getDimension(R.dimen.diaryeditor_toolbar_height) : getResources().getDimension(R.dimen.app_bar_height));
                binding.appBar.setLayoutParams(params);
            });
        } else {
            binding.bannerImg.setVisibility(View.VISIBLE);
        }
        diaryFeatureBannerAdapter
                .update(Objects.requireNonNull(_ViewModel.getDisplayDiary().getValue()).getImgs());

    }

    /**
     * The weather icon is read from the app's assets only for a selected weather. Unselected
     * weather hides the weather mark, and Unselected mood hides the mood mark.
     */
    public void UI_AutoUpdateToolbar() {
        Diary diary = _ViewModel.getDisplayDiary().getValue();
        if (diary != null) {
            if (diary.getWeather() != Weather.Unselected) {
                Glide.with(getInstance())
                        .load(diary.getWeather() == Weather.Unselected ?
                                (Object) R.drawable.ic_diaryeditor_weather :
                                (Object) MineSpaceAssets.getWeatherIcon(diary.getWeather(), getInstance().getAssets())
                        )
                        .into(binding.contentView.markWeather);
            }
        }

        binding.contentView.markWeather.setVisibility(diary.getWeather() == Weather.Unselected ? View.GONE : View.VISIBLE);
        binding.contentView.markMood.setVisibility((diary.getMood() == Mood.Unselected ? View.GONE : View.VISIBLE));
        binding.contentView.markMood.setText(diary.getMoodToString(this));

        binding.toolbar.setTitle(DateX.getDateStr(
                diary.getCreatedTimeDate(),
                getString(R.string.format_date_md)
        ) + " " +
                DateX.getWeekOfDate(diary.getCreatedTimeDate(), this)
        );
    }

    // 通知Diary的信息改变
    public void _NoticeDataChanged() {
        // Replaces the view-model diary with the row stored under the same id, read on the calling
        // thread and set with setValue, so it must be called on the main thread; then it fills the
        // title view.
        if (_ViewModel.getDisplayDiary().getValue() != null) {
            if (mineSpaceDatabase == null) {
                mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
            }

            _ViewModel.getDisplayDiary().setValue(
                    mineSpaceDatabase.diaryDAO()
                            .getDiaryById(_ViewModel.getDisplayDiary().getValue().getId())
            );
            binding.contentView.title.setText(_ViewModel.getDisplayDiary().getValue().getTitle());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diaryview, menu);
        // Tints the inflated menu items with font_darkerX.
        WindowX.installMenu(menu, getColor(R.color.font_darkerX));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Exit();
                break;
            // Delete is a soft delete: the diary is flagged trashed and updated inside a
            // transaction, then the screen closes. Confirm sits on the neutral button and cancel
            // on the positive one.
            case R.id.action_diary_delete: {
                // Delete diary
                final Diary diary = _ViewModel.getDisplayDiary().getValue();

                if (mineSpaceDatabase == null) {
                    mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
                }

                if (diary == null) {
                    return true;
                }

                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getInstance())
                        .setMessage(getString(R.string.dialog_delete_diary))
                        .setNeutralButton(getString(R.string.btn_confirm), (dialog1, which) -> {
                            diary.setTrashed(true);
                            mineSpaceDatabase.runInTransaction(() -> mineSpaceDatabase.diaryDAO().update(diary));
                            finish();
                        })
                        .setPositiveButton(getString(R.string.btn_cancel), (dialog1, which) -> dialog1.dismiss());

                dialog.create().show();
                break;
            }
            case R.id.action_diary_view_details: {
                if (_ViewModel != null && _ViewModel.getDisplayDiary().getValue() != null) {
                    Diary diary = _ViewModel.getDisplayDiary().getValue();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getInstance());
                    // The millisecond timestamp is divided by 1000 before conversion, so 12000
                    // becomes "12"; the modified time is inserted as stored.
                    builder.setMessage(
                            String.format(
                                    getString(R.string.activity_diary_view_menu_details_message),
                                    DateX.timeStamp2Date(String.valueOf(diary.getTimestamp() / 1000L), "yyyy-MM-dd HH:mm:ss"), diary.getModifiedTime())
                    ).setPositiveButton(R.string.btn_confirm, (dialog, w) -> dialog.dismiss()).create().show();
                }
                break;
            }
        }
        // Always reports the item as handled.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through Exit, so it gets the same hide-then-transition exit as the home
        // button.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the toolbar, button and text before finishAfterTransition runs the return transition.
     */
    public void Exit() {
        binding.toolbar.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.contentView.displayText.setVisibility(View.GONE);
        finishAfterTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the diary by id on each resume and posts it, which re-runs the diary observer;
        // postValue may be called from any thread.
        Diary tempDiary = _ViewModel.getDisplayDiary().getValue();

        // 重载Diary
        if (tempDiary != null) {
            mineSpaceDatabase.runInTransaction(() -> {
                final Diary d = mineSpaceDatabase.diaryDAO().getDiaryById(tempDiary.getId());
                _ViewModel.getDisplayDiary().postValue(d);
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps an older instance, destroyed after a newer one has started, from clearing the
        // newer one's static fields.
        if (instance == this) {
            instance = null;
            _ViewModel = null;
        }
    }



    /**
     * One-method callback for signalling that rendering has finished.
     */
    public interface AfterRendered {
        void finished();
    }
}
