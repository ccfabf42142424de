package com.dalveren.sz.mediasdk.data;

import java.io.Serializable;

/** One use of the camera's timer-to-pause: the recording length it was set to and whether music played. */
public class TimerToPauseInfo implements Serializable {
    private int duration;
    private boolean usingMusic;

    public TimerToPauseInfo(int duration, boolean usingMusic) {
        this.duration = duration;
        this.usingMusic = usingMusic;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isUsingMusic() {
        return usingMusic;
    }
}
