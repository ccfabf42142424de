package com.dalveren.app.react.modules.app.tracker;

import androidx.annotation.NonNull;

import com.dalveren.app.tracking.FirebaseTracker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * "GAFirebaseTracker": logs JavaScript events (a name and a JSON object of parameters) to Firebase.
 */
@ReactModule(name = FirebaseTrackerModule.NAME)
public class FirebaseTrackerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAFirebaseTracker";

    private final FirebaseTracker tracker;

    public FirebaseTrackerModule(ReactApplicationContext reactContext, FirebaseTracker tracker) {
        super(reactContext);
        this.tracker = tracker;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void logEvent(String event, String data) {
        JsonObject params = data == null || data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
        tracker.logJsonEvent(event, params);
    }
}
