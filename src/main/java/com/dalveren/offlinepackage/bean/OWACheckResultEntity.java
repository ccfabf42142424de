package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The latest check of one module: expired flag, local version and whether a download is due.
 */
public class OWACheckResultEntity {

    @SerializedName("expired")
    private final boolean expired;

    @SerializedName("version")
    private final int version;

    @SerializedName("should_download")
    private final boolean shouldDownload;

    public OWACheckResultEntity(boolean expired, int version, boolean shouldDownload) {
        this.expired = expired;
        this.version = version;
        this.shouldDownload = shouldDownload;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getVersion() {
        return version;
    }

    public boolean isShouldDownload() {
        return shouldDownload;
    }
}
