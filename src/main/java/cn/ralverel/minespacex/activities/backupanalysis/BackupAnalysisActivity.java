/*
 * Shows one backup, passed in the launching intent, as a one-row list using the backup list
 * adapter. Pulling to refresh rebuilds the Backup from its file path and swaps it into that single
 * row. The button passes the backup to BackupActivity's confirmRecover, which goes through
 * BackupActivity's static instance. The static instance set in onCreate is the Context used
 * throughout.
 */
package cn.ralverel.minespacex.activities.backupanalysis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralverel.minespacex.activities.backup.BackupActivity;
import cn.ralverel.minespacex.activities.backup.recycler.BackupActivityListAdapter;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.components.objects.Backup;
import cn.ralverel.minespacex.databinding.ActivityBackupAnalysisBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupAnalysisActivity extends BaseActivity implements IActivity {
    /**
     * Set in onCreate and returned by getInstance(); a later instance of this screen replaces it.
     */
    public static BackupAnalysisActivity instance = null;
    public ActivityBackupAnalysisBinding binding;
    public Backup backup;
    public String unzipFilePath;
    private final List<Backup> backups = new ArrayList<>();
    private BackupActivityListAdapter backupActivityListAdapter;

    public static BackupAnalysisActivity getInstance() {
        return instance;
    }


    public static Intent getIntentToThisActivity(Activity activity, Backup backup) {
        Intent i = new Intent(activity, BackupAnalysisActivity.class);
        // Stored as a Serializable extra and read back in onCreate with getSerializableExtra under
        // the same "backup" key.
        i.putExtra("backup", backup);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ExternalRegister.autoApplyTheme(this);

        this.binding = ActivityBackupAnalysisBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        Intent i = getIntent();
        this.backup = (Backup) i.getSerializableExtra("backup");
        // finishAfterTransition only schedules the close, so the rest of onCreate still runs.
        if (backup == null) {
            finishAfterTransition();
        }

        initComponents();
        installComponents();
    }


    @Override
    public void initComponents() {
        // The list holds exactly this one backup, so index 0 in the refresh handler always refers
        // to it.
        backups.add(backup);
        backupActivityListAdapter = new BackupActivityListAdapter(getInstance(), backups);
        binding.recycler.setAdapter(backupActivityListAdapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The swipe reads the backup's file again; the button recovers it through the backup list.
     */
    @Override
    public void installComponents() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.swipe, () -> {
            // Re-reads the backup from the file it came from, so changes on disk show up after a
            // pull.
            backup = Backup.Builder(new File(backup.getFilePath()));
            // set replaces the only entry instead of adding one, which keeps the list at one row
            // before it is redrawn.
            backups.set(0, backup);
            backupActivityListAdapter.notifyDataSetChanged();
            // Stops the refresh spinner once the row has been updated.
            binding.swipe.setRefreshing(false);
        });
        binding.createBackUp.setOnClickListener(v -> BackupActivity.getInstance().confirmRecover(getInstance(), backup));
    }
}
