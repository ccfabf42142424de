package com.dalveren.videorecorder.videoprocessor.composer;

/**
 * Composer Play controls Composer Component.
 */
public final class PlaybackControls {

    /**
     * Every method here ignores its arguments, so composers delegating to it treat pause, resume
     * and seek as no-ops.
     */
    public static void pause(Composer composer) {
        // Do nothing.
    }

    public static void resume(Composer composer) {
        // Do nothing.
    }

    public static void seekTo(Composer composer, long time) {
        // Do nothing
    }

}
