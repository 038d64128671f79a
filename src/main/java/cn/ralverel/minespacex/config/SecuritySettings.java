/*
 * Read-only snapshot of the app lock settings. getObject copies four values from the default
 * SharedPreferences into a new object, and later changes to the stored preferences are not seen by
 * it. Setters only change this object and never write back.
 */
package cn.ralverel.minespacex.config;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SecuritySettings {
    private boolean isTextPwdEnabled, isTouchIDEnabled, isLogsEnabled;
    private String textPwd;

    /**
     * These defaults match getObject's fallbacks: no password and every flag off.
     */
    public SecuritySettings() {
        this.textPwd = "";
        this.isTouchIDEnabled = false;
        this.isTextPwdEnabled = false;
        this.isLogsEnabled = false;
    }

    public static SecuritySettings getObject(Activity activity) {
        SecuritySettings securitySettings = new SecuritySettings();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        securitySettings.setTextPwdEnabled(sharedPreferences.getBoolean("enable_pwd", false));
        securitySettings.setTextPwd(sharedPreferences.getString("text_pwd", ""));
        securitySettings.setTouchIDEnabled(sharedPreferences.getBoolean("enable_fingerprint", false));
        securitySettings.setLogsEnabled(sharedPreferences.getBoolean("enable_auth_log", false));
        return securitySettings;
    }

    /**
     * App lock depends on the text password flag alone; enabling the fingerprint does not turn it
     * on by itself.
     */
    public boolean isAppAuthEnabled() {
        return isTextPwdEnabled();
    }

    public boolean isLogsEnabled() {
        return isLogsEnabled;
    }

    public void setLogsEnabled(boolean logsEnabled) {
        isLogsEnabled = logsEnabled;
    }

    /**
     * Only the empty string counts as no password, and that is also what getObject yields for a
     * missing key.
     */
    public boolean hasTextPwd() {
        return !"".equals(this.textPwd);
    }

    public boolean isTextPwdEnabled() {
        return isTextPwdEnabled;
    }

    public boolean isTouchIDEnabled() {
        return isTouchIDEnabled;
    }

    public void setTextPwd(String textPwd) {
        this.textPwd = textPwd;
    }

    public void setTextPwdEnabled(boolean textPwdEnabled) {
        isTextPwdEnabled = textPwdEnabled;
    }

    public void setTouchIDEnabled(boolean touchIDEnabled) {
        isTouchIDEnabled = touchIDEnabled;
    }

    public String getTextPwd() {
        return textPwd;
    }
}
