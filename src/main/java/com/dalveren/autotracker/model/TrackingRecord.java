/*
 * Gson-mapped record holding coordinates, a usage id and a timestamp, where only the coordinates
 * and the timestamp have getters.
 */
package com.dalveren.autotracker.model;

import com.google.gson.annotations.SerializedName;

public class TrackingRecord {
    @SerializedName("info")
    private Coordinates info;
    @SerializedName("usage_id")
    private int usageId;
    @SerializedName("timestamp")
    private long timestamp;

    public Coordinates getInfo() {
        return info;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
