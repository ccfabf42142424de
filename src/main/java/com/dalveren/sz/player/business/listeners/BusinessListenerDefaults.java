package com.dalveren.sz.player.business.listeners;

import androidx.lifecycle.Lifecycle;

/**
 * The default handling of BusinessPlayerListener callbacks, for listeners that override a callback
 * and still want the default: none of these needs any reaction from the page.
 */
public final class BusinessListenerDefaults {
    private BusinessListenerDefaults() {
    }

    public static void onLifecycleEvent(BusinessPlayerListener listener, Lifecycle.Event event) {
    }

    public static void onPlayerStarted(BusinessPlayerListener listener) {
    }

    public static void onPlayerStopped(BusinessPlayerListener listener) {
    }

    public static void onPlayerPrepared(BusinessPlayerListener listener) {
    }

    public static void onVideoSizeChanged(BusinessPlayerListener listener, int width, int height, int rotation) {
    }
}
