// Stands in for the TalkingData analytics SDK's profile types.
package com.tendcloud.tenddata;

public enum TalkingDataProfileType {
    REGISTERED
}
