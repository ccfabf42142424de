package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Asks for the QR code in the image at url.
 */
public class QRCodeExtractorRequest extends JsonModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
