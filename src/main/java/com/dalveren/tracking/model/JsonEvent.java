package com.dalveren.tracking.model;

public class JsonEvent extends TrackEvent {
    @Override
    public String getEventTagName() {
        // A fixed tag, whatever the page or target type. It matches the JsonEvent branch in the
        // base class.
        return "event_json";
    }
}
