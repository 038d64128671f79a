package cn.ralverel.minespacex.activities.baseactivity;

import android.os.Bundle;

import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

/**
 * Callbacks that BaseActivity calls once the theme is applied, when creation may go on, and when
 * authentication fails.
 */
public interface AuthActivityEvent {
    void onThemeApplied();
    void onCreate(Bundle savedInstanceState);
    void onAuthFailed(MineSpaceAuth.Type type, String enter);
}
