package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The transformed text, with the version of the transform that made it.
 */
public class TextTransformResponse extends JsonModel {

    private final String result;
    private final String version;

    public TextTransformResponse(String result, String version) {
        this.result = result;
        this.version = version;
    }

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }
}
