package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Where the browser was left: the item index, whether a video was playing, its time (ms) and
 * mute state; error 1 when browsing failed or was cancelled.
 */
public class MediaBrowserResult extends JsonModel {
    private final int error;
    private final int index;
    private final boolean isPlaying;
    private final int curTime;
    private final boolean isMuted;

    private MediaBrowserResult(int error, int index, boolean isPlaying, int curTime, boolean isMuted) {
        this.error = error;
        this.index = index;
        this.isPlaying = isPlaying;
        this.curTime = curTime;
        this.isMuted = isMuted;
    }

    public static MediaBrowserResult newResult(int index, boolean isPlaying, int curTime, boolean isMuted) {
        return new MediaBrowserResult(0, index, isPlaying, curTime, isMuted);
    }

    public static MediaBrowserResult newError() {
        return new MediaBrowserResult(1, 0, false, 0, true);
    }
}
