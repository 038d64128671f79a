/*
 * Base class for the main activity that holds a main-looper Handler and a static, nullable
 * reference to the MainActivity, so other classes can reach the activity without passing it
 * around.
 */
package cn.ralverel.minespacex.activities.mainactivity.interfaces;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;

public abstract class MainActivityBase extends BaseActivity implements IMainActivity {
    /**
     * Static and bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    // 在其他Class中获取MainActivity实例的实例 (类可能被kill或关闭等原因导致activity实例被清空)
    @Nullable
    public static MainActivity instance;

    /**
     * 获取MainActivity实例
     * @return MainActivity实例
     * 千万不要在MainActivity执行onCreate之前去get
     * 请在onResume等生命周期或在{@link androidx.lifecycle.Observer}等回调onChanged
     */
    @Nullable
    public static MainActivity getInstance() {
        return MainActivityBase.instance;
    }
}
