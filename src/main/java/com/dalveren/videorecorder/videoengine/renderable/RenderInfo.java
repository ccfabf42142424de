package com.dalveren.videorecorder.videoengine.renderable;

import java.io.Serializable;

/**
 * Plain data: one thing the video engine is asked to render over a time range (milliseconds; an end
 * of -1 means "to the end of the video"), with a type code and an enabled flag.
 */
public abstract class RenderInfo implements Serializable {
    protected int type;
    protected boolean enabled = true;
    protected long startTime;
    protected long endTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long duration() {
        return endTime - startTime;
    }

    public double getStartSeconds() {
        return startTime / 1000.0;
    }

    /** -1 stays -1.0 so callers can still tell "to the end". */
    public double getEndSeconds() {
        return endTime == -1L ? -1.0 : endTime / 1000.0;
    }
}
