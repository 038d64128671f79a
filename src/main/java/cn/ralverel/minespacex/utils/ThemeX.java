/*
 * Reads the AppCompat colorPrimary attribute from an activity's current theme.
 */
package cn.ralverel.minespacex.utils;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeX {
    /**
     * The colorPrimary of the activity's current theme.
     */
    public static int getPrimaryColor(Activity activity) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds the final colour.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
