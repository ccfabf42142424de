package com.dalveren.videorecorder.videoengine;

/**
 * Animates one shader parameter of a template effect that is active from startTime to endTime
 * (milliseconds on the template timeline): evaluate gives the value at a frame time
 * (microseconds). The renderer tells it the size of the surface it draws into.
 */
public abstract class ShaderParamAnimator<T> extends ValueInterpolator<T> {

    public int index;
    public int realSourceWidth;
    public int surfaceWidth;
    public int surfaceHeight;
    public int realWidth;

    public ShaderParamAnimator(long startTime, long endTime) {
        super(startTime, endTime);
    }

    /** The value at time, starting from value (which it may change and return). */
    public abstract T evaluate(T value, long time);

    @Override
    public T interpolate(T value, long pts) {
        return evaluate(value, pts);
    }

    public void onSurfaceChanged(int index, int realSourceWidth, int surfaceWidth, int surfaceHeight, int realWidth) {
        this.index = index;
        this.realSourceWidth = realSourceWidth;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        this.realWidth = realWidth;
    }
}
