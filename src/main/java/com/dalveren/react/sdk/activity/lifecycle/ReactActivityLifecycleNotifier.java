/*
 * Runnable that sends a lifecycle state event to JavaScript through the device event emitter, as a
 * JSON string holding the manager's react tag and optional one-shot data. When the context or tag
 * is not ready, it reposts itself on the manager's view every 300 ms until it can send or is
 * cancelled.
 */
package com.dalveren.react.sdk.activity.lifecycle;

import android.view.View;

import com.dalveren.app.react.lifecycle.IReactLifecycleManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonObject;

public class ReactActivityLifecycleNotifier implements Runnable {

  private final IReactLifecycleManager mManager;
  private final String mState;
  private String mData;
  private boolean mCancelled;

  public ReactActivityLifecycleNotifier(IReactLifecycleManager manager, String state) {
    mManager = manager;
    mState = state;
    mCancelled = false;
  }

  @Override
  public void run() {
    // Checked on every run, so cancelling also stops a pending retry loop.
    if (mCancelled) {
      return;
    }
    ReactContext reactContext = mManager.getReactContext();
    int reactTag = mManager.getReactTag();
    // A tag of 0 or below counts as not ready.
    if (reactContext != null && reactTag > 0) {
      JsonObject json = new JsonObject();
      json.addProperty("reactTag", reactTag);
      if (mData != null) {
        json.addProperty("data", mData);
        // Cleared after sending, so the data goes out once even if this runs again.
        mData = null;
      }
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
          .emit(mState, json.toString());
    } else {
      View viewRef;
      // With no view there is no retry, and the event is dropped.
      if ((viewRef = mManager.getViewRef()) != null) {
        viewRef.postDelayed(this, 300L);
      }
    }
  }

  public void setCancelled() {
    mCancelled = true;
  }

  public void setData(String data) {
    mData = data;
  }
}
