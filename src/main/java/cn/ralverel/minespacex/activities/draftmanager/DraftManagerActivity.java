/*
 * Shows draft diaries in a paged vertical list, opens a tapped draft in the diary editor and
 * deletes a long-pressed one after two dialogs. onCreate stores the static instance, binds the
 * layout and toolbar, then creates the nested view model. It then runs initComponents, which
 * builds the adapter and its click handlers, before installComponents, which observes the pages
 * and feeds them to that adapter. The view model's Pager reads rows from the diary DAO's draft
 * paging query. After each page update, an empty-state tip is shown or hidden depending on whether
 * the adapter has any rows.
 */
package cn.ralverel.minespacex.activities.draftmanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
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
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.diary.DiaryRelistAdapter;
import cn.ralverel.minespacex.components.paging.MineSpaceConfig;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.ActivityDraftManagerBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.OnDiaryListItemClickEvent;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlinx.coroutines.CoroutineScope;

public class DraftManagerActivity extends BaseActivity implements IActivity {

    /**
     * Set in onCreate and returned by getInstance, which the code passes as the Context for the
     * adapter, the dialogs and the editor intent, so it refers to the most recently created
     * activity.
     */
    public static DraftManagerActivity instance;

    private Toolbar toolbar;

    public ActivityDraftManagerBinding binding;

    private DraftManagerViewModel viewModel;

    private DiaryRelistAdapter diaryRelistAdapter;

    public static DraftManagerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else in onCreate, so every later getInstance call in this
        // method and in the components it sets up already returns this activity.
        instance = this;
        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);
        this.binding = ActivityDraftManagerBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        setContentView(this.binding.getRoot());
        // One assignment keeps the toolbar field and the support action bar on the same bound
        // toolbar.
        setSupportActionBar(this.toolbar = this.binding.toolbar);

        {
            WindowX.installToolbar(this, WindowX.getNormalOptions());
        }

        {
            // The provider is scoped to this activity, so it hands back the same view model across
            // configuration changes. installViewModel has to run before initComponents, because
            // the adapter and the click handlers read its _Database field.
            this.viewModel = new ViewModelProvider(this).get(DraftManagerViewModel.class);
            this.viewModel.installViewModel(getApplication(), null);
        }

        initComponents();
        installComponents();



    }

    @Override
    public void initComponents() {
        {
            this.diaryRelistAdapter = new DiaryRelistAdapter(getInstance(), this.viewModel._Database, new DiaryRelistAdapter.DiaryComparator());
            this.diaryRelistAdapter.setType(DiaryRelistAdapter.Type.FEATURE);


            this.binding.recyclerView.setAdapter(this.diaryRelistAdapter);
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), RecyclerView.VERTICAL, false));

            {

                this.diaryRelistAdapter.setOnListItemClickEvent(new OnDiaryListItemClickEvent() {
                    @Override
                    public void onClick(int pos, View view, Diary diary, String randomFeature, ViewDataBinding binding) {
                        // The book is looked up synchronously inside the click callback, by the
                        // draft's diaryBookId, so the editor intent carries both the draft and its
                        // book.
                        DiaryBook diaryBook = DraftManagerActivity.this.viewModel._Database.diaryBookDAO().getDiaryBookById(diary.getDiaryBookId());
                        startActivity(DiaryEditorActivity.getIntentToThis(DraftManagerActivity.getInstance(), 2, diary, diaryBook, DiaryEditorActivity.Origin.Others, false));
                    }

                    @Override
                    public void onLongClick(int pos, View view, Diary diary, String randomFeature, ViewDataBinding binding) {
                        // The long press offers a one-item list. Choosing it opens a confirmation
                        // dialog in which the positive button cancels and the neutral button
                        // confirms, so the draft is deleted only from the neutral button.
                        new MaterialAlertDialogBuilder(DraftManagerActivity.getInstance())
                                .setItems(new String[]{
                                        getString(R.string.activity_draft_manager_dialog_delete)
                                }, (DialogInterface dialogInterface, int i) -> {
                                    new MaterialAlertDialogBuilder(DraftManagerActivity.getInstance())
                                            .setMessage(R.string.activity_draft_manager_dialog_delete_msg)
                                            .setPositiveButton(R.string.btn_cancel, (DialogInterface dialogInterface1, int i1) -> dialogInterface1.dismiss())
                                            .setNeutralButton(R.string.btn_confirm, (DialogInterface dialogInterface1, int i1) -> DraftManagerActivity.this.viewModel._Database.deleteDiary(diary))
                                            .create()
                                            .show();
                                })
                                .create()
                                .show();
                    }
                });
            }
        }
    }

    @Override
    public void installComponents() {
        {
            // Observing with the activity as owner ties delivery to its lifecycle. Each getPaging
            // call builds a new Pager and stream, and here it is called once per onCreate.
            this.viewModel.getPaging().observe(getInstance(), pagingData -> this.diaryRelistAdapter.submitData(getLifecycle(), pagingData));
            // The check runs after every page update, and the tip becomes visible only when the
            // adapter holds zero items. The listener is a Kotlin function type, so the Java lambda
            // must return a value and returns null.
            this.diaryRelistAdapter.addOnPagesUpdatedListener(() -> {
                if (this.binding != null) {
                    this.binding.emptyTip.setVisibility(this.diaryRelistAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }
                return null;
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_draft, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Help shows a message dialog and the toolbar's home button finishes the activity. Every
        // case, handled or not, still reaches the superclass call below.
        switch (item.getItemId()) {
            case R.id.action_help:
                DialogX.generateFastMessageDialog(getInstance(), getString(R.string.title_activity_draft_manager_help_message));
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A static nested class holds no reference to the activity, so the view model can outlive it
     * across recreation.
     */
    public static class DraftManagerViewModel extends MineSpaceViewModel {
        public LiveData<PagingData<Diary>> getPaging() {
            // The factory lambda asks the DAO for a fresh PagingSource each time the pager needs
            // one, for example after the previous source is invalidated.
            Pager<Integer, Diary> pager = new Pager<>(
                    MineSpaceConfig.pagingConfig,
                    () -> _Database.diaryDAO().getAllDiaryForDraftPaging()
            );

            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);

            LiveData<PagingData<Diary>> liveData = PagingLiveData.getLiveData(pager);

            // Caching in the view-model scope keeps loaded pages for the view model's lifetime, so
            // a new observer after recreation gets the cached pages instead of a reload.
            return PagingLiveData.cachedIn(liveData, coroutineScope);
        }
    }
}
