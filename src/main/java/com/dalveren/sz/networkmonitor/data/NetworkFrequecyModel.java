package com.dalveren.sz.networkmonitor.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * How often network detection may run (milliseconds), how many MTR rounds to run, and when it
 * last ran.
 */
@Keep
public class NetworkFrequecyModel {
    @SerializedName("time_interval")
    private long timeInterval = 900000L;
    @SerializedName("min_time_interval")
    private long minTimeInterval = 600000L;
    @SerializedName("mtr_count")
    private int mtrCount = 10;
    @SerializedName("last_modify_time")
    private long lastModifyTime;

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public long getMinTimeInterval() {
        return minTimeInterval;
    }

    public void setMinTimeInterval(long minTimeInterval) {
        this.minTimeInterval = minTimeInterval;
    }

    public int getMtrCount() {
        return mtrCount;
    }

    public void setMtrCount(int mtrCount) {
        this.mtrCount = mtrCount;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @Override
    public String toString() {
        return "NetworkFrequecyModel{timeInterval=" + timeInterval + ", minTimeInterval=" + minTimeInterval
                + ", mtrCount=" + mtrCount + ", lastModifyTime=" + lastModifyTime + '}';
    }
}
