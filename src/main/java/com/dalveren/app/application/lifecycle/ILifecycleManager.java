package com.dalveren.app.application.lifecycle;

/**
 * The app-wide activity lifecycle manager as ApplicationComponent exposes it; LifecycleDispatcher
 * is the implementation.
 */
public interface ILifecycleManager {

    boolean isInBackground();

    void addListener(LifecycleDispatcher.LifecycleListener listener);
}
