package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Time picker options: the time shown first (epoch milliseconds, 0 for now), the format (1 for a
 * 24-hour clock) and the minute step.
 */
public class TimePickerOption extends JsonModel {
    private long timestamp;
    private int timeFormat;
    private int minuteInterval;

    public long getTimestamp() {
        return timestamp;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public int getMinuteInterval() {
        return minuteInterval;
    }
}
