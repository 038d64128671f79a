package cn.ralverel.minespacex.activities.baseactivity;

/**
 * Lets an activity register the event that BaseActivity.onCreate calls.
 */
public interface IBaseActivity {
    void initAuthActivity(AuthActivityEvent event);
}
