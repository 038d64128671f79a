/*
 * Shows the items of one account book for a set of category ids within a date range.
 * getIntentToThis packs the book, range, ids and viewed category into string extras, mostly JSON,
 * and onCreate parses them back into the view model. It then wires the toolbar, the paged list and
 * a subtitle showing the range. Tapping an item opens AccountItemEditor. The static instance field
 * points at the live activity and is cleared on destroy.
 */
package cn.ralverel.minespacex.activities.accountcatdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.activities.accountbookview.adapter.AccountBookItemListAdapter;
import cn.ralverel.minespacex.activities.accountcatdetail.viewmodel.AccountCatDetailViewModel;
import cn.ralverel.minespacex.activities.accountitemeditor.AccountItemEditor;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.databinding.ActivityAccountCatDetailBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;

import java.util.Calendar;

public class AccountCatDetailActivity extends BaseActivity implements IActivity {
    /**
     * Set in onCreate and read through getInstance. It refers to the most recently created
     * instance and is cleared when that instance is destroyed.
     */
    public static AccountCatDetailActivity instance;
    public ActivityAccountCatDetailBinding binding;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private AccountCatDetailViewModel viewModel;
    private AccountBookItemListAdapter accountBookItemListAdapter;

    public static AccountCatDetailActivity getInstance() {
        return instance;
    }

    /**
     * Both ends of startEnd must be non-null to be used; otherwise the range runs from a fixed
     * early date to now. Dates use the same "yyyy-MM-dd HH:mm:ss" pattern that onCreate parses.
     */
    public static Intent getIntentToThis(Activity activity, AccountBook accountBook, Calendar[] startEnd, int[] catIds, AccountCat viewingCat) {
        Intent intent = new Intent(activity, AccountCatDetailActivity.class);
        intent.putExtra("book", JSON.toJSONString(accountBook));
        if (startEnd != null && startEnd[0] != null && startEnd[1] != null) {
            intent.putExtra("s", DateX.getDateStr(startEnd[0], "yyyy-MM-dd HH:mm:ss", 0));
            intent.putExtra("e", DateX.getDateStr(startEnd[1], "yyyy-MM-dd HH:mm:ss", 0));
        } else {
            intent.putExtra("s", "1990-01-01 12:00:00");
            intent.putExtra("e", DateX.getDateStr(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", 0));
        }
        // Serialized as JSON and parsed back in onCreate as int[] and AccountCat, so the extra
        // keys must match.
        intent.putExtra("catIds", JSON.toJSONString(catIds));
        intent.putExtra("viewingCat", JSON.toJSONString(viewingCat));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getInstance already returns this activity for the
        // toolbar padding, adapter and observers below.
        instance = this;
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AccountCatDetailViewModel.class);
        viewModel.installViewModel(getApplication(), () -> {});
        // The theme is applied before the binding is inflated, which is when views resolve theme
        // attributes.
        ExternalRegister.autoApplyTheme(this);

        this.binding = ActivityAccountCatDetailBinding.inflate(getLayoutInflater());

        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        this.toolbar = binding.toolbar;
        setSupportActionBar(this.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        final Intent intent = getIntent();
        final AccountBook book = JSON.parseObject(intent.getStringExtra("book"), AccountBook.class);
        if (book == null) {
            finish();
        }

        final AccountCat viewingCat = JSON.parseObject(intent.getStringExtra("viewingCat"), AccountCat.class);
        if (viewingCat == null) {
            finish();
        } else {
            // The viewed category's name becomes the screen title.
            setTitle(viewingCat.getName());
        }

        final int[] catIds = JSON.parseObject(intent.getStringExtra("catIds"), int[].class);
        final Calendar start = DateX.parseToCalendar(intent.getStringExtra("s"), "yyyy-MM-dd HH:mm:ss");
        final Calendar end = DateX.parseToCalendar(intent.getStringExtra("e"), "yyyy-MM-dd HH:mm:ss");

        // Values are pushed before the observers in installComponents are added; LiveData hands
        // the latest value to an observer once it is active.
        viewModel.getCurrentBook().setValue(book);
        viewModel.getStartEnd().setValue(new Calendar[]{start, end});
        viewModel.getCatIds().setValue(catIds);

        setContentView(binding.getRoot());

        // initComponents must run first because initRecyclerView uses the recyclerView field it
        // assigns.
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        this.recyclerView = binding.recyclerView;
    }

    @Override
    public void installComponents() {
        initRecyclerView();

        viewModel.getStartEnd().observe(getInstance(), calendars -> {
            // The subtitle shows only the date part of both ends, as "start ~ end".
            runOnUiThread(() -> toolbar.setSubtitle(String.format("%s ~ %s", DateX.getDateStr(calendars[0], "yyyy-MM-dd", 0),
                    DateX.getDateStr(calendars[1], "yyyy-MM-dd", 0))));
        });
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
        accountBookItemListAdapter = new AccountBookItemListAdapter(getInstance(), new AccountBookItemListAdapter.Comparator());
        accountBookItemListAdapter.setOnItemClickEvent(new AccountBookItemListAdapter.OnItemClickEvent() {
            @Override
            public void onClick(AccountItem accountItem, int pos) {
                // Opens the editor with the current book's id and the tapped item.
                startActivity(AccountItemEditor.getIntentToThis(AccountCatDetailActivity.this, viewModel.getCurrentBook().getValue().getId(), accountItem, 1));
            }

            @Override
            public void onLongClick(AccountItem accountItem, int pos) {
            }
        });
        recyclerView.setAdapter(accountBookItemListAdapter);

        // When the view model returns no paging stream, the list stays empty and no observer is
        // added.
        if (viewModel != null && getInstance() != null && viewModel.getAccountBookItemPaging() != null) {
            viewModel.getAccountBookItemPaging().observe(getInstance(), data -> {
                if (accountBookItemListAdapter != null && getLifecycle() != null)
                    accountBookItemListAdapter.submitData(getLifecycle(), data);
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the field if it still points here, so a newer instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button closes the screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
