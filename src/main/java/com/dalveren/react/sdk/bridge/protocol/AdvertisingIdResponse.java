package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The advertising id of the device.
 */
public class AdvertisingIdResponse extends JsonModel {

    private final String advertisingId;

    public AdvertisingIdResponse(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }
}
