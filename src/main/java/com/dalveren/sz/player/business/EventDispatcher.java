/*
 * Player-side handling of a business player's events: a prepared player (3914) gets the seek that
 * was queued while it was not ready, and a destroyed owner drops any queued seek.
 */
package com.dalveren.sz.player.business;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class EventDispatcher<T extends BaseBusinessVideoPlayer<?>> {
    private final T player;

    public EventDispatcher(T player) {
        this.player = player;
    }

    public void onPlayEvent(int code, Bundle params) {
        if (code == 3914) {
            player.seekHandler.flush();
        }
    }

    public void onLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            player.seekHandler.clear();
        }
    }
}
