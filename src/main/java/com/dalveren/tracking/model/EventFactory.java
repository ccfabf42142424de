/*
 * Static shortcuts that build events: plain TrackEvent instances with a preset operation, or a
 * PerformanceEvent for a given data type.
 */
package com.dalveren.tracking.model;

import com.dalveren.tracking.model.performance.PerformanceEvent;

public class EventFactory {
    public static TrackEvent newEvent(String operation) {
        TrackEvent event = new TrackEvent();
        event.setOperation(operation);
        return event;
    }

    /**
     * Returns a plain TrackEvent, not a ClickEvent, so its tag follows the default rule instead of
     * page_type_target_type.
     */
    public static TrackEvent newClickEvent(){
        return newEvent("click");
    }
    public static TrackEvent newImpressionEvent() {
        return newEvent("impression");
    }
    public static TrackEvent newViewEvent(){
        return newEvent("view");
    }

    public static PerformanceEvent newPerformanceEvent(int dataType) {
        return new PerformanceEvent(dataType);
    }
}
