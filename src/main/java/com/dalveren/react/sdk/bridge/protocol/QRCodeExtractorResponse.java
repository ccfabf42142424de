package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The text of the QR code found.
 */
public class QRCodeExtractorResponse extends JsonModel {

    private final String result;

    public QRCodeExtractorResponse(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
