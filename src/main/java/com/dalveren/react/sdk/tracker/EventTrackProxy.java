/*
 * Lazily created singleton that turns tracker event-data objects into strings and hands them to
 * the IEventTracker set on ReactSDK. Hot-update records are pooled per Business, so each update
 * step records into the same instance. trackEvent for that type makes one tracker call per map
 * entry and then evicts the pool entry. With no tracker configured, events are logged and dropped.
 */
package com.dalveren.react.sdk.tracker;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.update.UpdateAppData;

import java.util.HashMap;
import java.util.Map;

public class EventTrackProxy {
  private static final String TAG = "EventTrackProxy";

  public static class SingletonHolder {
    private static final EventTrackProxy INSTANCE = new EventTrackProxy();

    private SingletonHolder() {}
  }

  public static EventTrackProxy get() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Keyed by Business, so lookups depend on its equals and hashCode; entries are removed only by
   * trackEvent(HotUpdateTrackEventData).
   */
  private final HashMap<UpdateAppData.Business, HotUpdateTrackEventData> sTimeDataPool = new HashMap<>(128);

  private EventTrackProxy() {

  }

  @NonNull
  public HotUpdateTrackEventData with(@NonNull UpdateAppData.Business biz) {
    // The first request for a Business creates and stores the record, so later calls during the
    // same update add to it.
    HotUpdateTrackEventData data = this.sTimeDataPool.get(biz);
    if (data == null) {
      data = new HotUpdateTrackEventData(biz);
      this.sTimeDataPool.put(biz, data);
    }
    return data;
  }

  /**
   * Unlike the hot-update overload, these return a new object on every call and keep nothing.
   */
  @NonNull
  public TrackEventData with(@NonNull TrackEventEnum.HotReload enumeration) {
    return new TrackEventData(enumeration);
  }

  @NonNull
  public TrackEventData with(@NonNull TrackEventEnum.LoadBundle enumeration) {
    return new TrackEventData(enumeration);
  }

  public void trackEvent(@NonNull TrackEventData eventData, int eventCode) {
    IEventTracker tracker = ReactSDK.INSTANCE.getEventTracker();
    if (tracker == null) {
      ReactLog.w(TAG, "trackEvent(TrackEventData): tracker is null, omitted.");
      return;
    }
    String data = eventData.toJsonString(eventCode);
    ReactLog.i(TAG, "trackEvent: eventData=%s", data);
    tracker.track(eventCode, data);
  }

  public void trackEvent(@NonNull InitializeSDKTrackEventData eventData) {
    IEventTracker tracker = ReactSDK.INSTANCE.getEventTracker();
    if (tracker == null) {
      ReactLog.e(TAG, "trackEvent(InitializeSDKTrackEventData): tracker is null, omitted.");
      return;
    }
    String data = eventData.toJSONString();
    ReactLog.i(TAG, "trackEvent: eventData=%s", data);
    tracker.track(InitializeSDKTrackEventData.TYPE, data);
  }

  public void trackEvent(@NonNull HotUpdateTrackEventData data) {
    IEventTracker tracker = ReactSDK.INSTANCE.getEventTracker();
    if (tracker == null) {
      ReactLog.w(TAG, "trackEvent(HotUpdateTrackEventData): tracker is null, omitted.");
      return;
    }

    Map<TrackEventEnum.Type, String> eventDataGroup = data.toJsonStrings();
    ReactLog.i(TAG, "trackEvent: tracker:%s, data.size=%s", tracker, eventDataGroup.size());
    ReactLog.d(TAG, "trackEvent: data="+eventDataGroup);
    // Map.size() should be 1 or 2.
    TrackEventEnum.Type type;
    String json;
    // Each entry becomes its own tracker call under the type's code; the time-spend entry exists
    // only for a successful update, so a failed one makes a single call.
    for (Map.Entry<TrackEventEnum.Type, String> entry : eventDataGroup.entrySet()) {
      type = entry.getKey();
      json = entry.getValue();
      ReactLog.i(TAG, "trackEvent: type:%s, data=%s", type, json);
      if (type != null) {
        tracker.track(type.getCode(), json);
      }
    }

    // After this, the next with() for the same Business builds a new record with zeroed
    // timestamps.
    sTimeDataPool.remove(data.getBiz());
  }

  @Deprecated
  public void trackSuccessRateEvent(String bundleName, String bundleVersion, String businessType,
      String data, int fail) {
    // Wraps the legacy arguments in a TrackEventData under the SUCCESS_RATE code, with fail passed
    // in string form.
    int code = TrackEventEnum.Type.SUCCESS_RATE.getCode();
    trackEvent(new TrackEventData(code, bundleName, bundleVersion, businessType, 0L,
        data, String.valueOf(fail)), code);
  }
}
