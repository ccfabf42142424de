package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * A text that JavaScript asks to be transformed, and the name of the transform to use.
 */
public class TextTransformData extends JsonModel {

    private String text;
    private String method;

    public String getText() {
        return text;
    }

    public String getMethod() {
        return method;
    }
}
