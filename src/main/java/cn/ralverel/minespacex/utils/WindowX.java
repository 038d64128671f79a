/*
 * Static helpers that set up an activity's window chrome: they enable the action bar's up button,
 * make the status bar translucent, tint menu titles and size the toolbar and bottom navigation
 * view around the system bars. installToolbar reads a WindowInstallOptions to decide which steps
 * to run. The height helpers read the platform's own status and navigation bar dimensions, and the
 * layout methods use those values as margins or extra height.
 */
package cn.ralverel.minespacex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.ralverel.minespacex.R;

/**
 * Convenient Window Installation
 */
public class WindowX {
    /**
     * Default options: status bar left opaque, home/up button shown.
     */
    public static WindowInstallOptions getNormalOptions() {
        return new WindowInstallOptions();
    }

    /**
     * Options for the diary editor: translucent status bar plus the home/up button.
     */
    public static WindowInstallOptions getDiaryEditorOptions() {
        return new WindowInstallOptions(true, true);
    }

    /**
     * Flags read by installToolbar; the no-arg constructor keeps the field defaults (false, true).
     */
    public static class WindowInstallOptions {
        public boolean isTranslucent = false;
        public boolean isEnableHomeButton = true;

        public WindowInstallOptions() {}

        public WindowInstallOptions(boolean isTranslucent, boolean isEnableHomeButton) {
            this.isTranslucent = isTranslucent;
            this.isEnableHomeButton = isEnableHomeButton;
        }
    }

    /**
     * Each flag is handled on its own. With no support action bar (getSupportActionBar returns
     * null) the home button step is skipped without error, and the translucency step still runs.
     */
    public static void installToolbar(AppCompatActivity activity, WindowInstallOptions options) {
        if (options.isEnableHomeButton) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        if (options.isTranslucent) {
            setStatusBarTranslucent(activity.getWindow());
        }
    }

    /**
     * The window attributes are a copy-in/copy-out struct: ORing the flag into the returned params
     * has no effect until setAttributes writes them back. Other flags already set are kept by the
     * OR.
     */
    public static void setStatusBarTranslucent(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);
    }

    /**
     * Wraps each item's title in a span that covers its full length, so the whole title is drawn
     * in textColor; the flags argument 0 applies no extra span behaviour.
     */
    public static void installMenu(Menu menu, int textColor) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spannableString = new SpannableString(item.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, spannableString.length(), 0);
            item.setTitle(spannableString);
        }
    }

    /**
     * Set the top margin of the toolbar based on activity's status bar height
     *
     * @param activity target activity
     * @param toolbar  target view
     */
    @SuppressLint("DiscouragedApi")
    public static Toolbar autoSetToolBarPaddingTop(Activity activity, Toolbar toolbar) {
        // Sets a top margin, not padding, equal to the status bar height, and keeps the other
        // three margins. The cast needs the toolbar's parent to give it MarginLayoutParams;
        // otherwise it throws ClassCastException. Returns the same toolbar so calls can be
        // chained.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, getStatusBarHeight(activity), layoutParams.rightMargin, layoutParams.bottomMargin);
        toolbar.setLayoutParams(layoutParams);
        return toolbar;
    }

    @SuppressLint("DiscouragedApi")
    public static void autoSetNavigationBarPaddingBottom(Activity activity, View bottomNavView) {
        // The height is grown by the navigation bar height at once (after the listener is set).
        // When insets later arrive, the listener resets it to an absolute value, so repeated inset
        // passes do not keep adding.
        int height = getNavigationBarHeight(activity);
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (v, insets) -> {
            // Whether the bottom system bar inset matches the navigation bar height
            boolean isSelfNavigationBar = insets != null && Math.abs(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom - height) <= 5;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomNavView.getLayoutParams();
            bottomNavView.setLayoutParams(layoutParams);
            if (isSelfNavigationBar) {
                // Matching inset: the view gets the base bottom_nav_height plus the bar height, so
                // its content sits above the bar. Otherwise only the base height is used.
                layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height) + WindowX.getNavigationBarHeight(activity);
            } else {
                layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
            }
            if (insets != null) {
                // Hands the insets on to the default handling so the decor view still applies
                // them.
                return ViewCompat.onApplyWindowInsets(v, insets);
            }
            return null;
        });
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomNavView.getLayoutParams();
        layoutParams.height += height;
        bottomNavView.setLayoutParams(layoutParams);
    }

    @SuppressLint("DiscouragedApi")
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name. getIdentifier returns 0 when no such resource
        // exists, and then the method returns 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelOffset(resId);
        }
        return statusBarHeight;
    }

    @SuppressLint("DiscouragedApi")
    public static int getNavigationBarHeight(Activity activity) {
        int statusBarHeight = 0;
        // Same lookup as getStatusBarHeight, using the platform's navigation bar dimension; the
        // result is 0 when the resource is absent.
        int resId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelOffset(resId);
        }
        return statusBarHeight;
    }

    public static void setupWindowTransition(Context context) {
        TransitionInflater inflater = TransitionInflater.from(context);
        inflater.inflateTransition(R.transition.slide_in);
    }
}
