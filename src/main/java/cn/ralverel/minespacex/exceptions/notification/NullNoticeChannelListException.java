/*
 * Checked exception with a no-message constructor and one passing details.
 */
package cn.ralverel.minespacex.exceptions.notification;

public class NullNoticeChannelListException extends Exception {
    public NullNoticeChannelListException() {

    }

    public NullNoticeChannelListException(String details) {
        super(details);
    }
}
