/*
 * Exposes to React Native JavaScript one bridge method that takes an event as a JSON string,
 * parses it with Gson into an EventEntity, passes its scene id, event id, timestamp and payload
 * string to SszTracker.report, and then logs the raw input under a tag built from the event id.
 */
package com.dalveren.sz.ssztracking.rn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.ssztracking.SszTracker;

@ReactModule(name = SSZRNTrackingEventModule.NAME)
public class SSZRNTrackingEventModule extends ReactContextBaseJavaModule {
    public static final String NAME = "SSZRNTrackingEventModule";

    public SSZRNTrackingEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void addTrackingEvent(String jsonString, @NonNull Promise promise) {
        EventEntity entity = null;
        // A parse failure is only logged. A null entity ends the call without reporting; Gson
        // gives null for a null or empty string.
        try {
            entity = new Gson().fromJson(jsonString, EventEntity.class);
        } catch (Exception e) {
            LogSetup.logException(e, "get report json from rn failed");
        }
        if (entity == null) {
            return;
        }

        SszTracker.report(
                entity.sceneId,
                entity.eventId,
                entity.timestamp,
                entity.jsonString
        );
        LogSetup.tag("SZRNTrack:" + entity.eventId).log(jsonString);
    }
}
