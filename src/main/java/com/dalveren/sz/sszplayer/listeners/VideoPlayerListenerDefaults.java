package com.dalveren.sz.sszplayer.listeners;

import android.os.Bundle;

/**
 * The default handling of PlayerListener callbacks, for listeners that override a callback and
 * still want the default: neither needs any reaction from the page.
 */
public final class VideoPlayerListenerDefaults {
    private VideoPlayerListenerDefaults() {
    }

    public static void onPlayEvent(PlayerListener listener, int event, Bundle params) {
    }

    public static void onNetStatus(PlayerListener listener, Bundle status) {
    }
}
