package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The picked date as epoch milliseconds, or cancelled when the picker was dismissed.
 */
public class DatePickerResult extends JsonModel {
    private long timestamp;
    private boolean cancelled;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
