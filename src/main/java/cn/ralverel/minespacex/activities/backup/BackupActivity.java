/*
 * Manages the app's backup zips: lists them from the backup directory, creates new ones, imports a
 * picked zip, deletes them, restores the database and data folders from one, and uploads one to a
 * WebDAV server. Listing, writing, restoring, importing and uploading run on the shared ThreadX
 * pool, and their results come back through a main-looper Handler, which also re-runs
 * reloadBackups after each change. The backups list is shared with the RecyclerView adapter and is
 * only changed on the main thread. confirmRecover and recoverBackup are public and take the screen
 * to show dialogs on, so another screen can restore through the instance field.
 */
package cn.ralverel.minespacex.activities.backup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.backup.recycler.BackupActivityListAdapter;
import cn.ralverel.minespacex.activities.backupanalysis.BackupAnalysisActivity;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.webdavbackup.WebDAVBackupActivity;
import cn.ralverel.minespacex.backup.MineSpaceBackup;
import cn.ralverel.minespacex.components.objects.Backup;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.settings.custom.WebDavBackupSettings;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.databinding.ActivityBackupBinding;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.FileX;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.webdav.SardineInstaller;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Lists the zip backups in the backup directory. Creates, restores, deletes and imports them, and
 * uploads one to the WebDAV server of the WebDAV settings. File and network work runs on the shared
 * thread pool, and view updates are posted to the main thread.
 */
public class BackupActivity extends BaseActivity {
    /**
     * Shared pool: a refresh started while another runs builds its own list, and whichever posts
     * last fills the view.
     */
    private final ExecutorService executorService = ThreadX.getThreadPool();
    /**
     * Bound to the main looper; every view and list change from pool work is posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set in onCreate; other screens reach the public restore and upload methods through it.
     */
    public static BackupActivity instance;
    private ActivityBackupBinding binding;

    private MineSpaceBackup mineSpaceBackup;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<Backup> backups = new ArrayList<>();
    private BackupActivityListAdapter backupActivityListAdapter;

    /**
     * The picked zip is copied into the backup directory under a new time-stamped name.
     */
    private final ActivityResultLauncher<String> importLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        // A null uri means the picker was closed without a choice.
        if (uri != null) {
            importBackup(uri);
        }
    });

    public static BackupActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityBackupBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        mineSpaceBackup = new MineSpaceBackup(getInstance());
        // Made here so the listing, creation and import below have a directory to work in.
        mineSpaceBackup.autoCreateBackupDir();

        this.initComponents();
        this.installComponents();
    }

    @Override
    public void initComponents() {
        super.initComponents();

        backupActivityListAdapter = new BackupActivityListAdapter(getInstance(), backups);
        binding.recycler.setAdapter(backupActivityListAdapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
        // A tap opens the analysis screen of that backup; a long press offers a menu whose item
        // order fixes the which values below: 0 restore, 1 upload, 2 delete.
        backupActivityListAdapter.setOnClickEvent(new BackupActivityListAdapter.OnClickEvent() {
            @Override
            public void onClick(int position, Backup backup) {
                startActivity(BackupAnalysisActivity.getIntentToThisActivity(getInstance(), backup));
            }

            @Override
            public void onLongClick(int position, Backup backup) {
                new MaterialAlertDialogBuilder(getInstance())
                        .setTitle(backup.getFileName())
                        .setItems(new CharSequence[]{
                                getString(R.string.activity_backup_recover),
                                getString(R.string.activity_backup_relist_item_dialog_upload_to_webdav),
                                getString(R.string.activity_backup_relist_item_dialog_delete)
                        }, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    confirmRecover(getInstance(), backup);
                                    break;
                                case 1:
                                    confirmUpload(backup);
                                    break;
                                case 2:
                                    confirmDelete(backup);
                                    break;
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void installComponents() {
        super.installComponents();

        binding.backupLocation.setText(String.format(getString(R.string.activity_backup_location), mineSpaceBackup.getBackupDir().getAbsolutePath()));
        // Confirm makes a backup with features (true), the neutral button one that excludes them
        // (false).
        binding.createBackUp.setOnClickListener(v -> new MaterialAlertDialogBuilder(getInstance())
                .setTitle(R.string.activity_backup_btn_create_backup_dialog)
                .setMessage(R.string.activity_backup_btn_create_backup_dialog_msg)
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> createBackup(true))
                .setNeutralButton(R.string.activity_backup_create_new_backup_exclude_features, (dialog, which) -> createBackup(false))
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show());
        binding.webdav.setOnClickListener(v -> startActivity(new Intent(getInstance(), WebDAVBackupActivity.class)));
        // Pull-to-refresh re-reads the directory through reloadBackups.
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.swipe, this::reloadBackups);

        reloadBackups();
    }

    /**
     * Rows are read with their metadata on a pool thread, newest file name first.
     */
    private void reloadBackups() {
        binding.swipe.setRefreshing(true);
        executorService.execute(() -> {
            List<Backup> list = new ArrayList<>();
            File[] files = mineSpaceBackup.getBackups();
            // A null array from getBackups gives an empty list; subdirectories are skipped and
            // only files become rows.
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        list.add(Backup.Builder(file));
                    }
                }
            }
            // Descending string order of the names: for example "b.zip" comes before "a.zip".
            list.sort((a, b) -> b.getFileName().compareTo(a.getFileName()));
            // The swap and notify run together on the main thread, so the adapter never sees a
            // half-filled list.
            handler.post(() -> {
                backups.clear();
                backups.addAll(list);
                backupActivityListAdapter.notifyDataSetChanged();
                binding.swipe.setRefreshing(false);
            });
        });
    }

    private void createBackup(boolean isBackupFeatures) {
        binding.swipe.setRefreshing(true);
        executorService.execute(() -> {
            try {
                mineSpaceBackup.writeOutBackupFile(isBackupFeatures);
                MineSpaceStatistic.onBackUpCreated(getInstance());
            } catch (IOException e) {
                handler.post(() -> DialogX.generateFastMessageDialog(getInstance(), getString(R.string.error_unknown)));
            }
            // Runs after success and failure alike, so the refreshing spinner set above is cleared
            // by the reload.
            handler.post(this::reloadBackups);
        });
    }

    /**
     * The dialogs show on the given screen: this list or the analysis of one backup.
     */
    public void confirmRecover(Activity activity, Backup backup) {
        // A backup that was not scanned has no metadata to compare, so the restore stops here.
        if (!backup.isAvailable()) {
            DialogX.generateFastMessageDialog(activity, getString(R.string.activity_backup_recover_not_scanned));
            return;
        }
        // Only a backup made with the current database version is restored; a backup of version 5
        // against current 6 shows both numbers and stops.
        if (backup.getMeta().getDatabaseVersion() != MineSpaceDatabase.VERSION) {
            DialogX.generateFastMessageDialog(activity, String.format(getString(R.string.activity_backup_recover_version_difference), backup.getMeta().getDatabaseVersion(), MineSpaceDatabase.VERSION));
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.activity_backup_recover_confirm)
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> executorService.execute(() -> {
                    try {
                        recoverBackup(backup);
                        MineSpaceStatistic.onBackUpRecovered(getInstance());
                        handler.post(() -> DialogX.generateFastMessageDialog(activity, getString(R.string.activity_backup_recover_finished)));
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.post(() -> DialogX.generateFastMessageDialog(activity, getString(R.string.error_unknown)));
                    }
                }))
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Unzips the backup into the cache, closes the database, puts the backup's database file in
     * its place and copies its folders into the files directory, then opens a new database.
     */
    public void recoverBackup(Backup backup) throws IOException {
        File unzipDir = new File(mineSpaceBackup.getAppCacheFiles(), "recover");
        // Leftovers of an earlier restore are removed so stale files are not copied in with the
        // new ones.
        if (unzipDir.exists()) {
            FileX.deleteDirectory(unzipDir);
        }
        FileX.unZipFiles(new File(backup.getFilePath()), unzipDir.getAbsolutePath() + "/");
        File databaseFile = mineSpaceBackup.getMainDataBaseFile();
        // Closed before its file is overwritten, so no open connection writes into the file being
        // replaced.
        MineSpaceDatabase.getInstance(getApplicationContext()).close();
        // The journal files belong to the replaced database.
        new File(databaseFile.getPath() + "-wal").delete();
        new File(databaseFile.getPath() + "-shm").delete();
        // The zip is read as top-level folders holding the content; a plain file at the top level
        // gives null from listFiles and is skipped.
        File[] roots = unzipDir.listFiles();
        if (roots != null) {
            for (File root : roots) {
                File[] files = root.listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    // Matched by name: the database file replaces the live one, any directory is
                    // merged into the app's files directory, and other plain files are ignored.
                    if (MineSpaceDatabase.DATABASE_NAME.equals(file.getName())) {
                        FileX.copyFileUsingFileChannels(file, databaseFile);
                    } else if (file.isDirectory()) {
                        FileX.copyFolder(file, mineSpaceBackup.getAppDataFiles());
                    }
                }
            }
        }
        FileX.deleteDirectory(unzipDir);
        // Asking for the writable database reopens it now on this pool thread instead of on first
        // use from the UI.
        MineSpaceDatabase.getInstance(getApplicationContext()).getOpenHelper().getWritableDatabase();
        // The main screen still holds the closed database: it is built again on the new one.
        handler.post(() -> {
            if (MainActivity.getInstance() != null) {
                MainActivity.getInstance().recreate();
            }
        });
    }

    private void confirmDelete(Backup backup) {
        new MaterialAlertDialogBuilder(getInstance())
                .setMessage(R.string.activity_backup_relist_item_dialog_delete_confirm)
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                    // Deleted on the main thread; the result of delete is not checked and the list
                    // is re-read either way.
                    new File(backup.getFilePath()).delete();
                    reloadBackups();
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void confirmUpload(Backup backup) {
        new MaterialAlertDialogBuilder(getInstance())
                .setMessage(R.string.activity_backup_relist_item_dialog_upload_to_webdav_confirm)
                .setPositiveButton(R.string.btn_confirm, (dialog, which) -> {
                    // Not cancelable, so it stays up for the whole blocking upload and is only
                    // closed in the posted result.
                    AlertDialog waitingDialog = new MaterialAlertDialogBuilder(getInstance())
                            .setMessage(R.string.activity_backup_relist_item_dialog_wait_upload_to_webdav)
                            .setCancelable(false)
                            .create();
                    waitingDialog.show();
                    executorService.execute(() -> {
                        boolean uploaded = uploadToWebDav(backup);
                        handler.post(() -> {
                            waitingDialog.dismiss();
                            DialogX.generateFastMessageDialog(getInstance(), getString(uploaded ? R.string.activity_backup_relist_item_dialog_upload_to_webdav_succeed : R.string.activity_backup_relist_item_dialog_upload_to_webdav_failed));
                        });
                    });
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Blocking network call: puts the zip under the configured server and path with its own name.
     */
    public boolean uploadToWebDav(Backup backup) {
        WebDavBackupSettings settings = new ConfigManager(getInstance()).getWebDavBackupSettings().getSettings();
        // Settings are read on every upload; a null client from SardineInstaller counts as a
        // failed upload.
        Sardine sardine = new SardineInstaller(settings.username, settings.password, settings.serverUrl).getSardine();
        if (sardine == null) {
            return false;
        }
        try {
            // The target is plain concatenation with no separator added: a server ending in
            // "/dav/" and a path "backups/" put "x.zip" at "/dav/backups/x.zip" on that server.
            sardine.put(settings.serverUrl + settings.path + backup.getFileName(), new File(backup.getFilePath()), "application/zip");
            MineSpaceStatistic.onUploadedToWebDav(getInstance());
            return true;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void importBackup(Uri uri) {
        binding.swipe.setRefreshing(true);
        executorService.execute(() -> {
            // Named from the current time in the backup format, so the picked file's own name is
            // never used.
            File file = new File(mineSpaceBackup.getBackupDir(), DateX.getDateStr(DateX.FORMAT_BACKUP) + ".zip");
            // try-with-resources closes both streams even when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // Copies 8192-byte chunks until read reports end of stream with -1.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is removed so no broken zip appears in the list.
                file.delete();
                handler.post(() -> DialogX.generateFastMessageDialog(getInstance(), getString(R.string.error_unknown)));
            }
            // Runs after success or failure, and also clears the refreshing spinner.
            handler.post(this::reloadBackups);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.importBackup:
                // The picker is limited to zip files; its result arrives in importLauncher.
                importLauncher.launch("application/zip");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
