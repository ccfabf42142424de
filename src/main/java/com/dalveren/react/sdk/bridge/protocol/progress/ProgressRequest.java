package com.dalveren.react.sdk.bridge.protocol.progress;

import com.dalveren.navigator.JsonModel;

/**
 * What the loading overlay says; no text for a plain spinner.
 */
public class ProgressRequest extends JsonModel {

    private String text;

    public String getText() {
        return text;
    }
}
