/*
 * Lists the account categories of one book, one level at a time. The selected category held in the
 * view model sets the level: an id of -1 means the top level, and tapping a top-level item selects
 * it to show the level below. Each selection change resets the toolbar title and refreshes the
 * paged list, which the view model's paging data feeds into the adapter. Back and the up button
 * step from a selected category to the top level, and from the top level close the screen. The add
 * action opens the editor in create mode with the selection as parent; a long press offers edit or
 * a two-step delete.
 */
package cn.ralverel.minespacex.activities.accountcatmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountcateditor.AccountCatEditorActivity;
import cn.ralverel.minespacex.activities.accountcatmanager.paging.AccountCatListAdapter;
import cn.ralverel.minespacex.activities.accountcatmanager.viewmodel.AccountCatManagerViewModel;
import cn.ralverel.minespacex.activities.assetsstore.AssetsStoreActivity;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.databinding.ActivityAccountCatManagerBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AccountCatManagerActivity extends BaseActivity implements IActivity, Paging {

    /**
     * Points at the live activity; onDestroy clears it, and the pages-updated listener checks it
     * for null.
     */
    public static AccountCatManagerActivity instance;
    public static AccountCatManagerActivity getInstance() {
        return instance;
    }

    private MineSpaceDatabase mineSpaceDatabase;

    private Toolbar toolbar;
    private AccountBook parentBook;
    private RecyclerView recyclerView;
    private AccountCatListAdapter accountCatListAdapter;

    public ActivityAccountCatManagerBinding binding;

    private AccountCatManagerViewModel viewModel;

    /**
     * The book is passed as a fastjson string under "book", which onCreate parses back.
     */
    public static Intent getIntentToThis(Activity activity, AccountBook accountBook) {
        Intent intent = new Intent(activity, AccountCatManagerActivity.class);
        intent.putExtra("book", JSON.toJSONString(accountBook));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityAccountCatManagerBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        this.toolbar = binding.toolbar;
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        this.parentBook = JSON.parseObject(getIntent().getStringExtra("book"), AccountBook.class);

        if (this.parentBook == null) {
            finish();
        }

        binding.setBook(this.parentBook);

        this.viewModel = new ViewModelProvider(this).get(AccountCatManagerViewModel.class);
        // The callback handed to installViewModel stores this book's id as the selected book id,
        // which the add action later copies into new categories.
        this.viewModel.installViewModel(getApplication(), () -> {
            viewModel.getCurrentSelectedBookId().setValue(this.parentBook.getId());
        });
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        this.recyclerView = binding.recyclerView;

    }

    @Override
    public void installComponents() {
        this.initRecyclerView();
        // At the top level (-1) the title falls back to the manager title; otherwise it shows the
        // selected category's name. Refresh then reloads the adapter from a new paging source, so
        // the list follows the selection.
        this.viewModel.getCurrentSelectedCat().observe(
                getInstance(),
                accountCat -> {
                    this.toolbar.setTitle(
                            accountCat.getId() == -1 ? getString(R.string.activity_account_cat_manager_title) : accountCat.getName()
                    );

                    refreshList();
                }
        );
    }

    public void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(
                getInstance(),
                RecyclerView.VERTICAL,
                false
        ));

        this.accountCatListAdapter = new AccountCatListAdapter(getInstance(), new AccountCatListAdapter.Comparator());
        this.recyclerView.setAdapter(accountCatListAdapter);

        this.accountCatListAdapter.setOnItemClickEvent(new AccountCatListAdapter.OnItemClickEvent() {
            @Override
            public void onClick(AccountCat accountCat, int pos) {
                // Tapping only drills down from the top level; inside a category, taps do nothing.
                // postValue hands the new selection to the observer on the main thread later.
                if (viewModel.getCurrentSelectedCat().getValue().getId() == -1) {
                    viewModel.getCurrentSelectedCat().postValue(accountCat);
                }
            }

            @Override
            public void onLongClick(AccountCat accountCat, int pos) {
                // Option 0 opens the editor in edit mode; option 1 starts the delete flow.
                String[] options = new String[] {getString(R.string.activity_account_cat_manager_action_edit), getString(R.string.activity_account_cat_manager_action_delete)};
                new MaterialAlertDialogBuilder(getInstance()).setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        startActivity(AccountCatEditorActivity.getIntentToThis(getInstance(), accountCat, AccountCatEditorActivity.MODE_EDIT));
                    } else if (which == 1) {
                        // Deletion takes two confirmations. In the second dialog the positive slot
                        // carries the cancel label and only dismisses; the delete call runs from
                        // the neutral button labeled confirm.
                        new MaterialAlertDialogBuilder(getInstance())
                                .setMessage(R.string.activity_account_cat_manager_action_delete_tips)
                                .setPositiveButton(R.string.btn_confirm, (dialog1, which1) -> {
                                    new MaterialAlertDialogBuilder(getInstance())
                                            .setMessage(R.string.activity_account_cat_manager_action_delete_confirm)
                                            .setPositiveButton(R.string.btn_cancel, (dialog2, which2) -> {
                                                dialog2.dismiss();
                                            })
                                            .setNeutralButton(R.string.btn_confirm, (dialog2, which2) -> {
                                                mineSpaceDatabase.deleteAccountCategory(accountCat);
                                            })
                                            .create().show();
                                })
                                .setNeutralButton(R.string.btn_cancel, (dialog1, which1) -> {
                                    dialog1.dismiss();
                                })
                                .create().show();
                    }
                }).create().show();
            }
        });

        // Each new PagingData is handed to the adapter, tied to this activity's lifecycle.
        this.viewModel.getAccountBookPaging().observe(
                getInstance(),
                accountCatPagingData -> {
                    this.accountCatListAdapter.submitData(getLifecycle(), accountCatPagingData);
                }
        );

        // Shows the empty tip when the adapter holds no items after a page update. The listener is
        // a Kotlin function returning Unit, so the Java lambda returns null.
        this.accountCatListAdapter.addOnPagesUpdatedListener(() -> {
            if (getInstance() != null && binding != null) {
                getInstance().runOnUiThread(() -> binding.emptyTip.setVisibility(this.accountCatListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
            }

            return null;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cat_manager, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // The new category takes the current selection's id as its parent id. At the top
                // level that id is -1, so the new category is top-level; inside a category it
                // becomes that category's child.
                AccountCat newAccountCat = new AccountCat();

                newAccountCat.setParentCatId(((AccountCat)viewModel.getCurrentSelectedCat().getValue()).getId());
                newAccountCat.setParentBookId(viewModel.getCurrentSelectedBookId().getValue());

                startActivity(AccountCatEditorActivity.getIntentToThis(getInstance(), newAccountCat, AccountCatEditorActivity.MODE_CREATE));
                break;
            case R.id.action_add_from_web:
                startActivity(AssetsStoreActivity.getIntentToThis(getInstance()));
                break;
            // The up button uses the same one-level-back logic as the back key.
            case android.R.id.home:
                onKeyBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onKeyBack. Every other key is passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onKeyBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false after stepping back to the top level and true after finishing; onKeyDown
     * passes that result on as whether the back key was handled.
     */
    public boolean onKeyBack() {
        if (((AccountCat)viewModel.getCurrentSelectedCat().getValue()).getId() != -1) {
            viewModel.getCurrentSelectedCat().postValue(AccountCat.getDefault());
            return false;
        } else {
            finish();
            return true;
        }
    }

    @Override
    public void refreshList() {
        // Skips the refresh when the adapter has not been built yet.
        if (this.accountCatListAdapter != null) {
            this.accountCatListAdapter.refresh();
        }
    }

    @Override
    protected void onResume() {
        // Refreshing on resume makes the list show changes made in the editor once the user comes
        // back.
        super.onResume();
        this.refreshList();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
