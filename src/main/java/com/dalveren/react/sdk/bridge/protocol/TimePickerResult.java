package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The picked time as epoch milliseconds, or cancelled when the picker was dismissed.
 */
public class TimePickerResult extends JsonModel {
    private long timestamp;
    private boolean cancelled;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
