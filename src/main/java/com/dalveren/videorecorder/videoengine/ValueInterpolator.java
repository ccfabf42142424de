package com.dalveren.videorecorder.videoengine;

/**
 * Gives the value of an animated render parameter at a presentation time (microseconds) within
 * startTime..endTime (milliseconds); the renderer tells it the viewport it draws into.
 */
public abstract class ValueInterpolator<T> {

    public final long startTime;
    public final long endTime;
    public int viewportX;
    public int viewportY;
    public int viewportWidth;
    public int viewportHeight;
    public int orientation;

    public ValueInterpolator(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** The value at pts, starting from value (which it may change and return). */
    public abstract T interpolate(T value, long pts);

    public void setViewport(int x, int y, int width, int height, int orientation) {
        this.viewportX = x;
        this.viewportY = y;
        this.viewportWidth = width;
        this.viewportHeight = height;
        this.orientation = orientation;
    }
}
