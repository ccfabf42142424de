package com.dalveren.sz.sspplayer.thumbnail.config;

import com.dalveren.sz.sspeditor.SSPEditorTimeline;

/**
 * One thumbnail request: the timeline, the times (seconds on the timeline) to take frames at, the
 * thumbnail size and rotation, and whether cached frames may be reused. Built by
 * ThumbnailConfigBuilder.
 */
public class ThumbnailConfig {
    public final SSPEditorTimeline timeline;
    public final double startTime;
    public final double endTime;
    public final double[] timestamps;
    public final int clipIndex;
    public final int startPos;
    public final int endPos;
    public final int width;
    public final int height;
    public final int rotation;
    public final int videoWidth;
    public final int videoHeight;
    public final boolean useCache;

    ThumbnailConfig(ThumbnailConfigBuilder b) {
        timeline = b.timeline;
        startTime = b.startTime;
        endTime = b.endTime;
        timestamps = b.timestamps == null ? new double[0] : b.timestamps;
        clipIndex = b.clipIndex;
        startPos = b.startPos;
        endPos = b.endPos;
        width = b.width;
        height = b.height;
        rotation = b.rotation;
        videoWidth = b.videoWidth;
        videoHeight = b.videoHeight;
        useCache = b.useCache;
    }
}
