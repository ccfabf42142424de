package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Whether the app runs in a virtual device.
 */
public class Mmu1at0rDetectionResponse extends JsonModel {

    private final boolean result;

    public Mmu1at0rDetectionResponse(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
