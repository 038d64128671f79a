/*
 * A StyleSpan subclass whose style is always Typeface.ITALIC, set in its constructor.
 */
package cn.ralverel.minespacex.components.s.richtext;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class RichItalic extends StyleSpan {
    public RichItalic(int style) {
        super(Typeface.ITALIC);
    }
}
