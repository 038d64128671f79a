/*
 * Lists the diaries of the diary book currently selected in MainActivity as a paged album and
 * opens a diary when one is tapped. onCreate copies that book into AlbumViewModel before
 * initComponents and installComponents run, because getPaging returns null without it and the
 * screen then shows only the empty tip. The adapter's page-update listener and the paging observer
 * together keep the list and the empty tip in step, with the tip change posted to the main-thread
 * handler. Page begin and end are reported to TalkingData in onCreate and onDestroy.
 */
package cn.ralverel.minespacex.activities.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryRelistAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.ActivityAlbumBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.OnDiaryListItemClickEvent;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.tendcloud.tenddata.TalkingDataSDK;

public class AlbumActivity extends BaseActivity implements IActivity {
    public static AlbumActivity instance;

    public static AlbumActivity getInstance() {
        return instance;
    }
    
    public ActivityAlbumBinding binding;
    
    private AlbumViewModel viewModel;

    private MineSpaceDatabase mineSpaceDatabase;

    private Toolbar toolbar;
    private DiaryRelistAdapter diaryRelistAdapter;

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before anything else because the toolbar padding call and the adapter below obtain
        // the activity through getInstance().
        instance = this;
        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);
        binding = ActivityAlbumBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        this.viewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        // Installed with an empty callback, so nothing in this activity waits for the view model's
        // setup to finish.
        viewModel.installViewModel(getApplication(), () -> {

        });

        this.toolbar = binding.toolbar;
        this.setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // Reads MainActivity's static view model, so that activity's selected book must already be
        // set; a null book leaves paging unavailable here.
        viewModel.getDiaryBook().setValue(MainActivity._ViewModel.getSelectedDiaryBook().getValue());

        initComponents();
        installComponents();

        TalkingDataSDK.onPageBegin(this, "Album");
    }

    @Override
    public void initComponents() {
        diaryRelistAdapter = new DiaryRelistAdapter(getInstance(), MineSpaceDatabase.getInstance(getApplicationContext()), new DiaryRelistAdapter.DiaryComparator());
        // Puts the diary list adapter into its ALBUM mode for this screen.
        diaryRelistAdapter.setType(DiaryRelistAdapter.Type.ALBUM);
        binding.recyclerView.setAdapter(diaryRelistAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));

        diaryRelistAdapter.setOnListItemClickEvent(new OnDiaryListItemClickEvent() {
            @Override
            public void onClick(int pos, View Clickedview, Diary diary, String viewTransitionName, ViewDataBinding binding) {
                Intent toDiaryView = DiaryViewActivity.getIntentToThis(AlbumActivity.getInstance(), diary, viewModel.getDiaryBook().getValue(), viewTransitionName);
                startActivity(toDiaryView);
            }

            @Override
            public void onLongClick(int pos, View Clickedview, Diary diary, String viewTransitionName, ViewDataBinding binding) {

            }
        });

        // Runs after each paging update and shows the tip when the adapter holds 0 items; the
        // listener is a Kotlin function type, hence the null return.
        diaryRelistAdapter.addOnPagesUpdatedListener(() -> {
            if (diaryRelistAdapter != null) {
                handler.post(() -> {
                    if (binding != null && binding.emptyTip != null) {
                        binding.emptyTip.setVisibility(diaryRelistAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }
            return null;
        });
    }

    @Override
    public void installComponents() {
        // getPaging is called once to test for null and again to observe, and each call builds a
        // new pager; with no diary book the tip is shown and nothing is observed.
        if (viewModel == null || viewModel.getPaging() == null) {
            if (binding != null && binding.emptyTip != null) {
                handler.post(() -> binding.emptyTip.setVisibility(View.VISIBLE));
            }
        } else {
            viewModel.getPaging().observe(getInstance(), pagingData -> {
                if (diaryRelistAdapter != null) {
                    // submitData is tied to this activity's lifecycle, so loading stops when the
                    // activity is destroyed.
                    diaryRelistAdapter.submitData(getLifecycle(), pagingData);
                }
            });

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the root visible again each time the activity returns to the foreground.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TalkingDataSDK.onPageEnd(this, "Album");
    }
}
