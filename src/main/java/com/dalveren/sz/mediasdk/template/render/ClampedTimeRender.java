/*
 * Gaussian blur renderer that keeps its own copy of the time window so clampTime can enforce a
 * minimum time in mode 0.
 */
package com.dalveren.sz.mediasdk.template.render;

import com.dalveren.videorecorder.videoengine.render.GaussianBlurRenderer;

public class ClampedTimeRender extends GaussianBlurRenderer{
    public long startTime;
    public long endTime;
    public int mode; // mode 为 0 时，时间至少为 endTime - startTime
    public ClampedTimeRender(long startTime, long endTime, boolean looping, int mode) {
        super(startTime, endTime, looping);
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long clampTime(long in) {
        long timeChanged = in;
        if (mode == 0) {
            // Example: start 1000, end 4000 and input 1200 return 3000; any other mode returns the
            // input unchanged.
            timeChanged = Math.max(in, endTime - startTime);
            return timeChanged;
        }
        return timeChanged;
    }
}
