/*
 * Base for the app's screens. It applies the chosen language to the context of every activity. For
 * subclasses that register an AuthActivityEvent before calling super.onCreate, it applies the
 * theme and can hold back the rest of creation until the user passes app authentication.
 * Authentication runs only when the security setting enables it and the launching intent sets
 * needAuth to true; otherwise the event's onCreate is called at once. If no event is registered,
 * onCreate does nothing beyond what AppCompatActivity does.
 */
package cn.ralverel.minespacex.activities.baseactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Languages;
import cn.ralverel.minespacex.config.SecuritySettings;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.biometriauth.AuthLogger;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import java.util.Locale;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements IBaseActivity, IActivity {
    private AuthActivityEvent baseActivityEvent = null;

    /**
     * Static, so it holds the locale resolved by the most recent attachBaseContext of any screen.
     */
    public static Locale selectedLocale = null;

    public static final String INTENT_OPTIONS_NEED_AUTH = "needAuth";

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The event has to be registered through initAuthActivity before this runs, as
        // CheckInActivity does just before it calls super.onCreate.
        if (this.baseActivityEvent != null) {

            initThemeSettings(() -> baseActivityEvent.onThemeApplied());

            boolean needAuth = SecuritySettings.getObject(this).isAppAuthEnabled() && getIntent().getBooleanExtra(INTENT_OPTIONS_NEED_AUTH, false);

            if (needAuth) {
                // savedInstanceState is captured here and passed to the event only after
                // authentication passes. A cancel is reported as a failure of type USER_CANCELED
                // with a null entry.
                AuthLogger.join(new MineSpaceAuth(this, SecuritySettings.getObject(this), new MineSpaceAuth.IBaseAuthEvents() {
                    @Override
                    public void authPassed(MineSpaceAuth.Type type) {
                        baseActivityEvent.onCreate(savedInstanceState);
                    }

                    @Override
                    public void authFailed(MineSpaceAuth.Type type, String enter) {
                        baseActivityEvent.onAuthFailed(type, enter);
                    }

                    @Override
                    public void userCanceled() {
                        baseActivityEvent.onAuthFailed(MineSpaceAuth.Type.USER_CANCELED, null);
                    }
                })).start();
            } else {
                baseActivityEvent.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is resolved for every screen, so a language picked in the settings shows on
        // the next one.
        // The language id is stored as a string and defaults to "0" when unset. A non-numeric
        // value throws NumberFormatException.
        Languages selectedLanguage = Languages.getLanguageById(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(newBase).getString("language", "0")));

        // A null result and FOLLOW_SYSTEM both fall back to the locale of the system
        // configuration.
        if (selectedLanguage == null || selectedLanguage == Languages.FOLLOW_SYSTEM) {
            BaseActivity.selectedLocale = Resources.getSystem().getConfiguration().locale;
        } else {
            BaseActivity.selectedLocale = selectedLanguage.locale;
        }

        Configuration configuration = newBase.getResources().getConfiguration();

        // LocaleList is available from API 24 (N); older versions can set only a single locale.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            LocaleList list = new LocaleList(BaseActivity.selectedLocale);
            // Also changes the process-wide default locale list, not just this context.
            LocaleList.setDefault(list);
            configuration.setLocales(list);
        } else {
            configuration.setLocale(BaseActivity.selectedLocale);
        }

        Context context = newBase.createConfigurationContext(configuration);

        // The wrapper copies the localized configuration into any override configuration applied
        // later, so that override does not reset the chosen locale.
        super.attachBaseContext(new ContextThemeWrapper(context, R.style.Theme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    @Override
    public void initAuthActivity(AuthActivityEvent event) {
        this.baseActivityEvent = event;
    }

    private void initThemeSettings(ThemeApplyEvent themeApplyEvent) {
        ExternalRegister.autoApplyTheme(this);
        // Runs the callback right after the theme is applied, on the same thread.
        themeApplyEvent.finished();
    }
}
