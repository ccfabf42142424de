package com.dalveren.app.react.lifecycle;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;

/**
 * Tells the page's scripts that it became visible or hidden in the page stack: emits
 * "stackVisibilityChanged" with the JSON string {"reactTag":N,"visible":true|false}. Like
 * ReactTabNotifierForEvent it retries every 300 ms until the context and tag are ready.
 */
public class ReactTabNotifierForStackVisibility implements Runnable {

    public static final String EVENT_STACK_VISIBILITY_CHANGED = "stackVisibilityChanged";

    private final IReactLifecycleManager mManager;
    private final boolean mVisible;

    private boolean mCancelled;

    public ReactTabNotifierForStackVisibility(IReactLifecycleManager manager, boolean visible) {
        mManager = manager;
        mVisible = visible;
    }

    @Override
    public void run() {
        if (mCancelled) {
            return;
        }
        ReactContext reactContext = mManager.getReactContext();
        int reactTag = mManager.getReactTag();
        if (reactContext == null || reactTag <= 0) {
            View viewRef = mManager.getViewRef();
            if (viewRef != null) {
                viewRef.postDelayed(this, 300);
            }
            return;
        }
        JsonObject page = new JsonObject();
        page.addProperty("reactTag", reactTag);
        page.addProperty("visible", mVisible);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_STACK_VISIBILITY_CHANGED, page.toString());
    }

    public void setCancelled() {
        mCancelled = true;
    }
}
