package com.dalveren.react.sdk.bridge.modules.base;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * A ReactBaseModule that passes the page's resume, pause and destroy on to its helper when the
 * helper listens for them.
 */
public abstract class ReactBaseLifecycleModule<T extends ReactBaseModuleHelper> extends ReactBaseModule<T>
        implements LifecycleEventListener {

    public ReactBaseLifecycleModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(this);
    }

    private com.dalveren.app.react.util.HelperLifecycleListener listener() {
        T helper = getReactHost() == null ? null : getHelper();
        return helper instanceof com.dalveren.app.react.util.HelperLifecycleListener
                ? (com.dalveren.app.react.util.HelperLifecycleListener) helper : null;
    }

    @Override
    public void onHostResume() {
        com.dalveren.app.react.util.HelperLifecycleListener l = listener();
        if (l != null) l.onResume();
    }

    @Override
    public void onHostPause() {
        com.dalveren.app.react.util.HelperLifecycleListener l = listener();
        if (l != null) l.onPause();
    }

    @Override
    public void onHostDestroy() {
        com.dalveren.app.react.util.HelperLifecycleListener l = listener();
        if (l != null) l.onDestroy();
    }
}
