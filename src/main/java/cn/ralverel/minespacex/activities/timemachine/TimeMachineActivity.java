/*
 * Shows up to 20 randomly chosen diaries as a stack of swipeable cards and opens a tapped diary in
 * the diary viewer. onCreate sets up the layout and toolbar and gets the database.
 * initRecyclerView then wires the adapter, SlideCardLayoutManager and an ItemTouchHelper driven by
 * SlideCardCallBack. After that, reloadWanderingList fills the shared wanderingCardList. The
 * adapter and the swipe callback hold that same final list, so it is cleared and refilled in place
 * rather than replaced. When the callback reports the stack has cycled, a snackbar offers to load
 * a fresh random set.
 */
package cn.ralverel.minespacex.activities.timemachine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.timemachine.adapter.WanderingRecyclerListAdapter;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.layoutmanager.slidecard.SlideCardCallBack;
import cn.ralverel.minespacex.components.layoutmanager.slidecard.SlideCardLayoutManager;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.ActivityTimeMachineBinding;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TimeMachineActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so
     * destroying an older instance does not wipe out a newer one.
     */
    public static TimeMachineActivity instance;
    private MineSpaceDatabase mineSpaceDatabase;
    private ActivityTimeMachineBinding binding;

    private final ArrayList<WanderingRecyclerListAdapter.WanderingCard> wanderingCardList = new ArrayList<>();

    /**
     * Bound to the main looper; adapter notifications and snackbars are posted through it so they
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RecyclerView recyclerView;

    private WanderingRecyclerListAdapter wanderingRecyclerListAdapter;

    public static TimeMachineActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything calls getInstance(), which the toolbar setup, the adapter and
        // the preference lookup all use.
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityTimeMachineBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        // initRecyclerView creates the adapter and attaches it before installComponents fills the
        // list it displays.
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initRecyclerView();
    }

    @Override
    public void installComponents() {
        super.installComponents();
        reloadWanderingList();
    }

    private void reloadWanderingList() {
        wanderingCardList.clear();
        // Runs the query on the calling thread. Each card's background is the diary's first image
        // when it has features. Otherwise it is a random entry from the random-features setting
        // when that is enabled and non-empty, or else null so the adapter falls back to its
        // default drawable.
        List<Diary> diaryList = mineSpaceDatabase.diaryDAO().getRandomDiaryList(20);
        for (Diary d : diaryList) {
            WanderingRecyclerListAdapter.WanderingCard card = new WanderingRecyclerListAdapter.WanderingCard();
            card.setDiary(d);
            if(d.hasFeatures()) {
                card.setBackground(d.getImgs().get(0));
            } else {
                // Looked up again for every diary that has no features of its own.
                DiaryPreferences settings = DiaryPreferences.getSettings(getInstance());
                if(settings != null && settings.isRandomFeaturesEnabled()) {
                    List<String> list = settings.getRandomFeatures();
                    if(list != null && list.size() > 0) {
                        // nextInt(size) yields 0 to size - 1, so for three entries the index is 0,
                        // 1 or 2.
                        int index = new Random().nextInt(list.size());
                        if(index < list.size()) {
                            card.setBackground(new Url(list.get(index)));
                        }
                    }
                }
            }
            wanderingCardList.add(card);
        }
        // A full data-set notification, since every card in the list has been rebuilt.
        handler.post(() -> wanderingRecyclerListAdapter.notifyDataSetChanged());
    }

    private void initRecyclerView() {
        recyclerView = binding.recycler;
        wanderingRecyclerListAdapter = new WanderingRecyclerListAdapter(getInstance(), wanderingCardList);
        recyclerView.setAdapter(wanderingRecyclerListAdapter);
        recyclerView.setLayoutManager(new SlideCardLayoutManager());
        wanderingRecyclerListAdapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, View itemView) {
                // Looks up the card by the position reported from the bound view. It fetches the
                // diary's book by id synchronously, then passes the background URL string, or
                // null, to the viewer so the same image can be shown there.
                WanderingRecyclerListAdapter.WanderingCard card = wanderingCardList.get(pos);
                Diary diary = card.getDiary();
                DiaryBook diaryBook = mineSpaceDatabase.diaryBookDAO().getDiaryBookById(diary.getDiaryBookId());
                Intent intent = DiaryViewActivity.getIntentToThis(getInstance(),
                        diary,
                        diaryBook,
                        card.getBackground() == null ? null : card.getBackground().getUrl());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int pos, View itemView) {

            }
        });
        // The callback receives both the adapter and the list so it can change the stack as cards
        // are thrown; a throw force of 0.1 is used.
        SlideCardCallBack slideCardCallBack = new SlideCardCallBack(wanderingRecyclerListAdapter, wanderingCardList);
        slideCardCallBack.setThrowForce(0.1F);
        slideCardCallBack.setOnThrowEvent(new SlideCardCallBack.OnThrowEvent() {
            @Override
            public void onRestart() {
                // Fired when the stack cycles; the snackbar action rebuilds the list from a new
                // random query.
                handler.post(() -> Snackbar.make(binding.getRoot(), R.string.activity_time_machine_card_wandering_cycled, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.activity_time_machine_card_wandering_refresh, view -> reloadWanderingList()).show());
            }

            @Override
            public void onThrow(Object obj, int direction) {

            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(slideCardCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // After finishing, the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }
}
