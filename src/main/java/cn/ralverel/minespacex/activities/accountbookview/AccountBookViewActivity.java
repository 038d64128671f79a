/*
 * Shows one account book's items for a selected month, with the month's income and expense totals,
 * month navigation and hints when the book has no categories. The book arrives as JSON in the
 * launching intent, and onCreate hands it to the view model and, through the authentication
 * callbacks, to onPassedAuth. onPassedAuth wires the add button and then calls initComponents and
 * installComponents. The selected "yyyy-MM" string in the view model drives the screen: its
 * observer updates the date label, refreshes the paged list, swaps the month's item query and
 * recomputes the jump buttons. Background work runs on a private thread pool and posts results
 * back with runOnUiThread.
 */
package cn.ralverel.minespacex.activities.accountbookview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.adapter.AccountBookItemListAdapter;
import cn.ralverel.minespacex.activities.accountbookview.viewmodel.AccountBookViewsModel;
import cn.ralverel.minespacex.activities.accountcatmanager.AccountCatManagerActivity;
import cn.ralverel.minespacex.activities.accountitemeditor.AccountItemEditor;
import cn.ralverel.minespacex.activities.accountstatistic.AccountStatisticActivity;
import cn.ralverel.minespacex.activities.baseactivity.AuthActivityEvent;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.databinding.ActivityAccountBookViewBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.StringX;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class AccountBookViewActivity extends BaseActivity implements IActivity{
    /**
     * Set in onCreate and cleared in onDestroy only by the same instance, so getInstance() returns
     * null outside that span; the static listener and dialogs below depend on it.
     */
    public static AccountBookViewActivity instance;

    private ActivityAccountBookViewBinding binding;
    private RecyclerView recyclerView;
    private MineSpaceDatabase mineSpaceDatabase;

    private AccountBookItemListAdapter accountBookItemListAdapter;

    public AccountBookViewsModel viewModel;

    /**
     * Shared by updateTopBar and checkEmptyCategories; with AbortPolicy, a task the pool cannot
     * accept makes execute throw RejectedExecutionException rather than being dropped silently.
     */
    private final ExecutorService executorService = ThreadX.getThreadPool(3, 10, new ThreadPoolExecutor.AbortPolicy());

    public static AccountBookViewActivity getInstance() {
        return instance;
    }

    /**
     * The book travels as a fastjson string under "book" and is parsed back into an AccountBook at
     * the start of onCreate.
     */
    public static Intent getIntentToThis(Activity activity, AccountBook accountBook, boolean needAuth) {
        Intent intent = new Intent(activity, AccountBookViewActivity.class);
        intent.putExtra("book", JSON.toJSONString(accountBook));
        intent.putExtra("needAuth", needAuth);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is held until the content view and toolbar are in place, then
        // released by supportStartPostponedEnterTransition further down.
        supportPostponeEnterTransition();
        instance = this;
        AccountBook intentBook = JSON.parseObject(this.getIntent().getStringExtra("book"), AccountBook.class);

        viewModel = new ViewModelProvider(this).get(AccountBookViewsModel.class);
        viewModel.installViewModel(this.getApplication(), () -> {});
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        viewModel.getCurrentBook().setValue(intentBook);
        // A missing "book" extra leaves the book null; the finish is only requested here because
        // super.onCreate must still run, after which the method returns early.
        if (intentBook == null) {
            finishAfterTransition();
        }

        // binding is assigned only in onThemeApplied, and onPassedAuth and the code after
        // super.onCreate both read it, so onThemeApplied has to run before the onCreate callback
        // does.
        AccountBookViewActivity.super.initAuthActivity(new AuthActivityEvent() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                if (intentBook != null) onPassedAuth(intentBook);
            }

            @Override
            public void onThemeApplied() {
                binding = ActivityAccountBookViewBinding.inflate(getLayoutInflater());
            }

            @Override
            public void onAuthFailed(MineSpaceAuth.Type type, String enter) {

            }
        });

        super.onCreate(savedInstanceState);
        // Past this point intentBook is non-null, so the view model's current book is non-null
        // too.
        if (intentBook == null) return;

        binding.bookName.setText(intentBook.getName());
        if (intentBook.getFeature() != null) {
            Glide.with(this)
                    .load(intentBook.getFeature())
                    .into(binding.feature);
        }

        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        // getInstance() is this activity here, because instance was set at the top of onCreate.
        toolbar = WindowX.autoSetToolBarPaddingTop(getInstance(), toolbar);

        setSupportActionBar(toolbar);
        binding.toolbarLayout.setTitle(intentBook.getName());
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        WindowX.setStatusBarTranslucent(getWindow());

        supportStartPostponedEnterTransition();
        TalkingDataSDK.onPageBegin(getInstance(), "AccountBookView");

        // Each emission of the current book re-runs the category check and rebinds both empty-tip
        // buttons, so they open the category manager for the latest book value.
        viewModel.getCurrentBook().observe(AccountBookViewActivity.this, (accountBook) -> {
            this.checkEmptyCategories(this.mineSpaceDatabase, accountBook);

            binding.page.emptyCat.setOnClickListener(view -> {
                AccountBookViewActivity.this.startActivity(AccountCatManagerActivity.getIntentToThis(getInstance(), accountBook));
            });

            binding.page.emptySecCat.setOnClickListener(view -> {
                AccountBookViewActivity.this.startActivity(AccountCatManagerActivity.getIntentToThis(getInstance(), accountBook));
            });
        });

    }

    private void onPassedAuth(AccountBook intentBook) {
        // Preset Enter Date
        this.binding.fab.setOnClickListener(v -> {
            AccountItem tempItem = new AccountItem();
            Calendar today = Calendar.getInstance();
            String yearMonth = this.viewModel.getCurrentSelectedYearMonth().getValue();
            Calendar calendar = DateX.parseToCalendar(yearMonth, "yyyy-MM");

            // In the current month the new item gets the present time with seconds forced to
            // ":00"; in any other month it gets noon on the 1st, e.g. a selected "Y-04" yields
            // "Y-04-01 12:00:00".
            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
                tempItem.setDateTime(DateX.getDateStr("yyyy-MM-dd HH:mm") + ":00");
            }else {
                // Not current month, set date time to yyyy-MM-01 12:00:00
                tempItem.setDateTime(yearMonth + "-01 12:00:00");
            }
            tempItem.setParentBookId(intentBook.getId());

            // The last argument is 0 for a new item here, while taps on existing items in
            // getOnItemClickedListener pass 1.
            this.startActivity(AccountItemEditor.getIntentToThis(getInstance(), intentBook.getId(), tempItem, 0));
        });

        // initComponents must come first: installComponents calls initRecyclerView, which uses the
        // recyclerView field that initComponents assigns.
        this.initComponents();
        this.installComponents();

        this.showTipsDialog();
    }

    @Override
    public void initComponents() {
        this.recyclerView = binding.page.recyclerView;

    }

    @Override
    public void installComponents() {
        this.binding.page.btnLast.setOnClickListener(view -> {
            this.changeYearMonth(-1);
        });

        this.binding.page.btnNext.setOnClickListener(view -> {
            this.changeYearMonth(1);
        });

        this.binding.page.barCalendar.setOnClickListener(view -> {
            Calendar calendar = DateX.parseToCalendar(viewModel.getCurrentSelectedYearMonth().getValue(), "yyyy-MM");
            DialogX.showDatePicker(getSupportFragmentManager(), getInstance(),
                    (year, month, dayOfMonth) -> {
                        // The picker's month is zero-based, so 1 is added before it is formatted;
                        // only year and month are used, and day 1 is just the preselected day.
                        this.changeYearMonth(year + "-" + StringX.dateIntAutoFillInZero(month + 1));
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        });

        this.initRecyclerView();

        // Reads the book id from the view model, which onCreate has already set from the intent.
        viewModel.accountCatsInMonth = this.mineSpaceDatabase.accountCatDAO()
                .getCatsByBookIdToLive(viewModel.getCurrentBook().getValue().getId());

        viewModel.getCurrentSelectedYearMonth().observe(AccountBookViewActivity.this, (yearMonth) -> {

            this.runOnUiThread(() -> {
                binding.page.currentDate.setText(yearMonth);
                accountBookItemListAdapter.refresh();
            });

            // The month shown before stops feeding the totals.
            if (viewModel.accountItemsInMonth != null) viewModel.accountItemsInMonth.removeObservers(AccountBookViewActivity.this);
            // The trailing "%" is the SQL LIKE wildcard, so the DAO gets a prefix that matches
            // every item date-time within the selected month.
            viewModel.accountItemsInMonth = this.mineSpaceDatabase.accountItemDAO()
                    .getItemsByIdAndMonthToLive(viewModel.getCurrentBook().getValue().getId(), yearMonth + "%");
            // Each month's query feeds updateTopBar, so the totals follow both month switches and
            // database changes to that month.
            viewModel.accountItemsInMonth.observe(AccountBookViewActivity.this, this::updateTopBar);

            updateJumpButton(DateX.parseToCalendar(yearMonth, "yyyy-MM"));
        });
    }

    /**
     * Change current year and month
     * @param yearMonth "yyyy-MM"
     */
    public void changeYearMonth(String yearMonth) {
        // postValue hands the value to observers later on the main thread, so getValue can still
        // return the old month right after this call; the jump buttons are therefore computed from
        // the argument directly, and the observer recomputes them once the value lands.
        viewModel.getCurrentSelectedYearMonth().postValue(yearMonth);
        updateJumpButton(DateX.parseToCalendar(yearMonth, "yyyy-MM"));
    }

    /**
     * Change year and month by plus/minus month
     * @param m plus or minus month
     */
    public void changeYearMonth(int m) {
        Calendar calendar = DateX.parseToCalendar(viewModel.getCurrentSelectedYearMonth().getValue(), "yyyy-MM");
        // Calendar.add rolls over years, so one month back from January gives December of the
        // previous year.
        calendar.add(Calendar.MONTH, m);
        this.changeYearMonth(calendar.get(Calendar.YEAR) + "-" + StringX.dateIntAutoFillInZero(calendar.get(Calendar.MONTH) + 1));
    }

    /**
     * Update jump button text with current date
     * @param calendar Current date calendar
     */
    public void updateJumpButton(Calendar calendar) {
        int preYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so its unadjusted value is already the previous month's
        // number: a calendar in March gives 2, and the label reads "Y-02". January gives 0, and
        // the "00" check turns it into December of the year before.
        String preMonthS = StringX.dateIntAutoFillInZero(calendar.get(Calendar.MONTH));
        if ("00".equals(preMonthS)) {
            preYear -= 1;
            preMonthS = "12";
        }
        String preMonth = preYear + "-" + preMonthS;
        // This add changes the caller's calendar; the next month then gets the usual +1, so a
        // December calendar yields January of the following year.
        calendar.add(Calendar.MONTH, 1);
        String nextMonth = calendar.get(Calendar.YEAR) + "-" + StringX.dateIntAutoFillInZero(calendar.get(Calendar.MONTH) + 1);
        runOnUiThread(() -> {
            this.binding.page.btnNext.setText(String.format(this.getString(R.string.activity_account_book_view_button_next_month), nextMonth));
            this.binding.page.btnLast.setText(String.format(this.getString(R.string.activity_account_book_view_button_last_month), preMonth));
        });

    }

    /**
     * Update top bar
     * @param accountItems all account items of the selected book of the selected month
     */
    public void updateTopBar(List<AccountItem> accountItems) {
        // The loop runs on the pool thread; every item adds its value to exactly one of the two
        // sums, depending on isIncome().
        executorService.execute(() -> {
            double in=0f,out=0f;
            for (AccountItem item : accountItems) {
                if (item.isIncome())
                    in+=item.getValue();
                else
                    out+=item.getValue();
            }
            final double fin = in, fout = out;
            runOnUiThread(() -> {
                // new BigDecimal(double) keeps the sum's exact binary value, and setScale(2,
                // HALF_EVEN) rounds it for display, so a total of 0.1 + 0.2 (0.30000000000000004)
                // shows as "0.30".
                BigDecimal bigDecimalIn = new BigDecimal(fin);
                BigDecimal bigDecimalOut = new BigDecimal(fout);
                this.binding.barTotalIncome.setText(String.valueOf(bigDecimalIn.setScale(2, RoundingMode.HALF_EVEN)));
                this.binding.barTotalExpend.setText(String.valueOf(bigDecimalOut.setScale(2, RoundingMode.HALF_EVEN)));
            });
        });
    }

    /**
     * A tap opens the editor on the item; a long press offers edit or delete. The dialogs are
     * built on getInstance() rather than on the activity argument, so they need a live instance of
     * this screen.
     */
    public static AccountBookItemListAdapter.OnItemClickEvent getOnItemClickedListener(Activity activity, MineSpaceDatabase mineSpaceDatabase) {
        return new AccountBookItemListAdapter.OnItemClickEvent() {
            @Override
            public void onClick(AccountItem accountItem, int pos) {
                activity.startActivity(AccountItemEditor.getIntentToThis(activity, accountItem.getParentBookId(), accountItem, 1));
            }

            @Override
            public void onLongClick(AccountItem accountItem, int pos) {
                String[] selects = new String[] {
                        activity.getString(R.string.activity_account_book_view_action_edit),
                        activity.getString(R.string.activity_account_book_view_action_delete)
                };
                new MaterialAlertDialogBuilder(AccountBookViewActivity.getInstance())
                        .setItems(selects, (dialog, which) -> {
                            // which is the index into selects: 0 is edit and 1 is delete.
                            if (which == 0) {
                                activity.startActivity(AccountItemEditor.getIntentToThis(activity, accountItem.getParentBookId(), accountItem, 1));
                            } else if (which == 1) {
                                // Cancel is attached as the positive button and confirm as the
                                // negative one, so the delete runs only from the button labelled
                                // confirm.
                                MaterialAlertDialogBuilder confirm = new MaterialAlertDialogBuilder(AccountBookViewActivity.getInstance())
                                        .setMessage(R.string.activity_account_book_view_action_delete_confirm)
                                        .setPositiveButton(R.string.btn_cancel, (dialog1, which1) -> dialog1.dismiss())
                                        .setNegativeButton(R.string.btn_confirm, (dialog1, which1) -> {
                                            // Nothing on screen is updated here; the list and
                                            // totals change only through the observed queries.
                                            mineSpaceDatabase.runInTransaction(() -> mineSpaceDatabase.deleteAccountItem(accountItem));
                                        });
                                confirm.create().show();
                            }
                        }).create().show();
            }
        };
    }

    public void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), RecyclerView.VERTICAL, false));
        this.accountBookItemListAdapter = new AccountBookItemListAdapter(getInstance(), new AccountBookItemListAdapter.Comparator());
        this.recyclerView.setAdapter(this.accountBookItemListAdapter);

        // The same listener factory is used here with this activity and its database.
        this.accountBookItemListAdapter.setOnItemClickEvent(getOnItemClickedListener(getInstance(), this.mineSpaceDatabase));

        this.accountBookItemListAdapter.addOnPagesUpdatedListener(() -> {
            // After each page update, the empty tip is shown exactly when the adapter holds no
            // items.
            getInstance().runOnUiThread(() -> binding.page.emptyTip.setVisibility((accountBookItemListAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE));
            // The listener has a Kotlin Unit-returning function type, so Java code has to return a
            // value, which is ignored.
            return null;
        });

        // submitData with the activity's lifecycle ties the paging collection to this screen.
        viewModel.getAccountBookItemPaging().observe(AccountBookViewActivity.getInstance(), pagingData -> accountBookItemListAdapter.submitData(getLifecycle(), pagingData));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account_book_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every branch falls through to super.onOptionsItemSelected.
        if (id == android.R.id.home) {
            finishAfterTransition();
        } else if (id == R.id.action_cat_manager) {
            if (viewModel.getCurrentBook().getValue() != null) {
                this.startActivity(AccountCatManagerActivity.getIntentToThis(getInstance(), viewModel.getCurrentBook().getValue()));
            }
        } else if (id == R.id.statistic) {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar calendar = DateX.parseToCalendar(viewModel.getCurrentSelectedYearMonth().getValue(), "yyyy-MM");
            // The statistics screen opens on today when the selected month is the current one, and
            // on the 1st otherwise; the day is not zero-padded, so day 5 gives "yyyy-MM-5".
            String rightDate = viewModel.getCurrentSelectedYearMonth().getValue() + "-" +
                    ((currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            currentCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) ?
                    currentCalendar.get(Calendar.DAY_OF_MONTH) : "01");
            this.startActivity(AccountStatisticActivity.getIntentToThis(
                    getInstance(),
                    viewModel.getCurrentBook().getValue(),
                    DateX.parseToCalendar(rightDate, "yyyy-MM-dd").getTimeInMillis()
            ));
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTipsDialog() {
        // The dialog cannot be cancelled, so it closes only through its button, and that button is
        // the only place the flag is set to false.
        if (MainActivity.configManager.getTipsDialogConfig().isShow("isShowTipsOfAccountBookView")) {
            DialogX.buildIllustrationDialog(
                    getInstance(),
                    null,
                    getDrawable(R.drawable.illustrations_money),
                    getString(R.string.illustration_dialog_account_book_view_title),
                    getString(R.string.illustration_dialog_account_book_view_content)
            ).setPositiveButton(R.string.illustration_dialog_account_book_view_confirm, (dialog, which) -> {
                MainActivity.configManager.getTipsDialogConfig().write("isShowTipsOfAccountBookView", false);
            }).setCancelable(false).create().show();
        }
    }

    /**
     * Returns at once for a null book; otherwise the lookups run in one transaction on the pool
     * thread, and the visibility changes are posted to the UI thread.
     */
    public void checkEmptyCategories(MineSpaceDatabase mineSpaceDatabase, AccountBook accountBook) {
        if (accountBook == null)
            return;
        executorService.execute(() -> {
            mineSpaceDatabase.runInTransaction(() -> {
                // The first argument is a parent category id, as the loop below passes a top
                // category's id; -1 selects what this code treats as the top level.
                List<AccountCat> topCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(-1, accountBook.getId());

                // A null list leaves both tips as they were.
                if (topCats != null) {
                    runOnUiThread(() -> binding.page.emptyCat.setVisibility(topCats.size() == 0 ? View.VISIBLE : View.GONE));
                    // The second-level tip shows the first top category that has no
                    // subcategories, and is hidden when there is none.
                    AccountCat emptyTopCat = null;
                    for (AccountCat topCat : topCats) {
                        List<AccountCat> secCats = mineSpaceDatabase.accountCatDAO().getCatsByBookId(topCat.getId(), accountBook.getId());
                        // A null subcategory list does not count as empty, so it never shows the
                        // second-level tip.
                        if (secCats != null && secCats.size() == 0) {
                            emptyTopCat = topCat;
                            break;
                        }
                    }
                    final AccountCat fEmptyTopCat = emptyTopCat;
                    runOnUiThread(() -> {
                        binding.page.emptySecCat.setVisibility(fEmptyTopCat != null ? View.VISIBLE : View.GONE);
                        if (fEmptyTopCat != null) {
                            binding.page.emptySecCatText.setText(String.format(getString(R.string.activity_account_book_view_empty_sec_cat), fEmptyTopCat.getName()));
                        }
                    });
                }
            });
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check repeats on every resume, so both tips reflect any category changes made on
        // other screens; it is skipped while there is no current book.
        if (this.mineSpaceDatabase != null && this.viewModel != null && this.viewModel.getCurrentBook().getValue() != null) {
            this.checkEmptyCategories(this.mineSpaceDatabase, this.viewModel.getCurrentBook().getValue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TalkingDataSDK.onPageEnd(getInstance(), "AccountBookView");
        // Clears the reference only while it still points here, so a newer instance that has
        // already replaced it keeps its reference.
        if (instance == this) instance = null;
    }
}
