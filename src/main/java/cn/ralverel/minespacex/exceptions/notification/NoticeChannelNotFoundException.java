/*
 * Checked exception whose only constructor passes a message to Exception.
 */
package cn.ralverel.minespacex.exceptions.notification;

public class NoticeChannelNotFoundException extends Exception {
    public NoticeChannelNotFoundException(String msg) {
        super(msg);
    }
}
