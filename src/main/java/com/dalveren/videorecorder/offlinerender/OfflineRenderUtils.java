package com.dalveren.videorecorder.offlinerender;

/**
 * Shared behaviour of offline render tasks.
 */
public final class OfflineRenderUtils {

    private OfflineRenderUtils() {
    }

    /**
     * The common updateRange of tasks that draw by frame count or by the pts they are given: they
     * keep no span of their own, so there is nothing to move.
     */
    public static void updateRange(OfflineRenderTask task, long start, long end) {
        // Do nothing.
    }
}
