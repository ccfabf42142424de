package com.dalveren.app.react.modules.app.tracker;

import androidx.annotation.NonNull;

import com.dalveren.app.tracking.ActionTracker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GABITracker": BI tracking calls from JavaScript, handed to the app's ActionTracker.
 */
@ReactModule(name = BITrackerModule.NAME)
public class BITrackerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GABITracker";

    private final ActionTracker actionTracker;

    public BITrackerModule(ReactApplicationContext reactContext, ActionTracker actionTracker) {
        super(reactContext);
        this.actionTracker = actionTracker;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void trackAction(String actionName, String url, String screenName) {
        actionTracker.trackAction(actionName, url, screenName);
    }

    @ReactMethod
    public void trackScreenViewV2(String pageId, String screenName, boolean isInitial, String params) {
        actionTracker.trackScreenViewV2(pageId, screenName, isInitial, params);
    }

    @ReactMethod
    public void trackTabChange(int tabIndex) {
        actionTracker.trackTabChange(tabIndex);
    }
}
