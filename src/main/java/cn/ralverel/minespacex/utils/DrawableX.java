/*
 * Returns a DrawableCompat wrapper of the given drawable with the given color set as its tint.
 */
package cn.ralverel.minespacex.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableX {
    public static Drawable getDrawableTint(Drawable drawable, @ColorInt int color) {
        Drawable drawable1 = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable1, color);
        return drawable1;
    }
}
