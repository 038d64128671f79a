// Stands in for the TalkingData analytics SDK: nothing is sent, each call is only logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingDataSDK";

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.d(TAG, "event " + eventId + " " + value + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.d(TAG, "page begin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    public static void onLogin(String profileId, TalkingDataProfile profile) {
        Log.d(TAG, "login " + profileId);
    }

    /**
     * The profile and invitation code are ignored here, whereas the real SDK reports them with the
     * registration.
     */
    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
        Log.d(TAG, "register " + profileId);
    }

    public static void onBrowse(String profileId, String pageName, long begin, int duration) {
        Log.d(TAG, "browse " + pageName);
    }
}
