/*
 * Starts the local update server before the main screen so Home's announcement request gets an
 * answer, then checks the text it renders.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.AppRunner;
import standin.server.StandInServer;

/** Home's announcement, from the update server. */
@RunWith(RobolectricTestRunner.class)
public class HomeAnnouncementTest {

    @Test
    public void homeShowsTheServersAnnouncement() {
        AppRunner.freshInstall();
        StandInServer server = AppRunner.startServer();
        try {
            AppRunner.startToMain();
            TextView announcement = HomeFragment.getInstance().binding.announcement;
            // Waits on the heading alone, then compares the full text: heading, body and time
            // joined by newlines.
            AppRunner.waitFor(() -> announcement.getText().toString().startsWith("Welcome\n"));
            assertEquals("Welcome\nAccount books can now take preset categories from the assets store.\n2024-05-20 08:00:00",
                    announcement.getText().toString());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }
}
