package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Asks for the newest image on the device taken within the last maxAgeSeconds (0: any age).
 */
public class GetRecentImageRequest extends JsonModel {
    private long maxAgeSeconds;

    public long getMaxAgeSeconds() {
        return maxAgeSeconds;
    }
}
