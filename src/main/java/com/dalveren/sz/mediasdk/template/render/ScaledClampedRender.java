/*
 * Animated Gaussian blur renderer that forwards its scale factors, fill mode and per-axis
 * interpolators to its superclass, and reuses the fill mode as the clamp mode for clampTime.
 */
package com.dalveren.sz.mediasdk.template.render;

import com.dalveren.videorecorder.videoengine.ValueInterpolator;
import com.dalveren.videorecorder.videoengine.render.AnimatedGaussianBlurRenderer;

public class ScaledClampedRender extends AnimatedGaussianBlurRenderer{
    public long startTime;
    public long endTime;
    public int mode; // mode 为 0 时，时间至少为 endTime - startTime
    public ScaledClampedRender(long startTime,
                               long stopTime,
                               boolean loop,
                               float scaleX,
                               float scaleY,
                               int fillMode,
                               ValueInterpolator<Float> scaleXInterpolator,
                               ValueInterpolator<Float> scaleYInterpolator) {
        super(startTime, stopTime, loop, scaleX, scaleY, fillMode, scaleXInterpolator, scaleYInterpolator);

        // The fill mode doubles as the clamp mode, so GaussRender's default fill mode of 1 leaves
        // time unclamped.
        mode = fillMode;
        this.startTime = startTime;
        this.endTime = stopTime;
    }

    public long clampTime(long in) {
        long timeChanged = in;
        if (mode == 0) {
            // In mode 0 the result is at least the window length: start 0, end 5000 and input 2000
            // give 5000.
            timeChanged = Math.max(in, endTime - startTime);
            return timeChanged;
        }
        return timeChanged;
    }
}
