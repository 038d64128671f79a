package cn.ralverel.minespacex.utils.notice;

/**
 * A notification channel as AndroidNotice installs it: id, user-visible name and importance
 * (a NotificationManager.IMPORTANCE_* value).
 */
public class NoticeChannel {
    private final String channelId;
    private final String channelName;
    private final int importance;

    public NoticeChannel(String channelId, String channelName, int importance) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getImportance() {
        return importance;
    }
}
