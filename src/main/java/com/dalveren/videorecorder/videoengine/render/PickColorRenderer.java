package com.dalveren.videorecorder.videoengine.render;

/**
 * Fills the output with a colour picked from the frame (the background behind a fitted frame).
 */
public class PickColorRenderer extends VideoRenderer {

    public final boolean offscreen;

    public PickColorRenderer(long startTime, long stopTime, boolean looping, boolean offscreen) {
        super(startTime, stopTime, looping);
        this.offscreen = offscreen;
    }
}
