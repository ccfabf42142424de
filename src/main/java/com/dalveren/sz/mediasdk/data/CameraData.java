/*
 * One clip the camera page records: its file, the shortest and longest recording the camera
 * allows (ms), what was used for it (magic, beauty, timer, how it was captured) and how long
 * it became (video in ms, its audio in the recorder's unit).
 */
package com.dalveren.sz.mediasdk.data;

public class CameraData {
    private final String filePath;
    private final int minDuration;
    private final int maxDuration;
    private String magicId = "";
    private int beautyPct;
    /** The beauty item used for the clip, 0 for none. */
    private int beautyType;
    private boolean timerUsed;
    private String captureMode = "";
    private long duration;
    private long audioDuration;
    private boolean recordCompleted;

    public CameraData(String filePath, int minDuration, int maxDuration) {
        this.filePath = filePath;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMagicId() {
        return magicId;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    public int getBeautyPct() {
        return beautyPct;
    }

    public void setBeautyPct(int beautyPct) {
        this.beautyPct = beautyPct;
    }

    public int getBeautyType() {
        return beautyType;
    }

    public void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }

    public boolean isTimerUsed() {
        return timerUsed;
    }

    public void setTimerUsed(boolean timerUsed) {
        this.timerUsed = timerUsed;
    }

    public String getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(String captureMode) {
        this.captureMode = captureMode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public boolean isRecordCompleted() {
        return recordCompleted;
    }

    public void setRecordCompleted(boolean recordCompleted) {
        this.recordCompleted = recordCompleted;
    }
}
