package com.dalveren.app.tracking.impression;

import com.google.gson.JsonObject;

/**
 * A list item that an impression observer can report: an id that keys its shown-time, and the
 * data logged for it.
 */
public interface TrackingImpressionItem {

    String getTrackingImpressionId();

    JsonObject getTrackingImpressionData();
}
