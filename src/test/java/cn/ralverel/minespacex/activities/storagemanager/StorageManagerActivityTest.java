/*
 * Checks that the storage manager, opened from the main drawer, shows the app's code, cache and
 * user-data sizes from the system storage stats and draws them as a pie chart. The test first
 * registers a primary volume with the storage manager shadow. It then follows the drawer's launch
 * intent into a built activity, seeds storage stats under that volume's UUID before setup runs,
 * and reads the labels, progress bar and chart option.
 */
package cn.ralverel.minespacex.activities.storagemanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.UUID;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void theDrawerShowsTheAppCacheAndDataSizesAndTheirPieChart() {
        Context app = RuntimeEnvironment.getApplication();
        StorageVolume volume = new StorageVolumeBuilder("primary", new File("/storage/emulated/0"), "Internal",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build();
        // The volume must be registered before the activity starts, because its UUID is the key
        // the stats are seeded under below.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(volume);
        MainActivity main = AppRunner.startToMain();
        main.binding.navView.getMenu().performIdentifierAction(R.id.ic_action_storage_manager, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StorageManagerActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built but not set up yet, so its stats manager can be given data before
        // the first query.
        ActivityController<StorageManagerActivity> controller = Robolectric.buildActivity(StorageManagerActivity.class, intent);
        StorageStats stats = new StorageStats();
        stats.codeBytes = 6 << 20;
        stats.cacheBytes = 1 << 20;
        stats.dataBytes = 5 << 19; // the system counts the cache in the data
        // Stats are added on the controller's not-yet-created activity so they are in place when
        // setup() makes the activity read them.
        shadowOf(controller.get().getSystemService(StorageStatsManager.class)).addStorageStats(UUID.fromString(volume.getUuid()), app.getPackageName(), Process.myUserHandle(), stats);
        StorageManagerActivity storage = controller.setup().get();
        AppRunner.idle();

        // Code is 6 MB, cache 1 MB and data 2.5 MB. User data is therefore 2.5 - 1 = 1.5 MB, and
        // the total is 6 + 2.5 = 8.5 MB. Percentages are truncated: 6 / 8.5 = 70.6% shows as 70%,
        // 1 / 8.5 = 11.8% as 11% and 1.5 / 8.5 = 17.6% as 17%.
        assertEquals("6 MB 70%", storage.binding.appUsed.getText().toString());
        assertEquals("1 MB 11%", storage.binding.cacheUsed.getText().toString());
        assertEquals("1.5 MB 17%", storage.binding.dataUsed.getText().toString());
        assertEquals(70, storage.binding.appUsedProgress.getProgress());
        // The total counts code plus data once; the cache is not added again because it is already
        // inside the data.
        assertEquals("Total size: 8.5 MB", storage.binding.totalSize.getText().toString());
        String option = ((EChartsWebView) storage.findViewById(R.id.statistic)).getData();
        JSONObject pie = JSONObject.parseObject(option).getJSONArray("series").getJSONObject(0);
        assertEquals("pie", pie.getString("type"));
        // The pie takes raw byte counts: 6 << 20 = 6291456, 1 << 20 = 1048576, and the 1.5 MB of
        // user data as 1572864.
        assertEquals("[{\"name\":\"Size of app\",\"value\":6291456.0},{\"name\":\"Size of cache\",\"value\":1048576.0},"
                + "{\"name\":\"Size of user data\",\"value\":1572864.0}]", pie.getJSONArray("data").toJSONString());
    }
}
