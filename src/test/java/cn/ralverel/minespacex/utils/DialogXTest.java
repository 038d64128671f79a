/*
 * Opens the shared date picker in a time zone west of UTC, reads the date it offers and confirms a
 * typed date. It checks that the day passed to the listener is the one chosen. The JVM default
 * zone is changed for the test and restored afterwards.
 */
package cn.ralverel.minespacex.utils;

import static org.junit.Assert.assertArrayEquals;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.activities.guideactivity.GuideActivity;

/** The date picker that the diary, account and check-in editors share. */
@RunWith(RobolectricTestRunner.class)
public class DialogXTest {
    /**
     * Saved at creation so tearDown can put the default zone back for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void thePickedDayIsTheDayReportedWestOfUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        int[] picked = new int[3];

        // Months are zero-based on the way in and out: 6 is offered as July, and the listener
        // packs year*10000 + month*100 + day.
        DialogX.showDatePicker(activity.getSupportFragmentManager(), activity, (year, month, day) -> picked[0] = year * 10000 + month * 100 + day, 2026, 6, 4);
        AppRunner.idle();
        Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1")).requireDialog();
        // Switches the picker to text entry so the date can be typed.
        picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        AppRunner.idle();
        // Read before typing, to check the offered day 2026, 6, 4 shows as 07/04/2026 in this
        // zone.
        String offered = ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date)).getEditText().getText().toString();
        ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date)).getEditText().setText("12/31/2026");
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();

        // 12/31/2026 arrives as 2026, 11, 31, which packs to 20261131.
        assertArrayEquals(new Object[]{"07/04/2026", 20261131}, new Object[]{offered, picked[0]});
    }
}
