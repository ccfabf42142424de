package com.dalveren.zilean.loader.shareutil.report;

import android.os.Bundle;

/**
 * A named event with its parameters, handed to an IReporter.
 */
public class ReportEvent {

    private final String eventType;
    private final Bundle params = new Bundle();

    public ReportEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public Bundle getParams() {
        return params;
    }

    public ReportEvent putString(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public ReportEvent putBoolean(String key, boolean value) {
        params.putBoolean(key, value);
        return this;
    }

    public ReportEvent putInt(String key, int value) {
        params.putInt(key, value);
        return this;
    }

    public ReportEvent putLong(String key, long value) {
        params.putLong(key, value);
        return this;
    }
}
