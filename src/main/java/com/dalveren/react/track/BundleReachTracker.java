/*
 * Builds bundle reachability events and reports them as performance events. Each public builder
 * creates a ReachEvent with TYPE, sets only the fields its case needs, and hands it to track.
 * track turns the event into a JSON string with Gson, parses that string back into a JSONObject,
 * and reports it under the event's own type code. Fields that a builder leaves unset stay null.
 */
package com.dalveren.react.track;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.tracking.model.EventFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracker for bundle reachability.
 */
public class BundleReachTracker {

  public static void trackScene(int scene) {
    ReachEvent event = new ReachEvent(ReachEvent.TYPE);
    event.scene = scene;
    track(event);
  }

  public static void trackUse(String name, String version, long duration) {
    ReachEvent event = new ReachEvent(ReachEvent.TYPE);

    // Convert duration from ms to mins.
    if (duration > 0) {
      // Integer division truncates to whole minutes, so 150000 ms gives 2 and 59999 ms gives 0. A
      // duration of zero or below, such as the -1 that marks a missing start, leaves the duration
      // field null.
      duration = duration / (60 * 1000);
      event.duration = duration;
    }
    event.bundleName = name;
    event.bundleVersion = version;
    event.event = "UseBundle";
    track(event);
  }

  public static void trackDefault() {
    ReachEvent event = new ReachEvent(ReachEvent.TYPE);
    track(event);
  }

  /**
   * Report reachability event.
   */
  public static void track(@NonNull final ReachEvent event) {
    String data = event.toJson();

    LogUtil.info("RNBundleReachTracker", "track: data=" + data);

    try {
      // If the JSON string cannot be parsed, the exception is only logged and nothing is reported.
      EventFactory
          .newPerformanceEvent(ReachEvent.getType(event))
          .setData(new JSONObject(data))
          .report();
    } catch (JSONException e) {
      LogUtil.logException("RNBundleReachTracker", e);
    }
  }

  /**
   * RN package reachability event.
   */
  @SuppressWarnings("unused")
  public static class ReachEvent {

    public static final int TYPE = 3907;

    @SerializedName("operation")
    private final String operation = "RNBundleReachability";
    @SerializedName("type")
    private final int type;
    @SerializedName("scene")
    public Integer scene;
    @SerializedName("bundleName")
    public String bundleName;
    @SerializedName("bundleVersion")
    public String bundleVersion;
    @SerializedName("duration")
    public Long duration;
    @SerializedName("event")
    public String event;

    public ReachEvent(int type) {
      this.type = type;
    }

    public static int getType(ReachEvent event) {
      return event.type;
    }

    public String toJson() {
      return GsonUtil.toJson(this);
    }
  }

}
