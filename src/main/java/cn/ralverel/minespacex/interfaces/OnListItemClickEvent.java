/*
 * Minimal click and long-click callbacks that receive only the position and view.
 */
package cn.ralverel.minespacex.interfaces;

import android.view.View;

public interface OnListItemClickEvent {
    void onClick(int position, View view);

    void onLongClick(int position, View view);
}
