/*
 * Declares the setup steps a main activity implements: logged user, bottom, pager and drawer
 * navigation, and a notification service.
 */
package cn.ralverel.minespacex.activities.mainactivity.interfaces;

import android.os.Handler;

public interface IMainActivity {
    void installLoggedUser();

    void initBottomNavigation();

    void initViewPager();

    void initDrawerNavigation();

    void installNotificationService(Handler handler);
}
