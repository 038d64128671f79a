/*
 * Launch screen that decides where the app goes first. onCreate installs a global
 * uncaught-exception handler. Unless the debug switch turns it off, it then opens the emergency
 * page when the two exception records it reads are both under three minutes old. Otherwise it
 * either moves on at once, or shows a random background and runs the app-lock authentication,
 * after which it either leaves immediately or starts a per-second skip countdown. Navigation to
 * the guide or main page goes through jumpActivity, which is guarded by a flag that the backup and
 * emergency buttons set and onRestart clears.
 */
package cn.ralverel.minespacex.activities.startpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.ralverel.minespacex.activities.backup.BackupActivity;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.emergency.EmergencyHandlerActivity;
import cn.ralverel.minespacex.activities.guideactivity.GuideActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.config.ConfigManager;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.config.settings.StartingPagePreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.exception.ExceptionObject;
import cn.ralverel.minespacex.databinding.ActivityStartBinding;
import cn.ralverel.minespacex.develop.debug.MineSpaceDebug;
import cn.ralverel.minespacex.exceptions.listener.ExceptionCatchHandler;
import cn.ralverel.minespacex.utils.MineSpaceAssets;
import cn.ralverel.minespacex.utils.biometriauth.AuthLogger;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {
    /**
     * Set in onCreate and returned by getInstance; the button listeners use it as the Intent
     * context.
     */
    public static StartActivity instance;

    /**
     * While true, jumpActivity does nothing; it is set after navigating or by cancelOriginEvent,
     * and cleared in onRestart.
     */
    private boolean isOriginEventCanceled = false;

    public static ExceptionCatchHandler exceptionCatchHandler;

    public ActivityStartBinding binding;

    private MineSpaceDatabase mineSpaceDatabase;
    private ConfigManager configManager;

    /**
     * Placeholder start value; onCreate overwrites it with the configured wait time, and each
     * timer tick decrements it.
     */
    private int duration = 5; //跳过倒计时时长

    /**
     * A single timer serves the whole activity; it is cancelled on skip, when the countdown ends,
     * and in onDestroy.
     */
    Timer timer = new Timer(); //跳过倒计时计时器

    private MineSpaceAuth mineSpaceAuth;

    public static StartActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // 注册全局异常处理器
        Thread.setDefaultUncaughtExceptionHandler(exceptionCatchHandler = new ExceptionCatchHandler(Thread.getDefaultUncaughtExceptionHandler()));

        // The crash check below is skipped when this returns null.
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        //如果开启了应急处理，则检测最近三分钟是否两次启动失败
        if (!MineSpaceDebug.FORCE_DEACTIVATE_EMERGENCY_HANDLER_ACTIVITY && mineSpaceDatabase != null) {
            boolean crashDetected = true;

            // Two records are requested; fewer than two means no repeated crash.
            List<ExceptionObject> nearliestExceptions = mineSpaceDatabase.exceptionDAO().getNearliestExceptionsToList(2);
            if (nearliestExceptions.size() == 2) {
                List<Long> durations = new ArrayList<>();
                for (ExceptionObject exceptionObject : nearliestExceptions) {
                    durations.add(System.currentTimeMillis() - exceptionObject.getTimestamp());
                }
                // Each age is now minus the record's timestamp, and any age over 180000 ms (three
                // minutes) clears the flag. Example: records 40 s and 150 s old open the emergency
                // page, while 40 s and 200 s do not.
                for (Long duration : durations) {
                    if (duration > 180000) {
                        crashDetected = false;
                        break;
                    }
                }
            } else {
                crashDetected = false;
            }
            if (crashDetected) {
                Intent intent = new Intent(this, EmergencyHandlerActivity.class);
                startActivity(intent);
                // Marks navigation as done, and the return skips all of the setup below.
                cancelOriginEvent();
                return;
            }
        }

        initStatusBar();
        // Created before the early jump below because jumpActivity reads the guide preferences
        // from it.
        this.configManager = new ConfigManager(this);
        final SecuritySettings securitySettings = SecuritySettings.getObject(this);
        final StartingPagePreferences startingPagePreferences = StartingPagePreferences.getSettings(this);

        //未启用启动页且未开启应用锁时直接跳转
        if(!startingPagePreferences.isEnabled() && !securitySettings.isAppAuthEnabled()) {
            // On this path binding is never inflated, so the view code below must not run; hence
            // the return.
            jumpActivity();
            return;
        }
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Random random = new Random(System.currentTimeMillis());
        // nextInt(31) picks an index from 0 to 30 for the background asset, and the clock seed
        // varies it per launch.
        Glide.with(this).load(MineSpaceAssets.getStartingPage(random.nextInt(31), getAssets())).into(binding.acStartBg);

        mineSpaceAuth = new MineSpaceAuth(this, securitySettings, new MineSpaceAuth.IBaseAuthEvents() {
            @Override
            public void authPassed(MineSpaceAuth.Type securityType) {
                // On success it either leaves at once or counts down from the wait time; failure
                // and cancellation leave the user on this page.
                if (startingPagePreferences.isAutoSkipAfterAuth()) {
                    jumpActivity();
                } else {
                    startTimer();
                }
            }

            @Override
            public void authFailed(MineSpaceAuth.Type securityType, String errMsg) {
            }

            @Override
            public void userCanceled() {
            }
        });

        //监听跳过点击事件
        binding.llTime.setOnClickListener(v -> {
            // Stops further ticks before navigating, so the countdown cannot call jumpActivity
            // again.
            timer.cancel();  //跳过倒计时
            jumpActivity();
        });

        //隐藏actionbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //控制右上角显示
        showRightTopSkipButton(false);

        // Read before authentication starts, so a countdown started by authPassed begins from the
        // configured value.
        duration = StartingPagePreferences.getSettings(this).getWaitTime();

        // Starts authentication; authPassed above decides what follows.
        AuthLogger.join(mineSpaceAuth).start();

        binding.backups.setOnClickListener(v -> {
            // The flag keeps a running countdown's jumpActivity from opening the main page or
            // finishing this activity until the user comes back to this page.
            cancelOriginEvent();
            startActivity(new Intent(StartActivity.getInstance(), BackupActivity.class));
        });

        binding.emergency.setOnClickListener(v->{
            // Blocks jumpActivity while the emergency page is open, just as the backup button
            // does.
            cancelOriginEvent();
            startActivity(new Intent(StartActivity.getInstance(), EmergencyHandlerActivity.class));
        });
    }

    public void cancelOriginEvent() {
        this.isOriginEventCanceled = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the backup or emergency page re-enables jumpActivity for the skip
        // button or a countdown still running.
        this.isOriginEventCanceled = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its task no longer posts to a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    private void showRightTopSkipButton(boolean isShow) {
        binding.llTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void startTimer() {
        showRightTopSkipButton(true);
        // The first tick comes after 100 ms, then one every 1000 ms, on the timer's own thread.
        timer.schedule(task, 100, 1000); //每秒自减
    }

    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Moves to the UI thread, where duration and the TextView are touched. Example: a wait
            // time of 5 shows 4, 3, 2, 1, and at 1 the timer is cancelled and the page navigates,
            // about four seconds in.
            runOnUiThread(() -> {
                duration--;
                binding.tvTime.setText(String.valueOf(duration));
                if (duration < 2) {
                    timer.cancel();
                    jumpActivity();
                }
            });
        }
    };

    //初始化状态栏
    public void initStatusBar() {
        Window window = getWindow();
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar itself, which setStatusBarColor needs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lays content out behind the now transparent status bar, so the background fills the
        // screen.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    //activity跳转
    private void jumpActivity(){
        // Once cancelOriginEvent has been called, or this has navigated, it does not navigate
        // again until the page is returned to.
        if (!isOriginEventCanceled) {
            Intent intent;
            // The guide opens on first use or when the debug switch forces it; otherwise the main
            // page opens.
            if (configManager.getGuidePreferences().isFirstTimeUse() || MineSpaceDebug.ACTIVITY_FORCE_JUMP_TO_GUIDANCE_WHEN_STARTED)
                intent = new Intent(StartActivity.this, GuideActivity.class);
            else
                intent = new Intent(StartActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            // Both the skip button and the timer can reach this point, and the flag stops a second
            // launch.
            cancelOriginEvent();
        }
    }
}
