/*
 * Turns app visibility changes into tracking events. Coming to the foreground sends an event to
 * the realtime tracker whose data carries the appsflyer id plus a whitelisted subset of UbtParams
 * attribution entries. Going to the background sends an event with only an operation name to the
 * UBT tracker. Activity-level callbacks are ignored.
 */
package com.dalveren.shopeetracker.callbacks;

import android.app.Activity;

import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.TrackerFactory;
import com.dalveren.shopeetracker.model.EventDataSource;
import com.dalveren.shopeetracker.utils.Logger;
import com.dalveren.ubt.UbtParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class ForeBackEventListener implements TrackerLifecycleCallbacks.Listener {

  @Override
  public void onAppInForeground(Activity activity) {
    // Defaults to empty, so the event always carries appsflyer_id even when the config lookup
    // throws or returns null.
    String appsflyerId = "";
    try {
      appsflyerId = ShopeeTracker.getInstance().getConfigInstance().getAppsflyerId();
      if (appsflyerId == null) appsflyerId = "";
    } catch (Exception e) {
      Logger.error(e);
    }

    // Only these seven keys are copied out of UbtParams; every other param is dropped from the
    // event.
    final Set<String> allowedKeys = SetsKt.setOf("gclid", "utm_campaign", "utm_content", "utm_medium", "utm_source", "utm_term", "auto_url");
    Map<String, Object> ubtData = UbtParams.INSTANCE.getParams();
    // LinkedHashMap keeps the copied entries in UbtParams iteration order.
    Map<String, Object> data = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : ubtData.entrySet()) {
      if (allowedKeys.contains(entry.getKey())) {
        data.put(entry.getKey(), entry.getValue());
      }
    }

    EventDataSource event = new EventDataSource();
    event.setOperation("action_app_come_foreground");
    event.setTarget_type("extra_info");
    // Event data combines the appsflyer_id entry with the filtered attribution params.
    event.setData(MapsKt.plus(
            MapsKt.mapOf(TuplesKt.to("appsflyer_id", appsflyerId)),
            data
    ));

    TrackerFactory.getRealtimeTracker().track(event);
  }

  @Override
  public void onAppInBackground(Activity activity) {
    EventDataSource event = new EventDataSource();
    event.setOperation("action_app_went_background");

    // Unlike the foreground event, this one has no target type or data and goes to the UBT
    // tracker.
    TrackerFactory.getUbtTracker().track(event);
  }

  @Override
  public void onActivityCreated(Activity activity) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}
}
