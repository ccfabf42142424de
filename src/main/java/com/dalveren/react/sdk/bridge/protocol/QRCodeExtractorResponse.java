package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * The texts of the QR codes found.
 */
public class QRCodeExtractorResponse extends JsonModel {

    private final List<String> result;

    public QRCodeExtractorResponse(List<String> result) {
        this.result = result;
    }

    public List<String> getResult() {
        return result;
    }
}
