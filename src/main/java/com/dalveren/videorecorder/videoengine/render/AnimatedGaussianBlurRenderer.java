package com.dalveren.videorecorder.videoengine.render;

import com.dalveren.videorecorder.videoengine.ValueInterpolator;

/**
 * A Gaussian blur whose horizontal and vertical sample steps (texel scale) follow interpolators;
 * fillMode says how the frame fills the output.
 */
public class AnimatedGaussianBlurRenderer extends VideoRenderer {

    public final float scaleX;
    public final float scaleY;
    public final int fillMode;
    public final ValueInterpolator<Float> scaleXInterpolator;
    public final ValueInterpolator<Float> scaleYInterpolator;

    public AnimatedGaussianBlurRenderer(long startTime, long stopTime, boolean looping, float scaleX, float scaleY,
            int fillMode, ValueInterpolator<Float> scaleXInterpolator, ValueInterpolator<Float> scaleYInterpolator) {
        super(startTime, stopTime, looping);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.fillMode = fillMode;
        this.scaleXInterpolator = scaleXInterpolator;
        this.scaleYInterpolator = scaleYInterpolator;
    }
}
