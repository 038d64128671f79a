/*
 * Keeps a set of notification channels, registers them with the system, and posts notifications on
 * them under generated ids. A process-wide instance is built once by installGlobeAndroidNotice
 * through Builder and later fetched with getAndroidNotice. Sending resolves a channel, takes the
 * next free id from a counter, records the notification under that id, and then posts it through
 * NotificationManagerCompat.
 */
package cn.ralverel.minespacex.utils.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.ralverel.minespacex.exceptions.notification.NoticeChannelNotFoundException;
import cn.ralverel.minespacex.exceptions.notification.NotificationServiceUninstalledException;
import cn.ralverel.minespacex.exceptions.notification.NullNoticeChannelListException;
import cn.ralverel.minespacex.exceptions.system.SystemServiceNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidNotice implements IAndroidNotice {
    /**
     * Notification channels exist from API 26 (Android 8.0); below that, install does nothing.
     */
    public static final boolean IS_NOTICE_CHANNELS_SUPPORTED = Build.VERSION_CODES.O <= Build.VERSION.SDK_INT;
    private final List<NoticeChannel> noticeChannelList = new ArrayList<>();
    /**
     * Filled on every send and checked by generateNotificationId to skip ids already used.
     */
    private final Map<Integer, Notification> sendNotifications = new HashMap<>();

    public static AndroidNotice AndroidNotice;

    public static AndroidNotice getAndroidNotice() throws NotificationServiceUninstalledException {
        if (AndroidNotice == null)
            throw new NotificationServiceUninstalledException("Notification service is not installed");
        return AndroidNotice;
    }

    public static AndroidNotice installGlobeAndroidNotice(Context context, List<NoticeChannel> channels) throws SystemServiceNotFoundException, NullNoticeChannelListException {
        // Only the first call builds; later calls return the existing instance and ignore their
        // context and channels.
        if (AndroidNotice == null) {
            AndroidNotice = new Builder(context).addChannels(channels).build();
        }
        return AndroidNotice;
    }

    /**
     * Last id handed out; it starts at 0, so the first generated id is 1.
     */
    public int currentMaxNotificationId = 0;

    /**
     * 获取通知构建器Builder
     */
    @Override
    public NotificationCompat.Builder getNoticeBuilder(Context context, String channelName) throws NoticeChannelNotFoundException {
        NoticeChannel noticeChannel = getChannelByName(channelName);
        if (noticeChannel == null)
            throw new NoticeChannelNotFoundException("NotificationChannel not found");
        // The compat builder needs the channel id, so the name is resolved to its channel first.
        return new NotificationCompat.Builder(context, noticeChannel.getChannelId());
    }

    public AndroidNotice(List<NoticeChannel> noticeChannelList) {
        // The caller's list is copied, so later changes to it do not alter the channels held here.
        this.noticeChannelList.clear();
        this.noticeChannelList.addAll(noticeChannelList);
    }

    @Override
    public List<NoticeChannel> getChannels() {
        return noticeChannelList;
    }

    @Override
    public Map<Integer, Notification> getSentNotifications() {
        return sendNotifications;
    }

    @Override
    public NoticeChannel getChannelByName(String channelName) {
        for (NoticeChannel noticeChannel : noticeChannelList) {
            // A linear scan returns the first match; if two channels share a name, the later one
            // is never found.
            if (noticeChannel.getChannelName().equals(channelName)) {
                return noticeChannel;
            }
        }
        return null;
    }

    @Override
    public NoticeChannel getChannelById(String channelId) {
        for (NoticeChannel noticeChannel : noticeChannelList) {
            if (noticeChannel.getChannelId().equals(channelId)) {
                return noticeChannel;
            }
        }
        return null;
    }

    @Override
    public void install(Context context) throws NullNoticeChannelListException, SystemServiceNotFoundException {
        if (IS_NOTICE_CHANNELS_SUPPORTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // An empty list is rejected, so a Builder with no channels added fails in build.
                if (getChannels() == null || getChannels().size() == 0)
                    throw new NullNoticeChannelListException("NullNoticeChannelList");
                NotificationManager serviceManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (serviceManager == null)
                    throw new SystemServiceNotFoundException("Could not found NotificationManager");
                for (NoticeChannel noticeChannel : this.noticeChannelList) {
                    NotificationChannel notificationChannel = new NotificationChannel(noticeChannel.getChannelId(), noticeChannel.getChannelName(), noticeChannel.getImportance());
                    serviceManager.createNotificationChannel(notificationChannel);
                }
            }
        }
    }

    @Override
    public void sendNotificationByChannelName(Context context, String channelName, Notification notification) throws NoticeChannelNotFoundException {
        // A missing name throws here; otherwise the found channel still passes through
        // sendNotification's own membership check.
        if (getChannelByName(channelName) == null) throw new NoticeChannelNotFoundException("NotificationChannel not found");
        sendNotification(context, getChannelByName(channelName), notification);
    }

    @Override
    public void sendNotification(Context context, NoticeChannel channel, Notification notification) throws NoticeChannelNotFoundException {
        // Membership uses the list's contains, so the channel must be one held by this instance or
        // equal to one.
        if (getChannels().contains(channel)) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            int id = generateNotificationId();
            // The notification is recorded before it is posted, under the same id passed to
            // notify, so isNotificationExist can later find that id.
            sendNotifications.put(id, notification);
            notificationManagerCompat.notify(id, notification);
        } else {
            throw new NoticeChannelNotFoundException("NotificationChannel not included");
        }
    }

    @Override
    public boolean isNotificationExist(int id) {
        for (Map.Entry<Integer, Notification> entry : this.sendNotifications.entrySet()) {
            if (entry.getKey() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getMaxNotificationId() {
        return currentMaxNotificationId;
    }

    @Override
    public int generateNotificationId() {
        currentMaxNotificationId++;
        // Each recursive call advances the counter again, so it stops at the first unrecorded id.
        // With 1 and 2 recorded and the counter at 0, it moves to 1, then 2, then 3, and returns
        // 3.
        if (this.isNotificationExist(currentMaxNotificationId)) {
            generateNotificationId();
        }
        return this.currentMaxNotificationId;
    }

    public static class Builder implements IAndroidNoticeBuilder {
        private Context context;
        private final List<NoticeChannel> channels = new ArrayList<>();
        private AndroidNotice androidNotice;
        public Builder(Context context) {
            this.context = context;
        }

        public AndroidNotice getAndroidNotice() {
            return androidNotice;
        }

        @Override
        public AndroidNotice build() throws SystemServiceNotFoundException, NullNoticeChannelListException {
            // The constructor copies this builder's channel list, and install then registers the
            // channels with the system before the instance is returned.
            androidNotice = new AndroidNotice(channels);
            androidNotice.install(context);
            return androidNotice;
        }

        @Override
        public Builder addChannel(NoticeChannel channel) {
            this.channels.add(channel);
            return this;
        }

        @Override
        public Builder addChannels(List<NoticeChannel> channels) {
            for (NoticeChannel channel : channels)
                this.addChannel(channel);
            return this;
        }
    }
}
