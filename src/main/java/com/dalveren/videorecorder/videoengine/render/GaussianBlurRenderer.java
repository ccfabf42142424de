package com.dalveren.videorecorder.videoengine.render;

/**
 * Blurs the frame with a fixed Gaussian kernel over its time span.
 */
public class GaussianBlurRenderer extends VideoRenderer {

    public GaussianBlurRenderer(long startTime, long stopTime, boolean looping) {
        super(startTime, stopTime, looping);
    }
}
