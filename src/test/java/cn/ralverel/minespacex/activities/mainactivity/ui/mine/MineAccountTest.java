/*
 * Exercises the Mine tab for a user logged in against the local server. Signing in for the day
 * pays coins and experience once, and a second try is refused. The pro line follows the user's
 * meta after a pull to refresh, and a token the server has dropped makes the refresh report a
 * failure. Each test registers the user before launching the app, then logs in with the plain
 * password.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.prosubscription.ProSubscriptionActivity;
import cn.ralverel.minespacex.databinding.FragmentMineBinding;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.utils.secure.Encryptions;
import standin.server.StandInServer;

/** The Mine tab's account: the daily sign-in and the pro status from the server's user meta. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    private StandInServer server;
    private MainActivity main;
    private int userId;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        server = AppRunner.startServer();
        // The server is given the SHA-1 of the password, while logIn sends the plain one.
        userId = server.addUser("amy", "amy@mail.example", Encryptions.SHA1_Encrypt("pw"));
        main = AppRunner.startToMain();
        AppRunner.logIn(main, "amy", "pw");
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp after every test.
        server.stop();
    }

    @Test
    public void dailySignInRewardsOnceADay() {
        FragmentMineBinding mine = MineFragment.getInstance().binding;
        assertTrue(mine.signAction.isShown());

        mine.signAction.performClick();
        // A successful sign-in hides the button and shows the reward line in its place.
        AppRunner.waitFor(() -> mine.signPrice.isShown() && mine.signAction.getVisibility() == View.GONE);
        // The reward line is formatted with 10 and 5, the account then shows 5 coins, and the
        // level bar reads 10 out of 50.
        assertEquals(main.getString(R.string.fragment_mine_btn_sign_price, 10, 5), mine.signPrice.getText().toString());
        assertEquals(main.getString(R.string.fragment_mine_sign_coins, 5), mine.coins.getText().toString());
        assertEquals("10 / 50", mine.levelTopValue.getText().toString());

        // performClick fires the listener even though the button is now GONE. The refusal arrives
        // as a dialog, and the coins stay at 5.
        mine.signAction.performClick();
        String refused = main.getString(R.string.fragment_mine_btn_sign_already_signed);
        AppRunner.waitFor(() -> refused.equals(AppRunner.dialogMessage()));
        assertEquals(main.getString(R.string.fragment_mine_sign_coins, 5), mine.coins.getText().toString());
    }

    @Test
    public void proStatusFollowsTheServersUserMeta() {
        FragmentMineBinding mine = MineFragment.getInstance().binding;
        // Before any subscription, the pro line shows the no-subscription text and the pro icon is
        // hidden.
        assertTrue(mine.proTime.isShown());
        assertEquals(main.getString(R.string.fragment_mine_no_pro_subscription), mine.proTime.getText().toString());
        assertEquals(View.GONE, mine.proIcon.getVisibility());

        mine.currencyBtnPro.performClick();
        assertTrue(AppRunner.next(main, ProSubscriptionActivity.class).binding.toolbar.isShown());

        // The server now reports the user as pro until that day. The pull refresh fetches it, and
        // the date string appears as given.
        server.setPro(userId, "2099-12-31");
        AppRunner.pull(mine.swipe);
        AppRunner.waitFor(() -> mine.proIcon.getVisibility() == View.VISIBLE);
        assertEquals("2099-12-31", mine.proTime.getText().toString());
    }

    @Test
    public void refreshWithATokenTheServerNoLongerKnowsSaysSo() {
        // Drops the user's tokens on the server, so the refresh's user-info request is refused.
        server.signOutEverywhere(userId);
        AppRunner.pull(MineFragment.getInstance().binding.swipe);
        String failed = main.getString(R.string.activity_login_get_user_info_failed);
        AppRunner.waitFor(() -> AppRunner.dialogMessage().startsWith(failed));
        // The message is the failure text followed directly by the request state.
        assertEquals(failed + RequestStates.TOKEN_IS_INEFFECTIVE, AppRunner.dialogMessage());
    }
}
