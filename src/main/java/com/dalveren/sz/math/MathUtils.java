/*
 * Small numeric helpers of the media SDK.
 */
package com.dalveren.sz.math;

public final class MathUtils {
    public static final MathUtils INSTANCE = new MathUtils();

    private MathUtils() {
    }

    /** The value a fraction t of the way from start to end. */
    public float lerp(float start, float end, float t) {
        return start + (end - start) * t;
    }
}
