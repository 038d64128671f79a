/*
 * Goes from the main screen's drawer into Settings, opens the diary settings, and then the random
 * header image screen. It picks an image and checks the stored copy, its width and the count
 * label. A long press on the image's card then deletes the file, the list row and the count
 * together. The preference helper finds entries on whichever settings page is shown.
 */
package cn.ralverel.minespacex.activities.diaryrandomfeatures;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.settings.SettingsActivity;

/** Random header images, from Settings › diary: added as compressed copies, deleted by long press. */
@RunWith(RobolectricTestRunner.class)
public class DiaryRandomFeaturesActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void anAddedImageIsACompressedCopyAndALongPressDeletesIt() throws Exception {
        MainActivity main = AppRunner.startToMain();
        // The drawer's settings item is run as a menu action, which starts SettingsActivity.
        main.binding.navView.getMenu().performIdentifierAction(R.id.menu_main_settings, 0);
        SettingsActivity settings = AppRunner.next(main, SettingsActivity.class);
        // The diary settings entry is found by the class name of the fragment it opens.
        preference(settings, SettingsActivity.DiaryFragment.class.getName()).performClick();
        AppRunner.idle();
        // Once that page is shown, the random image entry is found by its key.
        preference(settings, "diary_random_features_settings").performClick();
        DiaryRandomFeaturesActivity images = AppRunner.next(settings, DiaryRandomFeaturesActivity.class);
        TextView count = images.binding.count;

        // Granting the storage permission first lets the add button open the picker without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRunner.tap(images, R.id.add);
        // A 2400 by 1200 picture is picked; the stored copy is expected to be 1200 pixels wide.
        AppRunner.pickImage(images, "sky.png", 2400, 1200);
        // The copy is made in the background, so the test waits until the count label reads one.
        AppRunner.waitFor(() -> count.getText().toString().equals(images.getString(R.string.title_activity_diary_random_features_count, 1)));
        File dir = new File(images.getFilesDir(), "diaries/randomFeatures");
        // The folder then holds only that copy, saved under the picked file name.
        assertEquals(Arrays.asList("sky.png"), Arrays.asList(dir.list()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(new File(dir, "sky.png"))) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(1200, size.outWidth);

        RecyclerView list = images.binding.recyclerView;
        AppRunner.rows(list);
        // The long press deletes at once: nothing is confirmed before the file, the row and the
        // count are checked.
        list.getChildAt(0).findViewById(R.id.card).performLongClick();
        assertEquals(0, dir.list().length);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(images.getString(R.string.title_activity_diary_random_features_count, 0), count.getText().toString());
    }

    /** The preference of the settings page on screen with that key, or opening that fragment. */
    private static Preference preference(SettingsActivity settings, String keyOrFragment) {
        // The page is the preference fragment in the settings container, so the search covers only
        // the page on screen.
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        PreferenceScreen screen = page.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // A top-level entry matches by key or by the fragment class it opens.
            if (keyOrFragment.equals(preference.getKey()) || keyOrFragment.equals(preference.getFragment())) return preference;
            if (preference instanceof androidx.preference.PreferenceGroup) {
                // Inside a group, findPreference matches by key only, including nested groups;
                // fragment names match only at the top level.
                Preference inner = ((androidx.preference.PreferenceGroup) preference).findPreference(keyOrFragment);
                if (inner != null) return inner;
            }
        }
        // Failing with AssertionError makes a missing entry a test failure rather than a null
        // pointer later on.
        throw new AssertionError("no preference " + keyOrFragment);
    }
}
