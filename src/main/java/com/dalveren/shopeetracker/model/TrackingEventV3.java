package com.dalveren.shopeetracker.model;

import com.google.gson.annotations.SerializedName;

/**
 * A v3 event: its source, type "v3", time and info.
 */
public class TrackingEventV3 {
    @SerializedName("source")
    public String source;
    @SerializedName("type")
    public String type = "v3";
    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis();
    @SerializedName("info")
    public InfoV3 info;

    public TrackingEventV3(String source, InfoV3 info) {
        this.source = source;
        this.info = info;
    }
}
