package cn.ralverel.minespacex.utils.notice;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import cn.ralverel.minespacex.exceptions.notification.NoticeChannelNotFoundException;
import cn.ralverel.minespacex.exceptions.notification.NullNoticeChannelListException;
import cn.ralverel.minespacex.exceptions.system.SystemServiceNotFoundException;

import java.util.List;
import java.util.Map;

/**
 * Manages a fixed set of notification channels and records notifications sent through it.
 */
public interface IAndroidNotice {
    /**
     * 获取通知构建器Builder
     */
    NotificationCompat.Builder getNoticeBuilder(Context context, String channelName) throws NoticeChannelNotFoundException;
    /**
     * 获取所有通知渠道列表
     * @return List<NoticeChannel>
     */
    List<NoticeChannel> getChannels();

    /**
     * 获取所有已发送记录的通知
     * @return Map<Integer, Notification>
     */
    Map<Integer, Notification> getSentNotifications();

    /**
     * 根据名字获取通知渠道
     * @param channelName 渠道名字
     * @return NoticeChannel
     */
    NoticeChannel getChannelByName(String channelName);
    /**
     * 根据id获取创建的通知渠道
     * @param channelId 渠道id
     * @return NoticeChannel
     */
    NoticeChannel getChannelById(String channelId);

    /**
     * 在Android 8.0 及以上版本一般需要先安装
     * @throws SystemServiceNotFoundException 找不到系统通知服务
     * @throws NullNoticeChannelListException 通知渠道列表为空
     */
    void install(Context context) throws SystemServiceNotFoundException, NullNoticeChannelListException;
    /**
     * 发送一条通知
     * @param context 上下文
     * @param channelName 通知渠道名字
     * @param notification 通知实例
     */
    void sendNotificationByChannelName(Context context, String channelName, Notification notification) throws NoticeChannelNotFoundException;
    /**
     * 发送一条通知
     * @param context 上下文
     * @param channel 自定义通知渠道实例
     * @param notification 通知实例
     */
    void sendNotification(Context context, NoticeChannel channel, Notification notification) throws NoticeChannelNotFoundException;
    /**
     * 判断是否通知已发送({@link IAndroidNotice#getSentNotifications()})
     * @return Boolean
     */
    boolean isNotificationExist(int notificationId);

    // 获取当前最新的Notification ID
    int getMaxNotificationId();

    // 生成一个新的Notification ID
    int generateNotificationId();
}
