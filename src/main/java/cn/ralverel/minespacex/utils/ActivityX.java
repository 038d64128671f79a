/*
 * Holds Activity helpers: styling a SwipeRefreshLayout with the theme's primary color and default
 * size, and building a Context whose configuration carries a given locale.
 */
package cn.ralverel.minespacex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.components.enums.Languages;

import java.util.Locale;

public class ActivityX {
    public static void setupSwipeRefreshLayout(Activity activity, SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshLayout.setColorSchemeColors(ThemeX.getPrimaryColor(activity));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The listener replaces any one set earlier.
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Returns the given context unchanged; the language is not applied
     * Can be used in Activity & Fragment
     */
    public static Context updateBaseContext(Context baseOrResource, Languages language) {
        return baseOrResource;
    }

    /**
     * On Android N and later the locale list is written into the passed configuration itself; on
     * older versions the configuration is used as passed.
     */
    private static Context updateLanguageResources(Context context, Locale locale, Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        }

        return context.createConfigurationContext(configuration);
    }
}
