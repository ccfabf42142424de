package com.dalveren.app.web.protocol;

/**
 * Opening the ID-card camera: the frame to draw over the preview (width:height ratio and
 * horizontal margin); a ratio of 0 or less means no frame.
 */
public class OpenICCameraMessage {
    private float frameRatio;
    private int frameHorizontalMargin;

    public boolean hasFrame() {
        return frameRatio > 0;
    }

    public float getFrameRatio() {
        return frameRatio;
    }

    public int getFrameHorizontalMargin() {
        return frameHorizontalMargin;
    }
}
