package com.dalveren.react.sdk.config;

/**
 * Told when the React runtime is about to be built and when it is ready.
 */
public interface IReactInitListener {

    void onReactReady();

    default void beforeReactInit() {
        ReactInitListenerDefaults.beforeReactInit(this);
    }
}
