package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What was last done to one module: when, and whether its business marked it expired.
 */
public class OfflinePackageOptRecordEntity {

    @SerializedName("module_name")
    private String moduleName;

    @SerializedName("expired")
    private boolean expired;

    @SerializedName("last_modify_time")
    private long lastModifyTime;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
