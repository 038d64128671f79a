/*
 * Runs the account flows against a local server started for each test: registering with a mailed
 * code, logging in, logging out, and resetting a password. The login screen is reached from the
 * Mine tab's avatar and holds pages in a view pager; register and forgotten-password pages return
 * to page 0 when they succeed. A wrong password makes the login page ask for a captcha, which the
 * server supplies. Each result is checked through the dialog message, the Mine tab's views, and
 * the user stored in MainActivity's config manager.
 */
package cn.ralverel.minespacex.activities.loginactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.loginactivity.ui.forgetpassword.ForgetPasswordFragment;
import cn.ralverel.minespacex.activities.loginactivity.ui.login.LoginFragment;
import cn.ralverel.minespacex.activities.loginactivity.ui.register.RegisterFragment;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.ui.mine.MineFragment;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.databinding.FragmentLoginForgetpwdBinding;
import cn.ralverel.minespacex.databinding.FragmentLoginLoginBinding;
import cn.ralverel.minespacex.databinding.FragmentLoginRegisterBinding;
import cn.ralverel.minespacex.databinding.FragmentMineBinding;
import cn.ralverel.minespacex.utils.secure.Encryptions;
import standin.server.StandInServer;

/** The account: register, log in (a captcha after a wrong password), log out, reset a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no server state carries over between
     * tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        AppRunner.freshInstall();
        server = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With no user logged in, tapping the Mine tab's avatar starts LoginActivity.
     */
    private LoginActivity openLogin(MainActivity main) {
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_mine);
        MineFragment.getInstance().binding.avatar.performClick();
        return AppRunner.next(main, LoginActivity.class);
    }

    @Test
    public void registerThenLogInPastTheCaptchaAndLogOut() {
        MainActivity main = AppRunner.startToMain();
        LoginActivity login = openLogin(main);
        FragmentLoginLoginBinding loginPage = LoginFragment.getInstance().binding;

        loginPage.signUp.performClick();
        AppRunner.idle();
        FragmentLoginRegisterBinding register = RegisterFragment.getInstance().binding;
        register.email.setText("amy@mail.example");
        register.sendCode.performClick();
        // The rest of the form appears only after the code has been sent, so the test waits for
        // it.
        AppRunner.waitFor(() -> register.forms.getVisibility() == View.VISIBLE);
        register.username.setText("amy");
        register.password.setText("secret1");
        // The code is read from the server's mailbox for that address.
        register.emailCaptcha.setText(server.mailbox("amy@mail.example"));
        register.next.performClick();
        // A successful registration sends the pager back to the login page and shows a success
        // dialog.
        AppRunner.waitFor(() -> login.binding.viewpager.getCurrentItem() == 0);
        assertEquals(main.getString(R.string.activity_login_register_success), AppRunner.dialogMessage());

        loginPage.username.setText("amy");
        loginPage.password.setText("wrong");
        loginPage.login.performClick();
        // A wrong password fails the login and reveals the captcha field.
        AppRunner.waitFor(() -> loginPage.captchaL.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.activity_login_failed), AppRunner.dialogMessage());

        loginPage.password.setText("secret1");
        loginPage.captcha.setText(server.captcha());
        loginPage.login.performClick();
        FragmentMineBinding mine = MineFragment.getInstance().binding;
        // A successful login finishes the login screen, and the Mine tab shows the username and
        // level LV1.
        AppRunner.waitFor(() -> login.isFinishing() && "amy".contentEquals(mine.username.getText()) && "LV1".contentEquals(mine.level.getText()));
        MineSpaceUser stored = MainActivity.configManager.getUserConfig().getCurrentUser();
        // The stored user keeps the SHA-1 hash of the password, not the password itself.
        assertEquals(Encryptions.SHA1_Encrypt("secret1"), stored.getPassword());
        assertTrue(stored.isEffective());

        mine.logOut.performClick();
        ((AlertDialog) AppRunner.latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        assertNull(MainActivity.configManager.getUserConfig().getCurrentUser());
        assertEquals(View.VISIBLE, mine.loginCard.getVisibility());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        // The server is seeded with the user and the SHA-1 hash of the old password, as the app
        // stores it.
        server.addUser("bob", "bob@mail.example", Encryptions.SHA1_Encrypt("old"));
        MainActivity main = AppRunner.startToMain();
        LoginActivity login = openLogin(main);

        LoginFragment.getInstance().binding.forgetPassword.performClick();
        AppRunner.idle();
        FragmentLoginForgetpwdBinding reset = ForgetPasswordFragment.getInstance().binding;
        reset.email.setText("bob@mail.example");
        reset.sendCode.performClick();
        AppRunner.waitFor(() -> reset.forms.getVisibility() == View.VISIBLE);
        reset.emailCaptcha.setText(server.mailbox("bob@mail.example"));
        reset.password.setText("new");
        reset.confirmPassword.setText("new");
        reset.next.performClick();
        // A successful reset returns the pager to the login page and shows its own success dialog.
        AppRunner.waitFor(() -> login.binding.viewpager.getCurrentItem() == 0);
        assertEquals(main.getString(R.string.activity_login_forget_pwd_success), AppRunner.dialogMessage());
        // The login screen is finished so that logIn can open a fresh one and log in with the new
        // password.
        login.finish();

        AppRunner.logIn(main, "bob", "new");
        assertEquals("bob", MineFragment.getInstance().binding.username.getText().toString());
    }
}
