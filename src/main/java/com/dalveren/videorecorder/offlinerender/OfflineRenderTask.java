package com.dalveren.videorecorder.offlinerender;

import com.dalveren.videorecorder.videoprocessor.config.EncodeConfig;

/**
 * A source of frames drawn on demand rather than in real time: the encoders and preview
 * renderers prepare it with an EncodeConfig, then ask it to render each presentation time
 * (microseconds).
 */
public interface OfflineRenderTask {
    /**
     * Loads what the task needs before any surface exists; false when it cannot run.
     */
    boolean initData();

    boolean initSurface(EncodeConfig config);

    /**
     * With inAction true the setup is deferred to the first renderInAction.
     */
    boolean initSurface(EncodeConfig config, boolean inAction);

    /**
     * Draws the frame for pts and returns the time of the frame drawn, or -1 when there is none.
     */
    long render(long pts);

    long renderInAction(long pts);

    void seekTo(long pts);

    long getDuration();

    int getRenderType();

    /**
     * Moves the span of the timeline the task covers.
     */
    void updateRange(long start, long end);

    void release();
}
