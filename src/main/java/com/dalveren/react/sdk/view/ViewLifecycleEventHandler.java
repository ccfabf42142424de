package com.dalveren.react.sdk.view;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;

/**
 * Passes the React host's resume, pause and destroy on to one view from the moment it is made;
 * after the destroy, or when the view is dropped, it stops listening.
 */
public class ViewLifecycleEventHandler implements LifecycleEventListener {

    private final ReactContext reactContext;
    private final ViewLifecycleEventListener listener;

    public ViewLifecycleEventHandler(ReactContext reactContext, ViewLifecycleEventListener listener) {
        this.reactContext = reactContext;
        this.listener = listener;
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public void onHostResume() {
        listener.onResume();
    }

    @Override
    public void onHostPause() {
        listener.onPause();
    }

    @Override
    public void onHostDestroy() {
        reactContext.removeLifecycleEventListener(this);
        listener.onDestroy();
    }

    /**
     * The view is dropped before its host ends: stop listening and tear the view down now.
     */
    public void onDropViewInstance() {
        reactContext.removeLifecycleEventListener(this);
        listener.onDestroy();
    }
}
