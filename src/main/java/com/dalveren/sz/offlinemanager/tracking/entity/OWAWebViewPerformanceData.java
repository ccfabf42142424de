package com.dalveren.sz.offlinemanager.tracking.entity;

import com.google.gson.annotations.SerializedName;
import com.dalveren.monitor.network.model.PerformanceData;

/**
 * Loading time of one resource in the WebView.
 */
public class OWAWebViewPerformanceData extends PerformanceData {
    /** Record type of the offline web app (OWA) performance records. */
    public static final int TYPE_OWA = 10;

    @SerializedName("subtype")
    private final int subtype = 4;
    @SerializedName("resource_url")
    private final String resourceUrl;
    @SerializedName("loading_time")
    private final int loadingTime;

    public OWAWebViewPerformanceData(String resourceUrl, int loadingTime) {
        this.resourceUrl = resourceUrl;
        this.loadingTime = loadingTime;
    }

    @Override
    public int getType() {
        return TYPE_OWA;
    }
}
