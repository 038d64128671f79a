/*
 * Checked exception with a fixed message saying the BaseActivity event is not set.
 */
package cn.ralverel.minespacex.activities.baseactivity;

public class BaseActivityEventNotSetException extends Exception {
    public BaseActivityEventNotSetException() {
        super("BaseActivity event not set");
    }
}
