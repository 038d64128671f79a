/*
 * Shows device, Android and app version text, the most recent recorded exceptions read from the
 * database, and a button that checks for updates. onCreate stores the static instance, binds the
 * layout and gets the database singleton. It then runs initComponents, which creates the adapter
 * over exceptionObjectList, before installComponents fills that list, so updateRecyclerView always
 * has an adapter to notify. The update-check callbacks make their view changes through a handler
 * on the main looper.
 */
package cn.ralverel.minespacex.activities.emergency;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.emergency.adapter.ExceptionsRecyclerListAdapter;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.exception.ExceptionObject;
import cn.ralverel.minespacex.databinding.ActivityEmergencyHandlerBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.update.MineSpaceUpdate;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.NetworkRequest;
import cn.ralverel.minespacex.utils.WindowX;

import java.util.ArrayList;
import java.util.List;

public class EmergencyHandlerActivity extends BaseActivity implements IActivity {

    private ExceptionsRecyclerListAdapter exceptionsRecyclerListAdapter;

    private MineSpaceDatabase mineSpaceDatabase;

    /**
     * The adapter holds this same list instance, so updates change it in place rather than
     * replacing it, and the field is final.
     */
    private final List<ExceptionObject> exceptionObjectList = new ArrayList<>();

    public ActivityEmergencyHandlerBinding binding;

    public static EmergencyHandlerActivity instance;

    /**
     * Static and bound to the main looper, so update callbacks can post view changes from whatever
     * thread they run on.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static EmergencyHandlerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);

        this.binding = ActivityEmergencyHandlerBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);


        {
            this.mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());
        }

        this.initComponents();
        this.installComponents();
    }

    @Override
    public void initComponents() {
        initRecyclerView();
    }


    @Override
    public void installComponents() {
        {
            // Manufacturer, product, brand and model are joined with dots into one argument for
            // the string resource.
            this.binding.deviceInfo.setText(String.format(getString(R.string.activity_emergency_handler_info_device), android.os.Build.MANUFACTURER + "." +  android.os.Build.PRODUCT + "." + android.os.Build.BRAND + "." + android.os.Build.MODEL));
            this.binding.androidInfo.setText(String.format(getString(R.string.activity_emergency_handler_info_android_version), Build.VERSION.RELEASE, Build.VERSION.SDK_INT));
            // The version label and number here are fixed literals, not read from the installed
            // package.
            this.binding.appInfo.setText(String.format(getString(R.string.activity_emergency_handler_info_minespace), "1.3.9 Beta", 32));
        }

        {
            // If no database was obtained, the list stays empty and the recycler shows no rows.
            if (this.mineSpaceDatabase != null) {
                updateRecyclerView(this.mineSpaceDatabase.exceptionDAO().getNearliestExceptionsToList(5));
            }
        }

        {
            this.binding.checkUpdate.setOnClickListener((View v) -> {
                MineSpaceUpdate.checkUpdate(new MineSpaceUpdate.OnCheckUpdateCallBack() {
                    @Override
                    public void finish(MineSpaceUpdate mineSpaceUpdate) {
                        // The result label is made visible in both branches. When a newer version
                        // exists, the overload taking the handler and activity handles it;
                        // otherwise the label shows the "latest" text.
                        HANDLER.post(() -> EmergencyHandlerActivity.this.binding.checkUpdateResult.setVisibility(View.VISIBLE));
                        if (!mineSpaceUpdate.isLatest()) {
                            MineSpaceUpdate.checkUpdate(HANDLER, EmergencyHandlerActivity.getInstance(), mineSpaceUpdate);
                        } else {
                            HANDLER.post(() -> EmergencyHandlerActivity.this.binding.checkUpdateResult.setText(R.string.activity_emergency_handler_check_update_latest));
                        }
                    }

                    @Override
                    public void failed(NetworkRequest.NetworkResponseCode code, Exception e) {
                        HANDLER.post(() -> {
                            EmergencyHandlerActivity.this.binding.checkUpdateResult.setVisibility(View.VISIBLE);
                            EmergencyHandlerActivity.this.binding.checkUpdateResult.setText(R.string.activity_emergency_handler_check_update_failed);
                        });
                        // The stack trace is printed on the callback's own thread, independently
                        // of the posted view change.
                        e.printStackTrace();
                    }
                });
            });
        }
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = this.binding.recycler;
        this.exceptionsRecyclerListAdapter = new ExceptionsRecyclerListAdapter(getInstance(), this.exceptionObjectList);
        recyclerView.setAdapter(this.exceptionsRecyclerListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), RecyclerView.VERTICAL, false));

    }

    /**
     * The list is cleared before it is refilled, so passing exceptionObjectList itself would leave
     * it empty. notifyDataSetChanged then rebinds every row.
     */
    public void updateRecyclerView(List<ExceptionObject> objects) {
        this.exceptionObjectList.clear();
        this.exceptionObjectList.addAll(objects);
        this.exceptionsRecyclerListAdapter.notifyDataSetChanged();
    }

}
