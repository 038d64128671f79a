/*
 * Shows the stored exception reports from the app database in a vertical list and lets the user
 * delete one report or all of them. The activity reads every record from the exception DAO, copies
 * it into a list shared with the adapter, and refreshes the view and a count label on the main
 * thread through updateRecyclerList. Each deletion runs in a database transaction and then
 * refreshes the list through the same method. onCreate must obtain the database and build the
 * adapter before the first load.
 */
package cn.ralverel.minespacex.activities.exceptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.emergency.adapter.ExceptionsRecyclerListAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.exception.ExceptionObject;
import cn.ralverel.minespacex.databinding.ActivityExceptionViewBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class ExceptionViewActivity extends BaseActivity implements IActivity {
    /**
     * Assigned at the start of onCreate, so dialogs and the adapter built later can use
     * getInstance() as their Context.
     */
    public static ExceptionViewActivity instance;

    public static ExceptionViewActivity getInstance() {
        return instance;
    }

    public ActivityExceptionViewBinding binding;

    private RecyclerView recyclerView;
    private ExceptionsRecyclerListAdapter exceptionsRecyclerListAdapter;
    /**
     * The adapter holds this same list object, so it is never replaced, only cleared and refilled,
     * and the adapter sees each change after notifyDataSetChanged.
     */
    private final List<ExceptionObject> exceptionObjectList = new ArrayList<>();
    /**
     * Bound to the main looper, so the refresh posted from updateRecyclerList always runs on the
     * UI thread.
     */
    private final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MineSpaceDatabase mineSpaceDatabase;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so getInstance() already returns this activity during the rest
        // of setup.
        instance = ExceptionViewActivity.this;

        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);

        binding = ActivityExceptionViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowX.autoSetToolBarPaddingTop(ExceptionViewActivity.this, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // Fetched before initComponents and installComponents, because installComponents reads the
        // records from it.
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // initRecyclerView must run first: installComponents calls updateRecyclerList, which posts
        // a notify on the adapter created here.
        initComponents();
        installComponents();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, including ids not handled below, so no item is passed on to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.clearAll: {
                onClearAllReports();
                break;
            }
        }
        return true;
    }

    /**
     * Asks for confirmation first; on confirm it loads all records and deletes that list in one
     * transaction, then shows an empty list without querying again. If the database is null,
     * confirming only closes the dialog.
     */
    public void onClearAllReports() {
        new MaterialAlertDialogBuilder(ExceptionViewActivity.getInstance())
                .setMessage(R.string.activity_exception_view_menu_clear_all_msg)
                .setPositiveButton(R.string.btn_confirm, (di, i) -> {
                    if (mineSpaceDatabase != null) {
                        mineSpaceDatabase.runInTransaction(() -> {
                            mineSpaceDatabase.exceptionDAO().delete(mineSpaceDatabase.exceptionDAO().getAllExceptionsToList());
                        });
                        updateRecyclerList(new ArrayList<>());
                    }
                })
                .setNegativeButton(R.string.btn_cancel, (di, i) -> di.dismiss())
                .create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exceptions_view, menu);
        return true;
    }

    @Override
    public void initComponents() {
        initRecyclerView();
    }

    @Override
    public void installComponents() {
        if (mineSpaceDatabase != null) {
            updateRecyclerList(mineSpaceDatabase.exceptionDAO().getAllExceptionsToList());
        }
    }

    public void initRecyclerView() {
        recyclerView = binding.recycler;

        // Vertical and not reversed, so records appear in the order the DAO returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(ExceptionViewActivity.getInstance(), LinearLayoutManager.VERTICAL, false));
        exceptionsRecyclerListAdapter = new ExceptionsRecyclerListAdapter(getInstance(), exceptionObjectList);
        recyclerView.setAdapter(exceptionsRecyclerListAdapter);

        // A tap does nothing; only a long press opens the delete confirmation for that record.
        exceptionsRecyclerListAdapter.setOnClickListener(new ExceptionsRecyclerListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ExceptionObject object) {
            }

            @Override
            public void onLongClick(int position, ExceptionObject object) {
                new MaterialAlertDialogBuilder(getInstance())
                        .setMessage(R.string.activity_exception_view_dialog_delete_item)
                        .setPositiveButton(R.string.btn_confirm, (di, i) -> {
                            if (mineSpaceDatabase != null) {
                                mineSpaceDatabase.runInTransaction(() -> {
                                    mineSpaceDatabase.exceptionDAO().delete(object);
                                });
                                // Instead of removing one entry locally, the whole table is read
                                // again, so the list and count match the database after the
                                // delete.
                                updateRecyclerList(mineSpaceDatabase.exceptionDAO().getAllExceptionsToList());
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, (di, i) -> di.dismiss())
                        .create().show();
            }
        });
    }

    /**
     * The backing list is rebuilt at once on the calling thread, while the adapter notify and the
     * label text are posted to the main thread.
     */
    public void updateRecyclerList(List<ExceptionObject> objects) {
        exceptionObjectList.clear();
        exceptionObjectList.addAll(objects);

        HANDLER.post(() -> {
            exceptionsRecyclerListAdapter.notifyDataSetChanged();
            // The count comes from the passed list; for example, three records fill the format
            // string with 3, and clearing all fills it with 0.
            binding.recordsCount.setText(String.format(getString(R.string.activity_exception_view_reports_count), objects.size()));
        });
    }
}
