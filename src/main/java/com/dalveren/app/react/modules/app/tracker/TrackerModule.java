package com.dalveren.app.react.modules.app.tracker;

import androidx.annotation.NonNull;

import com.dalveren.app.tracking.ActionTracker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GATracker": screen views and actions from JavaScript, sent through an ActionTracker.
 */
@ReactModule(name = TrackerModule.NAME)
public class TrackerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GATracker";

    private final ActionTracker actionTracker = new ActionTracker();

    public TrackerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void trackScreenView(String screenName) {
        actionTracker.trackScreenView(screenName);
    }

    @ReactMethod
    public void trackAction(String actionName, String url, String screenName) {
        actionTracker.trackAction(actionName, url, screenName);
    }
}
