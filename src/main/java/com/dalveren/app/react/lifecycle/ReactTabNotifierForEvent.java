/*
 * Runnable that emits a lifecycle state to JavaScript as a device event, carrying the target React
 * tag as a JSON string. If the context or tag is not ready, it reposts itself on the manager's
 * view every 300 ms. This continues until both are available, the view is gone, or setCancelled is
 * called.
 */
package com.dalveren.app.react.lifecycle;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;

public class ReactTabNotifierForEvent implements Runnable {

    private static final String TAG = "ReactTabNotifierForEvent";

    private final IReactLifecycleManager mManager;
    private final String mState;

    /**
     * Checked at the start of each run, so setting it stops the retry loop at the next attempt.
     */
    private boolean mCancelled;

    public ReactTabNotifierForEvent(IReactLifecycleManager manager, String state) {
        mManager = manager;
        mState = state;
        mCancelled = false;
    }

    @Override
    public void run() {
        if (mCancelled) {
            // fast return if cancelled
            return;
        }

        ReactContext reactContext = mManager.getReactContext();
        int reactTag = mManager.getReactTag();
        if (reactContext == null || reactTag <= 0) {
            View viewRef = mManager.getViewRef();
            if (viewRef == null) {
                return;
            }
            // React context or tag not ready yet, retry later
            viewRef.postDelayed(this, 300);
        } else {
            JsonObject page = new JsonObject();
            // The payload looks like {"reactTag":12} and is sent as a string, with mState as the
            // event name.
            page.addProperty("reactTag", reactTag);

            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(mState, page.toString());
        }
    }

    public void setCancelled() {
        mCancelled = true;
    }
}
