/*
 * Lists trashed diaries through paging and lets the user restore or permanently delete them. This
 * can be done by tapping while a recover or delete mode is on, or through a long-press menu. The
 * nested view model builds a Pager over the DAO's trashed-diary source and caches it in the view
 * model scope. The activity observes that LiveData and submits each PagingData to
 * DiaryRelistAdapter. Two static flags hold the current mode, and _SwitchMode keeps at most one of
 * them true while driving a tip banner. After each change, UI_Update refreshes the pager and
 * switches between the list and the empty-state view.
 */
package cn.ralverel.minespacex.activities.trashbin;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryRelistAdapter;
import cn.ralverel.minespacex.components.paging.MineSpaceConfig;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.ActivityTrashBinBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.OnDiaryListItemClickEvent;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlinx.coroutines.CoroutineScope;

public class TrashBinActivity extends BaseActivity implements IActivity, Paging {

    public static class TrashActivityViewModel extends MineSpaceViewModel {

        public LiveData<PagingData<Diary>> getTrashedDiaryPaging() {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            // The factory lambda is called for each refresh to produce a new paging source.
            // cachedIn keeps the loaded pages alive for as long as the view model scope.
            Pager<Integer, Diary> pager = new Pager<>(MineSpaceConfig.pagingConfig, () -> _Database.diaryDAO().getTrashedToPaging());

            return PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), viewModelScope);
        }
    }

    public static TrashBinActivity instance;

    private ActivityTrashBinBinding binding;

    private TrashActivityViewModel _ViewModel;

    private RecyclerView recyclerView;
    private DiaryRelistAdapter diaryRelistAdapter;

    /**
     * Static, and reassigned from the application context on each onCreate.
     */
    private static MineSpaceDatabase mineSpaceDatabase;

    public static TrashBinActivity getInstance() {
        return instance;
    }

    /**
     * Static mode flags, reset in onCreate so every new activity starts with neither mode active.
     */
    private static boolean _Recoveryable = false;
    private static boolean _Deletable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        _Recoveryable = false;
        _Deletable = false;

        ExternalRegister.autoApplyTheme(this);
        binding = ActivityTrashBinBinding.inflate(getLayoutInflater());

        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        _ViewModel = new ViewModelProvider(this).get(TrashActivityViewModel.class);
        _ViewModel.installViewModel(getApplication(), () -> {
        });

        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // instance is assigned again here, after the view model and layout are set up.
        instance = this;
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        initComponents();
        installComponents();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so the superclass handler is never reached.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.trashbin_delete_mode) {
            // Mode 1 is delete and mode 0 is recover; choosing the same item again passes false
            // and turns that mode off.
            _SwitchMode(1, !_Deletable);
        } else if (id == R.id.trashbin_recover_mode) {
            _SwitchMode(0, !_Recoveryable);
        }
        return true;
    }

    @SuppressLint("UseCompatLoadingForColors")
    public void _SwitchMode(int mode, boolean enabled) {
        if(!enabled) {
            _Deletable = false;
            _Recoveryable = false;
        }
        binding.recovermodeTip.setBackgroundColor(getColor(enabled && mode == 1 ? R.color.bilibili : R.color.md_green));
        if(mode == 0) {
            binding.recovermodeTip.setText(R.string.trashbin_tips_of_recovery);
            if(_Deletable) {
                _Deletable = false;
            }
            // Recover mode takes effect immediately; the banner fades to 1 or 0 accordingly.
            _Recoveryable = enabled;
            binding.recovermodeTip.animate().alpha(_Recoveryable ? 1F : 0F).setDuration(300);
        } else if(mode == 1) {
            if(_Recoveryable) {
                _Recoveryable = false;
            }
            // Delete mode only turns on after the user confirms; cancelling leaves both flags
            // false.
            _Deletable = false;
            if(enabled) {
                new MaterialAlertDialogBuilder(getInstance())
                        .setMessage(R.string.trashbin_itemlongclick_modeswitch_todelete)
                        .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                            binding.recovermodeTip.setText(R.string.trashbin_tips_of_delete);
                            _Deletable = true;
                            binding.recovermodeTip.animate().alpha(_Deletable ? 1F : 0F).setDuration(300);
                        })
                        .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();
            } else {
                // Fades the banner to 0, and the animator listener then hides it because both
                // flags are false.
                binding.recovermodeTip.animate().alpha(_Deletable ? 1F : 0F).setDuration(300);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trashbin, menu);
        return true;
    }

    @Override
    public void initComponents() {
        recyclerView = binding.recycler;
    }

    @Override
    public void installComponents() {
        diaryRelistAdapter = new DiaryRelistAdapter(this, mineSpaceDatabase, new DiaryRelistAdapter.DiaryComparator());
        diaryRelistAdapter.setOnListItemClickEvent(new OnDiaryListItemClickEvent() {
            @Override
            public void onClick(int pos, View itemView, Diary diary, String randomFeature, ViewDataBinding binding) {
                // The two checks exclude each other; with neither mode on, a tap only refreshes
                // the list.
                if(_Recoveryable && !_Deletable) {
                    recover(diary);
                }
                if(!_Recoveryable && _Deletable) {
                    // to delete
                    mineSpaceDatabase.runInTransaction(() -> mineSpaceDatabase.diaryDAO().deleteDiary(diary));
                }
                // Pauses the click thread for 200 ms before the list is refreshed and the empty
                // state rechecked.
                try {
                    /* Wait for 0.2 second */
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                UI_Update(true);
            }

            @Override
            public void onLongClick(int pos, View itemView, Diary diary, String randomFeature, ViewDataBinding binding) {
                // Menu order defines the index: 0 recovers and 1 deletes forever.
                String[] items = new String[] {
                        TrashBinActivity.this.getString(R.string.trashbin_itemlongclick_dialog_recover),
                        TrashBinActivity.this.getString(R.string.trashbin_itemlongclick_dialog_deleteforever)
                };
                new MaterialAlertDialogBuilder(getInstance())
                        .setItems(items, (dialogInterface, i) -> {
                            if(i == 0) {
                                recover(diary);
                            } else if(i == 1) {
                                // Permanent deletion asks for confirmation first. The three-slot
                                // button array leaves the middle button null, so only cancel and
                                // confirm appear, and confirm runs the delete in a transaction.
                                DialogX.generateFastMessageDialog(getInstance(),
                                        null,
                                        TrashBinActivity.this.getString(R.string.trashbin_itemlongclick_dialog_deleteforever_confirm),
                                        new String[] {TrashBinActivity.this.getString(R.string.btn_cancel), null, TrashBinActivity.this.getString(R.string.btn_confirm)},
                                        new DialogInterface.OnClickListener[] {
                                                (dialogInterface1, i1) -> dialogInterface1.dismiss(),
                                                null,
                                                (dialogInterface1, i1) -> mineSpaceDatabase.runInTransaction(() -> mineSpaceDatabase.deleteDiary(diary))
                                        },
                                        true)
                                        .show();
                            }
                            try {
                                /* Wait for 0.2 second */
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            UI_Update(true);
                        })
                        .create().show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(diaryRelistAdapter);
        // A PagingData object in a LiveData.
        _ViewModel.getTrashedDiaryPaging().observe(getInstance(), diaryPagingData -> {
            diaryRelistAdapter.submitData(getLifecycle(), diaryPagingData);
            UI_Update(false);
        });
        setupSwipeRefreshLayout();

        // The listener is set on the banner's view animator, so it applies to every fade started
        // later in _SwitchMode.
        binding.recovermodeTip.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                if(_Recoveryable || _Deletable) {
                    binding.recovermodeTip.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                if(!_Recoveryable && !_Deletable) {
                    binding.recovermodeTip.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationCancel(@NonNull Animator animator) {}
            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {}
        });
    }
    /**
     * With refresh true, the pager is reloaded first. Then, if the views exist, the trashed list
     * is queried on the calling thread just to decide between the list and the empty tip.
     */
    private void UI_Update(boolean refresh) {
        if(refresh)
            refreshList();
        if(recyclerView != null && binding != null) {
            boolean has = mineSpaceDatabase.diaryDAO().getTrashed().size() != 0;
            recyclerView.setVisibility(has ? View.VISIBLE : View.GONE);
            binding.emptyTip.setVisibility(has ? View.GONE : View.VISIBLE);
        }
    }

    public void setupSwipeRefreshLayout() {
        // The spinner is stopped right after refresh() is requested, not when loading finishes.
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.swipe, () -> {
            refreshList();
            binding.swipe.setRefreshing(false);
        });
    }

    @Override
    public void refreshList() {
        if (diaryRelistAdapter != null) {
            // Invalidates the current data so the pager loads again from a new source made by the
            // factory.
            diaryRelistAdapter.refresh();
        }
    }

    private void recover(Diary diary) {
        mineSpaceDatabase.recoverDiaries(diary);
    }
}
