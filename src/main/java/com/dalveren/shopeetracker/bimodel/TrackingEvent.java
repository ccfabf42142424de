package com.dalveren.shopeetracker.bimodel;

/**
 * Base of the v2 (bimodel) tracking events; serialized as JSON by UserActionV2.
 */
public class TrackingEvent {
    public String type;
    public long timestamp = System.currentTimeMillis();

    public TrackingEvent() {
    }

    public TrackingEvent(String type) {
        this.type = type;
    }
}
