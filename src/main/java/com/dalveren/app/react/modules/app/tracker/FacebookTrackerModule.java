package com.dalveren.app.react.modules.app.tracker;

import androidx.annotation.NonNull;

import com.dalveren.app.tracking.FacebookTracker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAFacebookTracker": logs product items from JavaScript to Facebook analytics.
 */
@ReactModule(name = FacebookTrackerModule.NAME)
public class FacebookTrackerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAFacebookTracker";

    private final FacebookTracker tracker;

    public FacebookTrackerModule(ReactApplicationContext reactContext, FacebookTracker tracker) {
        super(reactContext);
        this.tracker = tracker;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void logProduct(String data) {
        tracker.logProduct(data);
    }
}
