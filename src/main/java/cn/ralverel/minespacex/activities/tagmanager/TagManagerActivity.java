/*
 * Shows a paged list of diary tags and lets the user add, rename or delete a tag, or search
 * diaries by its name. onCreate installs the view model, whose callback subscribes the adapter to
 * the paged tag stream, and then binds the views and wires the adapter. Alongside the paged list,
 * two observers keep the view model's shared statistic list: the tag observer adds an entry for
 * each newly seen tag, and the diary observer rebuilds each entry's diary IDs, which the delete
 * dialog counts. Edits are written to the database in a transaction and then the adapter reloads.
 */
package cn.ralverel.minespacex.activities.tagmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.search.SearchActivity;
import cn.ralverel.minespacex.components.objects.search.SearchOptions;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.databinding.ActivityTagManagerBinding;
import cn.ralverel.minespacex.databinding.DialogTagEditorBinding;
import cn.ralverel.minespacex.databinding.TagRelistItemBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class TagManagerActivity extends BaseActivity implements IActivity, Paging {
    public ActivityTagManagerBinding binding;
    private MineSpaceDatabase mineSpaceDatabase;

    private TagManagerViewModel _ViewModel;

    private RecyclerView recyclerView;
    private TagManagerRelistAdapter relistAdapter;

    /**
     * Assigned at the start of onCreate; every later step uses getInstance() as context and
     * lifecycle owner, so nothing may call it before onCreate has run.
     */
    public static TagManagerActivity instance;

    public static TagManagerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, since getInstance() is used a few lines below.
        instance = this;
        ExternalRegister.autoApplyTheme(this);
        this.binding = ActivityTagManagerBinding.inflate(getLayoutInflater());

        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);

        _ViewModel = new ViewModelProvider(this).get(TagManagerViewModel.class);
        // The callback observes paged tags only when getTagListPaging() found a database and tag
        // DAO. Observers receive data only once the lifecycle is started, so submitData runs after
        // installComponents has created relistAdapter.
        _ViewModel.installViewModel(getApplication(), () -> {
            if(_ViewModel.getTagListPaging() != null) {
                _ViewModel.getTagListPaging().observe(getInstance(), pagingData -> {
                    relistAdapter.submitData(getLifecycle(), pagingData);
                });
            }
        });

        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // initComponents must run first, because installComponents uses recyclerView.
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        this.recyclerView = this.binding.recycler;
    }

    @Override
    public void installComponents() {
        this.relistAdapter = new TagManagerRelistAdapter(this, new TagManagerRelistAdapter.TagComparator());
        this.relistAdapter.setOnTagListItemClick(new TagManagerRelistAdapter.OnTagListItemClick() {
            @Override
            public void onClick(int pos, TagRelistItemBinding binding, Tag tag) {
                // The list order fixes the index checked below: 0 deletes and 1 opens the search.
                String[] option = new String[] { getString(R.string.btn_delete), getString(R.string.btn_view_quotes) };
                new MaterialAlertDialogBuilder(getInstance()).setItems(option, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The statistic is looked up on each choice, so it reflects the latest
                        // diary tally; its diariesId size is the count shown in the delete
                        // confirmation.
                        TagStatistic tagStatistic = _ViewModel.getTagStatisticFromViewModel(tag.getId());
                        if(i == 0) {
                            // The cancel label sits on the positive button and deletion on the
                            // neutral one, so only the neutral button deletes.
                            new MaterialAlertDialogBuilder(getInstance()).setMessage(String.format(getString(R.string.tagmanager_delete_confirm), String.valueOf(tagStatistic.diariesId.size())))
                                    .setPositiveButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                                    .setNeutralButton(R.string.btn_confirm, (dialog, which) -> {
                                        mineSpaceDatabase.runInTransaction(() -> {
                                            // The statistic, with its gathered diary IDs, is
                                            // passed to deleteTag along with the tag itself.
                                            mineSpaceDatabase.deleteTag(tag, tagStatistic);
                                        });
                                    }).create().show();
                        } else if(i == 1) {
                            // The tag name becomes the search keyword, and the search screen opens
                            // with these options.
                            SearchOptions searchOptions = new SearchOptions(false, true, false, false);
                            searchOptions.setKeyWord(tag.getTagName());
                            Intent intent = SearchActivity.getIntentToThis(getInstance(), searchOptions);
                            startActivity(intent);
                        }
                    }
                }).create().show();
            }

            @Override
            public void onLongClick(int i, TagRelistItemBinding binding, Tag tag) {
                // A tag with a non-empty name is edited in place and updated; one with an empty
                // name is treated as a new tag and inserted.
                showTagEditorDialog(tag);
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.relistAdapter);
        // Pull-to-refresh reloads the paged list.
        setupSwipeRefreshLayout();

        // Runs only after tags have loaded. The counts are rebuilt: each diary ID is added to the
        // statistic of every known tag the diary lists.
        Observer<List<Diary>> diariesObserver = diaries -> {
            if(_ViewModel.getAllTags().getValue() != null) {
                // Clearing every entry first keeps repeated emissions from adding the same diary
                // IDs twice.
                for(TagStatistic tagStatistic : _ViewModel.getTagStatisticMutableLiveData().getValue()) {
                    tagStatistic.diariesId.clear();
                }
                for(Diary diary : diaries) {
                    for(int i : diary.getTags()) {
                        for(Tag t : _ViewModel.getAllTags().getValue()) {
                            if(t.getId() == i) {
                                // The lookup also records tmp_position, the entry's index in the
                                // list, which the write-back below relies on. For example, with
                                // the statistic list holding tags 4, 7 and 9, a diary tagged [7,
                                // 9] adds its ID to entries 1 and 2.
                                TagStatistic tagStatistic = _ViewModel.getTagStatisticFromViewModel(t.getId());
                                tagStatistic.tag = t;
                                tagStatistic.diariesId.add(diary.getId());
                                List<TagStatistic> tagStatisticList = _ViewModel.getTagStatisticMutableLiveData().getValue();
                                tagStatisticList.set(tagStatistic.tmp_position, tagStatistic);
                                // A post is made for each matching tag; LiveData delivers only the
                                // latest posted list.
                                _ViewModel.getTagStatisticMutableLiveData().postValue(tagStatisticList);
                            }
                        }
                    }
                }
            }
        };

        /*
            加载标签数据
         */
        _ViewModel.getAllTags().observe(getInstance(), new Observer<List<Tag>>() {
            @Override
            public void onChanged(List<Tag> tags) {
                if(_ViewModel.getTagStatisticMutableLiveData().getValue() != null) {
                    List<TagStatistic> tmp = _ViewModel.getTagStatisticMutableLiveData().getValue();
                    // An entry is added only for tag IDs not yet in the list; canAdd being true
                    // means an entry already exists.
                    for (Tag t : tags) {
                        boolean canAdd = false;
                        for(TagStatistic m : tmp) {
                            if(m.tag.getId() == t.getId()) {
                               canAdd = true;
                            }
                        }
                        if(!canAdd) {
                            TagStatistic tagStatistic = new TagStatistic();
                            tagStatistic.tag = t;
                            // New entries start with no diary IDs; the diaries observer fills
                            // them. tmp_position stays 0 until a lookup sets it.
                            tagStatistic.diariesId = new ArrayList<>();
                            tmp.add(tagStatistic);
                        }
                    }
                    _ViewModel.getTagStatisticMutableLiveData().postValue(tmp);
                    // Diaries that loaded before the tags are counted now.
                    if(_ViewModel.getAllDiaries().getValue() != null) {
                        diariesObserver.onChanged(_ViewModel.getAllDiaries().getValue());
                    }
                }
            }
        });

        // Either list may load first: if the diaries arrive before the tags, the tag observer
        // reruns this observer.
        _ViewModel.getAllDiaries().observe(getInstance(), diariesObserver);
    }

    public void setupSwipeRefreshLayout() {
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.swipe, () -> {
            refreshList();
            // The spinner is stopped as soon as the reload is requested, not when loading
            // finishes.
            binding.swipe.setRefreshing(false);
        });
    }

    @Override
    public void refreshList() {
        // Reloads the pages from the paging source, so database changes appear in the list.
        relistAdapter.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tag_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        } else if(id == R.id.menu_tag_add) {
            showTagEditorDialog(null);
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    public void showTagEditorDialog(Tag tag_edit) {
        // One-element arrays let the click listener read these values, since tag_edit is
        // reassigned below and so cannot be captured directly.
        final boolean[] isNewTag = new boolean[1];
        final Tag[] final_tag = new Tag[1];

        // A null tag or one with an empty name opens the editor for a new tag, which is inserted
        // instead of updated.
        if(tag_edit == null || "".equals(tag_edit.getTagName())) {
            tag_edit = new Tag();
            isNewTag[0] = true;
        } else {
            isNewTag[0] = false;
        }

        final_tag[0] = tag_edit;

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getInstance());
        DialogTagEditorBinding _binding = DialogTagEditorBinding.inflate(getLayoutInflater());

        if(final_tag[0].getTagName() != null) {
            _binding.edittext.setText(final_tag[0].getTagName());
        }

        // The real confirm listener is set on the button after show(). Unlike a builder listener,
        // that one does not close the dialog by itself, so the dialog stays open on empty input.
        builder.setView(_binding.getRoot())
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {})
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                });
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty text is rejected; whitespace-only names pass.
                if(_binding.edittext.getText().toString().equals("")) {
                    _binding.il.setError(getString(R.string.error_edittext_empty));
                } else {
                    final_tag[0].setTagName(_binding.edittext.getText().toString());
                    if(isNewTag[0]) {
                        mineSpaceDatabase.runInTransaction(() -> {
                            mineSpaceDatabase.tagDAO().insert(final_tag[0]);
                        });
                    } else {
                        mineSpaceDatabase.runInTransaction(() -> {
                            mineSpaceDatabase.tagDAO().update(final_tag[0]);
                        });
                        // The list holds this same Tag object, so the reload finds no change: redraw.
                        relistAdapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();

                    // The reload makes a newly inserted tag appear in the paged list.
                    refreshList();
                }
            }
        });
    }

    /**
     * Tallies one tag: diariesId holds the IDs of diaries listing it, and tmp_position is its
     * index in the view model's list, as last set by getTagStatisticFromViewModel.
     */
    public class TagStatistic {
        public Tag tag;
        public List<Integer> diariesId;
        public int tmp_position;
    }
}
