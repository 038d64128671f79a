/*
 * Tests WebDAV backup: uploading a local backup, then listing, downloading and deleting it on the
 * server, plus a rejected login and a listing whose file name points outside the backup folder.
 * setUp starts an rclone WebDAV process on a free local port with fixed credentials and a
 * "minespace" folder; tearDown kills it and removes its folder. Settings reach the app either
 * through the screen's form or through saveSettings, while status and row read the screen. The
 * path test swaps rclone for an in-process HTTP server that records each request.
 */
package cn.ralverel.minespacex.activities.webdavbackup;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.backup.BackupActivity;
import cn.ralverel.minespacex.activities.backup.BackupActivityTest;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.settings.custom.WebDavBackupSettings;
import cn.ralverel.minespacex.utils.FileX;

/** WebDAV backups against a real WebDAV server on 127.0.0.1 (rclone serve webdav). */
@RunWith(RobolectricTestRunner.class)
public class WebDAVBackupActivityTest {
    /**
     * The running rclone process; tearDown destroys it and waits for it to exit.
     */
    private Process server;
    /**
     * The temporary directory served as the WebDAV root, so uploaded files can be read straight
     * from it.
     */
    private File serverDir;
    private int port;

    @Before
    public void setUp() throws Exception {
        AppRunner.freshInstall();
        serverDir = Files.createTempDirectory("webdav").toFile();
        // The backup path the settings point at must already exist on the server.
        assertTrue(new File(serverDir, "minespace").mkdir());
        // Binding port 0 picks a free port. The socket is closed at once so that rclone can bind
        // the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("rclone", "serve", "webdav", serverDir.getPath(), "--addr", "127.0.0.1:" + port,
                "--user", "diarist", "--pass", "secret").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls the port every 100 ms for up to 20 seconds. The assert fails as soon as the
        // deadline passes or the process has exited, for example when rclone is not installed or
        // the port was taken.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                assertTrue("rclone did not answer", System.currentTimeMillis() < end && server.isAlive());
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // Waiting for exit before deleting the folder keeps the process from writing into it
        // during removal.
        server.destroy();
        server.waitFor();
        FileX.deleteDirectory(serverDir);
    }

    /**
     * The text of the status label, compared against whole strings such as "Status connected".
     */
    static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    /** The row of the remote list that shows the name. */
    static View row(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRunner.collectTexts(list.getChildAt(i), texts);
            if (texts.contains(name)) return list.getChildAt(i);
        }
        return null;
    }

    static void saveSettings(String server, String password) {
        // ConfigManager needs a Context, which a built but not-started Activity supplies. The
        // username and path are fixed to match setUp.
        WebDavBackupSettings settings = new ConfigManager(Robolectric.buildActivity(Activity.class).get()).getWebDavBackupSettings();
        settings.setServerUrl(server);
        settings.setUsername("diarist");
        settings.setPassword(password);
        settings.setPath("minespace");
    }

    @Test
    public void aBackupIsUploadedListedDownloadedAndDeletedOnTheServer() throws Exception {
        // Creates app data for the backup to contain.
        BackupActivityTest.makeData(RuntimeEnvironment.getApplication());
        MainActivity main = AppRunner.startToMain();
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_backup, 0);
        BackupActivity backups = AppRunner.next(main, BackupActivity.class);
        AppRunner.tap(backups, R.id.createBackUp);
        // The neutral button confirms creating the backup, and the new zip is then the only file
        // in the backups folder.
        AppRunner.pressDialogButton(BUTTON_NEUTRAL);
        RecyclerView local = backups.findViewById(R.id.recycler);
        AppRunner.waitFor(() -> local.getChildCount() == 1);
        File zip = new File(backups.getExternalFilesDir(null), "backups").listFiles()[0];
        byte[] content = Files.readAllBytes(zip.toPath());

        AppRunner.tap(backups, R.id.webdav);
        WebDAVBackupActivity webdav = AppRunner.next(backups, WebDAVBackupActivity.class);
        // With no settings saved yet, the screen first reports a failed connection.
        AppRunner.waitFor(() -> status(webdav).equals("Status connect failed"));
        webdav.onOptionsItemSelected(new RoboMenuItem(R.id.editSettings));
        android.app.Dialog form = AppRunner.latestDialog();
        ((TextView) form.findViewById(R.id.server)).setText("http://127.0.0.1:" + port);
        ((TextView) form.findViewById(R.id.username)).setText("diarist");
        ((TextView) form.findViewById(R.id.password)).setText("secret");
        ((TextView) form.findViewById(R.id.path)).setText("minespace");
        form.findViewById(R.id.save).performClick();
        // "Connected" together with a listed "alive" row shows that the form's values reached the
        // server and a listing of the folder came back.
        AppRunner.waitFor(() -> status(webdav).equals("Status connected") && row(webdav, "alive") != null);
        WebDavBackupSettings saved = new ConfigManager(webdav).getWebDavBackupSettings().getSettings();
        // Saving normalises both values with a trailing slash, e.g. "minespace" becomes
        // "minespace/".
        assertEquals("http://127.0.0.1:" + port + "/", saved.serverUrl);
        assertEquals("minespace/", saved.path);
        // Finishing the WebDAV screen returns to the backup list for the upload.
        webdav.finish();

        // Item 1 of the local backup's menu uploads it once the positive button confirms.
        local.getChildAt(0).performLongClick();
        AppRunner.chooseDialogItem(1);
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> AppRunner.dialogTexts().contains("Upload to WebDAV succeeded"));
        // The upload lands under the configured path with the local zip's name and unchanged
        // bytes.
        File uploaded = new File(serverDir, "minespace/" + zip.getName());
        assertArrayEquals(content, Files.readAllBytes(uploaded.toPath()));

        // The local copy is removed so the download has to recreate it.
        assertTrue(zip.delete());
        AppRunner.tap(backups, R.id.webdav);
        WebDAVBackupActivity again = AppRunner.next(backups, WebDAVBackupActivity.class);
        AppRunner.waitFor(() -> row(again, zip.getName()) != null);
        row(again, zip.getName()).performClick();
        // Tapping a remote row and confirming downloads the file back into the backups folder.
        AppRunner.pressDialogButton(BUTTON_POSITIVE);
        AppRunner.waitFor(() -> AppRunner.dialogTexts().contains("Download succeed"));
        assertArrayEquals(content, Files.readAllBytes(zip.toPath()));

        // Item 0 followed by the negative button deletes the remote file.
        row(again, zip.getName()).performLongClick();
        AppRunner.chooseDialogItem(0);
        AppRunner.pressDialogButton(BUTTON_NEGATIVE);
        // After the deletion "alive" is still listed, which shows the listing itself still works.
        AppRunner.waitFor(() -> row(again, zip.getName()) == null && row(again, "alive") != null);
        assertEquals("Dialog operations delete succeed", AppRunner.dialogTexts().get(0));
        assertFalse(uploaded.exists());
    }

    @Test
    public void aWrongPasswordShowsTheConnectionFailure() {
        // The server is right but the password is wrong, so rclone rejects the login.
        saveSettings("http://127.0.0.1:" + port, "wrong");
        WebDAVBackupActivity webdav = Robolectric.buildActivity(WebDAVBackupActivity.class).setup().get();
        AppRunner.waitFor(() -> status(webdav).equals("Status connect failed"));
        // A failed connection leaves the remote list empty.
        assertEquals(0, ((RecyclerView) webdav.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** A server that lists a file named to leave the backup folder: nothing is fetched or written. */
    @Test
    public void aFileNameThatLeavesTheBackupFolderIsNotDownloaded() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 again picks a free port. The handler answers every request with the same listing
        // and records its method and URI.
        HttpServer evil = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        evil.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // The listing's href stays inside the folder, but its display name climbs out of it.
            byte[] body = ("<?xml version=\"1.0\"?><D:multistatus xmlns:D=\"DAV:\"><D:response><D:href>/minespace/x.zip</D:href>"
                    + "<D:propstat><D:prop><D:displayname>../escaped.zip</D:displayname><D:getcontentlength>3</D:getcontentlength>"
                    + "<D:getlastmodified>Mon, 01 Jan 2024 00:00:00 GMT</D:getlastmodified></D:prop></D:propstat></D:response></D:multistatus>").getBytes();
            // PROPFIND gets 207 Multi-Status and anything else gets 201, so a download, if tried,
            // would look like a success and would show up in requests.
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("PROPFIND") ? 207 : 201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        evil.start();
        try {
            saveSettings("http://127.0.0.1:" + evil.getAddress().getPort(), "secret");
            WebDAVBackupActivity webdav = Robolectric.buildActivity(WebDAVBackupActivity.class).setup().get();
            AppRunner.waitFor(() -> row(webdav, "../escaped.zip") != null);
            // Downloading the escaped name must be refused with "Download failed".
            row(webdav, "../escaped.zip").performClick();
            AppRunner.pressDialogButton(BUTTON_POSITIVE);
            assertEquals("Download failed", AppRunner.dialogTexts().get(0));
            // Gives any late request time to reach the handler before the list is compared.
            Thread.sleep(300);
            // Only the "alive" probe and the folder listing were sent; no request ever fetched the
            // file.
            assertEquals(List.of("PROPFIND /minespace/alive", "PROPFIND /minespace/"), requests);
            // The escaped name would land in the external files directory, the parent of the
            // backups folder, so no file may exist there.
            assertFalse(new File(webdav.getExternalFilesDir(null), "escaped.zip").exists());
        } finally {
            evil.stop(0);
        }
    }
}
