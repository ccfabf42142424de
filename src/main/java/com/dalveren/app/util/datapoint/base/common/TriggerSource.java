package com.dalveren.app.util.datapoint.base.common;

/**
 * What made the app collect a data point, sent as its "trigger_source".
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
