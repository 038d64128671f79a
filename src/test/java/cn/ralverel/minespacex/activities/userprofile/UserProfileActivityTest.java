/*
 * Runs the profile screens against a local test server that holds one user account. setUp logs
 * that user in from the main screen, opens the profile through the Mine tab's avatar and waits for
 * the level label, so each test starts on a loaded profile. tearDown stops the server. The tests
 * open the editor from the profile and save or upload through it. They then pull the profile page
 * to refresh it and check what the server sent back.
 */
package cn.ralverel.minespacex.activities.userprofile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.mine.MineFragment;
import cn.ralverel.minespacex.activities.userprofileeditor.UserProfileEditorActivity;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.databinding.ActivityUserProfileEditorBinding;
import cn.ralverel.minespacex.databinding.ContentUserProfileBinding;
import cn.ralverel.minespacex.utils.secure.Encryptions;
import standin.server.StandInServer;

/** The profile: shown from the Mine tab, edited and saved, avatar and cover uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * The server-side id of the test user, used to revoke its sessions.
     */
    private int userId;
    private UserProfileActivity profile;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        server = AppRunner.startServer();
        // The server stores the SHA-1 digest from Encryptions, while logIn is given the plain
        // password.
        userId = server.addUser("amy", "amy@mail.example", Encryptions.SHA1_Encrypt("pw"));
        MainActivity main = AppRunner.startToMain();
        AppRunner.logIn(main, "amy", "pw");
        MineFragment.getInstance().binding.avatar.performClick();
        profile = AppRunner.next(main, UserProfileActivity.class);
        // The level label is filled once the profile has loaded, so no test starts on an empty
        // screen.
        AppRunner.waitFor(() -> "LV1".contentEquals(profile.binding.level.getText()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserProfileEditorActivity openEditor() {
        profile.binding.editProfile.performClick();
        return AppRunner.next(profile, UserProfileEditorActivity.class);
    }

    /**
     * Fills every editable text field with a fixed value; editedFieldsAreSavedAndShown checks each
     * value on the profile page.
     */
    private static void type(ActivityUserProfileEditorBinding editor) {
        editor.description.setText("A diary a day");
        editor.headline.setText("Writer");
        editor.company.setText("Home");
        editor.blog.setText("https://amy.example/");
        editor.location.setText("Harbour");
    }

    /**
     * Reads the meta of the logged-in user as the profile's view model holds it, not from the
     * views.
     */
    private MineSpaceUserMeta shownMeta() {
        return profile.binding.getViewModel().getLoggedUser().getValue().getUserMeta();
    }

    @Test
    public void editedFieldsAreSavedAndShown() {
        assertEquals("amy", profile.binding.username.getText().toString());
        UserProfileEditorActivity editor = openEditor();
        type(editor.binding);
        editor.binding.save.performClick();
        // The editor finishes only after a successful save.
        AppRunner.waitFor(editor::isFinishing);

        // The profile does not update on its own; a pull to refresh makes it fetch the saved
        // fields.
        AppRunner.pull(profile.binding.page.swipe);
        ContentUserProfileBinding page = profile.binding.page;
        AppRunner.waitFor(() -> "A diary a day".contentEquals(page.bio.getText()));
        assertEquals("Writer", page.headline.getText().toString());
        assertEquals("Home", page.company.getText().toString());
        assertEquals("https://amy.example/", page.blog.getText().toString());
        assertEquals("Harbour", page.location.getText().toString());
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheEditorOpen() {
        UserProfileEditorActivity editor = openEditor();
        type(editor.binding);
        // Revoking the user's sessions on the server makes the next save be refused.
        server.signOutEverywhere(userId);
        editor.binding.save.performClick();
        String failed = editor.getString(R.string.activity_user_profile_editor_save_failed);
        // The dialog message only has to start with the failure text; more may follow it.
        AppRunner.waitFor(() -> AppRunner.dialogMessage().startsWith(failed));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void pickedAvatarAndCoverAreUploadedAndServedBack() throws IOException {
        UserProfileEditorActivity editor = openEditor();
        // Picking an image needs the storage permissions granted first.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 PNG is written to the cache directory and returned as the picker result for
            // both the avatar and the cover.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.fromFile(picture));

        editor.binding.avatar.performClick();
        // The click starts a picker. Feeding its intent back with RESULT_OK and the file URI makes
        // the editor upload the file.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, picked);
        String avatarDone = editor.getString(R.string.activity_user_profile_editor_avatar_upload_success);
        AppRunner.waitFor(() -> avatarDone.equals(AppRunner.dialogMessage()));
        editor.binding.cover.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, picked);
        String coverDone = editor.getString(R.string.activity_user_profile_editor_cover_upload_success);
        AppRunner.waitFor(() -> coverDone.equals(AppRunner.dialogMessage()));

        AppRunner.pull(profile.binding.page.swipe);
        // Waits until the cover's middle-size URL has been filled in after the refresh.
        AppRunner.waitFor(() -> !"".equals(shownMeta().getCover().get("middle")));
        MineSpaceUserMeta meta = shownMeta();
        byte[] sent = Files.readAllBytes(picture.toPath());
        // The large avatar and the middle cover must both serve back exactly the PNG bytes that
        // were written, so the upload is stored unchanged.
        for (String url : new String[]{meta.getAvatar().get("large"), meta.getCover().get("middle")}) {
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(sent, in.readAllBytes());
            }
        }
    }
}
