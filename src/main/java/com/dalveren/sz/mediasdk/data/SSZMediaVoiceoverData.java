package com.dalveren.sz.mediasdk.data;

import java.io.Serializable;

/** One voice-over recording laid on the edited video, from startMillTime to endMillTime (ms). */
public class SSZMediaVoiceoverData implements Serializable {
    private static final long serialVersionUID = 1L;

    private long startMillTime;
    private long endMillTime;
    /** The recorded audio file. */
    private String path;

    public long getStartMillTime() {
        return startMillTime;
    }

    public void setStartMillTime(long startMillTime) {
        this.startMillTime = startMillTime;
    }

    public long getEndMillTime() {
        return endMillTime;
    }

    public void setEndMillTime(long endMillTime) {
        this.endMillTime = endMillTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
