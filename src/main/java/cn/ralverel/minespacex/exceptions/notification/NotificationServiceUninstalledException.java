/*
 * Checked exception whose only constructor passes a message to Exception.
 */
package cn.ralverel.minespacex.exceptions.notification;

public class NotificationServiceUninstalledException extends Exception {
    public NotificationServiceUninstalledException(String msg) {
        super(msg);
    }
}
