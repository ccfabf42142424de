package com.dalveren.videorecorder.videoengine.render;

import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.videorecorder.videoengine.ValueInterpolator;

/**
 * Blurs the frame with the given texel steps and a radius from blurInterpolator, optionally moving
 * it with a model transform from transformInterpolator (null: none).
 */
public class BlurRenderer extends VideoRenderer {

    public final float texelWidth;
    public final float texelHeight;
    public final float radius;
    public final ValueInterpolator<Float> blurInterpolator;
    public final ValueInterpolator<SSZMatrix4> transformInterpolator;
    public final int fillMode;

    public BlurRenderer(long startTime, long stopTime, boolean looping, float texelWidth, float texelHeight,
            float radius, ValueInterpolator<Float> blurInterpolator,
            ValueInterpolator<SSZMatrix4> transformInterpolator, int fillMode) {
        super(startTime, stopTime, looping);
        this.texelWidth = texelWidth;
        this.texelHeight = texelHeight;
        this.radius = radius;
        this.blurInterpolator = blurInterpolator;
        this.transformInterpolator = transformInterpolator;
        this.fillMode = fillMode;
    }
}
