package com.dalveren.iv.inhousefacedetection;

/**
 * Smooths one landmark across frames: a move shorter than the threshold (in pixels) is taken only
 * in proportion to its length, so detector jitter is damped, while a longer move is followed at
 * once.
 */
public class NoiseFilterSmooth {
    private final float threshold;
    private float x;
    private float y;

    public NoiseFilterSmooth(float threshold, Point initial) {
        this.threshold = threshold;
        this.x = initial.x;
        this.y = initial.y;
    }

    public Point update(Point measured) {
        float dx = measured.x - x;
        float dy = measured.y - y;
        float distance = (float) Math.hypot(dx, dy);
        float alpha = distance >= threshold ? 1f : distance / threshold;
        x += alpha * dx;
        y += alpha * dy;
        Point smoothed = new Point();
        smoothed.x = x;
        smoothed.y = y;
        return smoothed;
    }
}
