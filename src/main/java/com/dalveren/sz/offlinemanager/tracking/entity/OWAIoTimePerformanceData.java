package com.dalveren.sz.offlinemanager.tracking.entity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.monitor.network.model.PerformanceData;

/**
 * Time to read one offline module from storage.
 */
public class OWAIoTimePerformanceData extends PerformanceData {
    /** Record type of the offline web app (OWA) performance records. */
    public static final int TYPE_OWA = 10;

    @SerializedName("subtype")
    private final int subtype = 3;
    @SerializedName("module_name")
    private final String moduleName;
    @SerializedName("err_code")
    private final String errCode;
    @SerializedName("is_success")
    private final boolean isSuccess;
    @SerializedName("loading_time")
    private final long loadingTime;

    public OWAIoTimePerformanceData(String moduleName, String errCode, boolean isSuccess, long loadingTime) {
        this.moduleName = moduleName;
        this.errCode = errCode;
        this.isSuccess = isSuccess;
        this.loadingTime = loadingTime;
    }

    @Override
    public int getType() {
        return TYPE_OWA;
    }
}
