// Stands in for the TalkingData analytics SDK's user profile (kept locally, never sent).
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) {
        return this;
    }

    public TalkingDataProfile setName(String name) {
        return this;
    }
}
