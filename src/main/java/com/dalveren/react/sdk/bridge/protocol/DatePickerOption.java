package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Date picker options: the date shown first and the allowed range, as epoch milliseconds (0 for
 * none), and whether the day is hidden (month and year only).
 */
public class DatePickerOption extends JsonModel {
    private long timestamp;
    private long minDate;
    private long maxDate;
    private boolean hideDay;

    public long getTimestamp() {
        return timestamp;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public boolean isHideDay() {
        return hideDay;
    }
}
