/*
 * Contract for the mine screen: one hook that wires its shortcut buttons.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.mine;

public interface IMineFragment {
    void initFunctionButtons();
}
