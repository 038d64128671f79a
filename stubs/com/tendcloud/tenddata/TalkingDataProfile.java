// Stands in for the TalkingData analytics SDK's user profile (kept locally, never sent).
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private TalkingDataProfileType type;
    private String name;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) {
        this.type = type;
        return this;
    }

    public TalkingDataProfile setName(String name) {
        this.name = name;
        return this;
    }
}
