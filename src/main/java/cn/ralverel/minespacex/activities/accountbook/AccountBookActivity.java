/*
 * Shows the user's account books in a vertical paged list, with a toolbar action to create a new
 * book. onCreate applies the theme, inflates the binding, sets up the view model and database
 * handle, then calls initComponents and installComponents, which wire the list. Tapping a row
 * opens the book viewer with a shared-element animation, and a long press offers edit or a
 * twice-confirmed delete. Each paging emission is pushed to the adapter, and an empty-state tip
 * replaces the list when the account book table has no rows.
 */
package cn.ralverel.minespacex.activities.accountbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbook.paging.AccountBookListAdapter;
import cn.ralverel.minespacex.activities.accountbook.viewmodel.AccountBookViewModel;
import cn.ralverel.minespacex.activities.accountbookeditor.AccountBookEditorActivity;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.databinding.AccountBookRelistItemBinding;
import cn.ralverel.minespacex.databinding.ActivityAccountBookBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.OnAccountBookItemClickEvent;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AccountBookActivity extends BaseActivity implements IActivity {
    /**
     * Holds the most recently created activity; every listener below uses getInstance() as its
     * context, so it must be assigned before any of them run.
     */
    public static AccountBookActivity instance;

    public static AccountBookActivity getInstance() {
        return instance;
    }

    public ActivityAccountBookBinding binding;
    public AccountBookViewModel viewModel;
    public Toolbar toolbar;

    private RecyclerView recyclerView;
    private AccountBookListAdapter accountBookListAdapter;
    private MineSpaceDatabase mineSpaceDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first because the toolbar padding call a few lines down already reads it
        // through getInstance().
        instance = this;
        ExternalRegister.autoApplyTheme(this);

        binding = ActivityAccountBookBinding.inflate(getLayoutInflater());

        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);

        super.onCreate(savedInstanceState);
        toolbar = binding.toolbar;

        setContentView(binding.getRoot());

        // ViewModelProvider keeps one view model per activity across configuration changes; the
        // completion callback passed to installViewModel does nothing.
        viewModel = new ViewModelProvider(this).get(AccountBookViewModel.class);
        viewModel.installViewModel(this.getApplication(), () -> {
        });

        setSupportActionBar(toolbar);

        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // Kept for the delete action and for the row query that decides whether the empty tip
        // shows.
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // Order matters: initRecyclerView reads the recyclerView field that initComponents
        // assigns, so swapping these calls would leave it null.
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        recyclerView = binding.recyclerView;
    }

    @Override
    public void installComponents() {
        initRecyclerView();
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
        accountBookListAdapter = new AccountBookListAdapter(getInstance(), new AccountBookListAdapter.Comparator());
        recyclerView.setAdapter(accountBookListAdapter);

        accountBookListAdapter.setOnAccountBookItemClickEvent(new OnAccountBookItemClickEvent() {
            @Override
            public void onClick(AccountBook accountBook, int pos, AccountBookRelistItemBinding binding) {
                Intent intent = AccountBookViewActivity.getIntentToThis(getInstance(), accountBook, false);

                // The strings "feature" and "bookName" must match the transition names set on the
                // target activity's views, or the shared-element animation has no counterpart to
                // move to.
                Pair<View, String> pair1 = new Pair<>(binding.feature, "feature");
                Pair<View, String> pair2 = new Pair<>(binding.bookName, "bookName");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getInstance(), pair1, pair2);
                startActivity(intent, optionsCompat.toBundle());
            }

            @Override
            public void onLongClick(AccountBook accountBook, int pos, AccountBookRelistItemBinding binding) {
                // Index 0 is edit and index 1 is delete; the click handler below branches on the
                // same positions.
                String[] items = new String[]{getString(R.string.activity_account_book_action_edit), getString(R.string.activity_account_book_action_delete)};
                new MaterialAlertDialogBuilder(getInstance()).setItems(items, (d, w) -> {
                    if (w == 0) {
                        // Opens the editor with the existing book and mode 1, whereas the
                        // toolbar's create action passes a fresh AccountBook with mode 0.
                        startActivity(AccountBookEditorActivity.getIntentToThis(getInstance(), accountBook, 1));
                    } else if (w == 1) {
                        // Deletion asks for confirmation twice
                        new MaterialAlertDialogBuilder(getInstance())
                                .setMessage(R.string.activity_account_book_action_delete_tips)
                                .setPositiveButton(R.string.btn_confirm, (da, wh) -> {
                                    // In this second dialog the positive button cancels and the
                                    // neutral button performs the delete, so the confirming action
                                    // sits in a different slot than in the first dialog.
                                    new MaterialAlertDialogBuilder(getInstance())
                                            .setMessage(R.string.activity_account_book_action_delete_confirm)
                                            .setPositiveButton(R.string.btn_cancel, (db, wb) -> db.dismiss())
                                            .setNeutralButton(R.string.btn_confirm, (de, wi) -> mineSpaceDatabase.deleteAccountBook(accountBook))
                                            .create().show();
                                })
                                .setNegativeButton(R.string.btn_cancel, (dc, wc) -> dc.dismiss())
                                .create().show();
                    }
                }).create().show();
            }
        });
        // The adapter has just been attached and holds no data yet; rows arrive only through the
        // paging observer below.
        accountBookListAdapter.notifyDataSetChanged();

        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed and resumes delivering emissions while it is active.
        viewModel.getAccountBookPaging().observe(getInstance(), accountBookPagingData -> {
            accountBookListAdapter.submitData(getLifecycle(), accountBookPagingData);

            // Emptiness is judged from a full list load of every account book rather than from the
            // paged data; for example, zero rows gives size() == 0 and shows the tip.
            mineSpaceDatabase.runInTransaction(() -> {
                showEmptyTips(mineSpaceDatabase.accountBookDAO().getAllAccountBooksToList().size() == 0);
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed here fall through unchanged to the superclass call below.
        switch (item.getItemId()) {
            case R.id.action_new_account_book:
                startActivity(AccountBookEditorActivity.getIntentToThis(getInstance(), new AccountBook(), 0));
                break;
            case android.R.id.home:
                finish();
                break;
        }

        // The superclass result is returned even for the two ids handled above, so their handling
        // does not itself report the event as consumed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * true shows the tip and hides the list, false does the reverse; the null checks let this run
     * safely before the views have been bound.
     */
    public void showEmptyTips(boolean show) {
        if (binding != null) {
            binding.emptyTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
