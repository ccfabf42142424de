/*
 * Forwards SDK tracking events to the app's user-action logger. Each event is serialized to JSON
 * and logged as a UserActionV3, and logTrackingEvent reuses logEvent.
 */
package com.dalveren.app.sdk.modules;

import com.dalveren.app.tracking.trackingv3.model.UserActionV3;
import com.dalveren.sdk.modules.app.tracker.ShopeeTrackerModule;
import com.dalveren.sdk.modules.app.tracker.TrackingEvent;
import com.dalveren.shopeetracker.utils.GsonUtils;

public class TrackerModule implements ShopeeTrackerModule {
  @Override
  public void logEvent(Object eventInfo) {
    UserActionV3.Companion.create(GsonUtils.toJson(eventInfo, false)).log();
  }

  @Override
  public void logTrackingEvent(TrackingEvent trackingEvent) {
    logEvent(trackingEvent);
  }
}
