package com.dalveren.sz.offlinemanager.tracking.entity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.monitor.network.model.PerformanceData;

/**
 * One offline-package API request: HTTP code, time spent, error code and network type.
 */
public class OWAApiRequestPerformanceData extends PerformanceData {
    /** Record type of the offline web app (OWA) performance records. */
    public static final int TYPE_OWA = 10;

    @SerializedName("subtype")
    private final int subtype = 1;
    @SerializedName("http_code")
    private final int httpCode;
    @SerializedName("spend_time")
    private final long spendTime;
    @SerializedName("err_code")
    private final String errCode;
    @SerializedName("network_type")
    private final int networkType;

    public OWAApiRequestPerformanceData(int httpCode, long spendTime, String errCode, int networkType) {
        this.httpCode = httpCode;
        this.spendTime = spendTime;
        this.errCode = errCode;
        this.networkType = networkType;
    }

    @Override
    public int getType() {
        return TYPE_OWA;
    }
}
