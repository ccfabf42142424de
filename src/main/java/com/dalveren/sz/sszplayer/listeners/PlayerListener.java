package com.dalveren.sz.sszplayer.listeners;

import android.os.Bundle;

/**
 * What a video player reports to its page: play state changes, play events (with their extras)
 * and network status. Every callback is optional; the defaults (VideoPlayerListenerDefaults) do
 * nothing.
 */
public interface PlayerListener {
    default void onPlayStateChanged(int state) {
    }

    default void onPlayEvent(int event, Bundle params) {
        VideoPlayerListenerDefaults.onPlayEvent(this, event, params);
    }

    default void onNetStatus(Bundle status) {
        VideoPlayerListenerDefaults.onNetStatus(this, status);
    }
}
