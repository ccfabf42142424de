package com.dalveren.videorecorder.videoengine.render;

/**
 * One render step of a template, active from startTime to endTime (milliseconds on the template
 * timeline), repeating over that span when looping.
 */
public abstract class VideoRenderer {

    public final long startTime;
    public final long stopTime;
    public final boolean looping;

    public VideoRenderer(long startTime, long stopTime, boolean looping) {
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.looping = looping;
    }
}
