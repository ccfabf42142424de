/*
 * Collects SDK initialization milestones in a static list and flushes them to EventTrackProxy when
 * markInitEnd is called. markInitStart comes first: it stores the monotonic start time that each
 * successful mark measures its duration against. markInitEnd queues the completion event, resets
 * that time to 0 and then flushes. Each event serializes to JSON with its error code, event name,
 * SDK version and process type, which is sub when the process name contains a colon and main
 * otherwise.
 */
package com.dalveren.react.sdk.tracker;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.util.ProcessUtil;
import com.dalveren.react.sdk.util.TimestampUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InitializeSDKTrackEventData {
  @Retention(RetentionPolicy.SOURCE)
  public @interface InitializeSDK {

  }
  /**
   * Every event of this class is tracked under this one code.
   */
  public static final int TYPE = TrackEventEnum.Type.INITIALIZE_SDK.getCode();
  public static final String EVENT_PRELOAD_RUNTIME = "PreloadRuntime";
  public static final String EVENT_INIT_COMPLETION = "InitCompletion";
  public static final String EVENT_INIT_DEPS = "InitDeps";
  private static final String EVENT_INIT_START = "InitStart";
  public static final String EVENT_BUILTIN_CHECK_CONFIG = "BuiltinCheckConfig";
  public static final String EVENT_BUILTIN_DECOMPRESS = "BuiltinDecompress";
  public static final String EVENT_ROLLBACK_TO_BUILTIN = "RollbackToBuiltin";
  public static final String EVENT_LOAD_CONFIG = "LoadConfig";

  private static final String TAG = "InitializeSDKTrackEventData";

  private static final String PROCESS_MAIN = "main";
  private static final String PROCESS_SUB = "sub";

  /**
   * 0 means no init run is in progress; markEndTs checks for it.
   */
  private static long sInitStartTs = 0;
  /**
   * Filled by the static mark methods and emptied only by report(), so events wait here until
   * markInitEnd.
   */
  private static final List<InitializeSDKTrackEventData> sReportingData = new ArrayList<>(32);

  @NonNull
  private final String event;
  @NonNull
  private final String sdkVersion;
  @NonNull
  private final String processType;
  private long duration;
  private long durationDist;
  private long errorCode;

  public InitializeSDKTrackEventData(@NonNull String event) {
    this.event = event;
    this.duration = -1;
    this.durationDist = -1;
    this.errorCode = 0;
    this.sdkVersion = "2.2.12";

    // init process type
    String processName = ProcessUtil.getProcessName();
    if (processName != null && processName.contains(":")) {
      this.processType = PROCESS_SUB;
    } else {
      this.processType = PROCESS_MAIN;
    }
    ReactLog.d(TAG, "init process name:%s, type:%s", processName, this.processType);
  }

  public static void markBuiltinCheckConfig(boolean status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_BUILTIN_CHECK_CONFIG).markStatus(status));
  }

  public static void markBuiltinDecompress(long status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_BUILTIN_DECOMPRESS).markStatus(status));
  }

  /**
   * Computes the duration since markInitStart and its bucket in seconds, capped at 20.
   */
  private void markEndTs() {
    // Without a start time a duration means nothing, so a soft exception is logged and both fields
    // stay -1.
    if (sInitStartTs <= 0) {
      ReactSoftExceptionLogger.logSoftException(TAG, new IllegalStateException("'markInitStart' has not been called."));
      this.duration = -1;
      this.durationDist = -1;
      return;
    }
    this.duration = TimestampUtil.monotonicMillis() - sInitStartTs;
    // Whole seconds, capped: 3450 ms gives 3, and 25000 ms gives 20.
    this.durationDist = Math.min(this.duration / 1000, 20);
  }

  public static void markInitDeps(boolean status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_INIT_DEPS).markStatus(status));
  }

  public static void markInitEnd(boolean status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_INIT_COMPLETION).markStatus(status));
    // The completion event above was built while the start time was still set, so it is timed;
    // later marks need a new markInitStart.
    sInitStartTs = 0;
    report();
  }

  public static void markInitStart() {
    sInitStartTs = TimestampUtil.monotonicMillis();
    // No status is set here, so this event keeps error code 0 and duration -1 and is sent without
    // duration fields.
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_INIT_START));
  }

  public static void markLoadConfig(boolean status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_LOAD_CONFIG).markStatus(status));
  }

  public static void markPreloadRuntime(boolean status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_PRELOAD_RUNTIME).markStatus(status));
  }

  public static void markRollbackToBuiltin(long status) {
    sReportingData.add(new InitializeSDKTrackEventData(EVENT_ROLLBACK_TO_BUILTIN).markStatus(status));
  }

  private static void report() {
    for (InitializeSDKTrackEventData data : sReportingData) {
      EventTrackProxy.get().trackEvent(data);
    }
    // Emptied after the loop, ready for the next init run.
    sReportingData.clear();
  }

  public InitializeSDKTrackEventData markFailed() {
    // Any failure is code 1; markStatus(long) carries other codes, as the builtin-decompress and
    // rollback marks pass.
    return this.markStatus(1);
  }

  public InitializeSDKTrackEventData markStatus(boolean status) {
    return status ? this.markSuccess() : this.markFailed();
  }

  public InitializeSDKTrackEventData markSuccess() {
    return this.markStatus(0);
  }

  @NonNull
  public JSONObject toJSON() {
    JSONObject object = new JSONObject();
    try {
      // Duration fields appear only for a timed success; failures report only errorCode.
      if (this.errorCode == 0 && this.duration >= 0 && this.durationDist >= 0) {
        object.put("duration", this.duration);
        object.put("durationDist", this.durationDist);
      }

      object.put("errorCode", this.errorCode);
      object.put("event", this.event);
      object.put("sdkVersion", this.sdkVersion);
      object.put("processType", this.processType);
    } catch (JSONException e) {
      ReactLog.e(TAG, "toJSONObject failed.", e);
      object = new JSONObject();
    }
    return object;
  }

  @NonNull
  public String toJSONString() {
    return this.toJSON().toString();
  }

  @NonNull
  @Override
  public String toString() {
    JSONObject object = this.toJSON();
    // An empty object means toJSON failed, so no debug fields are added.
    if (object.length() <= 0) {
      return object.toString();
    }
    // Adds internal values under debug. keys for logging; exceptions here are swallowed so
    // toString still returns text.
    try {
      if (object.has("errorCode")) {
        object.put("debug.duration", this.duration);
        object.put("debug.durationDist", this.durationDist);
      } else {
        object.put("debug.errorCode", this.errorCode);
      }
      object.put("debug.sInitStartTs", sInitStartTs);

      object.put("debug.this", super.toString());
    } catch (Exception ignored) {}
    return object.toString();
  }

  public InitializeSDKTrackEventData markStatus(long status) {
    this.errorCode = status;

    // Only a success is timed; a nonzero status leaves duration and durationDist at -1.
    if (status == 0) {
      markEndTs();
    }
    return this;
  }
}
