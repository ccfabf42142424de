package com.dalveren.sz.offlinemanager.tracking.entity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.monitor.network.model.PerformanceData;

/**
 * Whether a web request was served from an offline package.
 */
public class OWAHitPerformanceData extends PerformanceData {
    /** Record type of the offline web app (OWA) performance records. */
    public static final int TYPE_OWA = 10;

    @SerializedName("subtype")
    private final int subtype = 2;
    @SerializedName("hit_type")
    private final int hitType;

    public OWAHitPerformanceData(int hitType) {
        this.hitType = hitType;
    }

    @Override
    public int getType() {
        return TYPE_OWA;
    }
}
