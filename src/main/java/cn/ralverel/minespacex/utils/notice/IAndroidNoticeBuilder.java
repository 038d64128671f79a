/*
 * Contract for assembling an AndroidNotice: channels are added with chaining on the concrete
 * AndroidNotice.Builder, then build creates the instance and installs its channels.
 */
package cn.ralverel.minespacex.utils.notice;

import cn.ralverel.minespacex.exceptions.notification.NullNoticeChannelListException;
import cn.ralverel.minespacex.exceptions.system.SystemServiceNotFoundException;

import java.util.List;

public interface IAndroidNoticeBuilder {
    AndroidNotice build() throws SystemServiceNotFoundException, NullNoticeChannelListException;

    AndroidNotice.Builder addChannel(NoticeChannel channel);

    AndroidNotice.Builder addChannels(List<NoticeChannel> channels);
}
