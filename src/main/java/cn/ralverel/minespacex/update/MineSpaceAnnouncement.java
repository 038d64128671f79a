/*
 * Fetches one announcement by GET from ANNOUNCEMENT_URL and hands it to the caller through
 * OnAnnouncementRequest. NetworkRequest delivers the body to an anonymous callback. That callback
 * parses the body with fastjson, fills a new MineSpaceAnnouncement through its setters and passes
 * it to finished. Network errors and parse errors both go to failed with the response code.
 */
package cn.ralverel.minespacex.update;

import cn.ralverel.minespacex.utils.NetworkRequest;

import com.alibaba.fastjson.JSONObject;

public class MineSpaceAnnouncement {
    private int id;
    private String time;
    private String title;
    private String content;

    public static final String ANNOUNCEMENT_URL = "https://api.app-maker.example/minespace/announcement/";

    public static void getAnnouncement(OnAnnouncementRequest onAnnouncementRequest) {
        NetworkRequest.getRequest(ANNOUNCEMENT_URL, new NetworkRequest.OnNetworkRequestCallBack() {
            @Override
            public void onSuccess(NetworkRequest.NetworkResponseCode networkResponseCode, String s) {
                // Only a body containing both braces is parsed; any other body calls neither
                // finished nor failed, so the caller hears nothing.
                if (s.contains("{") && s.contains("}")) {
                    MineSpaceAnnouncement announcement = new MineSpaceAnnouncement();
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(s);

                        // getInteger yields null for an absent id, and unboxing that into setId
                        // throws, which lands in the catch below.
                        announcement.setId(jsonObject.getInteger("id"));
                        announcement.setTime(jsonObject.getString("time"));
                        announcement.setTitle(jsonObject.getString("title"));
                        announcement.setContent(jsonObject.getString("content"));
                    } catch (RuntimeException e) {
                        // The return keeps finished from running after a parse failure.
                        onAnnouncementRequest.failed(networkResponseCode, e);
                        return;
                    }

                    onAnnouncementRequest.finished(announcement);
                }
            }

            @Override
            public void onFailed(NetworkRequest.NetworkResponseCode networkResponseCode, Exception e) {
                onAnnouncementRequest.failed(networkResponseCode, e);
            }
        });
    }

    public interface OnAnnouncementRequest {
        void finished(MineSpaceAnnouncement announcement);

        void failed(NetworkRequest.NetworkResponseCode networkResponseCode, Exception e);
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
