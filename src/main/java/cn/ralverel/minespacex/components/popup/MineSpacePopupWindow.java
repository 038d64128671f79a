/*
 * A PopupWindow subclass with an empty constructor and an empty event interface.
 */
package cn.ralverel.minespacex.components.popup;

import android.widget.PopupWindow;

public class MineSpacePopupWindow extends PopupWindow {
    public MineSpacePopupWindow() {

    }

    public interface OnPopupEvents {

    }


}
