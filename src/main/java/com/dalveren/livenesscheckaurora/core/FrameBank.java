package com.dalveren.livenesscheckaurora.core;

import androidx.annotation.Nullable;

/**
 * Holds the latest frames handed to the liveness check (one byte array per frame).
 */
public class FrameBank {
    @Nullable
    private byte[][] frames;

    public FrameBank(@Nullable byte[][] frames) {
        this.frames = frames;
    }

    public synchronized void setFrame(@Nullable byte[][] frames) {
        this.frames = frames;
    }

    @Nullable
    public synchronized byte[][] getFrames() {
        return frames;
    }
}
