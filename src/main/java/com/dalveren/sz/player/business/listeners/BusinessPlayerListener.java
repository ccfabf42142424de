package com.dalveren.sz.player.business.listeners;

import androidx.lifecycle.Lifecycle;

/**
 * What a business player tells its page: readiness, progress, video and render sizes, start/stop
 * and completion, the page lifecycle it follows, and thumbnail requests. Every callback is
 * optional; the defaults (BusinessListenerDefaults) do nothing.
 */
public interface BusinessPlayerListener {
    default void onPlayerPrepared() {
        BusinessListenerDefaults.onPlayerPrepared(this);
    }

    default void onProgressUpdate(long position, long duration) {
    }

    default void onVideoSizeChanged(int width, int height, int rotation) {
        BusinessListenerDefaults.onVideoSizeChanged(this, width, height, rotation);
    }

    default void onRenderSizeChanged(int width, int height, int frameRate) {
    }

    default void onLifecycleEvent(Lifecycle.Event event) {
        BusinessListenerDefaults.onLifecycleEvent(this, event);
    }

    default void onStateChanged() {
    }

    default void onPlayerStarted() {
        BusinessListenerDefaults.onPlayerStarted(this);
    }

    default void onPlayerStopped() {
        BusinessListenerDefaults.onPlayerStopped(this);
    }

    default void onPlaybackComplete() {
    }

    default void onStartShootThumbnail(int thumbnailWidth, int thumbnailHeight, int thumbnailClipMode) {
    }

    default void getThumbImage(int startTime, int durationTime, int thumbWidth) {
    }
}
