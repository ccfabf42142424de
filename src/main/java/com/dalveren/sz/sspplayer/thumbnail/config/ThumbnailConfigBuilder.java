package com.dalveren.sz.sspplayer.thumbnail.config;

import com.dalveren.sz.sspeditor.SSPEditorTimeline;

/**
 * Builds a ThumbnailConfig.
 */
public class ThumbnailConfigBuilder {
    SSPEditorTimeline timeline;
    double startTime;
    double endTime;
    double[] timestamps;
    int clipIndex;
    int startPos;
    int endPos;
    int width;
    int height;
    int rotation;
    int videoWidth;
    int videoHeight;
    boolean useCache;

    public ThumbnailConfigBuilder setTimeline(SSPEditorTimeline timeline) {
        this.timeline = timeline;
        return this;
    }

    public ThumbnailConfigBuilder setStartTime(double startTime) {
        this.startTime = startTime;
        return this;
    }

    public ThumbnailConfigBuilder setEndTime(double endTime) {
        this.endTime = endTime;
        return this;
    }

    /** Seconds on the timeline, one thumbnail each. */
    public ThumbnailConfigBuilder setTimestamps(double[] timestamps) {
        this.timestamps = timestamps;
        return this;
    }

    public ThumbnailConfigBuilder setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
        return this;
    }

    public ThumbnailConfigBuilder setStartPos(int startPos) {
        this.startPos = startPos;
        return this;
    }

    public ThumbnailConfigBuilder setEndPos(int endPos) {
        this.endPos = endPos;
        return this;
    }

    /** Thumbnail width in pixels; 0 keeps the frame's own size. */
    public ThumbnailConfigBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public ThumbnailConfigBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Degrees the thumbnails are turned clockwise. */
    public ThumbnailConfigBuilder setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public ThumbnailConfigBuilder setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }

    public ThumbnailConfigBuilder setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public ThumbnailConfigBuilder setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public ThumbnailConfig build() {
        return new ThumbnailConfig(this);
    }
}
