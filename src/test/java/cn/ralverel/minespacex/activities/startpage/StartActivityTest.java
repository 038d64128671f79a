/*
 * Tests the start path on a fresh install. It checks the main screen reached through the guide, a
 * later start that skips the guide, the start page going on after a trip to the backups, and the
 * guide's rule that the terms must be opened before they can be accepted.
 */
package cn.ralverel.minespacex.activities.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.backup.BackupActivity;
import cn.ralverel.minespacex.activities.guideactivity.GuideActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.databinding.ActivityMainBinding;

/** The start: launcher, start page, the guide on first use, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void firstUseGoesThroughTheGuideAndLaterStartsGoStraightToMain() {
        MainActivity main = AppRunner.startToMain();

        ActivityMainBinding binding = main.binding;
        // The main screen has four pages, four bottom items and nine drawer entries.
        assertEquals(4, binding.appBarMain.contentMain.viewpager.getAdapter().getCount());
        assertEquals(4, binding.appBarMain.contentMain.navBtmMain.getMenu().size());
        assertEquals(9, binding.navView.getMenu().size());
        assertTrue(MainActivity.configManager.getGuidePreferences().isFirstTimeUse() == false);

        // After the guide has been passed once, skipping the start page leads straight to
        // MainActivity.
        StartActivity start = AppRunner.skipStartPage();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Back from the backups opened on the start page, the skip button goes on as before. */
    @Test
    public void theStartPageGoesOnWhenTheBackupsAreLeft() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        AppRunner.tap(controller.get(), R.id.backups);
        assertEquals(BackupActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing, stopping, restarting and resuming stands for coming back from BackupActivity.
        // The install is still on first use, so the skip then leads to the guide.
        controller.pause().stop().restart().resume();
        AppRunner.tap(controller.get(), R.id.ll_time);
        assertEquals(GuideActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsMustBeOpenedBeforeTheBoxCanBeTicked() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        // Ticking before the terms were opened leaves the box unticked and shows a dialog,
        // dismissed below.
        AppRunner.tap(guide, R.id.check_terms);
        assertFalse(((CheckBox) guide.findViewById(R.id.check_terms)).isChecked());
        AppRunner.latestDialog().dismiss();
        AppRunner.tap(guide, R.id.btn_start);
        // With the box unticked, the start button opens nothing and first use remains set.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.configManager.getGuidePreferences().isFirstTimeUse());
    }
}
