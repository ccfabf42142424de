package com.dalveren.videorecorder.videoengine.render;

/**
 * The span (milliseconds) a source is drawn in, whether it is a video, and its fill mode.
 */
public class RenderRange {

    public final long begin;
    public final long end;
    public final boolean isVideo;
    public final int fillMode;

    public RenderRange(long begin, long end, boolean isVideo) {
        this(begin, end, isVideo, 0);
    }

    public RenderRange(long begin, long end, boolean isVideo, int fillMode) {
        this.begin = begin;
        this.end = end;
        this.isVideo = isVideo;
        this.fillMode = fillMode;
    }
}
