package com.dalveren.app.util.datapoint.base.common;

/**
 * What started a data-point upload; its value goes out with the upload.
 */
public enum TriggerSource {
    BACKGROUND("background");

    private final String value;

    TriggerSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
