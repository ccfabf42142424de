package com.dalveren.sdk.modules.app.tracker;

public interface ShopeeTrackerModule {

    void logEvent(Object eventInfo);

    void logTrackingEvent(TrackingEvent trackingEvent);
}
