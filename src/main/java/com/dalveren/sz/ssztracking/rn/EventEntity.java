package com.dalveren.sz.ssztracking.rn;

import com.google.gson.annotations.SerializedName;

/**
 * A tracking event as React Native sends it: scene and event ids, time (ms, 0 = now) and the
 * event body as a JSON string.
 */
public class EventEntity {
    @SerializedName("sceneId")
    public int sceneId;
    @SerializedName("eventId")
    public int eventId;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("jsonString")
    public String jsonString;
}
