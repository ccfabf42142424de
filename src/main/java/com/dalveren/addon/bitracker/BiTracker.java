/*
 * Tracking contract the bridges call: page views as JSON objects, single events as JSON strings,
 * and performance requests that return a result.
 */
package com.dalveren.addon.bitracker;

import com.google.gson.JsonObject;
import com.dalveren.addon.bitracker.proto.PerfRequest;
import com.dalveren.addon.bitracker.proto.PerfResult;

public interface BiTracker {

    void trackAutoPageView(JsonObject payload);

    void trackBiEvent(String dataBlock);

    PerfResult trackPerformance(PerfRequest perfRequest);
}
