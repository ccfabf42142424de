package com.dalveren.videorecorder.videoprocessor.composer;

/**
 * The lifecycle callers drive on each encoder. An implementation may make any step a no-op.
 */
public interface Composer {
    void start();

    void stop();

    /**
     * Resume Playback .
     */
    void resume();
    /**
     * Pause Playback .
     */
    void pause();

    /**
     * Release resources.
     */
    void release();

    /**
     * Set the coding time.
     */
    void seekTo(long time);
}
