/*
 * How an animated parameter moves between its begin and end values.
 */
package com.dalveren.sz.math;

public enum InterpolationStrategy {
    /** Straight line from begin to end. */
    DEFAULT;

    public float interpolate(float begin, float end, float fraction) {
        return MathUtils.INSTANCE.lerp(begin, end, fraction);
    }
}
