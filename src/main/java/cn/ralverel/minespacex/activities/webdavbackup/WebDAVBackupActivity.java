/*
 * Lists the files in a configured WebDAV folder and lets the user download one into the local
 * backup directory or delete it on the server. Connection settings come from ConfigManager and are
 * re-read on pull-to-refresh and after the settings dialog is saved. Each connect builds a new
 * SardineInstaller client, and later downloads and deletes reuse it. Network calls run on the
 * shared thread pool, while every change to the list and the views is posted to the main-thread
 * handler. The list object is shared with WebDavBackupRelistAdapter, so initRecyclerView must
 * create the adapter before the first connect posts a refresh.
 */
package cn.ralverel.minespacex.activities.webdavbackup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter;
import cn.ralverel.minespacex.activities.webdavbackup.adapter.WebDavBackupRelistAdapter.WebDavBackupObject;
import cn.ralverel.minespacex.backup.MineSpaceBackup;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.settings.custom.WebDavBackupSettings;
import cn.ralverel.minespacex.databinding.ActivityWebDavbackupBinding;
import cn.ralverel.minespacex.databinding.DialogWebdavBackupSettingsBinding;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.webdav.SardineInstaller;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class WebDAVBackupActivity extends BaseActivity {
    /**
     * Shared pool that runs every blocking WebDAV call (connect, listing, download and delete), so
     * none of them run on the main thread.
     */
    private final ExecutorService executorService = ThreadX.getThreadPool();
    /**
     * Posts work back to the main thread; all view updates and all changes to
     * webDavBackupObjectList go through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WebDAVBackupActivity instance;
    private ActivityWebDavbackupBinding binding;

    /**
     * Rebuilt on every connect; downloads and deletes use whichever client the latest connect
     * created.
     */
    private SardineInstaller sardineInstaller;
    /**
     * Replaced rather than updated in place by reloadSettings; worker code reads the field when it
     * runs, so it sees the newest object.
     */
    private WebDavBackupSettings settings;
    /**
     * Same list instance the adapter reads. It is only cleared or refilled inside handler posts,
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<WebDavBackupObject> webDavBackupObjectList = new ArrayList<>();

    private WebDavBackupRelistAdapter webDavBackupRelistAdapter;

    public static WebDAVBackupActivity getInstance() {
        return instance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that getInstance(), used from here on, returns this
        // activity. The static field holds the most recently created instance until it is destroyed.
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityWebDavbackupBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        this.initComponents();
        this.installComponents();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity, so a newer
        // instance created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initComponents() {
        super.initComponents();

        // Must come before the connect in installComponents, because that connect posts
        // notifyDataSetChanged on the adapter created here.
        initRecyclerView();
        reloadSettings();
    }

    @Override
    public void installComponents() {
        super.installComponents();

        // Pull-to-refresh re-reads the settings and then connects again.
        ActivityX.setupSwipeRefreshLayout(
                getInstance(),
                binding.swipe,
                this::reconnectToWebDavServer
        );
        connectToWebDavServer();
    }

    private void reconnectToWebDavServer() {
        reloadSettings();
        connectToWebDavServer();
    }

    private void connectToWebDavServer() {
        // Shows the spinner and empties the list right away, so entries from a previous server or
        // path are not shown while connecting.
        handler.post(() -> {
            binding.swipe.setRefreshing(true);
            webDavBackupObjectList.clear();
            webDavBackupRelistAdapter.notifyDataSetChanged();
        });

        executorService.execute(() -> {
            handler.post(() -> binding.status.setText(String.format(
                    getString(R.string.activity_webdav_backup_activity_status_connecting),
                    settings.serverUrl + settings.path
                    )
            ));

            // Waits one second before building the client; an interrupt is only logged and the
            // connect goes on.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            sardineInstaller = new SardineInstaller(
                    settings.username,
                    settings.password,
                    settings.serverUrl
            );

            Sardine sardine = sardineInstaller.getSardine();

            // The spinner stops once the client is built, before any request is made, so it does
            // not cover the existence check or the listing.
            handler.post(() -> binding.swipe.setRefreshing(false));

            if (sardine != null) {
                try {
                    // URLs are built by plain concatenation, so with server S and path /backups/
                    // the probe is S/backups/alive. Checking for this entry, and creating it if
                    // needed, is the first request, so bad credentials or an unreachable server
                    // land in the catch below.
                    if (!sardine.exists(settings.serverUrl + settings.path + "alive")) {
                        sardine.createDirectory(settings.serverUrl + settings.path + "alive");
                    }
                    handler.post(() -> {
                        binding.status.setText(R.string.activity_webdav_backup_activity_status_connected);
                        binding.toolbar.setTitle(settings.username);
                    });
                    // Runs on this worker thread; the connected status is posted before the
                    // listing starts.
                    reloadFileList();

                    // reloadFileList catches its own errors, so this runs whenever the probe
                    // succeeded, even if the listing then failed.
                    MineSpaceStatistic.onConnectedToWebDav(WebDAVBackupActivity.this);
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    handler.post(() -> binding.status.setText(R.string.activity_webdav_backup_activity_status_connect_failed));
                }
            } else {
                handler.post(() -> binding.status.setText(R.string.activity_webdav_backup_activity_status_connect_failed));
            }
        });
    }

    /**
     * Fetches the folder listing with the current client and turns each DavResource into a row. It
     * blocks on the network, so it is only called from executor tasks, after a connect has set
     * sardineInstaller.
     */
    private void reloadFileList() {
        Sardine sardine = sardineInstaller.getSardine();

        List<WebDavBackupObject> loaded = null;
        try {
            List<DavResource> resources = sardine.list(settings.serverUrl + settings.path);

            loaded = new ArrayList<>();

            for (DavResource davResource : resources) {
                WebDavBackupObject obj = new WebDavBackupObject();
                // Rows fall back to the resource name when the server sends no display name or an
                // empty one.
                if (davResource.getDisplayName() == null || "".equals(davResource.getDisplayName())) {
                    obj.setName(davResource.getName());
                } else {
                    obj.setName(davResource.getDisplayName());
                }
                obj.setFileSize(davResource.getContentLength());
                obj.setContentType(davResource.getContentType());
                // When the server gives no creation date, the modified date is used in its place.
                obj.setCreatedTime(DateX.getDateStr(davResource.getCreation() != null ? davResource.getCreation() : davResource.getModified(), "yyyy-MM-dd HH:mm:ss"));
                obj.setModifiedTime(DateX.getDateStr(davResource.getModified(), "yyyy-MM-dd HH:mm:ss"));
                // Directories are recognised only by this content type, compared ignoring case;
                // every other entry is treated as a file.
                if ("httpd/unix-directory".equalsIgnoreCase(davResource.getContentType())) {
                    obj.setDirectory(true);
                }
                loaded.add(obj);
            }

        } catch (Exception e) {
            // On any failure loaded stays null, so the current list is kept and only the status
            // line changes.
            e.printStackTrace();
            handler.post(() -> binding.status.setText(R.string.activity_webdav_backup_activity_status_request_files_failed));
        }

        // The list is replaced on the main thread, where the adapter reads it. The adapter is
        // created in initRecyclerView, which runs before the first connect.
        final List<WebDavBackupObject> result = loaded;
        handler.post(() -> {
            if (result != null) {
                webDavBackupObjectList.clear();
                webDavBackupObjectList.addAll(result);
            }
            if (webDavBackupRelistAdapter != null) {
                webDavBackupRelistAdapter.notifyDataSetChanged();
            }
        });
    }






    /**
     * Creates the adapter over the shared list and wires row taps to download and long presses to
     * delete.
     */
    private void initRecyclerView() {
        final RecyclerView recycler = binding.recycler;
        webDavBackupRelistAdapter = new WebDavBackupRelistAdapter(
                getInstance(),
                webDavBackupObjectList
        );
        recycler.setAdapter(webDavBackupRelistAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));


        this.webDavBackupRelistAdapter.setOnItemClickEvent((loc, view) -> {
            // loc is the position the row was bound with, used directly as an index into the
            // shared list.
            WebDavBackupObject object = webDavBackupObjectList.get(loc);
            if (object.isDirectory()) {
                // Directories cannot be downloaded
                return;
            }

            new MaterialAlertDialogBuilder(getInstance())
                    .setMessage(R.string.activity_webdav_backup_activity_download_confirm)
                    .setPositiveButton(R.string.btn_confirm, (dialog1, which1) -> {
                        // The remote URL and the local file use the same name, either the display
                        // name or its fallback.
                        final String downloadPath = settings.serverUrl + settings.path + object.getName();
                        MineSpaceBackup backup = new MineSpaceBackup(getInstance());

                        File file = new File(backup.getBackupDir() + "/" + object.getName());
                        // Rejects names that resolve outside the backup directory. For example, a
                        // listed name of ../x.zip canonicalises to the parent of the backup
                        // directory, so only the failure dialog is shown and nothing is written.
                        if (!isInsideDirectory(new File(String.valueOf(backup.getBackupDir())), file)) {
                            DialogX.generateFastMessageDialog(
                                    getInstance(),
                                    getString(R.string.activity_webdav_backup_activity_download_failed)
                            );
                            return;
                        }
                        // An existing local file with the same name is replaced once the download
                        // has completed. A failure to create the file is only logged here; the
                        // stream below then reports any real error.
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Not cancelable, so the user cannot dismiss it before the worker posts
                        // success or failure.
                        AlertDialog downloadingDialog = new MaterialAlertDialogBuilder(getInstance())
                                .setMessage(R.string.activity_webdav_backup_activity_downloading)
                                .setCancelable(false)
                                .create();
                        downloadingDialog.show();
                        executorService.execute(() -> {
                            // Data goes to name.part first and replaces the target only after the
                            // whole stream has been read, so a failed transfer never leaves
                            // partial data under the real name.
                            File partFile = new File(file.getPath() + ".part");
                            try (InputStream in = sardineInstaller.getSardine().get(downloadPath);
                                 OutputStream out = new FileOutputStream(partFile)) {

                                int len;
                                byte[] buffer = new byte[1024];
                                // read returns -1 at end of stream; the 1 KB buffer is flushed to
                                // the part file after each write.
                                while ((len = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, len);
                                    out.flush();
                                }

                                // Both streams are closed before the rename so all bytes reach the
                                // file and it is no longer held open; try-with-resources closes
                                // them again on exit.
                                out.close();
                                in.close();
                                // The old copy is removed first because File.renameTo onto an
                                // existing file behaves differently across platforms; a failed
                                // rename is turned into an IOException and takes the failure path.
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (!partFile.renameTo(file)) {
                                    throw new IOException("Cannot move " + partFile + " to " + file);
                                }

                                handler.post(() -> {
                                    downloadingDialog.dismiss();
                                    DialogX.generateFastMessageDialog(
                                            getInstance(),
                                            getString(R.string.activity_webdav_backup_activity_download_succeed)
                                    );
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Removes the partial download before the failure dialog is
                                // posted.
                                partFile.delete();

                                handler.post(() -> {
                                    downloadingDialog.dismiss();
                                    DialogX.generateFastMessageDialog(
                                            getInstance(),
                                            getString(R.string.activity_webdav_backup_activity_download_failed)
                                    );
                                });
                            }
                        });
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog12, which) -> dialog12.dismiss())
                    .create()
                    .show();
        });

        // The long-press menu has a single action, delete, so which is 0 when it is chosen.
        this.webDavBackupRelistAdapter.setOnItemLongClickEvent((loc, view) -> {
            new MaterialAlertDialogBuilder(getInstance())
                    .setItems(
                            new CharSequence[]{
                                    getString(R.string.activity_webdav_backup_activity_dialog_operations_delete)
                            }, (dialog, which) -> {
                                WebDavBackupObject object = webDavBackupObjectList.get(loc);
                                switch (which) {
                                    case 0:
                                        new MaterialAlertDialogBuilder(getInstance())
                                                .setMessage(R.string.activity_webdav_backup_activity_dialog_operations_delete_confirm)
                                                .setPositiveButton(R.string.btn_cancel, (dialog1, which1) -> dialog1.dismiss())
                                                .setNegativeButton(R.string.btn_confirm, (dialog1, which1) -> {
                                                    // After the success dialog is posted, the list is
                                                    // reloaded from this same worker thread.
                                                    executorService.execute(() -> {
                                                        try {
                                                            sardineInstaller.getSardine().delete(settings.serverUrl + settings.path + object.getName());
                                                            handler.post(() -> DialogX.generateFastMessageDialog(
                                                                    getInstance(),
                                                                    getString(R.string.activity_webdav_backup_activity_dialog_operations_delete_succeed)
                                                            ));
                                                            reloadFileList();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            handler.post(() -> DialogX.generateFastMessageDialog(
                                                                    getInstance(),
                                                                    getString(R.string.activity_webdav_backup_activity_dialog_operations_delete_failed)
                                                            ));
                                                        }
                                                    });
                                                })
                                                .create()
                                                .show();
                                        break;
                                }
                            })
                    .create()
                    .show();
        });

    }



    private void showConnectionEditorDialog() {
        // Local binding for the dialog layout; inside this method it shadows the activity's
        // binding field.
        DialogWebdavBackupSettingsBinding binding = DialogWebdavBackupSettingsBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(getInstance())
                .setView(binding.getRoot())
                .setTitle(R.string.dialog_webdav_settings_title)
                .create();
        // Fields are prefilled from the settings currently in use.
        binding.server.setText(settings.serverUrl);
        binding.username.setText(settings.username);
        binding.password.setText(settings.password);
        binding.path.setText(settings.path);
        binding.save.setOnClickListener(view -> {
            settings.setServerUrl(binding.server.getText().toString());
            settings.setUsername(binding.username.getText().toString());
            settings.setPassword(binding.password.getText().toString());
            settings.setPath(binding.path.getText().toString());
            // After the setters run, the settings are re-read from ConfigManager and the client is
            // rebuilt from what it returns; reconnectToWebDavServer re-reads them once more.
            reloadSettings();
            reconnectToWebDavServer();
            dialog.dismiss();
        });

        dialog.show();
    }


    private void reloadSettings() {
        // Builds a new ConfigManager on each call and takes a fresh settings object from it.
        settings = new ConfigManager(getInstance()).getWebDavBackupSettings().getSettings();
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and requires the base path
     * plus a separator as prefix. With base /data/backup, /data/backup/a.zip passes, while
     * /data/backup2/a.zip, /data/x.zip and the base itself fail. Any IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webdav_backup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both handled items still fall through to the superclass call below.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.editSettings:
                showConnectionEditorDialog();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
